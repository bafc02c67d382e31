/*
 * Tests the skipper through settings, chat, a varbit and combat. They cover choosing a master to
 * hunt at, ignoring chat that is not a game message, and stopping on a streak. They also cover
 * walking to a task's area and attacking there, and finishing a low monster with an item.
 */
package gg.normetro.slayer;

import com.openosrs.client.game.NPCManager;

import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

import slayer.skipper.task.HuntTarget;
import slayer.skipper.task.TaskMaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SquireSkipperPluginTest extends StartedPlugin
{
	@Test
	void huntingSettingSendsTheBotToTheChosenMasterAndHoldsTheLowerTasks()
	{
		plugin.setActive(true);
		tick(1);
		// With hunting off, the bot asks Turael.
		assertEquals(List.of("Turael"), done());

		ConfigManager configManager = injector.getInstance(ConfigManager.class);
		// Written through ConfigManager as a user would, and read by the plug-in on the next tick.
		configManager.setConfiguration("squireskipper", "huntTask", true);
		configManager.setConfiguration("squireskipper", "taskMaster", TaskMaster.KONAR);
		tick(1);
		assertEquals(List.of("Walk to " + TaskMaster.KONAR.getLocation()), done());
		assertEquals("Getting Hunting Task", currentTask());
	}

	@Test
	void chatMessageOfAnotherTypeLeavesTheState()
	{
		// called as the event bus does, so that a fault is not swallowed by it
		plugin.onChatMessage(new ChatMessage(ChatMessageType.PUBLICCHAT, "You're assigned to kill lizards."));
		// A lizards line in public chat must change nothing, so every field keeps its starting
		// value.
		assertNull(plugin.getCurrentTask());
		assertFalse(plugin.isActive());
		assertFalse(plugin.isSkipping());
		assertEquals(0, plugin.getSkips());
	}

	@Test
	void streakEndingInNineStopsThePlugin()
	{
		plugin.setActive(true);
		// The test reads varbit 4069 as the streak: 5 here gives repeatCount 5.
		client.getVarbits().put(4069, 5);
		tick(1);
		assertEquals(5, plugin.getRepeatCount());
		assertEquals(List.of("Turael"), done());

		// 19 ends in nine, so on this tick the plug-in stops itself and its overlay is removed.
		client.getVarbits().put(4069, 19);
		tick(1);
		assertTrue(injector.getInstance(OverlayManager.class).getOverlays().isEmpty());
		// Drops whatever the stopping tick recorded.
		done();
		// After the stop, a new value is neither read nor acted on: the count stays 19 and three
		// ticks record nothing.
		client.getVarbits().put(4069, 20);
		tick(3);
		assertEquals(19, plugin.getRepeatCount());
		assertEquals(List.of(), done());
	}

	@Test
	void attackTaskRunsThenWalksToTheAreaThenAttacks()
	{
		plugin.setActive(true);
		plugin.setCurrentTask(HuntTarget.LIZARDS);
		// With energy at 20 and run off, the first attacking tick turns run on.
		client.setRunEnergy(20);
		tick(1);
		// the non-blocking task that asks Turael lets the attack run in the same tick
		assertEquals(List.of("Turael", "Run on"), done());
		assertEquals("Attacking", currentTask());

		tick(1);
		// (3410, 3040, 0) is the centre of the LIZARDS area: 3395 + 31 / 2 and 3025 + 31 / 2.
		assertEquals(List.of("Turael", "Walk to " + new WorldPoint(3410, 3040, 0)), done());

		client.getLocalPlayer().setWorldLocation(new WorldPoint(3410, 3040, 0));
		// Standing in the area next to a lizard that offers Attack, the next tick attacks it.
		client.getNpcs().add(new NPC(458, "Lizard", new WorldPoint(3411, 3040, 0), "Attack"));
		tick(1);
		assertEquals(List.of("Turael", "Lizard"), done());
	}

	@Test
	void killingBlowGoesToTheLowAttackerThatIsFought()
	{
		plugin.setActive(true);
		plugin.setCurrentTask(HuntTarget.LIZARDS);
		// Gives NPC id 458 a known hit-point total, so health bars can be turned into hit points.
		injector.getInstance(NPCManager.class).setHealth(458, 8);
		// The cooler is carried. LIZARDS lists no gear, so CheckingTask passes.
		client.getInventory().add(new Item(6696, "Ice cooler", "Use"));
		WorldPoint there = client.getLocalPlayer().getWorldLocation();
		// Both lizards stand on the player's tile and both attack him.
		NPC healthy = new NPC(458, "Lizard", there, "");
		NPC low = new NPC(458, "Low lizard", there, "");
		// Full bar, 30 of 30, against the low lizard's 1 of 30.
		healthy.setHealthRatio(30);
		healthy.setHealthScale(30);
		low.setHealthRatio(1);
		low.setHealthScale(30);
		healthy.setInteracting(client.getLocalPlayer());
		low.setInteracting(client.getLocalPlayer());
		client.getNpcs().add(healthy);
		client.getNpcs().add(low);
		// The player fights only the low one, so only that lizard gets the cooler.
		client.getLocalPlayer().setInteracting(low);
		tick(1);
		assertEquals(List.of("Turael", "Ice cooler -> Low lizard"), done());
	}
}
