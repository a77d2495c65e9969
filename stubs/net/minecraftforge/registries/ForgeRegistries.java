// Stand-in for Forge's ForgeRegistries: a few vanilla sounds and effects.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
	/**
	 * Only the listed vanilla entries exist here; Forge's registries hold every registered sound
	 * and effect.
	 */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = vanilla(SoundEvent::new, "entity.player.levelup", "entity.experience_orb.pickup")::get;
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = vanilla(MobEffect::new, "speed", "haste", "strength", "night_vision", "regeneration")::get;
	private static <T> Map<ResourceLocation, T> vanilla(Function<ResourceLocation, T> create, String... paths) {
		Map<ResourceLocation, T> entries = new HashMap<>();
		for (String path : paths)
			entries.put(new ResourceLocation("minecraft", path), create.apply(new ResourceLocation("minecraft", path)));
		return entries;
	}
}
