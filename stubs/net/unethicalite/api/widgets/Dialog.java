// Stand-in for the game client: the open dialog of the client's game state; going on with it is recorded and closes it.
package net.unethicalite.api.widgets;

import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.unethicalite.client.Static;

public final class Dialog
{
	private Dialog()
	{
	}

	public static boolean isOpen()
	{
		return Static.getClient().getDialogText() != null;
	}

	public static String getName()
	{
		return Static.getClient().getDialogName();
	}

	public static String getText()
	{
		return Static.getClient().getDialogText();
	}

	public static void continueSpace()
	{
		close("Continue dialog");
	}

	public static void invokeDialog(DialogOption... options)
	{
		close("Dialog " + Arrays.toString(options));
	}

	/**
	 * Every action here clears the name and text, so one continue ends the whole talk; in the
	 * client the next page of dialog may open instead.
	 */
	private static void close(String action)
	{
		Client client = Static.getClient();
		client.record(action);
		client.setDialogName(null);
		client.setDialogText(null);
	}
}
