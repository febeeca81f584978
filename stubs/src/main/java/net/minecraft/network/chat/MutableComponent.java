// Stand-in for Minecraft's MutableComponent: a text, its style and the components appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		return withStyle(style -> style.applyFormats(formats));
	}

	public MutableComponent withStyle(UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	/** A copy with a sibling list of its own, so appending to it leaves this one unchanged. */
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public String getString() {
		StringBuilder plain = new StringBuilder(text);
		siblings.forEach(sibling -> plain.append(sibling.getString()));
		return plain.toString();
	}
}
