// Stand-in for the game client: the slots worn items are in.
package net.runelite.api;

public enum EquipmentInventorySlot
{
	HEAD,
	WEAPON
}
