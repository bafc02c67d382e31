/*
 * Settings kept under the squireskipper group: whether to hunt a wanted task, at which master, and
 * which task names are wanted. Each default holds until a value is set.
 */
package gg.normetro.slayer;

import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import slayer.skipper.task.TaskMaster;

@ConfigGroup("squireskipper")
public interface SquireSkipperConfig
{
	@ConfigItem(
		keyName = "huntTask",
		name = "Hunt task",
		description = "Hunt a wanted task at a chosen master"
	)
	default boolean huntTask()
	{
		// Off by default. The tests show the bot asking Turael until this setting is turned on.
		return false;
	}

	@ConfigItem(
		keyName = "taskMaster",
		name = "Task master",
		description = "The master to hunt at"
	)
	default TaskMaster taskMaster()
	{
		// The master used when hunting is on and no master has been chosen.
		return TaskMaster.DURADEL;
	}

	@ConfigItem(
		keyName = "taskName",
		name = "Task name",
		description = "The wanted task, or several separated by commas"
	)
	default String taskName()
	{
		return "";
	}
}
