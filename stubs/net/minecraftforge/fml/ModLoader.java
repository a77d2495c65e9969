// Stand-in for Forge's mod loader and Mixin: constructs the @Mod class, registers its @Mod.EventBusSubscriber classes,
// loads (and reloads) the registered configs from config/, posts RegisterGuiOverlaysEvent, and runs the mixin config's TAIL injectors.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class ModLoader {
	public static final Dist SIDE = Dist.CLIENT;
	public static final EventBus MOD_BUS = new EventBus(), FORGE_BUS = new EventBus();
	static String activeMod;
	private static final List<Method> TAIL_INJECTORS = new ArrayList<>();
	private static boolean loaded;

	public static synchronized void load() throws Exception {
		if (loaded) return;
		loaded = true;
		Configurator.setRootLevel(Level.INFO);
		Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString();
				if (name.endsWith(".class"))
					classes.add(Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'), false, ModLoader.class.getClassLoader()));
				if (!name.endsWith(".mixins.json")) continue;
				var mixins = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
				for (var mixin : mixins.getAsJsonArray("mixins"))
					for (Method method : Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods())
						if (method.isAnnotationPresent(Inject.class) && method.getAnnotation(Inject.class).at()[0].value().equals("TAIL")) {
							method.setAccessible(true);
							TAIL_INJECTORS.add(method);
						}
			}
		}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class)) {
				activeMod = type.getAnnotation(Mod.class).value();
				type.getConstructor().newInstance();
			}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(SIDE))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(type);
		}
		loadConfigs();
		MOD_BUS.post(new RegisterGuiOverlaysEvent());
	}

	public static void loadConfigs() throws IOException {
		for (var config : ModLoadingContext.get().configs.entrySet()) {
			Path file = Path.of("config", config.getKey());
			config.getValue().setConfig(Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null);
			// A plain ModConfigEvent follows each config on first load and on reload alike; Forge
			// posts its Loading or Reloading subclass instead.
			MOD_BUS.post(new ModConfigEvent());
		}
	}

	public static void runTail(String method, Object... args) throws ReflectiveOperationException {
		Object[] withCallback = Arrays.copyOf(args, args.length + 1);
		withCallback[args.length] = new CallbackInfo(method, false);
		for (Method injector : TAIL_INJECTORS)
			if (List.of(injector.getAnnotation(Inject.class).method()).contains(method))
				injector.invoke(injector.getDeclaringClass().getConstructor().newInstance(), withCallback);
	}
}
