// Stand-in for Puffish Skills' main class: categories read from JSON (a reload disposes the old rewards) and the
// experience sync, after whose body the TAIL injectors run.
package net.puffish.skillsmod;

import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.puffish.skillsmod.api.Category;
import net.puffish.skillsmod.config.CategoryConfig;
import net.puffish.skillsmod.config.experience.ExperienceConfig;
import net.puffish.skillsmod.server.data.CategoryData;

public class SkillsMod {
	public static final SkillsMod INSTANCE = new SkillsMod();
	public static final Map<ResourceLocation, Category> CATEGORIES = new LinkedHashMap<>();

	public static void load(MinecraftServer server, String json) {
		CATEGORIES.values().forEach(category -> category.dispose(server));
		CATEGORIES.clear();
		for (var entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
			ResourceLocation id = ResourceLocation.m_135820_(entry.getKey());
			CATEGORIES.put(id, new Category(id, entry.getValue().getAsJsonObject()));
		}
	}

	public void syncExperience(ServerPlayer player, CategoryConfig category, ExperienceConfig experience, CategoryData categoryData) {
		try {
			ModLoader.runTail("syncExperience", player, category, experience, categoryData);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
