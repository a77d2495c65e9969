// Stand-in for Puffish Skills' CategoryConfig.
package net.puffish.skillsmod.config;

import net.minecraft.resources.ResourceLocation;

public record CategoryConfig(ResourceLocation id) { }
