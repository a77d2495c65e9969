/*
 * Owns the mod's channel that sends LevelUpMessagePacket from server to client. register must run
 * before sendLevelUp, because it binds the packet's encode, decode and handle methods to the
 * channel.
 */
package velvetro.tkvm_puffish_additions.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import velvetro.tkvm_puffish_additions.TkvmPuffishAdditions;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept only an exact match of "1", so a peer with a different protocol string is
     * refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(TkvmPuffishAdditions.MODID, "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Each registration takes the next id, so the first message gets 0.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(
            packetId++,
            LevelUpMessagePacket.class,
            LevelUpMessagePacket::encode,
            LevelUpMessagePacket::decode,
            LevelUpMessagePacket::handle
        );
    }

    /** Sends a level-up notification to the given player. */
    public static void sendLevelUp(ServerPlayer player, ResourceLocation categoryId, int level) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
            new LevelUpMessagePacket(categoryId, level));
    }
}
