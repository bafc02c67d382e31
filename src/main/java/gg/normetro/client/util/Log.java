/*
 * Passes messages to an SLF4J logger at info level, so tasks can log without a logger of their
 * own.
 */
package gg.normetro.client.util;

import lombok.extern.slf4j.Slf4j;

/**
 * The framework's log, for tasks.
 */
@Slf4j
public final class Log
{
	private Log()
	{
	}

	public static void info(String message)
	{
		log.info(message);
	}
}
