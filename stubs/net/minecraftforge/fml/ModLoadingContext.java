// Stand-in for Forge's ModLoadingContext: registered configs by file name, loaded by ModLoader.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
	/**
	 * One shared instance here, unlike Forge, whose context is kept per thread.
	 */
	public static ModLoadingContext get() { return INSTANCE; }
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(ModLoader.activeMod + "-" + type.name().toLowerCase() + ".toml", spec); }
}
