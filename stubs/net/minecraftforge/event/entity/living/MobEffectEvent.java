// Stand-in for Forge's MobEffectEvent; Remove is cancelable.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class MobEffectEvent extends Event {
	public static class Remove extends MobEffectEvent {
		private final LivingEntity entity;
		private final MobEffectInstance effect;
		public Remove(LivingEntity entity, MobEffectInstance effect) {
			this.entity = entity;
			this.effect = effect;
		}
		public LivingEntity getEntity() { return entity; }
		public MobEffectInstance getEffectInstance() { return effect; }
	}
}
