/*
 * Runs a plug-in as a list of tasks driven by the game tick. On start it builds each class that
 * tasks() names through the plug-in's injector and registers on the event bus those whose
 * descriptor asks for it. It then hands the whole list to its TaskManager, and only after that
 * calls onStart. On every GameTick the manager gets one turn. Stopping goes the other way: onStop
 * runs first, then the registered tasks leave the bus and the manager gets an empty list, so later
 * ticks find nothing to run.
 */
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.Getter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plug-in whose work is a list of tasks, run by its manager on every game tick while it is started.
 */
public abstract class SquirePlugin extends Plugin
{
	@Getter
	private final TaskManager manager = new TaskManager();

	/**
	 * Holds only the tasks put on the event bus, so that shutDown unregisters exactly those.
	 */
	private final List<Task> registered = new ArrayList<>();

	@Inject
	private EventBus eventBus;

	@Override
	protected void startUp()
	{
		List<Task> created = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			// Built by the plug-in's injector, so a task's @Inject constructor receives the
			// plug-in. A class that is not a Task fails this cast.
			Task task = (Task) getInjector().getInstance(type);
			// Every class that tasks() names must carry @TaskDescriptor, or this read throws
			// NullPointerException.
			if (type.getAnnotation(TaskDescriptor.class).register())
			{
				eventBus.register(task);
				registered.add(task);
			}
			created.add(task);
		}
		// The manager gets the tasks before onStart, in the order tasks() lists them, and tasks of
		// equal priority keep that order.
		manager.setTasks(created);
		onStart();
	}

	@Override
	protected void shutDown()
	{
		// onStop runs while the tasks are still registered and still held by the manager.
		onStop();
		registered.forEach(eventBus::unregister);
		registered.clear();
		// shutDown does not unregister the plug-in itself, so onGameTick still fires afterwards
		// but finds no task.
		manager.setTasks(List.of());
	}

	/**
	 * Stops the plug-in from within, as turning it off in the client would.
	 */
	public void forceStop()
	{
		// When a task calls this inside its run, the manager's loop sees the emptied list and ends
		// that tick.
		shutDown();
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		manager.runTasks();
	}

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();
}
