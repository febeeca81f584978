// Stand-in for Brigadier's command nodes and their argument builders, folded into one class:
// a literal, or an argument when it has a type, with its command, suggestions and children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandNode<S> {
	private final String name;
	private final StringArgumentType type;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;
	private SuggestionProvider<S> suggestions;

	public CommandNode(String name, StringArgumentType type) {
		this.name = name;
		this.type = type;
	}

	/** Adds a child; where one of that name is already there, the new one's command and children merge into it. */
	public CommandNode<S> then(CommandNode<S> child) {
		CommandNode<S> existing = children.putIfAbsent(child.name, child);
		if (existing != null) {
			if (child.command != null) {
				existing.command = child.command;
			}
			child.children.values().forEach(existing::then);
		}
		return this;
	}

	public CommandNode<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	public CommandNode<S> suggests(SuggestionProvider<S> suggestions) {
		this.suggestions = suggestions;
		return this;
	}

	public String getName() {
		return name;
	}

	public Command<S> getCommand() {
		return command;
	}

	public SuggestionProvider<S> getSuggestions() {
		return suggestions;
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	public CommandNode<S> getArgument() {
		return children.values().stream().filter(child -> child.type != null).findFirst().orElse(null);
	}
}
