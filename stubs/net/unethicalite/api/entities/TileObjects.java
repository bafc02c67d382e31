// Stand-in for the game client: looks up the objects of the client's game state.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects
{
	private TileObjects()
	{
	}

	/**
	 * Takes one name here, matched exactly; the client's version takes any number of names.
	 */
	public static TileObject getNearest(String name)
	{
		return getNearest(object -> name.equals(object.getName()));
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		Client client = Static.getClient();
		return client.nearest(client.getTileObjects(), filter);
	}
}
