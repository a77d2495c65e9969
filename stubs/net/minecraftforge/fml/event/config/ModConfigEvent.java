// Stand-in for Forge's ModConfigEvent, posted on the MOD bus when a config is loaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this event has no getConfig() and no Loading or Reloading subclasses.
 */
public class ModConfigEvent extends Event { }
