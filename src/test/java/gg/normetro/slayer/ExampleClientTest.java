package gg.normetro.slayer;

import gg.normetro.slayer.overlay.SkipperOverlay;

import java.util.List;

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
		assertEquals(1277, plugin.getWeaponId());

		plugin.setActive(true);
		tick(1);
		assertEquals("Getting New Task", currentTask());
		assertEquals(List.of("Turael"), done());
	}
}
