package velvetro.tkvm_puffish_additions;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
	Keeps effects granted by EffectGrantReward on the player: cancels removal
	of an infinite effect that is still tracked as a grant, and re-applies all
	tracked grants when the player is cloned.
 */
@Mod.EventBusSubscriber(modid = TkvmPuffishAdditions.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EffectGrantSafetyNet {

	@SubscribeEvent
	public static void onEffectRemove(MobEffectEvent.Remove event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		MobEffectInstance removed = event.getEffectInstance();
		// Only infinite effects can be grants, so effects with a finite duration are always left
		// removable.
		if (removed == null || !removed.m_267577_()) return;
		// The lookup is keyed on the amplifier as well, so an infinite effect at a different
		// amplifier can still be removed.
		if (EffectGrantReward.isTrackedGrant(player.m_20148_(), removed.m_19544_(), removed.m_19564_())) {
			event.setCanceled(true);
			return;
		}
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		if (!(event.getEntity() instanceof ServerPlayer newPlayer)) {
			return;
		}
		// Runs on every clone, including after death. Tracked grants are put back on the new
		// player entity, since this handler does not rely on the effects being carried over.
		EffectGrantReward.reapplyAllGrants(newPlayer);
	}
}
