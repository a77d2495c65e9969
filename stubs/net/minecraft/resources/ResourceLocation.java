// Stand-in for Minecraft's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public String m_135815_() { return path; }
	public static ResourceLocation m_135820_(String id) {
		int colon = id.indexOf(':');
		// ":x" gives null here; Minecraft reads it as minecraft:x.
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
		return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
	}
	@Override
	public String toString() { return namespace + ":" + path; }
}
