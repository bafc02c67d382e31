/*
 * Runtime annotation that every Task class must carry. TaskManager reads the name, priority and
 * blocking flag on every tick, and SquirePlugin reads register once at start.
 */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How the manager runs a task: its name, its place in the order and whether acting ends the tick.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor
{
	String name();

	/**
	 * Higher runs first. StartingTask uses Integer.MAX_VALUE so that it runs ahead of every task
	 * left at 0.
	 */
	int priority() default 0;

	boolean blocking() default false;

	/**
	 * Whether the task is registered on the event bus while the plug-in runs.
	 */
	boolean register() default false;
}
