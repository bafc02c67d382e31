// Stand-in for the game client: which overlay is drawn first.
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	/**
	 * Only one value here; the client's enum has higher priorities too.
	 */
	LOW
}
