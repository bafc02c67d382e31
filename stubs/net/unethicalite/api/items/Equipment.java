// Stand-in for the game client: the worn items of the client's game state.
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Equipment
{
	private Equipment()
	{
	}

	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().getEquipment().get(slot);
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().getEquipment().values().stream().filter(filter).findFirst().orElse(null);
	}
}
