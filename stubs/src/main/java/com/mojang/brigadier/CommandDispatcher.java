// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs and completes lines.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public void register(CommandNode<S> literal) {
		root.then(literal);
	}

	/** Runs a line without its slash; an unknown or incomplete command is thrown. */
	public int execute(String input, S source) {
		String[] words = input.split(" ", 2);
		CommandNode<S> node = find(words);
		if (node == null || node.command == null) {
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		}
		return node.command.run(new CommandContext<>(source, words.length > 1 ? Map.of(node.name, words[1]) : Map.of()));
	}

	public List<String> getCompletionSuggestions(String input, S source) {
		String[] words = input.split(" ", 2);
		CommandNode<S> node = find(words);
		if (words.length == 1 || node == null || node.suggestions == null) {
			return List.of();
		}
		return node.suggestions.getSuggestions(new CommandContext<>(source, Map.of()), new SuggestionsBuilder(words[1])).join();
	}

	/** The literal named by the first word or, when more follows it, that literal's argument. */
	private CommandNode<S> find(String[] words) {
		CommandNode<S> literal = root.children.get(words[0]);
		if (literal == null || words.length == 1) {
			return literal;
		}
		return literal.children.values().stream().filter(child -> child.type != null).findFirst().orElse(null);
	}
}
