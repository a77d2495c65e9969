// Stand-in for Minecraft's FriendlyByteBuf: var-ints and resource locations written to bytes and read back.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int read;
	public FriendlyByteBuf m_130130_(int value) {
		for (; (value & ~0x7F) != 0; value >>>= 7)
			written.write(value & 0x7F | 0x80);
		written.write(value);
		return this;
	}
	public int m_130242_() {
		int value = 0;
		byte[] bytes = written.toByteArray();
		// No five-byte limit here, unlike Minecraft's readVarInt.
		for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
			b = bytes[read++];
			value |= (b & 0x7F) << shift;
		}
		return value;
	}
	public FriendlyByteBuf m_130085_(ResourceLocation id) {
		byte[] text = id.toString().getBytes(StandardCharsets.UTF_8);
		m_130130_(text.length);
		written.writeBytes(text);
		return this;
	}
	public ResourceLocation m_130281_() {
		int length = m_130242_();
		String text = new String(written.toByteArray(), read, length, StandardCharsets.UTF_8);
		read += length;
		// Invalid text gives null; Minecraft throws.
		return ResourceLocation.m_135820_(text);
	}
}
