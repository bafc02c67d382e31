// Stand-in for the game client: a panel's title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	/**
	 * Stays null when the builder sets no colour; the client's title defaults to white.
	 */
	private final Color color;
}
