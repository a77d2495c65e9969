/*
 * Runs the mod end to end under JUnit 5: the mod loads once, all tests share one server, and after
 * each test the configs are reloaded and the client ticks until any overlay has expired. mining()
 * rebuilds the example:mining category from JSON with one effect_grant reward per skill. printed()
 * captures standard output, where drawn text, played sounds and received packets show up. The
 * nested groups cover startup and config clamping, granted effects, and the level-up overlay.
 */
package velvetro.tkvm_puffish_additions;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.api.Category;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import velvetro.tkvm_puffish_additions.client.ClientLevelUpOverlay;
import velvetro.tkvm_puffish_additions.network.NetworkHandler;

/** The mod as the stand-in host loads it: one game, client side with its integrated server. */
class TkvmPuffishAdditionsTest {
	/**
	 * Shared by all tests; names are hashed to UUIDs, so joining again with a name replaces that
	 * player's entry, as Away does in the reload test.
	 */
	static final MinecraftServer SERVER = new MinecraftServer();
	static final ResourceLocation MINING = new ResourceLocation("example", "mining");
	static final MobEffect HASTE = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft", "haste"));
	static final String HASTE_1 = "{\"effect\": \"minecraft:haste\", \"amplifier\": 1}";

	@BeforeAll
	static void load() throws Exception {
		// ModLoader.load returns at once after its first call, so this setup runs once per JVM.
		ModLoader.load();
	}

	@AfterEach
	void reset() throws Exception {
		// Tests assign Config fields directly; reloading with no config file puts the defaults
		// back.
		ModLoader.loadConfigs();
		// With defaults that is 60 + 20 = 80 ticks, enough for any overlay shown by the test to
		// expire.
		for (int i = 0; i < Config.displayTicks + Config.fadeTicks; i++)
			Minecraft.m_91087_().tick();
	}

	/** Loads example:mining, 100 experience a level, with skills s0, s1, ... each granting one reward data. */
	static Category mining(String... rewardData) {
		StringBuilder skills = new StringBuilder();
		// Skills are named s0, s1, ... by position, and the comma goes before every skill but the
		// first, so two data give "s0": {...},"s1": {...}.
		for (int i = 0; i < rewardData.length; i++)
			skills.append(i > 0 ? "," : "").append("\"s" + i + "\": {\"rewards\": [{\"type\": \"tkvm_puffish_additions:effect_grant\", \"data\": " + rewardData[i] + "}]}");
		// Each call loads a new category, so a second call counts as a reload; with no data the
		// skills object is empty.
		SkillsMod.load(SERVER, "{\"example:mining\": {\"experience_per_level\": 100, \"skills\": {" + skills + "}}}");
		return SkillsMod.CATEGORIES.get(MINING);
	}

	/**
	 * Swaps System.out for a buffer while run executes and restores it in finally, so an exception
	 * from run still leaves output printing normally.
	 */
	static String printed(Executable run) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			run.execute();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/**
	 * One tick runs queued client work, such as a received packet, then a 320 by 240 render draws
	 * every registered overlay.
	 */
	static void frame() {
		Minecraft.m_91087_().tick();
		Minecraft.m_91087_().render(320, 240);
	}

	@Nested
	class ModStart {
		@Test
		void registersRewardTypeConfigAndChannel() throws Throwable {
			assertEquals("", printed(() -> mining(HASTE_1)));
			ServerPlayer player = SERVER.m_6846_().join("Start");
			assertTrue(printed(() -> {
				NetworkHandler.sendLevelUp(player, MINING, 3);
				Minecraft.m_91087_().tick();
			}).contains("received level-up packet: category=example:mining level=3"));
			assertEquals(List.of(true, "LEVEL UP: ", Config.Position.BOTTOM_LEFT, 6, 60, 20, 1f),
				List.of(Config.enableNotification, Config.messagePrefix, Config.position, Config.marginY, Config.displayTicks, Config.fadeTicks, Config.soundPitch));
		}

