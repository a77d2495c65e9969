package velvetro.tkvm_puffish_additions.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.registries.ForgeRegistries;

import velvetro.tkvm_puffish_additions.Config;

/** Handles rendering the configurable level-up message overlay on the client, plus plays the configured sound. */
@OnlyIn(Dist.CLIENT)
public class ClientLevelUpOverlay implements IGuiOverlay {

    private static Component message = null;
    private static int ticksRemaining = 0;

    /** Called when a level-up packet arrives. */
    public static void show(ResourceLocation categoryId, int level) {
        System.out.println("[DEBUG] ClientLevelUpOverlay.show called: category=" + categoryId + " level=" + level + " enableNotification=" + Config.enableNotification);
        if (!Config.enableNotification)
            return;

        // categoryId's path segment beautified
        String name = categoryId.m_135815_().toUpperCase().replace("_", " ");

        ChatFormatting prefixColor = getColor(Config.prefixColor, ChatFormatting.YELLOW);
        ChatFormatting skillColor = getColor(Config.skillNameColor, ChatFormatting.AQUA);

        message = Component.m_237113_(Config.messagePrefix)
            .m_130940_(prefixColor)
            .m_7220_(Component.m_237113_(name).m_130940_(skillColor));

        // The countdown covers both phases, so with displayTicks 60 and fadeTicks 20 the message
        // lives 80 ticks and fades over the last 20.
        ticksRemaining = Config.displayTicks + Config.fadeTicks;
        System.out.println("[DEBUG] Overlay message set, ticksRemaining=" + ticksRemaining);
        playLevelUpSound();
    }

    /**
     * Plays the configured level-up sound for the local player, at the configured volume and pitch.
     * If levelUpSound is blank, no sound plays (silent). If the resource location string is invalid or
     * names a sound that's not registered, a warning is printed and no sound plays.
     */
    private static void playLevelUpSound() {
        String soundId = Config.levelUpSound;
        if (soundId == null || soundId.isBlank()) {
            // "" (or no levelUpSound set at all) = silence
            return;
        }

        // This yields null for a string that isn't a valid resource location, so a bad config
        // value is reported and the sound is skipped without throwing.
        ResourceLocation loc = ResourceLocation.m_135820_(soundId);
        if (loc == null) {
            System.out.println("[WARN] Invalid levelUpSound resource location: " + soundId);
            return;
        }
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(loc);
        if (sound == null) {
            System.out.println("[WARN] Unknown levelUpSound (no such registered sound event): " + loc);
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // The player is null when no world is loaded, and then nothing plays.
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5496_(sound, Config.soundVolume, Config.soundPitch);
        }
    }

    /** Counts down the display time and clears the message when it runs out. */
    public static void tick() {
        if (ticksRemaining > 0) {
            ticksRemaining--;
            // The message is cleared on the tick the count reaches zero, and tick does nothing
            // while the count is already zero.
            if (ticksRemaining == 0) {
                message = null;
            }
        }
    }

    private static ChatFormatting getColor(String name, ChatFormatting fallback) {
        if (name == null)
            return fallback;
        ChatFormatting color = ChatFormatting.m_126657_(name.toUpperCase());
        // Only colour codes are accepted; formatting codes such as BOLD, or unknown names, fall
        // back to the default colour.
        return (color != null && color.m_126664_()) ? color : fallback;
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        // A stale message with no ticks left is never drawn, so show must set ticksRemaining for
        // anything to appear.
        if (message == null || ticksRemaining <= 0)
            return;

        // Fade out in the last few ticks
        int alpha = 255;
        int fade = Config.fadeTicks;
        if (fade > 0 && ticksRemaining <= fade) {
            // Alpha scales linearly with the ticks left, so with fadeTicks 20 and 10 ticks
            // remaining it is 127; the fade > 0 check avoids dividing by zero.
            alpha = (int) (255.0f * ((float) ticksRemaining / fade));
        }
        // The text colour is always white; only the top byte changes to fade it.
        int argbColor = (alpha << 24) | 0xFFFFFF;

        Font font = gui.m_93082_();

        // An unset position falls back to the top-left corner.
        Config.Position pos = Config.position != null ? Config.position : Config.Position.TOP_LEFT;
        int textW = font.m_92852_(message);
        int textH = font.f_92710_;
        int x, y;

        switch (pos) {
            case TOP_RIGHT -> {
                // Right-aligned placements subtract the text width so the message's right edge
                // sits marginX from the screen edge.
                x = screenWidth - Config.marginX - textW;
                y = Config.marginY;
            }
            case BOTTOM_LEFT -> {
                x = Config.marginX;
                y = screenHeight - Config.marginY - textH;
            }
            case BOTTOM_RIGHT -> {
                x = screenWidth - Config.marginX - textW;
                y = screenHeight - Config.marginY - textH;
            }
            case TOP_LEFT -> {
                x = Config.marginX;
                y = Config.marginY;
            }
            default -> {
                x = Config.marginX;
                y = Config.marginY;
            }
        }

        graphics.m_280614_(font, message, x, y, argbColor, true);
    }
}
