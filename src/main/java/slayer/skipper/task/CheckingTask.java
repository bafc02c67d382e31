/*
 * Checks gear for the task in hand. For each id in the target's gear list it looks among worn
 * items, then in the inventory, and halts the plug-in on the first id found in neither place. The
 * task is blocking, so while gear is missing it ends every tick. Once all the gear is present it
 * lifts the halt and lets later tasks run.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperPlugin;

import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Checking gear",
        blocking = true
)
public class CheckingTask extends Task {

    private final SquireSkipperPlugin plugin;

    @Inject
    public CheckingTask(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    // Halts the plug-in while gear for the task in hand is neither worn nor carried.
    @Override
    public boolean run() {
        HuntTarget target = plugin.getCurrentTask();
        // With no task in hand there is nothing to check, and any halt is left for ClearingTask.
        if (target == null) {
            return false;
        }
        // Example: BANSHEES lists 4166. With that item neither worn nor carried, the plug-in
        // halts; once the inventory holds it, the next tick clears the halt.
        for (int id : target.getGearIds()) {
            if (Equipment.getFirst(item -> item.getId() == id) == null && !Inventory.contains(id)) {
                plugin.setHalted(true);
                return true;
            }
        }
        // Reached when every id is found, which includes an empty list such as LIZARDS'. This
        // clears a halt whoever set it.
        plugin.setHalted(false);
        return false;
    }
}
