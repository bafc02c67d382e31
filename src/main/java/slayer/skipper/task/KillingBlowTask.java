/*
 * While the local player is in combat during a lizard assignment, this blocking task looks for
 * nearby NPCs that are attacking the player and offer the action in STRINGS[0]. It estimates each
 * one's remaining hitpoints and, when the NPC the player is targeting is down to 1 or less, uses
 * inventory item 6696 on it. estimateHealth turns the NPC's health bar into hitpoints using the
 * base health from NPCManager.
 */
package slayer.skipper.task;

import com.google.inject.Inject;
import com.openosrs.client.game.NPCManager;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Killing Blow",
        blocking = true
)
public class KillingBlowTask extends Task {

    /**
     * Decoded once when the class loads; index 0 is the action every candidate NPC must offer.
     */
    private static final String[] STRINGS = {
            xorDecode("", "")
    };

    private final NPCManager npcManager;

    private final SquireSkipperPlugin plugin;

    @Inject
    public KillingBlowTask(SquireSkipperPlugin plugin, NPCManager npcManager) {
        this.plugin = plugin;
        this.npcManager = npcManager;
    }

    @Override
    public boolean run() {

        // Leaves at once when the player is not interacting with anything, so no NPC scan happens
        // outside combat.
        if (isNull(Players.getLocal().getInteracting())) {
            return false;
        }

        if (plugin.getCurrentTask() != HuntTarget.LIZARDS) {
            return false;
        }

        // A target must be at or below 1 estimated hitpoint and within 4 tiles of the player.
        int lowHealth = 1;
        int killingRange = 4;
        List<NPC> npcs = NPCs.getAll(npc -> npc.getInteracting() == Players.getLocal()
                && npc.hasAction(STRINGS[0])
                && npc.getWorldLocation().distanceTo(Players.getLocal()) <= killingRange);
        // Looked up once per run; when it is null, no NPC gets the item, whatever its health.
        Item kb = Inventory.getFirst(6696);
        if (!npcs.isEmpty()) for (NPC n : npcs) {
            int npcHealth = estimateHealth(n);

            // Skips NPCs whose health returns -1 because their health bar gives no usable reading.
            if (npcHealth > -1 && npcHealth <= lowHealth) {
                System.out.println(npcHealth);
                if (isNotNull(kb)) {
                    // Only the NPC the player is attacking gets the item, and the loop returns
                    // after the first use, so at most one NPC is handled per run.
                    if (Players.getLocal().getInteracting() == n) {
                        kb.useOn(n);
                        sleep(4);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private int estimateHealth(NPC npc) {
        if (isNotNull(npc) && isNotNull(npc.getName())) {
            int healthScale = npc.getHealthScale();
            int healthRatio = npc.getHealthRatio();

            Integer baseHealth = npcManager.getHealth(npc.getId());
            // Scales base health by the visible bar fraction and adds 0.5 before truncating, which
            // rounds to the nearest value: a base of 30 with ratio 1 of scale 30 gives 30 * 1 / 30
            // + 0.5 = 1.5, which becomes 1.
            return healthRatio >= 0 && healthScale > 0 ? (int) ((float) baseHealth * healthRatio / healthScale + 0.5F) : -1;
        } else return -1;
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            // The key index wraps by modulo, so a 3-character key applies its second character
            // again at the fifth data character.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
