package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(name = "Attacking")
public class AttackTask extends Task {

    private static int[] intConstants;

    static {
        initIntConstants();
    }
    private static String[] stringConstants;

    static {
        initStringConstants();
    }
    private final SquireSkipperPlugin plugin;
    private final SquireSkipperConfig config;

    @Inject
    public AttackTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    public boolean isPlayerInArea(HuntTarget target) {
        return target.getArea().contains(Players.getLocal());
    }

    @Override
    public boolean run() {
        if (isNotNull(Players.getLocal().getInteracting())) {
            return false;
        }
        if (Dialog.isOpen() && Dialog.getName().contains(stringConstants[0])) {
            System.out.println(stringConstants[1]);
            Dialog.continueSpace();
            return true;
        }
        if (Inventory.contains(new String[]{stringConstants[2]})) {
            Inventory.getFirst(new String[]{stringConstants[3]}).interact(stringConstants[4]);
            return true;
        }
        if (plugin.isHalted()) {
            return false;
        }
        if (!Movement.shouldWalk()) {
            return false;
        }
        HuntTarget target = plugin.getCurrentTask();
        if (isNull(target)) {
            return false;
        }
        if (Movement.getRunEnergy() >= intConstants[5] && !Movement.isRunEnabled()) {
            Movement.toggleRun();
            return true;
        }
        if (!target.isGearReady()) {
            target.getGearIds().forEach((gearId) -> {
                if (Inventory.contains(new int[]{gearId})) {
                    Item gear = Inventory.getFirst(new int[]{gearId});
                    // skip items that offer neither of the two actions
                    if (!gear.hasAction(stringConstants[7])
                            && !gear.hasAction(stringConstants[8])) {
                        return;
                    }
                    gear.interact(stringConstants[9], stringConstants[10]);
                }
            });
            return true;
        }
        NPC attackableNPC = Combat.getAttackableNPC((npc) -> {
            return npc.getName().toLowerCase().contains(target.getNpcName().toLowerCase())
                    && !npc.isDead();
        });
        if (!isPlayerInArea(target) && isNull(attackableNPC)
                || isNotNull(attackableNPC) && !Reachable.isInteractable(attackableNPC)) {
            if (Movement.shouldWalk()) {
                Movement.walkTo(target.getArea().getCenter());
            }
            return true;
        }
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNotNull(weapon) && weapon.getId() != plugin.getWeaponId()) {
            System.out.println("" + plugin.getWeaponId());
            Inventory.getFirst(new int[]{plugin.getWeaponId()}).interact(stringConstants[5]);
            plugin.setSkipping(false);
            return true;
        }
        if (isNull(attackableNPC)) {
            return false;
        }
        attackableNPC.interact(stringConstants[6]);
        return true;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initIntConstants() {
        intConstants = new int[13];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        // minimum run energy before enabling run
        intConstants[5] = 15;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 10;
        intConstants[12] = 11;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[12]];
        stringConstants[Integer.parseInt("0")] = decryptCipher("", "");
        stringConstants[Integer.parseInt("1")] = decryptCipher("", "");
        stringConstants[Integer.parseInt("2")] = xorDecode("", "");
        stringConstants[Integer.parseInt("3")] = xorDecode("", "");
        stringConstants[Integer.parseInt("4")] = decryptCipher("", "");
        stringConstants[Integer.parseInt("5")] = xorDecode("", "");
        stringConstants[Integer.parseInt("6")] = decryptCipher("", "");
        stringConstants[Integer.parseInt("7")] = xorDecode("", "");
        stringConstants[Integer.parseInt("8")] = decryptDes("", "");
        stringConstants[Integer.parseInt("9")] = decryptCipher("", "");
        stringConstants[Integer.parseInt("10")] = xorDecode("", "");
    }

    private static String decryptCipher(String input, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants["  ".length()], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[0x55 ^ 0x5c]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants["  ".length()], spec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = Integer.parseInt("0");
        final char[] charArray2 = input.toCharArray();
        for (int length = charArray2.length, i = Integer.parseInt("0"); isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (((0xf ^ 0x30 ^ (0x0 ^ 0x31)) & (0x7f ^ 0x24 ^ (0xe1 ^ 0xc5) ^ -1)) != 0x0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
