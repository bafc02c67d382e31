/*
 * Gate for pausing. With the highest priority and the blocking flag, it runs first on every tick.
 * Returning true while the plug-in is paused ends the tick before any other task runs.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperPlugin;

@TaskDescriptor(
        name = "Starting",
        priority = Integer.MAX_VALUE,
        blocking = true
)
public class StartingTask extends Task {

    private final SquireSkipperPlugin plugin;

    @Inject
    public StartingTask(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    // While the plug-in is paused this task holds every other task.
    @Override
    public boolean run() {
        // When it acts, Starting becomes the current task, as the paused test checks. When not
        // paused it returns false and the other tasks run in the same tick.
        return plugin.isPaused();
    }
}
