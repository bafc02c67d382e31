/*
 * Keeps a plug-in's tasks sorted by descending priority and gives each a turn, in that order, on
 * every call to runTasks. A task that returns true becomes the current task, and if it is
 * blocking, the tasks after it wait for the next tick. A sleep set by any task swallows that many
 * whole calls before tasks run again.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

/**
 * Runs a plug-in's tasks each tick, highest priority first; a blocking task that acts ends the tick.
 */
public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();

	/**
	 * Ticks still to skip. sleep(50) skips the next 50 calls to runTasks, and the 51st runs the
	 * tasks again.
	 */
	private int sleepTicks;

	/**
	 * The name of the task that acted last.
	 */
	@Getter
	private String currentTask;

	public void setTasks(List<Task> list)
	{
		tasks.clear();
		tasks.addAll(list);
		// Each task needs its manager before it runs, so that Task.sleep can reach it.
		tasks.forEach(task -> task.manager = this);
		// a stable sort: tasks of one priority keep the order they were given in
		tasks.sort(Comparator.comparingInt((Task task) -> descriptor(task).priority()).reversed());
	}

	public void runTasks()
	{
		if (sleepTicks > 0)
		{
			sleepTicks--;
			return;
		}
		// by index: a task that stops the plug-in empties the list and so ends the tick
		for (int i = 0; i < tasks.size(); i++)
		{
			// Read before run, so the name and the blocking flag stay this task's even if run
			// empties the list.
			TaskDescriptor descriptor = descriptor(tasks.get(i));
			if (tasks.get(i).run())
			{
				currentTask = descriptor.name();
				if (descriptor.blocking())
				{
					return;
				}
			}
		}
	}

	/**
	 * Overwrites rather than adds, so the last call wins. Tasks after the sleeper still run this
	 * tick unless the sleeper blocks.
	 */
	void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	private static TaskDescriptor descriptor(Task task)
	{
		return task.getClass().getAnnotation(TaskDescriptor.class);
	}
}
