/*
 * Draws a bottom-left, low-priority stats panel for the skipper plugin, rebuilt on each render
 * call from live plugin and task-manager state. Elapsed time comes from the plugin's start instant
 * and feeds both the timer row and the hourly skip rate. Row labels and the panel width come from
 * two static tables, filled once when the class loads by Base64 decoding followed by XOR or cipher
 * decryption. The constant table must be filled before the string table, because string slots and
 * the cipher mode are read from it.
 */
package gg.normetro.slayer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class SkipperOverlay extends OverlayPanel {
    private final SquireSkipperPlugin plugin;

    private final TaskManager taskManager;

    @Inject
    private SkipperOverlay(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
        // The manager is read once here and kept in a final field, so render always asks this same
        // instance for its current task.
        this.taskManager = plugin.getManager();
        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.LOW);
    }

    // Scales a count to an hourly rate based on the time since the plugin started.
    public long getPerHour(int count) {
        // Elapsed time since the plugin's recorded start; the same start instant drives the timer
        // row in render.
        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        // Guarding zero avoids dividing by zero milliseconds. Example: 30 skips after 1,800,000 ms
        // gives 30 * 3,600,000 / 1,800,000 = 60 per hour; the result is cut to int before widening
        // to long.
        return duration.isZero() ? 0 : (int) ((double) count * Duration.ofHours(1).toMillis() / duration.toMillis());
    }
    @Override
    public Dimension render(Graphics2D graphics) {
        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());
        panelComponent.getChildren().add(LineComponent.builder().left(strings[1]).right(Time.format(duration)).build());
        panelComponent.getChildren().add(LineComponent.builder().left(strings[2]).right(strings[3]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(strings[4]).right(this.taskManager.getCurrentTask()).build());
        // Both task rows call into the plugin's current task, so they appear only while one is
        // set; the other rows always show.
        if (isNotNull(this.plugin.getCurrentTask())) {
            panelComponent.getChildren().add(LineComponent.builder().left(strings[5]).right(this.plugin.getCurrentTask().toString()).build());
            panelComponent.getChildren().add(LineComponent.builder().left(strings[6]).right(String.valueOf(this.plugin.isHalted())).build());
        }
        panelComponent.getChildren().add(LineComponent.builder().left(strings[7]).right(String.valueOf(plugin.getSkips())).build());
        // The same skip count shown on the row above is passed through getPerHour, so both rows
        // agree on the same read.
        panelComponent.getChildren().add(LineComponent.builder().left(strings[8]).right(String.valueOf(this.getPerHour(this.plugin.getSkips()))).build());
        panelComponent.getChildren().add(LineComponent.builder().left(strings[9]).right(String.valueOf(this.plugin.getRepeatCount())).build());
        // Width is 258 + 20 = 278 from the constant table; height is constants[0], which is 0.
        panelComponent.setPreferredSize(new Dimension(constants[10] + constants[11], constants[0]));
        return super.render(graphics);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Both tables are filled by the static block below, before any instance can render.
     */
    private static int[] constants;
    private static String[] strings;

    static {
        // Order matters: initStrings sizes its array with constants[12] and indexes it with
        // constants[0..9].
        initIntConstants();
        initStrings();
    }

    private static void initIntConstants() {
        constants = new int[13];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 258;
        constants[11] = 20;
        constants[12] = 10;
    }

    private static void initStrings() {
        // constants[12] is 10, giving slots 0 to 9, one for each label read in render.
        strings = new String[constants[12]];
        strings[constants[0]] = decryptCipher("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[2]] = decryptCipher("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[4]] = decodeXor("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decryptCipher("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
    }

    private static String decodeXor(String encoded, String key) {
        // The input is Base64-decoded first, and the decoded bytes are read as UTF-8 text before
        // the XOR step.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = constants[0];
        for (char c : encoded.toCharArray()) {
            // The key repeats cyclically: each character is XORed with key[i % key length], so a
            // 3-character key reuses its first character at position 3.
            stringBuilder.append((char)(c ^ keyChars[index++ % keyChars.length]));
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            // The key is hashed and the digest cut to constants[8], 8 bytes, the key length DES
            // takes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE, so this call sets the cipher to
            // decrypt.
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            // Unlike decryptDes, the full digest is used as the key without truncation.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