		@Test
		void configFileIsClampedAndFallsBack() throws Exception {
			Path file = Path.of("config", "tkvm_puffish_additions-common.toml");
			Files.createDirectories(file.getParent());
			// Expected: marginX 5000 clamps to 2000 and displayTicks 0 rises to 1; MIDDLE is no
			// Position, so BOTTOM_LEFT; GOLD stays; a string soundVolume gives the default 1.
			Files.writeString(file, "marginX = 5000\ndisplayTicks = 0\nposition = \"MIDDLE\"\nprefixColor = \"GOLD\"\nsoundVolume = \"loud\"\n");
			try {
				ModLoader.loadConfigs();
			} finally {
				Files.delete(file);
			}
			assertEquals(List.of(2000, 1, Config.Position.BOTTOM_LEFT, "GOLD", 1f),
				List.of(Config.marginX, Config.displayTicks, Config.position, Config.prefixColor, Config.soundVolume));
		}
	}

	@Nested
	class EffectGrant {
		@Test
		void grantFollowsTheSkillThroughMilkAndRespawn() {
			Category mining = mining(HASTE_1);
			ServerPlayer player = SERVER.m_6846_().join("Grant");
			mining.unlock(player, "s0");
			assertEquals(new MobEffectInstance(HASTE, -1, 1, false, false, true), player.m_21124_(HASTE));
			// Removing the effect, as milk would, is canceled for the grant, so this returns
			// false.
			assertFalse(player.m_21195_(HASTE));
			player = SERVER.m_6846_().respawn(player);
			assertEquals(new MobEffectInstance(HASTE, -1, 1, false, false, true), player.m_21124_(HASTE));
			mining.lock(player, "s0");
			assertNull(player.m_21124_(HASTE));
		}

		@Test
		void badRewardDataIsAProblem() throws Throwable {
			String problems = printed(() -> mining("{\"effect\": \"minecraft:haste\", \"amplifier\": 256}",
				"{\"effect\": \"minecraft:nope\", \"amplifier\": 1}", "{\"effect\": \"minecraft:haste\"}"));
			assertTrue(problems.contains("s0: The amplifier has to be between 0 and 255"), problems);
			assertTrue(problems.contains("s1: Expected a valid effect"), problems);
			assertTrue(problems.contains("s2: Missing key `amplifier`"), problems);
		}

		@Test
		void sameGrantFromTwoSkillsStaysUntilBothAreLocked() {
			Category mining = mining(HASTE_1, HASTE_1);
			ServerPlayer player = SERVER.m_6846_().join("Twice");
			mining.unlock(player, "s0");
			mining.unlock(player, "s1");
			mining.lock(player, "s0");
			assertNotNull(player.m_21124_(HASTE));
			mining.lock(player, "s1");
			assertNull(player.m_21124_(HASTE));
		}

		@Test
		void finiteOrOtherAmplifierStaysRemovable() {
			ServerPlayer player = SERVER.m_6846_().join("Other");
			mining(HASTE_1).unlock(player, "s0");
			// Adding replaces the granted instance; a finite duration or another amplifier is not
			// the grant, so each removal succeeds.
			player.m_7292_(new MobEffectInstance(HASTE, 200, 1, false, false, true));
			assertTrue(player.m_21195_(HASTE));
			player.m_7292_(new MobEffectInstance(HASTE, -1, 2, false, false, true));
			assertTrue(player.m_21195_(HASTE));
		}

		@Test
		void reloadDisposesTheGrant() {
			ServerPlayer player = SERVER.m_6846_().join("Reload");
			mining(HASTE_1).unlock(player, "s0");
			// Calling mining again reloads the category, which must take the grant off the online
			// player.
			mining(HASTE_1);
			assertNull(player.m_21124_(HASTE));
			ServerPlayer away = SERVER.m_6846_().join("Away");
			mining(HASTE_1).unlock(away, "s0");
			// Away is offline during the next reload; the rejoined Away is a new entity, and
			// unlocking then locking s0 must leave it without haste.
			SERVER.m_6846_().leave(away);
			Category mining = mining(HASTE_1);
			away = SERVER.m_6846_().join("Away");
			mining.unlock(away, "s0");
			mining.lock(away, "s0");
			assertNull(away.m_21124_(HASTE));
		}
	}

