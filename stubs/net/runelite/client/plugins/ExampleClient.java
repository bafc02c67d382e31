// Stand-in for the game client's start: loads the plug-in as the client does, then feeds it chat lines and ticks.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Scopes;
import com.openosrs.client.game.NPCManager;

import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public final class ExampleClient
{
	private ExampleClient()
	{
	}

	/**
	 * Starts the plug-in on the client's scene, which is set before: the plug-in reads the worn weapon as it starts.
	 *
	 * @return the plug-in's injector
	 */
	public static Injector start(Client client) throws Exception
	{
		Static.setClient(client);
		Injector parent = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).in(Scopes.SINGLETON);
			binder.bind(OverlayManager.class).in(Scopes.SINGLETON);
			binder.bind(EventBus.class).in(Scopes.SINGLETON);
			binder.bind(NPCManager.class).in(Scopes.SINGLETON);
		});
		SquireSkipperPlugin instance = new SquireSkipperPlugin();
		Plugin plugin = instance;
		plugin.injector = parent.createChildInjector(binder -> binder.bind(SquireSkipperPlugin.class).toInstance(instance), plugin);
		// Registers the plug-in on the event bus before calling startUp, whereas RuneLite's
		// plug-in manager runs startUp first and registers the plug-in afterwards.
		parent.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return plugin.injector;
	}

	/**
	 * @return a small scene: the player at Turael's with a weapon worn and an enchanted gem carried, Turael beside him
	 */
	public static Client scene()
	{
		Client client = new Client();
		client.setLocalPlayer(new Player("Player", new WorldPoint(2930, 3536, 0)));
		client.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(1277, "Bronze sword", "Wield"));
		client.getInventory().add(new Item(4155, "Enchanted gem", "Check"));
		client.getNpcs().add(new NPC(401, "Turael", new WorldPoint(2931, 3536, 0), "Talk-to", "Assignment"));
		return client;
	}

	public static void main(String[] args) throws Exception
	{
		Client client = scene();
		Injector injector = start(client);
		SquireSkipperPlugin plugin = injector.getInstance(SquireSkipperPlugin.class);
		EventBus eventBus = injector.getInstance(EventBus.class);
		OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
		Graphics2D graphics = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			if (!line.isEmpty())
			{
				eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, line));
			}
			// Ticks follow the input, one per line including a blank one, rather than the client's
			// fixed game-tick clock.
			eventBus.post(new GameTick());
			System.out.println("current task: " + plugin.getManager().getCurrentTask());
			System.out.printf("task=%s active=%s skipping=%s halted=%s streak=%d skips=%d%n", plugin.getCurrentTask(),
				plugin.isActive(), plugin.isSkipping(), plugin.isHalted(), plugin.getRepeatCount(), plugin.getSkips());
			System.out.println("actions: " + client.getRecorded());
			client.getRecorded().clear();
			for (OverlayPanel overlay : overlayManager.getOverlays())
			{
				// Overlays are drawn onto a throwaway 300 by 300 image instead of the game view,
				// so only their printed lines show what they hold.
				overlay.render(graphics);
				System.out.println("overlay: " + overlay.getLines());
			}
		}
		((Plugin) plugin).shutDown();
	}
}
