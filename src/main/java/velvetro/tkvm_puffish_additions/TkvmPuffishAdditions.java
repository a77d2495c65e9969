/*
 * Mod entry point whose constructor registers the effect_grant reward with SkillsAPI, then
 * Config.SPEC as a COMMON config, then the network channel, logging after each step.
 */
package velvetro.tkvm_puffish_additions;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import velvetro.tkvm_puffish_additions.network.NetworkHandler;

@Mod(TkvmPuffishAdditions.MODID)
public class TkvmPuffishAdditions {
	public static final String MODID = "tkvm_puffish_additions";
	public static final Logger LOGGER = LogManager.getLogger();

	public TkvmPuffishAdditions() {
		EffectGrantReward.register();
		LOGGER.info("TKVM Puffish Additions: registered effect_grant reward.");
		// COMMON means the same spec is loaded on both client and server.
		ModLoadingContext.get().registerConfig(
			ModConfig.Type.COMMON,
			Config.SPEC
		);
		LOGGER.info("TKVM Puffish Additions: registered config.");
		NetworkHandler.register();
		LOGGER.info("TKVM Puffish Additions: registered network channel.");

	}
}
