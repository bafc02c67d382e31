/*
 * Base for one unit of work that the TaskManager runs each tick. run reports whether the task
 * acted, and sleep pauses the whole manager, not just this task.
 */
package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in's work, given a chance to act on every game tick.
 */
public abstract class Task
{
	/**
	 * Set by TaskManager.setTasks. Calling sleep before that throws NullPointerException.
	 */
	TaskManager manager;

	/**
	 * @return true when the task acted this tick
	 */
	public abstract boolean run();

	/**
	 * The manager runs no task for the given number of ticks.
	 */
	protected void sleep(int ticks)
	{
		manager.sleep(ticks);
	}
}
