// Stand-in for Puffish Skills' SkillsAPI: reward factories by id, categories by id.
package net.puffish.skillsmod.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.api.reward.RewardFactory;

public class SkillsAPI {
	static final Map<ResourceLocation, RewardFactory> REWARDS = new HashMap<>();
	public static void registerReward(ResourceLocation id, RewardFactory factory) { REWARDS.put(id, factory); }
	public static Optional<Category> getCategory(ResourceLocation id) { return Optional.ofNullable(SkillsMod.CATEGORIES.get(id)); }
}
