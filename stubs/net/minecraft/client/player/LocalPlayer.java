// Stand-in for Minecraft's LocalPlayer: a played sound is printed.
package net.minecraft.client.player;

import net.minecraft.sounds.SoundEvent;

public class LocalPlayer {
	public void m_5496_(SoundEvent sound, float volume, float pitch) { System.out.println("[sound] " + sound.id() + " volume " + volume + " pitch " + pitch); }
}
