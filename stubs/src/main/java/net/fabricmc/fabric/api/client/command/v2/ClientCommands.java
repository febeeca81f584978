// Stand-in for Fabric API's ClientCommands: builds the nodes of client commands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.StringArgumentType;

public final class ClientCommands {
	public static CommandNode<FabricClientCommandSource> literal(String name) {
		return new CommandNode<>(name, null);
	}

	public static CommandNode<FabricClientCommandSource> argument(String name, StringArgumentType type) {
		return new CommandNode<>(name, type);
	}
}
