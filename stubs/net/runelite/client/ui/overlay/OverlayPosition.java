// Stand-in for the game client: where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	/**
	 * Only one value here; the client's enum has other positions too.
	 */
	BOTTOM_LEFT
}
