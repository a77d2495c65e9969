// Stand-in for Minecraft's LivingEntity: an id and its effects; a removal posts Forge's MobEffectEvent.Remove first.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.fml.ModLoader;

public class LivingEntity {
	private final UUID id;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	protected LivingEntity(UUID id) { this.id = id; }
	public UUID m_20148_() { return id; }
	public boolean m_7292_(MobEffectInstance effect) {
		// Always replaces and returns true; Minecraft merges with a present instance and can
		// refuse.
		effects.put(effect.m_19544_(), effect);
		return true;
	}
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
	public boolean m_21195_(MobEffect effect) {
		if (ModLoader.FORGE_BUS.post(new MobEffectEvent.Remove(this, effects.get(effect)))) return false;
		return effects.remove(effect) != null;
	}
}
