/*
 * Carries one skill category id and its new level from the server to one client, where it becomes
 * an on-screen level-up notice. encode and decode are the channel's paired serializers, and handle
 * passes both values to ClientLevelUpOverlay.show.
 */
package velvetro.tkvm_puffish_additions.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import velvetro.tkvm_puffish_additions.client.ClientLevelUpOverlay;

public class LevelUpMessagePacket {

    private final ResourceLocation categoryId;
    private final int level;

    public LevelUpMessagePacket(ResourceLocation categoryId, int level) {
        this.categoryId = categoryId;
        this.level = level;
    }

    /**
     * Writes the id and then the level; decode must read them in this same order.
     */
    public static void encode(LevelUpMessagePacket packet, FriendlyByteBuf buf) {
        buf.m_130085_(packet.categoryId);
        buf.m_130130_(packet.level);
    }

    public static LevelUpMessagePacket decode(FriendlyByteBuf buf) {
        ResourceLocation categoryId = buf.m_130281_();
        int level = buf.m_130242_();
        return new LevelUpMessagePacket(categoryId, level);
    }

    public static void handle(LevelUpMessagePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued onto the main game thread, and DistExecutor keeps the client-only
        // overlay class from being touched on a dedicated server.
        context.enqueueWork(() -> {
            System.out.println("[DEBUG] Client received level-up packet: category=" + packet.categoryId + " level=" + packet.level);
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> ClientLevelUpOverlay.show(packet.categoryId, packet.level)
            );
        });
        context.setPacketHandled(true);
    }
}
