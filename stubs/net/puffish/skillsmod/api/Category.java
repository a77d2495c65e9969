// Stand-in for Puffish Skills' Category, read from JSON: experience per level and skills, each with its rewards made by
// the registered factory (a failure is printed with its Problem); unlock/lock update them with count 1/0.
package net.puffish.skillsmod.api;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.api.reward.*;
import net.puffish.skillsmod.api.util.*;
import net.puffish.skillsmod.config.CategoryConfig;
import net.puffish.skillsmod.config.experience.ExperienceConfig;
import net.puffish.skillsmod.server.data.CategoryData;

public class Category {
	private final CategoryConfig config;
	private final ExperienceConfig experience;
	private final Map<String, List<Reward>> skills = new LinkedHashMap<>();
	private final Map<UUID, CategoryData> data = new HashMap<>();

	public Category(ResourceLocation id, JsonObject json) {
		config = new CategoryConfig(id);
		experience = new ExperienceConfig(json.get("experience_per_level").getAsInt());
		for (var skill : json.getAsJsonObject("skills").entrySet()) {
			List<Reward> rewards = new ArrayList<>();
			for (var entry : skill.getValue().getAsJsonObject().getAsJsonArray("rewards")) {
				String type = entry.getAsJsonObject().get("type").getAsString();
				RewardFactory factory = SkillsAPI.REWARDS.get(ResourceLocation.m_135820_(type));
				Result<? extends Reward, Problem> reward = factory == null ? Result.failure(Problem.message("Unknown reward type " + type))
					: factory.create(new RewardConfigContext(entry.getAsJsonObject().get("data")));
				reward.ifFailure(problem -> System.out.println("[skills] " + id + " skill " + skill.getKey() + ": " + problem))
					.getSuccess().ifPresent(rewards::add);
			}
			skills.put(skill.getKey(), rewards);
		}
	}
	public Optional<Experience> getExperience() { return Optional.of(player -> data(player).experience / experience.perLevel()); }
	private CategoryData data(ServerPlayer player) { return data.computeIfAbsent(player.m_20148_(), id -> new CategoryData()); }
	public void addExperience(ServerPlayer player, int amount) {
		data(player).experience += amount;
		sync(player);
	}
	public void sync(ServerPlayer player) { SkillsMod.INSTANCE.syncExperience(player, config, experience, data(player)); }
	public void unlock(ServerPlayer player, String skill) { skills.get(skill).forEach(reward -> reward.update(new RewardUpdateContext(player, 1))); }
	public void lock(ServerPlayer player, String skill) { skills.get(skill).forEach(reward -> reward.update(new RewardUpdateContext(player, 0))); }
	public void dispose(MinecraftServer server) { skills.values().forEach(rewards -> rewards.forEach(reward -> reward.dispose(new RewardDisposeContext(server)))); }
}
