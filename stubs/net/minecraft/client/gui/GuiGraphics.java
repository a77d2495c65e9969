// Stand-in for Minecraft's GuiGraphics: drawn text is printed with its parts' colours, position and ARGB colour.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	/**
	 * Prints instead of drawing; shadow is ignored.
	 */
	public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { System.out.printf("[screen] %s at %d,%d colour %08X%n", text, x, y, color); }
}
