package gg.normetro.slayer;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.slayer.overlay.SkipperOverlay;

import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;

import slayer.skipper.task.AttackTask;
import slayer.skipper.task.CheckingTask;
import slayer.skipper.task.ClearingTask;
import slayer.skipper.task.GettingHuntingTask;
import slayer.skipper.task.GettingNewTask;
import slayer.skipper.task.HuntTarget;
import slayer.skipper.task.KillingBlowTask;
import slayer.skipper.task.RestoringFromPoolTask;
import slayer.skipper.task.SkippingTask;
import slayer.skipper.task.StartingTask;
import slayer.skipper.task.TaskCheckTask;
import slayer.skipper.task.TraverseToTuraelTask;

import static java.nio.charset.StandardCharsets.UTF_8;

@Extension
@SquireUtil
@PluginDescriptor(name = "Squire Turael Skipper", enabledByDefault = false)
@Slf4j
public class SquireSkipperPlugin extends SquirePlugin
{
	@Inject
	private OverlayManager overlayManager;

	@Inject
	private SkipperOverlay overlay;

	@Getter
	@Inject
	private SquireSkipperConfig config;

	@Provides
	SquireSkipperConfig provideConfig(ConfigManager manager)
	{
		return manager.getConfig(SquireSkipperConfig.class);
	}

	@Getter
	@Setter
	private boolean halted;

	@Getter
	@Setter
	private boolean active;

	@Getter
	@Setter
	private HuntTarget currentTask;

	@Getter
	@Setter
	private int weaponId;

	@Getter
	@Setter
	private boolean skipping;

	@Getter
	@Setter
	private int repeatCount;

	@Getter
	@Setter
	private boolean paused;

	// Encoded strings, decoded once when the class loads
	private static final String[] STRINGS = decodeStrings();

	@Getter
	@Setter
	private int skips;

	@Getter
	@Setter
	private int tasksDone;

	@Getter
	private Instant started;

	@Override
	protected void onStart()
	{
		System.out.println(STRINGS[4]);
		currentTask = null;
		started = Instant.now();
		skipping = false;
		overlayManager.add(overlay);
		setSkips(0);
		setHalted(false);
		setPaused(false);
		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		setWeaponId(weapon == null ? -1 : weapon.getId());

		System.out.println("" + endsWithNine(393));
	}

	@Override
	protected void onStop()
	{
		setSkips(0);
		setHalted(false);
		overlayManager.remove(overlay);
	}

	public boolean endsWithNine(int value)
	{
		return value % 10 == 9;
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (!(event.getType() == ChatMessageType.SPAM || event.getType() == ChatMessageType.GAMEMESSAGE))
			return;

		String message = Text.removeTags(event.getMessage());
		if (message.contains(STRINGS[0]))
		{
			setCurrentTask(null);
			setActive(true);
			setTasksDone(0);
		}

		if (message.contains(STRINGS[1]))
		{
			setActive(true);
			setCurrentTask(null);
			setTasksDone(0);
			skips += 1;
		}

		Matcher matcher = Pattern.compile(STRINGS[5]).matcher(message);

		if (matcher.find())
		{
			HuntTarget task = HuntTarget.fromName(matcher.group(STRINGS[2]));
			if (task == null)
			{
				setSkipping(true);
				setActive(true);
				setCurrentTask(null);
				setTasksDone(0);
				return;
			}

			setSkipping(false);
			setTasksDone(Integer.parseInt(matcher.group(STRINGS[3])));
			setCurrentTask(task);
		}
	}

	protected Class<?>[] tasks()
	{
		return new Class[]
		{
			StartingTask.class,
			TaskCheckTask.class,
			GettingNewTask.class,
			CheckingTask.class,

			AttackTask.class,
			KillingBlowTask.class,
			SkippingTask.class,
			ClearingTask.class,

			TraverseToTuraelTask.class,
			GettingHuntingTask.class,
			RestoringFromPoolTask.class,
		};
	}

	public static String stripLastChar(String s)
	{
		return stripLast(s, 1);
	}

	public static String stripLast(String s, int n)
	{
		return s.substring(0, s.length() - n);
	}

	private static String[] decodeStrings()
	{
		String[] strings = new String[6];
		strings[0] = desDecrypt("", "");
		strings[1] = xorDecode("", "");
		strings[2] = desDecrypt("", "");
		strings[3] = desDecrypt("", "");
		strings[4] = digestKeyDecrypt("", "");
		strings[5] = desDecrypt("",
			"");
		return strings;
	}

	private static String desDecrypt(String s, String key)
	{
		try
		{
			SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, sks);
			byte[] encryptedBytes = Base64.getDecoder().decode(s.getBytes(UTF_8));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

			return new String(decryptedBytes, UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String digestKeyDecrypt(String s, String key)
	{
		try
		{
			SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, sks);
			byte[] encryptedBytes = Base64.getDecoder().decode(s.getBytes(UTF_8));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

			return new String(decryptedBytes, UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String xorDecode(String s, String key)
	{
		s = new String(Base64.getDecoder().decode(s.getBytes(UTF_8)), UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] xorChars = key.toCharArray();
		int xorIndex = 0;
		for (char c : s.toCharArray())
		{
			sb.append((char) (c ^ xorChars[xorIndex % xorChars.length]));
			xorIndex++;
		}
		return String.valueOf(sb);
	}
}
