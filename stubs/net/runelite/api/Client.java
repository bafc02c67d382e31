// Stand-in for the game client: one small game state that the example and tests set, and what the player was made to do.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Client
{
	private Player localPlayer;
	private final List<NPC> npcs = new ArrayList<>();
	private final List<TileObject> tileObjects = new ArrayList<>();
	private final List<Item> inventory = new ArrayList<>();
	private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	private final Map<Integer, Integer> varbits = new HashMap<>();
	/**
	 * The open dialog; while its text is null no dialog is open.
	 */
	private String dialogName;
	private String dialogText;
	private int runEnergy;
	private boolean runEnabled;
	private boolean inInstancedRegion;
	/**
	 * Where the player was last sent; the stand-in does not move the player.
	 */
	private WorldPoint destination;
	/**
	 * What the player was made to do, in order.
	 */
	private final List<String> recorded = new ArrayList<>();

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public void record(String action)
	{
		recorded.add(action);
	}

	/**
	 * @return the thing nearest to the local player that the filter takes, or null
	 */
	public <T extends Locatable> T nearest(List<T> things, Predicate<? super T> filter)
	{
		return things.stream()
			.filter(filter)
			.min(Comparator.comparingInt((T thing) -> thing.getWorldLocation().distanceTo(localPlayer)))
			.orElse(null);
	}
}
