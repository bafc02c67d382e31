/*
 * This task gets a new assignment by interacting with the nearest NPC of id 401 and scripts the
 * resulting dialog. It also deactivates the plugin when the dialog shows either of two table
 * strings. run() first force-stops when plugin.endsWithNine reports true for the repeat count,
 * then returns early if halted. Dialog text then decides between deactivating, clicking a fixed
 * option sequence, or interacting with the NPC. Static int and string tables are built at class
 * load, ints first, because the string decoders index into the int table.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(
        name = "Getting New Task"

)
public class GettingNewTask extends Task {
    private final SquireSkipperPlugin plugin;
    private final SquireSkipperConfig config;

    @Inject
    public GettingNewTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {

        // The method does not return after stopping here; the halted check below decides whether
        // the rest runs.
        if (plugin.endsWithNine(plugin.getRepeatCount())) {
            plugin.forceStop();
        }

        if (plugin.isHalted()) {
            return false;
        }
        // Either string marks the plugin inactive and replaces the walk destination with the
        // player's current tile.
        if (Dialog.isOpen() && (Dialog.getText().contains(stringConstants[0]) || Dialog.getText().contains(stringConstants[1]))) {
            plugin.setActive(false);
            Movement.setDestination(Players.getLocal().getWorldLocation());
            return true;
        }

        if (Dialog.isOpen() && Dialog.getText().contains(stringConstants[2])) {
            // Clicks three NPC continues, picks the first chat option, then one player continue
            // and one NPC continue, in that order.
            Dialog.invokeDialog(
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE
            );
            return true;
        }

        // Holding a task while inactive leaves nothing to do; without a task the method goes on to
        // talk to the NPC.
        if (plugin.getCurrentTask() != null && !plugin.isActive()) {
            return false;
        }

        // If no NPC with id 401 is loaded, the method returns false.
        NPC npc = NPCs.getNearest(401);
        if (npc != null) {
            npc.interact(stringConstants[3]);
            return true;
        }
        
        return false;
    }

    /**
     * Must be built before stringConstants, because xorDecode reads slot 0 as the starting key
     * index and decryptCipher reads slot 2 as the cipher mode. Slot 2 holds 2, the value of
     * Cipher.DECRYPT_MODE.
     */
    private static int[] intConstants;

    static {
        // The order matters: initStringConstants indexes its table through intConstants and would
        // throw NullPointerException if it ran first.
        initIntConstants();
        initStringConstants();
    }

    private static String xorDecode(String encoded, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        String encodedMsg = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder resultBuilder = new StringBuilder();

        char[] keyChars = key.toCharArray();
        // Starting at 0 applies the key from its first char, exactly like a plain cycling XOR.
        int keyIndex = intConstants[0];

        for (final char encodedCharacter : encodedMsg.toCharArray()) {

            int encodedChar = encodedCharacter;
            char decryptedChar = (char) (encodedChar ^ keyChars[keyIndex % keyChars.length]);

            resultBuilder.append(decryptedChar);

            keyIndex++;
        }

        return String.valueOf((resultBuilder));
    }

    private static String[] stringConstants;

    private static String decryptCipher(String encryptedMessage, String encryptionKey) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 0;
        // Slots 1, 2 and 4 take the values 1, 2 and 3 from the string lengths.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 6;
        intConstants[4] = "   ".length();
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 401;
    }

    private static void initStringConstants() {
        // The table has 4 slots (intConstants[5]), written at indexes 0, 1, 2 and 3, with index 3
        // coming from intConstants[4].
        stringConstants = new String[intConstants[5]];
        stringConstants[intConstants[0]] = decryptCipher("", "");
        stringConstants[intConstants[1]] = decryptCipher("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[4]] = xorDecode("", "");
    }
}
