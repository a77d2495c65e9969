// Stand-in for Forge's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
	/**
	 * Keyed by the bare id; Forge prefixes the mod's namespace.
	 */
	public void registerAboveAll(String id, IGuiOverlay overlay) { ForgeGui.OVERLAYS.put(id, overlay); }
}
