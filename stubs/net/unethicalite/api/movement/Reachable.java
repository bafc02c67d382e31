// Stand-in for the game client: whether the player can reach something.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

public final class Reachable
{
	private Reachable()
	{
	}

	/**
	 * @return whether the NPC is on the player's plane
	 */
	public static boolean isInteractable(NPC npc)
	{
		// Compares planes only; the client's check works out whether a walkable path leads to the
		// NPC, so walls and fences count there but not here.
		return npc.getWorldLocation().getPlane() == Players.getLocal().getWorldLocation().getPlane();
	}
}
