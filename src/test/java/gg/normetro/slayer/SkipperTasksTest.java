/*
 * Drives the skipper's tasks tick by tick on the example scene. Each test checks the effects
 * through the recorded actions, the halted flag and the manager's current task. Pausing holds
 * everything, missing gear halts until it is carried, skipping continues a dialog, and a halt with
 * no task is cleared before the bot walks to Turael.
 */
package gg.normetro.slayer;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.widgets.Dialog;

import org.junit.jupiter.api.Test;

import slayer.skipper.task.HuntTarget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SkipperTasksTest extends StartedPlugin
{
	@Test
	void pausedHoldsEveryTask()
	{
		plugin.setActive(true);
		plugin.setPaused(true);
		// Two ticks, to show the hold lasts. StartingTask acts and blocks on each of them.
		tick(2);
		assertEquals(List.of(), done());
		assertEquals("Starting", currentTask());

		plugin.setPaused(false);
		tick(1);
		// The first tick after unpausing already talks to Turael.
		assertEquals(List.of("Turael"), done());
	}

	@Test
	void missingGearHaltsUntilItIsCarried()
	{
		// No setActive call here: CheckingTask does not look at it. BANSHEES needs 4166, which the
		// scene neither wears nor carries.
		plugin.setCurrentTask(HuntTarget.BANSHEES);
		tick(2);
		assertTrue(plugin.isHalted());
		assertEquals(List.of(), done());

		// Carried, not worn, is enough for CheckingTask.
		client.getInventory().add(new Item(4166, "Earmuffs", "Wear"));
		tick(1);
		assertFalse(plugin.isHalted());
	}

	@Test
	void skippingContinuesTheOpenDialog()
	{
		// halted and in combat, so that the tasks ahead of it that read the dialog stand aside
		plugin.setActive(true);
		plugin.setHalted(true);
		plugin.setSkipping(true);
		client.getLocalPlayer().setInteracting(client.getNpcs().get(0));
		client.setDialogName("Turael");
		client.setDialogText("Your new task is to kill 15 hill giants.");
		tick(1);
		assertEquals(List.of("Continue dialog"), done());
		assertFalse(Dialog.isOpen());
	}

	@Test
	void haltWithNoTaskIsClearedAndTheBotGoesToTurael()
	{
		plugin.setActive(true);
		plugin.setHalted(true);
		// With no NPC present and the player far away, nothing can be talked to from here.
		client.getNpcs().clear();
		client.getLocalPlayer().setWorldLocation(new WorldPoint(3200, 3200, 0));
		tick(1);
		// The first tick only clears the halt; the walk comes on the next tick.
		assertFalse(plugin.isHalted());
		tick(1);
		// (2930, 3536, 0) is TURAEL's point in TaskMaster.
		assertEquals(List.of("Walk to " + new WorldPoint(2930, 3536, 0)), done());
	}
}
