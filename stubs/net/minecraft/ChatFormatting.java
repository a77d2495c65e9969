// Stand-in for Minecraft's ChatFormatting: the sixteen colours, then the formatting codes.
package net.minecraft;

public enum ChatFormatting {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
	LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;
	/**
	 * A null name throws here; Minecraft returns null.
	 */
	public static ChatFormatting m_126657_(String name) {
		for (ChatFormatting formatting : values())
			if (clean(formatting.name()).equals(clean(name))) return formatting;
		return null;
	}
	private static String clean(String name) { return name.toLowerCase().replaceAll("[^a-z]", ""); }
	public boolean m_126664_() { return ordinal() <= WHITE.ordinal(); }
}
