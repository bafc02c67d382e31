// Stand-in for the game client: sends the player on its way and records it; the stand-in does not move the player.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement
{
	private Movement()
	{
	}

	/**
	 * @return false while the player has a destination away from where it stands
	 */
	public static boolean shouldWalk()
	{
		WorldPoint destination = Static.getClient().getDestination();
		return destination == null || destination.distanceTo(Players.getLocal()) == 0;
	}

	public static void walkTo(WorldPoint point)
	{
		// Sets the destination in one step; the client's walkTo works out a path and clicks one
		// step at a time, and is called again each tick.
		Static.getClient().setDestination(point);
		Static.getClient().record("Walk to " + point);
	}

	public static void setDestination(WorldPoint point)
	{
		Static.getClient().setDestination(point);
		Static.getClient().record("Destination " + point);
	}

	public static int getRunEnergy()
	{
		return Static.getClient().getRunEnergy();
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().isRunEnabled();
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		// Flips the flag at once; the client toggles run by clicking the run orb, so there
		// isRunEnabled changes only after the game answers.
		client.setRunEnabled(!client.isRunEnabled());
		client.record("Run " + (client.isRunEnabled() ? "on" : "off"));
	}
}
