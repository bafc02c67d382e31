// Stand-in for the game client: an overlay drawing a panel of lines that starts every frame empty.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.PanelComponent;

@Setter
public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();

	private OverlayPosition position;
	private OverlayPriority priority;

	/**
	 * The lines drawn in the last frame.
	 */
	@Getter
	private final List<String> lines = new ArrayList<>();

	public Dimension render(Graphics2D graphics)
	{
		lines.clear();
		for (LayoutableRenderableEntity child : panelComponent.getChildren())
		{
			String line = String.valueOf(child.getText());
			lines.add(line);
			// Each part is drawn as bare text, 16 pixels below the one before and starting at y
			// 16, where the client lays out and draws a styled panel.
			graphics.drawString(line, 0, 16 * lines.size());
		}
		panelComponent.getChildren().clear();
		// Returns the preferred size as set, or null if it was never set, rather than the size the
		// panel took when drawn, as the client does.
		return panelComponent.getPreferredSize();
	}
}
