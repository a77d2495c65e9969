// Stand-in for Forge's PlayerEvent; Clone carries the new player entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
	public static class Clone extends PlayerEvent {
		private final Player player;
		public Clone(Player player) { this.player = player; }
		public Player getEntity() { return player; }
	}
}
