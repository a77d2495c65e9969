/*
 * Defines the mod's config spec for the level-up notification overlay (on/off, prefix text and
 * colors, screen corner and margins, display and fade timing, sound, debug logging) and mirrors
 * every value into public static fields. All values are defined in order on one shared builder,
 * and SPEC is built only after the last definition, so static initialization order matters.
 * onLoad, subscribed on the mod bus, copies each spec value into the plain fields on every load or
 * reload. Until that first event the fields hold Java defaults (null, false, 0), so readers must
 * not use them earlier.
 */
package velvetro.tkvm_puffish_additions;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Mod bus, because ModConfigEvent is fired on the mod event bus rather than the Forge bus.
 */
@Mod.EventBusSubscriber(modid = TkvmPuffishAdditions.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

	/**
	 * Stored in the file by constant name via defineEnum, so renaming a constant breaks existing
	 * config files.
	 */
	public enum Position {
		TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
	}

	/**
	 * Every define call below registers on this one builder, so the file layout of the config
	 * follows the order of these fields.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	// ---- General ----

	private static final ForgeConfigSpec.BooleanValue ENABLE_NOTIFICATION = BUILDER
		.comment("Whether to show the skill level-up notification overlay.")
		.define("enableNotification", true);

	// ---- Text ----

	private static final ForgeConfigSpec.ConfigValue<String> MESSAGE_PREFIX = BUILDER
		.comment("The text that appears before the category name.")
		.define("messagePrefix", "LEVEL UP: ");

	/**
	 * define accepts any string here, and nothing checks it against real color names, so whatever
	 * reads prefixColor must handle unknown names.
	 */
	private static final ForgeConfigSpec.ConfigValue<String> PREFIX_COLOR = BUILDER
		.comment("Color for the prefix text. (Use standard Minecraft color names like YELLOW, GOLD, RED, etc.)")
		.define("prefixColor", "WHITE");

	private static final ForgeConfigSpec.ConfigValue<String> SKILL_NAME_COLOR = BUILDER
		.comment("Color for the skill/category name.")
		.define("skillNameColor", "BLUE");

	// ---- Position & margins ----

	private static final ForgeConfigSpec.EnumValue<Position> POSITION = BUILDER
		.comment(
			"Which corner of the screen the notification appears in.",
			"Options: TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT"
		)
		.defineEnum("position", Position.BOTTOM_LEFT);

	/**
	 * The spec enforces the 0 to 2000 range, so the cached int is never negative.
	 */
	private static final ForgeConfigSpec.IntValue MARGIN_X = BUILDER
		.comment("Horizontal distance in pixels from the chosen corner's side (left edge if a LEFT position, right edge if a RIGHT position).")
		.defineInRange("marginX", 6, 0, 2000);

	private static final ForgeConfigSpec.IntValue MARGIN_Y = BUILDER
		.comment("Vertical distance in pixels from the chosen corner's side (top edge if a TOP position, bottom edge if a BOTTOM position).")
		.defineInRange("marginY", 6, 0, 2000);

	// ---- Timing ----

	private static final ForgeConfigSpec.IntValue DISPLAY_TICKS = BUILDER
		.comment("How long the notification stays fully visible, in ticks (20 ticks = 1 second), before it starts fading out.")
		.defineInRange("displayTicks", 60, 1, 6000);

	/**
	 * Zero is allowed here, unlike displayTicks (minimum 1). With the defaults the notification
	 * lasts 60 + 20 = 80 ticks, which is 4 seconds.
	 */
	private static final ForgeConfigSpec.IntValue FADE_TICKS = BUILDER
		.comment("How long the fade-out takes, in ticks (20 ticks = 1 second), after the display duration ends.")
		.defineInRange("fadeTicks", 20, 0, 6000);

	// ---- Sound ----

	private static final ForgeConfigSpec.ConfigValue<String> LEVEL_UP_SOUND = BUILDER
		.comment(
			"Sound event to play on level-up, as a resource location (e.g. \"minecraft:entity.player.levelup\" or \"examplemod:levelupsound\").",
			"Leave blank to disable the sound."
		)
		.define("levelUpSound", "minecraft:entity.player.levelup");

	/**
	 * Volume and pitch are doubles in the spec and are narrowed to float in onLoad.
	 */
	private static final ForgeConfigSpec.DoubleValue SOUND_VOLUME = BUILDER
		.comment("Volume for the level-up sound.")
		.defineInRange("soundVolume", 1.0, 0.0, 10.0);

	private static final ForgeConfigSpec.DoubleValue SOUND_PITCH = BUILDER
		.comment("Pitch for the level-up sound.")
		.defineInRange("soundPitch", 1.0, 0.5, 2.0);

	// ---- Debug / logging ----

	private static final ForgeConfigSpec.BooleanValue DEBUG_LOGGING = BUILDER
		.define("debugLogging", true);

	/**
	 * Must stay after every define above, or later values would be missing from the built spec.
	 * TkvmPuffishAdditions registers it as a COMMON config.
	 */
	static final ForgeConfigSpec SPEC = BUILDER.build();

	// Cached values — loaded on config load/reload.
	public static boolean enableNotification;
	public static String messagePrefix;
	public static String prefixColor;
	public static String skillNameColor;
	public static Position position;
	public static int marginX;
	public static int marginY;
	public static int displayTicks;
	public static int fadeTicks;
	/**
	 * May be blank, which per the spec comment means no sound.
	 */
	public static String levelUpSound;
	public static float soundVolume;
	public static float soundPitch;
	public static boolean debugLogging;

	/**
	 * Loading and reloading both subclass ModConfigEvent, so this runs for both. It does not check
	 * which config fired.
	 */
	@SubscribeEvent
	static void onLoad(final ModConfigEvent event) {
		enableNotification = ENABLE_NOTIFICATION.get();
		messagePrefix = MESSAGE_PREFIX.get();
		prefixColor = PREFIX_COLOR.get();
		skillNameColor = SKILL_NAME_COLOR.get();
		position = POSITION.get();
		marginX = MARGIN_X.get();
		marginY = MARGIN_Y.get();
		displayTicks = DISPLAY_TICKS.get();
		fadeTicks = FADE_TICKS.get();
		levelUpSound = LEVEL_UP_SOUND.get();
		// Narrowing the double to float, e.g. 1.0 becomes 1.0f.
		soundVolume = SOUND_VOLUME.get().floatValue();
		soundPitch = SOUND_PITCH.get().floatValue();
		debugLogging = DEBUG_LOGGING.get();
	}
}
