// Stand-in for Minecraft's Style: the formats of a chat text and its click event.
package net.minecraft.network.chat;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

public record Style(List<ChatFormatting> formats, ClickEvent clickEvent) {
	public static final Style EMPTY = new Style(List.of(), null);

	public Style applyFormats(ChatFormatting... added) {
		return new Style(Stream.concat(formats.stream(), Stream.of(added)).toList(), clickEvent);
	}

	public Style withClickEvent(ClickEvent event) {
		return new Style(formats, event);
	}
}
