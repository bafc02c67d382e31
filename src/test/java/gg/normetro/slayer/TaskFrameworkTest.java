/*
 * Checks that an AnimationChanged for the player with animation 7305 sleeps the manager for 50
 * ticks. Nothing is done during those ticks, and Turael is asked again on the 51st.
 */
package gg.normetro.slayer;

import java.util.List;

import net.runelite.api.Player;
import net.runelite.api.events.AnimationChanged;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TaskFrameworkTest extends StartedPlugin
{
	@Test
	void poolAnimationHoldsEveryTaskForFiftyTicks()
	{
		plugin.setActive(true);
		Player player = client.getLocalPlayer();
		// Posted with the default animation, -1, this event leaves the tasks running.
		post(new AnimationChanged(player));
		tick(1);
		assertEquals(List.of("Turael"), done());

		player.setAnimation(7305);
		post(new AnimationChanged(player));
		tick(50);
		assertEquals(List.of(), done());
		// The sleep covers exactly 50 calls, and the 51st runs the tasks.
		tick(1);
		assertEquals(List.of("Turael"), done());
	}
}
