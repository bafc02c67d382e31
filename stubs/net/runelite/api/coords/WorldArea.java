// Stand-in for the game client: a rectangle of tiles on one plane.
package net.runelite.api.coords;

import lombok.RequiredArgsConstructor;

import net.runelite.api.Locatable;

@RequiredArgsConstructor
public class WorldArea
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int plane;

	public boolean contains(Locatable thing)
	{
		WorldPoint point = thing.getWorldLocation();
		return point.getPlane() == plane
			&& point.getX() >= x && point.getX() < x + width
			&& point.getY() >= y && point.getY() < y + height;
	}

	public WorldPoint getCenter()
	{
		return new WorldPoint(x + width / 2, y + height / 2, plane);
	}
}
