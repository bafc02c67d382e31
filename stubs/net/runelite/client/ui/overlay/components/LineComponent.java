// Stand-in for the game client: a panel line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public String getText()
	{
		// Gives, for example, "Kills: 5" from "Kills" and "5"; a null side shows as the word null.
		return left + ": " + right;
	}
}
