// Stand-in for Fabric API's client command registration event: listeners register, and the game
// fires it once with the client's dispatcher.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandBuildContext;

public interface ClientCommandRegistrationCallback {
	Event EVENT = new Event();

	void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext registryAccess);

	final class Event {
		private final List<ClientCommandRegistrationCallback> listeners = new ArrayList<>();

		public void register(ClientCommandRegistrationCallback listener) {
			listeners.add(listener);
		}

		public void fire(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext registryAccess) {
			listeners.forEach(listener -> listener.register(dispatcher, registryAccess));
		}
	}
}
