// Stand-in for Forge's SimpleChannel: a sent message is encoded with its id, read back, decoded and handed to its handler.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }
	private final Map<Integer, Message<?>> messages = new HashMap<>();
	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { messages.put(id, new Message<>(id, type, encoder, decoder, handler)); }
	/**
	 * Ignores the target and hands the message at once to its handler in this process, unlike
	 * Forge, which sends it over the network to that target.
	 */
	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M sent) {
		Message<M> out = (Message<M>) messages.values().stream().filter(message -> message.type() == sent.getClass()).findFirst().orElseThrow();
		FriendlyByteBuf buf = new FriendlyByteBuf().m_130130_(out.id());
		out.encoder().accept(sent, buf);
		Message<Object> in = (Message<Object>) messages.get(buf.m_130242_());
		NetworkEvent.Context context = new NetworkEvent.Context();
		in.handler().accept(in.decoder().apply(buf), () -> context);
	}
}
