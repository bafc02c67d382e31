// Stand-in for the game client: an NPC; interacting with it is recorded on the client.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@Setter
public class NPC extends Actor
{
	private final int id;
	@Getter(lombok.AccessLevel.NONE)
	private final List<String> actions;
	private int healthRatio = -1;
	private int healthScale = -1;
	private boolean dead;

	public NPC(int id, String name, WorldPoint worldLocation, String... actions)
	{
		super(name, worldLocation);
		this.id = id;
		this.actions = Arrays.asList(actions);
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public void interact(String action)
	{
		Static.getClient().record(getName() + ": " + action);
	}
}
