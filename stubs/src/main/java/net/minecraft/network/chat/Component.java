// Stand-in for Minecraft's Component: a chat text with a style.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	Style getStyle();

	String getString();
}
