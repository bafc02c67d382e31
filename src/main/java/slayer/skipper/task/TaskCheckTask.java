package slayer.skipper.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Checking for Task", priority = Integer.MAX_VALUE, blocking = true)
public class TaskCheckTask extends Task {

    private static final Logger LOGGER = LoggerFactory.getLogger(TaskCheckTask.class);
    private static int[] intConstants;

    static {
        initIntConstants();
    }
    private static String[] stringConstants;

    static {
        initStringConstants();
    }
    private final SquireSkipperPlugin plugin;

    @Inject
    public TaskCheckTask(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        HuntTarget target = plugin.getCurrentTask();
        plugin.setRepeatCount(Static.getClient().getVarbitValue(intConstants[0]));
        if (isNull(target) && !plugin.isActive()) {
            Item item = Equipment.getFirst(worn -> worn.getName().toLowerCase().contains(stringConstants[2]));
            if (isNotNull(item)) {
                item.interact(stringConstants[0]);
                return intConstants[2] != 0;
            }
            Item itemToCheck = Inventory.getFirst(intConstants[3]);
            if (isNotNull(itemToCheck)) {
                itemToCheck.interact(stringConstants[1]);
                return intConstants[2] != 0;
            }
            return intConstants[1] != 0;
        }
        return (intConstants[1] != 0);
    }

    private static void initStringConstants() {
        stringConstants = new String[0xcf ^ 0xcc];
        stringConstants[0] = decryptDes("", "");
        stringConstants[1] = decryptCipher("", "");
        stringConstants[2] = decryptDes("", "");
    }

    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[0x4 ^ 0x2]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[0x4 ^ 0x0], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[0x82 ^ 0x85];
        // varbit read into the plugin's repeat count
        intConstants[0] = 4069;
        intConstants[1] = 0;
        intConstants[2] = 1;
        // item id looked up in the inventory
        intConstants[3] = 4155;
        intConstants[4] = 2;
        intConstants[5] = 3;
        intConstants[6] = 8;
    }

    private static String decryptCipher(String input, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[0x18 ^ 0x1c], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }
}
