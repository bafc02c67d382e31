// Stand-in for the game client: the hit points of each kind of NPC.
package com.openosrs.client.game;

import java.util.HashMap;
import java.util.Map;

public class NPCManager
{
	private final Map<Integer, Integer> health = new HashMap<>();

	/**
	 * @return the NPC's hit points, or null when unknown
	 */
	public Integer getHealth(int npcId)
	{
		return health.get(npcId);
	}

	public void setHealth(int npcId, int hitPoints)
	{
		health.put(npcId, hitPoints);
	}
}
