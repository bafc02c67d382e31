// Stand-in for the game client: the steps a dialog can be taken through.
package net.runelite.api;

public enum DialogOption
{
	NPC_CONTINUE,
	PLAYER_CONTINUE,
	CHAT_OPTION_ONE
}
