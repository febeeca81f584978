// Stand-in for the Minecraft client and its main: starts the mods, then reads chat lines from
// standard input; "/command" runs it, and a line ending in Tab prints what its suggestions offer.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;

public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;

	private Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public static CommandDispatcher<FabricClientCommandSource> start(File gameDirectory) throws IOException {
		instance = new Minecraft(gameDirectory);
		FabricLoader loader = FabricLoader.load(new File(gameDirectory, "mods"));
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		// Fabric API fires this event when the client joins a world, not at startup as here.
		ClientCommandRegistrationCallback.EVENT.fire(dispatcher, new CommandBuildContext());
		return dispatcher;
	}

	public static void main(String[] args) throws IOException {
		CommandDispatcher<FabricClientCommandSource> dispatcher = start(new File(args[0]));
		FabricClientCommandSource chat = message -> System.out.println(message.getString());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.startsWith("/") && line.endsWith("\t")) {
				System.out.println(dispatcher.getCompletionSuggestions(line.substring(1, line.length() - 1), chat));
			} else if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), chat);
				} catch (IllegalArgumentException e) {
					chat.sendFeedback(Component.literal(e.getMessage()));
				}
			}
		}
	}
}
