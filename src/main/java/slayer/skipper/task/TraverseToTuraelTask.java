/*
 * When the plugin is not halted, walking is allowed and no slayer task is assigned, this task
 * walks toward TaskMaster.TURAEL's location. It stops once NPC 401 is in view.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Traversing to Turael",
        blocking = true
)
public class TraverseToTuraelTask extends Task {

    private final SquireSkipperPlugin plugin;
    private final SquireSkipperConfig config;

    @Inject
    public TraverseToTuraelTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (plugin.isHalted()) {
            return false;
        }

        if (!Movement.shouldWalk()) {
            return false;
        }

        if (isNull(plugin.getCurrentTask())) {
            // When NPC 401 is found, nothing is walked and the method falls through to return
            // false.
            if (isNull(NPCs.getNearest(401))) {
                Movement.walkTo(TaskMaster.TURAEL.getLocation());
                return true;
            }
        }
        return false;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }
}
