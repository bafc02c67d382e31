/*
 * Shared setup for the skipper tests. Before each test it builds a fresh scene and a started
 * plug-in, so no test sees another test's state. tick posts GameTick through the plug-in's event
 * bus, so the manager runs as it does in the client, and done drains the client's record of
 * actions.
 */
package gg.normetro.slayer;

import com.google.inject.Injector;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.ExampleClient;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the plug-in on the example's scene, as the client does, before each test.
 */
abstract class StartedPlugin
{
	protected Client client;
	protected Injector injector;
	protected SquireSkipperPlugin plugin;

	@BeforeEach
	void startPlugin() throws Exception
	{
		client = ExampleClient.scene();
		injector = ExampleClient.start(client);
		plugin = injector.getInstance(SquireSkipperPlugin.class);
	}

	void post(Object event)
	{
		// The same EventBus the plug-in was registered on, bound as a singleton in ExampleClient.
		injector.getInstance(EventBus.class).post(event);
	}

	void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			// Each post gives the manager one run, so tick(n) means n runs. A fault inside a
			// subscriber is logged by the bus, not thrown to the test.
			post(new GameTick());
		}
	}

	String currentTask()
	{
		return plugin.getManager().getCurrentTask();
	}

	/**
	 * @return what the player was made to do since the last call, each without the action's name
	 */
	List<String> done()
	{
		// Keeps the text before the first colon, so "Turael: Talk-to" becomes "Turael". Text
		// without a colon, such as "Ice cooler -> Low lizard", is kept whole.
		List<String> done = client.getRecorded().stream()
			.map(action -> action.split(":")[0])
			.collect(Collectors.toList());
		// Clearing means each call sees only what happened since the previous call.
		client.getRecorded().clear();
		return done;
	}
}
