/*
 * Inside an instanced region, when the object named by STRINGS[0] is near, this task finds the
 * nearest object that offers the action in STRINGS[2] and interacts with it using STRINGS[1]. It
 * carries the maximum priority and is marked to register. It also handles animation changes,
 * pausing for 50 when any actor starts animation 7305. The three strings are decoded once, each by
 * its own decoder.
 */
package slayer.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;

@TaskDescriptor(name = "Restoring from pool",
        blocking = true,
        register = true,
        priority = Integer.MAX_VALUE
)
public class RestoringFromPoolTask extends Task {

    /**
     * If desDecode or cipherDecode throws, its entry is null rather than a string, because both
     * catch every exception.
     */
    private static final String[] STRINGS = {
            xorDecode("", ""),
            desDecode("", ""),
            cipherDecode("", "")
    };

    private final Client client;

    @Inject
    public RestoringFromPoolTask(Client client) {
        this.client = client;
    }

    @Override
    public boolean run() {
        // Does nothing outside instanced regions.
        if (!client.isInInstancedRegion()) {
            return false;
        }
        if (isNull(TileObjects.getNearest(STRINGS[0]))) {
            return false;
        }
        // The pool is found by the action it offers, not by the name checked above, so it can be a
        // different object from STRINGS[0].
        TileObject pool = TileObjects.getNearest(o -> o.hasAction(STRINGS[2]));
        if (isNull(pool)) {
            return false;
        }
        pool.interact(STRINGS[1]);
        return true;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged e) {
        // Checks the animation of every actor in the event, not only the local player's.
        if (e.getActor().getAnimation() == 7305) {
            sleep(50);
        }
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 data with DES, keyed by the first 8 bytes of the key's digest
    private static String desDecode(String data, String key) {
        try {
            // DES needs an 8-byte key, so Arrays.copyOf cuts the digest to its first 8 bytes, or
            // pads it with zeros if it is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in hashing, key setup or decryption ends here and yields null, not an
            // exception.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 data with a cipher keyed by the key's full digest
    private static String cipherDecode(String data, String key) {
        try {
            // The key is the whole digest, with no cut, so the digest length has to be one the
            // named cipher accepts.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object o) {
        return o == null;
    }
}
