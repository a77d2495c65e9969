// Stand-in for Forge's DistExecutor; the game here is the client.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) { if (dist == ModLoader.SIDE) toRun.get().run(); }
}
