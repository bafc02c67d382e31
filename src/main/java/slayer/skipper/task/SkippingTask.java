/*
 * Presses continue once per tick while the plug-in is skipping and a dialog is open; otherwise it
 * stands aside. It has the default priority and is not blocking. Higher-priority tasks take their
 * turn first, and a blocking task that acts ahead of it leaves it for the next tick.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperPlugin;

import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(name = "Skipping")
public class SkippingTask extends Task {

    private final SquireSkipperPlugin plugin;

    @Inject
    public SkippingTask(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    // A task the plug-in won't fight: continue the dialog so the bot goes on to Turael.
    @Override
    public boolean run() {
        if (!plugin.isSkipping() || !Dialog.isOpen()) {
            return false;
        }
        // One page per tick, so a dialog of several pages takes as many ticks.
        Dialog.continueSpace();
        return true;
    }
}
