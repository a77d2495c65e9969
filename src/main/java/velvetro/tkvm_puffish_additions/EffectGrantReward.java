package velvetro.tkvm_puffish_additions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.puffish.skillsmod.api.SkillsAPI;
import net.puffish.skillsmod.api.json.BuiltinJson;
import net.puffish.skillsmod.api.json.JsonElement;
import net.puffish.skillsmod.api.json.JsonObject;
import net.puffish.skillsmod.api.reward.Reward;
import net.puffish.skillsmod.api.reward.RewardConfigContext;
import net.puffish.skillsmod.api.reward.RewardDisposeContext;
import net.puffish.skillsmod.api.reward.RewardUpdateContext;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

/**
	Custom SkillsMod reward: grants a MobEffect with infinite duration to the
	player while the skill is unlocked, and removes it again when the skill is
	locked or the reward is disposed.

	An effect is only removed if it still has this reward's amplifier and an
	infinite duration, so effects from other sources are left alone.
 */
public class EffectGrantReward implements Reward {

	public static final ResourceLocation ID = new ResourceLocation(TkvmPuffishAdditions.MODID, "effect_grant");

	/**
		Grant counts per player/effect/amplifier, shared across all reward
		instances. Used by EffectGrantSafetyNet to block removal of granted
		effects and to reapply them after a player clone.
	 */
	private record GrantKey(UUID player, MobEffect effect, int amplifier) {}

	/**
	 * This is a plain HashMap with no locking, so it is only updated from update, dispose and the
	 * event handlers. It is static, so counts outlive any single reward instance and are kept
	 * across a config reload.
	 */
	private static final Map<GrantKey, Integer> TRACKED_GRANTS = new HashMap<>();

	public static boolean isTrackedGrant(UUID playerId, MobEffect effect, int amplifier) {
		return TRACKED_GRANTS.getOrDefault(new GrantKey(playerId, effect, amplifier), 0) > 0;
	}

	private static void trackGrant(UUID playerId, MobEffect effect, int amplifier) {
		// Counts how many reward instances grant the same effect and amplifier to one player, so
		// locking one of them still leaves the effect protected.
		TRACKED_GRANTS.merge(new GrantKey(playerId, effect, amplifier), 1, Integer::sum);
	}

	private static void untrackGrant(UUID playerId, MobEffect effect, int amplifier) {
		// Removes the key when the count reaches zero, so isTrackedGrant never sees a stale zero
		// entry; an absent key is left alone.
		TRACKED_GRANTS.computeIfPresent(new GrantKey(playerId, effect, amplifier), (k, v) -> {
			int next = v - 1;
			return next > 0 ? next : null;
		});
	}

	/**
		Re-applies every tracked grant of the player that isn't currently
		present as an infinite effect with the tracked amplifier.
	 */
	public static void reapplyAllGrants(ServerPlayer player) {
		UUID id = player.m_20148_();
		for (Map.Entry<GrantKey, Integer> entry : TRACKED_GRANTS.entrySet()) {
			GrantKey key = entry.getKey();
			// Only grants for this player are handled; the check on the count is a guard, since
			// untrackGrant never leaves zero entries.
			if (!key.player().equals(id) || entry.getValue() <= 0) continue;
			MobEffectInstance existing = player.m_21124_(key.effect());
			// An effect already infinite at the tracked amplifier is skipped, so the same effect
			// is not added twice.
			if (existing != null && existing.m_19564_() == key.amplifier() && existing.m_267577_()) continue;
			player.m_7292_(new MobEffectInstance(
				key.effect(), -1, key.amplifier(), false, false, true
			));
		}
	}

	private final MobEffect effect;
	private final int amplifier;

	/**
		Players this reward instance currently grants its effect to, so
		dispose() can remove it again.
	 */
	private final Set<UUID> grantedTo = new HashSet<>();

	private EffectGrantReward(MobEffect effect, int amplifier) {
		this.effect = effect;
		this.amplifier = amplifier;
	}

	public static void register() {
		SkillsAPI.registerReward(ID, EffectGrantReward::parse);
	}

	private static Result<EffectGrantReward, Problem> parse(
		RewardConfigContext context
	) {
		return context.getData()
			.andThen(JsonElement::getAsObject)
			.andThen(EffectGrantReward::parse);
	}

	private static Result<EffectGrantReward, Problem> parse(
		JsonObject rootObject
	) {
		final var problems = new ArrayList<Problem>();

		var effect = rootObject.get("effect")
			.andThen(BuiltinJson::parseEffect)
			.ifFailure(problems::add)
			.getSuccess();

		var amplifier = rootObject.getInt("amplifier")
			.ifFailure(problems::add)
			.getSuccess();

		if (problems.isEmpty()
			&& effect.isPresent()
			&& amplifier.isPresent()) {
			int amplifierValue = amplifier.get();
			// Values outside 0 to 255 are rejected rather than clamped.
			if ((amplifierValue >= 0) && (amplifierValue <= 255)) {
				return Result.success(
					new EffectGrantReward(effect.get(), amplifierValue)
				);
			}
			return Result.failure(
				Problem.message("The amplifier has to be between 0 and 255")
			);
		}

		// Only reached when parsing the effect or the amplifier failed, so problems holds at least
		// one entry.
		return Result.failure(
			Problem.combine(problems)
		);
	}

	@Override
	public void update(RewardUpdateContext context) {
		var player = context.getPlayer();
		int count = context.getCount();
		UUID playerId = player.m_20148_();

		// A count of 0 or less means the skill is locked for this player.
		if (count > 0) {
			// Desired: present. Only applies once per player for this instance.
			if (grantedTo.add(playerId)) {
				applyEffect(player);
			}
		} else if (grantedTo.remove(playerId)) {
			// Desired: absent, and this instance had granted it.
			removeEffectIfOurs(player);
		}
	}

	@Override
	public void dispose(RewardDisposeContext context) {
		var server = context.getServer();
		// Players who are offline cannot be looked up, so the effect stays on them; their grant is
		// still untracked before their ids are cleared below.
		for (UUID playerId : grantedTo) {
			var player = server.m_6846_().m_11259_(playerId);
			if (player != null) {
				removeEffectIfOurs(player);
			} else {
				untrackGrant(playerId, effect, amplifier);
			}
		}
		grantedTo.clear();
	}

	/**
		Applies the effect with infinite duration (-1) and records the grant.
	 */
	private void applyEffect(ServerPlayer player) {
		player.m_7292_(new MobEffectInstance(
			effect,
			-1,
			amplifier,
			false,
			false,
			true
		));
		trackGrant(player.m_20148_(), effect, amplifier);
	}

	/**
		Drops this reward's grant and removes the effect only if the instance on
		the player still has this reward's amplifier and an infinite duration;
		anything else came from another source.
	 */
	private void removeEffectIfOurs(ServerPlayer player) {
		// Untracked before the removal so the safety net no longer cancels removal of this effect.
		// If it ran afterwards, the Remove event would still see the grant and block it.
		untrackGrant(player.m_20148_(), effect, amplifier);
		MobEffectInstance existing = player.m_21124_(effect);
		if (existing != null
			&& existing.m_19564_() == amplifier
			&& existing.m_267577_()) {
			// The reward doesn't check whether the removal went through; the safety net can still
			// cancel it while another instance holds the same grant.
			player.m_21195_(effect);
		}
	}
}
