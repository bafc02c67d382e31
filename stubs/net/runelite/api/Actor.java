// Stand-in for the game client: a player or NPC of the stand-in's game state.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Actor implements Locatable
{
	private String name;
	private WorldPoint worldLocation;
	/**
	 * What the actor is fighting or talking to, or null.
	 */
	private Actor interacting;
	private int animation = -1;

	protected Actor(String name, WorldPoint worldLocation)
	{
		this.name = name;
		this.worldLocation = worldLocation;
	}
}
