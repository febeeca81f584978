// Stand-in for Minecraft's CommandBuildContext, which client commands are registered with.
package net.minecraft.commands;

public class CommandBuildContext {
}
