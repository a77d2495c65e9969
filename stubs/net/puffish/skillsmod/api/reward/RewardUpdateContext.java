// Stand-in for Puffish Skills' RewardUpdateContext.
package net.puffish.skillsmod.api.reward;

import net.minecraft.server.level.ServerPlayer;

public record RewardUpdateContext(ServerPlayer player, int count) {
	public ServerPlayer getPlayer() { return player; }
	public int getCount() { return count; }
}
