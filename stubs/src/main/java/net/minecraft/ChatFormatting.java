// Stand-in for Minecraft's ChatFormatting: the formats this mod uses.
package net.minecraft;

public enum ChatFormatting {
	GOLD, DARK_AQUA, DARK_GREEN, GREEN, GRAY, RED, UNDERLINE
}
