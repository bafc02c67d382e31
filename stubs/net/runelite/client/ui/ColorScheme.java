// Stand-in for the game client: the colours of its interface.
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme
{
	/**
	 * Plain Color.ORANGE here, which is lighter than the client's own brand orange.
	 */
	public static final Color BRAND_ORANGE = Color.ORANGE;

	private ColorScheme()
	{
	}
}
