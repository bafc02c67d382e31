/*
 * When hunt mode is on in the config, this task stops the plugin once the current task or an open
 * dialog matches the configured task name. Otherwise it walks to the configured task master and
 * interacts with the NPC there. run() checks the state in a fixed order: a matching held task
 * first, then the skipping and active flags, then dialog text, then the distance to the master.
 * matchesTaskName does the case-insensitive test against config.taskName(). Log messages, action
 * names and split strings come from a static table that is filled once when the class loads.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.util.Log;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(
        name = "Getting Hunting Task",
        priority = 10,
        blocking = true
)
public class GettingHuntingTask extends Task {
    private final SquireSkipperConfig config;
    private final SquireSkipperPlugin plugin;

    /**
     * Filled by the static block before any instance exists. Slots 0 to 2 are log messages, slots
     * 3 and 6 are NPC action names, and slots 4 and 5 are the marker and split pattern used by
     * matchesTaskName.
     */
    private static String[] stringConstants;

    static {
        initStringConstants();
    }

    @Inject
    public GettingHuntingTask(SquireSkipperConfig config, SquireSkipperPlugin plugin) {
        this.config = config;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {

        if (!config.huntTask()) {
            return false;
        }

        // This runs before the skipping and active checks, so a matching held task stops the
        // plugin even while a skip is in progress.
        if (plugin.getCurrentTask() != null && matchesTaskName(plugin.getCurrentTask().getName())) {
            Log.info(stringConstants[0]);
            plugin.forceStop();
            return true;
        }

        if (plugin.isSkipping()) {
            return false;
        }

        if (!plugin.isActive()) {
            return false;
        }

        // Dialog text goes through the same name match as the held task, so either source can end
        // the run.
        if (Dialog.isOpen() && matchesTaskName(Dialog.getText())) {
            Log.info(stringConstants[1]);
            plugin.forceStop();
            return true;
        }

        TaskMaster taskMaster = config.taskMaster();
        // A distance under 4 tiles counts as having arrived at the master; from farther away the
        // method falls through to walking.
        if (taskMaster.getLocation().distanceTo(Players.getLocal()) < 4) {

            // This picks the nearest NPC that offers the slot 6 action, which need not be the NPC
            // at the configured master location.
            NPC npc = NPCs.getNearest(n -> n.hasAction(stringConstants[6]));
            if (npc == null) {
                Log.info(stringConstants[2]);
                return false;
            }

            // An open dialog at the master resets the held task and the done count and sets both
            // active and skipping. Later runs then return false at the skipping check until that
            // flag is cleared elsewhere.
            if (Dialog.isOpen()) {
                plugin.setCurrentTask(null);
                plugin.setTasksDone(0);
                plugin.setActive(true);
                plugin.setSkipping(true);
                return true;
            }

            // The interaction opens the dialog that the branch above handles on a later run; the
            // sleep gives it time to appear.
            npc.interact(stringConstants[3]);
            sleep(2);
            return true;
        }

        // The method returns true even when Movement.shouldWalk() declines to walk on this tick.
        if (Movement.shouldWalk()) {
            Movement.walkTo(taskMaster.getLocation());
        }

        return true;
    }

    // Determines whether the target task name is found within the provided string.
    public boolean matchesTaskName(String input) {

        // If the configured name contains the slot 4 marker, it is split on slot 5, and any
        // trimmed part found in the lowercased input is a match. For example, with the parts
        // "Abyssal" and " Dust", the input "Dust devils" matches on the second part. If no part
        // matches, the whole trimmed config value is tested as one substring.
        String filterCriteria = config.taskName();

        if (filterCriteria.contains(stringConstants[4])) {
            String[] criteriaParts = filterCriteria.split(stringConstants[5]);

            for (String part : criteriaParts) {
                final String lowerInput = input.toLowerCase();
                final String searchTerm = part.trim().toLowerCase();

                if (lowerInput.contains(searchTerm)) {
                    return true;
                }
            }
        }

        final String lowerInputFully = input.toLowerCase();
        final String searchFully = filterCriteria.trim().toLowerCase();
        return lowerInputFully.contains(searchFully);
    }

    /**
     * Base64-decodes the text, reads it as UTF-8, then XORs each char with the key char at the
     * same index modulo the key length. With a 3-char key, the fourth char reuses key char 0.
     */
    private static String xorDecode(String encoded, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        String encodedMsg = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder resultBuilder = new StringBuilder();

        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (final char encodedCharacter : encodedMsg.toCharArray()) {
            char decryptedChar = (char) (encodedCharacter ^ keyChars[keyIndex % keyChars.length]);

            resultBuilder.append(decryptedChar);

            keyIndex++;
        }

        return String.valueOf(resultBuilder);
    }

    /**
     * The key string is hashed and only the first 8 digest bytes are kept, the size a DES key
     * takes. The Base64 payload is then decrypted; any exception is printed and null is returned.
     */
    private static String decryptDes(String encryptedMessage, String encryptionKey) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as decryptDes, except that the full digest becomes the key and the algorithm names
     * are the ones passed here. A failure also returns null.
     */
    private static String decryptCipher(String encryptedMessage, String encryptionKey) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each slot is decoded on its own, so a failed decode leaves only that slot null; the first
     * read of it would then fail in run or matchesTaskName.
     */
    private static void initStringConstants() {
        stringConstants = new String[7];
        stringConstants[0] = xorDecode("", "");
        stringConstants[1] = decryptDes("", "");
        stringConstants[2] = xorDecode("", "");
        stringConstants[3] = decryptCipher("", "");
        stringConstants[4] = xorDecode("", "");
        stringConstants[5] = decryptCipher("", "");
        stringConstants[6] = decryptCipher("", "");
    }

}
