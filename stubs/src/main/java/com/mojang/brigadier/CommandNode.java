// Stand-in for Brigadier's command nodes and their builders, folded into one class: a literal, or
// an argument when it has a type, with its command, suggestions and children.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandNode<S> {
	final String name;
	final StringArgumentType type;
	final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	Command<S> command;
	SuggestionProvider<S> suggestions;

	public CommandNode(String name, StringArgumentType type) {
		this.name = name;
		this.type = type;
	}

	/** Adds a child; where one of that name is there already, the new one's command and children merge into it. */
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
}
