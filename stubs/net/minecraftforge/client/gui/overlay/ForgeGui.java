// Stand-in for Forge's ForgeGui: the registered overlays and the font.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.Font;

public class ForgeGui {
	public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
	private final Font font = new Font();
	public Font m_93082_() { return font; }
}
