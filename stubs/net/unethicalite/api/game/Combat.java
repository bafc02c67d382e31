// Stand-in for the game client: combat look-ups in the client's game state.
package net.unethicalite.api.game;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

public final class Combat
{
	private Combat()
	{
	}

	/**
	 * @return the nearest NPC the filter takes that can be attacked and fights nobody else, or null
	 */
	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return NPCs.getNearest(npc -> filter.test(npc) && npc.hasAction("Attack")
			&& (npc.getInteracting() == null || npc.getInteracting() == Players.getLocal()));
	}
}
