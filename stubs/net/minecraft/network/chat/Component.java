// Stand-in for Minecraft's Component: text that can be drawn.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
	String getString();
}
