// Stand-in for the game client: text helpers.
package net.runelite.api.util;

public final class Text
{
	private Text()
	{
	}

	public static String removeTags(String text)
	{
		return text.replaceAll("<[^>]*>", "");
	}
}
