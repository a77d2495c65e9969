// Stand-in for Puffish Skills' RewardDisposeContext.
package net.puffish.skillsmod.api.reward;

import net.minecraft.server.MinecraftServer;

public record RewardDisposeContext(MinecraftServer server) {
	public MinecraftServer getServer() { return server; }
}