	@Nested
	class LevelUp {
		@Test
		void levelUpIsDrawnWithItsSoundThenExpires() throws Throwable {
			Category mining = mining();
			ServerPlayer player = SERVER.m_6846_().join("Miner");
			assertFalse(printed(() -> {
				mining.addExperience(player, 99);
				frame();
			}).contains("received level-up packet"));
			String shown = printed(() -> {
				// The 100th point reaches level 1; the frame's tick delivers the packet and its
				// render draws the overlay.
				mining.addExperience(player, 1);
				frame();
			});
			assertTrue(shown.contains("[sound] minecraft:entity.player.levelup volume 1.0 pitch 1.0"), shown);
			// 225 is 240 minus the 9-pixel line height minus marginY 6; colour FFFFFFFF is opaque
			// white.
			assertTrue(shown.contains("[screen] \"LEVEL UP: \" WHITE + \"MINING\" BLUE at 6,225 colour FFFFFFFF"), shown);
			// Starts at 1 since frame() already ticked once; the render after this must draw
			// nothing.
			for (int i = 1; i < Config.displayTicks + Config.fadeTicks; i++)
				Minecraft.m_91087_().tick();
			assertFalse(printed(() -> Minecraft.m_91087_().render(320, 240)).contains("[screen]"));
		}

		@Test
		void fadesAndAlignsRightByTextWidth() throws Throwable {
			ClientLevelUpOverlay.show(MINING, 1);
			// With defaults that is 60 + 10 ticks, half the fade, so alpha 7F is about half of FF.
			for (int i = 0; i < Config.displayTicks + Config.fadeTicks / 2; i++)
				Minecraft.m_91087_().tick();
			Config.position = Config.Position.TOP_RIGHT;
			// "LEVEL UP: MINING" is 16 characters, 96 pixels at 6 each, so x = 320 - 96 - 6 = 218;
			// y is the top margin 6.
			assertTrue(printed(() -> Minecraft.m_91087_().render(320, 240)).contains(" at 218,6 colour 7FFFFFFF"));
			Config.position = Config.Position.BOTTOM_RIGHT;
			assertTrue(printed(() -> Minecraft.m_91087_().render(320, 240)).contains(" at 218,225 colour 7FFFFFFF"));
		}

		@Test
		void unknownAndFormattingColoursFallBack() throws Throwable {
			Config.prefixColor = "pink";
			// An unknown name and a formatting code that is no colour fall back to YELLOW and
			// AQUA, not to the WHITE and BLUE drawn with the defaults.
			Config.skillNameColor = "bold";
			ClientLevelUpOverlay.show(MINING, 1);
			assertTrue(printed(() -> Minecraft.m_91087_().render(320, 240)).contains("\"LEVEL UP: \" YELLOW + \"MINING\" AQUA"));
		}

		@Test
		void blankOrUnknownSoundPlaysNothing() throws Throwable {
			// Empty, unregistered, and not a valid resource location (upper case and spaces).
			for (String sound : List.of("", "minecraft:no.such.sound", "Not A Location")) {
				Config.levelUpSound = sound;
				assertFalse(printed(() -> ClientLevelUpOverlay.show(MINING, 1)).contains("[sound]"), sound);
			}
		}

		@Test
		void disabledNotificationShowsNothing() throws Throwable {
			Config.enableNotification = false;
			String shown = printed(() -> {
				ClientLevelUpOverlay.show(MINING, 1);
				frame();
			});
			assertFalse(shown.contains("[screen]") || shown.contains("[sound]"), shown);
		}
	}
}
