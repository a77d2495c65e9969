// Stand-in for Minecraft's Font: 6 pixels a character, lines 9 pixels high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int f_92710_ = 9;
	/**
	 * Fixed width here, unlike Minecraft's per-glyph widths.
	 */
	public int m_92852_(Component text) { return text.getString().length() * 6; }
}
