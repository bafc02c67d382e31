// Stand-in for the game client: looks up the NPCs of the client's game state.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs
{
	private NPCs()
	{
	}

	/**
	 * Takes one id here; the client's version takes any number of ids and also has a form that
	 * takes names.
	 */
	public static NPC getNearest(int id)
	{
		return getNearest(npc -> npc.getId() == id);
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		Client client = Static.getClient();
		return client.nearest(client.getNpcs(), filter);
	}

	public static List<NPC> getAll(Predicate<NPC> filter)
	{
		return Static.getClient().getNpcs().stream().filter(filter).collect(Collectors.toList());
	}
}
