// Stand-in for the Minecraft client: the local player, work queued for the next tick, the tick and a rendered frame.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	private final Queue<Runnable> work = new ConcurrentLinkedQueue<>();
	public static Minecraft m_91087_() { return INSTANCE; }
	public void execute(Runnable task) { work.add(task); }
	public void tick() {
		for (Runnable task; (task = work.poll()) != null; )
			task.run();
		for (TickEvent.Phase phase : TickEvent.Phase.values())
			ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent(phase));
	}
	public void render(int width, int height) {
		ForgeGui gui = new ForgeGui();
		GuiGraphics graphics = new GuiGraphics();
		// partialTick is always 0 here, where Minecraft passes the fraction of the current tick.
		ForgeGui.OVERLAYS.values().forEach(overlay -> overlay.render(gui, graphics, 0, width, height));
	}
}
