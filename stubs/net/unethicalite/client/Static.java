// Stand-in for the game client: where the API classes find the client.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;

public final class Static
{
	/**
	 * Null until setClient is called, and every API stub reads it, so calling one before that
	 * throws; the client sets it itself when it starts.
	 */
	@Getter
	@Setter
	private static Client client;

	private Static()
	{
	}
}
