// Stand-in for Puffish Skills' Experience.
package net.puffish.skillsmod.api;

import net.minecraft.server.level.ServerPlayer;

public interface Experience {
	int getLevel(ServerPlayer player);
}
