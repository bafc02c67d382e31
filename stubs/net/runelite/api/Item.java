// Stand-in for the game client: an item carried or worn; what is done with it is recorded on the client.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import net.unethicalite.client.Static;

public class Item
{
	@Getter
	private final int id;
	@Getter
	private final String name;
	private final List<String> actions;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public void interact(String... actions)
	{
		Static.getClient().record(name + ": " + String.join(", ", actions));
	}

	public void useOn(NPC npc)
	{
		Static.getClient().record(name + " -> " + npc.getName());
	}
}
