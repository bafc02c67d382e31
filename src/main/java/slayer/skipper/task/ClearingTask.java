/*
 * Lifts a halt that is still set after no task is in hand. It acts, and so becomes the current
 * task, only when both conditions hold.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperPlugin;

@TaskDescriptor(name = "Clearing")
public class ClearingTask extends Task {

    private final SquireSkipperPlugin plugin;

    @Inject
    public ClearingTask(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    // A halt belongs to the task in hand: with no task it is lifted.
    @Override
    public boolean run() {
        // While a task is in hand, CheckingTask decides the halt. Without a halt there is nothing
        // to clear.
        if (plugin.getCurrentTask() != null || !plugin.isHalted()) {
            return false;
        }
        plugin.setHalted(false);
        return true;
    }
}
