package velvetro.tkvm_puffish_additions.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.api.Category;
import net.puffish.skillsmod.api.SkillsAPI;
import net.puffish.skillsmod.config.CategoryConfig;
import net.puffish.skillsmod.config.experience.ExperienceConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velvetro.tkvm_puffish_additions.Config;
import velvetro.tkvm_puffish_additions.TkvmPuffishAdditions;
import velvetro.tkvm_puffish_additions.network.NetworkHandler;

/**
 * Detects skill level-ups by hooking PuffishSkills' core syncExperience method.
 * This fires whenever a player's XP in any category is synced.
 */
@Mixin(value = SkillsMod.class, remap = false)
public class SkillLevelListener {

  // Keeps track of each player's last known level per category - prevents sending packets
  // on every XP change (including non-level-up events)
  @Unique
  private static final Map<UUID, Map<ResourceLocation, Integer>> tkvm_puffish_additions$levelCache = new HashMap<>();

  @Inject(
      method = "syncExperience",
      at = @At("TAIL"), // fires after PuffishSkills finishes its own XP sync for the player
      remap = false)
  private void tkvm_puffish_additions$onSyncExperience(
      net.minecraft.server.level.ServerPlayer player, CategoryConfig category, ExperienceConfig experience,
      net.puffish.skillsmod.server.data.CategoryData categoryData, CallbackInfo ci) {

    ResourceLocation categoryId = category.id();

    // Use SkillsAPI to grab the current level after the XP sync has completed
    int currentLevel = SkillsAPI.getCategory(categoryId)
        .flatMap(Category::getExperience)
        .map(exp -> exp.getLevel(player))
        .orElse(0);

    // Initialize cache for this player if first time
    UUID uuid = player.m_20148_();
    // Entries are never removed, so the map keeps one record per player who has synced in this
    // session.
    tkvm_puffish_additions$levelCache.computeIfAbsent(uuid, k -> new HashMap<>());
    Map<ResourceLocation, Integer> playerMap = tkvm_puffish_additions$levelCache.get(uuid);

    if (Config.debugLogging) {
      TkvmPuffishAdditions.LOGGER.info("[DEBUG] syncExperience fired: category={} currentLevel={} cachedLevel={}",
          categoryId, currentLevel, playerMap.get(categoryId));
    }

    // The first sync for a category only seeds the cache, so the levels a player already has on
    // joining never trigger a notification.
    if (playerMap.containsKey(categoryId)) {
      int lastLevel = playerMap.get(categoryId);

      // Only send a packet if the level actually increased
      if (currentLevel > lastLevel) {
        if (Config.debugLogging) {
          TkvmPuffishAdditions.LOGGER.info("[DEBUG] Level up detected, sending packet to {}", player.m_36316_().getName());
        }
        NetworkHandler.sendLevelUp(player, categoryId, currentLevel);
      }
    }

    // Always update cache regardless of whether a level-up occurred
    playerMap.put(categoryId, currentLevel);
  }
}
