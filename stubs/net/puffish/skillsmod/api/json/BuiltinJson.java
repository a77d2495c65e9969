// Stand-in for Puffish Skills' BuiltinJson: an effect by its registry id.
package net.puffish.skillsmod.api.json;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public class BuiltinJson {
	public static Result<MobEffect, Problem> parseEffect(JsonElement element) {
		ResourceLocation id = element.json().isJsonPrimitive() ? ResourceLocation.m_135820_(element.json().getAsString()) : null;
		MobEffect effect = id == null ? null : ForgeRegistries.MOB_EFFECTS.getValue(id);
		return effect != null ? Result.success(effect) : Result.failure(Problem.message("Expected a valid effect but got " + element.json()));
	}
}
