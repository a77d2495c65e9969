// The start: plays the host (Minecraft with Forge and Puffish Skills, all stand-ins) and runs every job once.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.api.Category;

public class Start {
	public static void main(String[] args) throws Exception {
		// Must run first: it constructs the mod, registers its subscribers and registers the
		// overlay that render() draws.
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		// The skills JSON comes from the first argument, else from example/skills.json under the
		// working directory.
		SkillsMod.load(server, Files.readString(Path.of(args.length > 0 ? args[0] : "example/skills.json")));
		Category mining = SkillsMod.CATEGORIES.get(new ResourceLocation("example", "mining"));
		// Joining also gives the client a new local player and syncs each loaded category to
		// Steve.
		ServerPlayer player = server.m_6846_().join("Steve");
		System.out.println("== Steve joined");
		mining.addExperience(player, 100);
		System.out.println("== Steve is now mining level " + mining.getExperience().get().getLevel(player) + "; the client ticks and renders a frame:");
		Minecraft.m_91087_().tick();
		Minecraft.m_91087_().render(320, 240);
		mining.unlock(player, "haste");
		System.out.println("== skill unlocked, effects: " + player.m_21220_());
		// Iterates a copy, because each removal changes the map behind the live effects view.
		for (var effect : List.copyOf(player.m_21220_()))
			player.m_21195_(effect.m_19544_());
		System.out.println("== milk drunk, effects: " + player.m_21220_());
		// Respawn returns a new entity and posts PlayerEvent.Clone, so the old reference must be
		// replaced.
		player = server.m_6846_().respawn(player);
		System.out.println("== respawned, effects: " + player.m_21220_());
		mining.lock(player, "haste");
		System.out.println("== skill locked, effects: " + player.m_21220_());
	}
}
