// Stand-in for Minecraft's PlayerList: players join (becoming the client's local player), leave and respawn as a new entity.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.puffish.skillsmod.SkillsMod;

public class PlayerList {
	private final Map<UUID, ServerPlayer> players = new HashMap<>();
	public ServerPlayer m_11259_(UUID id) { return players.get(id); }
	public ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
		players.put(player.m_20148_(), player);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer();
		SkillsMod.CATEGORIES.values().forEach(category -> category.sync(player));
		return player;
	}
	public void leave(ServerPlayer player) { players.remove(player.m_20148_()); }
	public ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(old.m_36316_());
		players.put(player.m_20148_(), player);
		// Forge's Clone also carries the old player and whether it died; here only the new one.
		ModLoader.FORGE_BUS.post(new PlayerEvent.Clone(player));
		return player;
	}
}
