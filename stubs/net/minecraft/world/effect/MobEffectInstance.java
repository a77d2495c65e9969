// Stand-in for Minecraft's MobEffectInstance; a duration of -1 is infinite.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
	public MobEffect m_19544_() { return effect; }
	public int m_19564_() { return amplifier; }
	public boolean m_267577_() { return duration == -1; }
	@Override
	public String toString() { return effect.id() + " " + amplifier + (m_267577_() ? " infinite" : " for " + duration + " ticks"); }
}
