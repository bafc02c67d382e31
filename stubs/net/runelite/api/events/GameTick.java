// Stand-in for the game client: posted once every game tick.
package net.runelite.api.events;

public class GameTick
{
}
