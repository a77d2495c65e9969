package velvetro.tkvm_puffish_additions.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import velvetro.tkvm_puffish_additions.TkvmPuffishAdditions;

/** Registers the level-up overlay and counts down its display time, on the client only. */
public class ClientLevelUpEvents {

    /**
     * Forge posts RegisterGuiOverlaysEvent on the mod bus, hence Bus.MOD here.
     */
    @Mod.EventBusSubscriber(modid = TkvmPuffishAdditions.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBus {
        @SubscribeEvent
        public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
            event.registerAboveAll("level_up", new ClientLevelUpOverlay());
        }
    }

    @Mod.EventBusSubscriber(modid = TkvmPuffishAdditions.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBus {
        /** Ticks once per client tick, so displayTicks and fadeTicks count game ticks. */
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // The event fires at both START and END of each tick. Acting only on END keeps the
            // countdown at one step per tick.
            if (event.phase == TickEvent.Phase.END)
                ClientLevelUpOverlay.tick();
        }
    }
}
