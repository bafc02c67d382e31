/*
 * Checks what starting the plug-in leaves behind: one SkipperOverlay, the worn weapon's id read at
 * start, and an active plug-in that asks Turael for a new task on its first tick. A second test
 * removes the weapon before start and expects -1.
 */
package gg.normetro.slayer;

import gg.normetro.slayer.overlay.SkipperOverlay;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.plugins.ExampleClient;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class ExampleClientTest extends StartedPlugin
{
	@Test
	void startGivesAStartedPluginWhoseTasksTick()
	{
		List<?> overlays = injector.getInstance(OverlayManager.class).getOverlays();
		assertEquals(1, overlays.size());
		assertInstanceOf(SkipperOverlay.class, overlays.get(0));
		// 1277 is the id that ExampleClient.scene puts in the weapon slot.
		assertEquals(1277, plugin.getWeaponId());

		plugin.setActive(true);
		tick(1);
		assertEquals("Getting New Task", currentTask());
		assertEquals(List.of("Turael"), done());
	}

	@Test
	void startWithNoWeaponWornStartsThePlugin() throws Exception
	{
		Client unarmed = ExampleClient.scene();
		unarmed.getEquipment().remove(EquipmentInventorySlot.WEAPON);
		// The weapon must be removed before start, because the plug-in reads the id as it starts.
		SquireSkipperPlugin started = ExampleClient.start(unarmed).getInstance(SquireSkipperPlugin.class);
		assertEquals(-1, started.getWeaponId());
	}
}
