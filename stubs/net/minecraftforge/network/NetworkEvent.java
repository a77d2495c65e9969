// Stand-in for Forge's NetworkEvent: a received message's work is queued on the client for its next tick.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
	public static class Context {
		public void enqueueWork(Runnable work) { Minecraft.m_91087_().execute(work); }
		/**
		 * Ignored here; Forge records the flag on the context.
		 */
		public void setPacketHandled(boolean handled) { }
	}
}
