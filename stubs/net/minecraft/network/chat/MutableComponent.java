// Stand-in for Minecraft's MutableComponent: a literal text with a colour and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private ChatFormatting style;
	private final List<Component> siblings = new ArrayList<>();
	MutableComponent(String text) { this.text = text; }
	/**
	 * Replaces the single stored formatting; Minecraft merges each into the style.
	 */
	public MutableComponent m_130940_(ChatFormatting style) {
		this.style = style;
		return this;
	}
	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}
	@Override
	public String getString() {
		StringBuilder all = new StringBuilder(text);
		siblings.forEach(sibling -> all.append(sibling.getString()));
		return all.toString();
	}
	@Override
	public String toString() {
		StringBuilder parts = new StringBuilder("\"" + text + "\" " + style);
		siblings.forEach(sibling -> parts.append(" + ").append(sibling));
		return parts.toString();
	}
}
