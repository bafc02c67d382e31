// Stand-in for the game client: a part of a panel, drawn as a line of text.
package net.runelite.client.ui.overlay.components;

public interface LayoutableRenderableEntity
{
	/**
	 * Only this stub has getText; in the client, parts lay themselves out and draw with graphics.
	 */
	String getText();
}
