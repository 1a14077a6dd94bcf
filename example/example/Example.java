// The start: plays Forge, Minecraft and Mixin for the mod, as README.md describes.
package example;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntry;

import mod.lwhrvw.astrocraftLite.AstrocraftLite;
import mod.lwhrvw.astrocraftLite.Constants;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;

import org.joml.Matrix4f;

/**
 * Runs the mod outside the game: it starts the mod, reloads star data from resource packs, prints
 * the rendered sky, applies name=value settings through the config screen, saves, and prints the
 * sky again.
 */
public class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // Saving the settings writes under config/, so the folder must exist before the screen's
        // save runs.
        Files.createDirectories(Path.of("config"));
        // Both ids must be loaded before the constructor runs: the constructor registers the
        // config screen only when cloth_config is loaded.
        ModList.get().loaded.addAll(List.of(Constants.MOD_ID, "cloth_config"));
        new AstrocraftLite();

        var event = new RegisterClientReloadListenersEvent();
        AstrocraftLite.ForgeResourceListener.registerResourceListener(event);
        // The mod's own resources, the folder holding pack.mcmeta, come first, and packs named on
        // the command line follow, so a later pack's stars.json replaces an earlier one.
        List<Path> packs = new ArrayList<>(List.of(Path.of(AstrocraftLite.class.getResource("/pack.mcmeta").toURI()).getParent()));
        // Arguments containing '=' are settings and are applied further down.
        for (String arg : args) if (!arg.contains("=")) packs.add(Path.of(arg));
        // Each listener the mod registered reads the packs in order and hands the catalogue on to
        // StarRenderer.
        for (var listener : event.listeners) listener.reload(new ResourceManager(packs));

        var level = new ClientLevel();
        // This vanilla value shows only while the mod is off; with the mod on, the configured
        // brightness replaces it.
        level.starBrightness = 0.5f;
        var renderer = new MixedLevelRenderer(level);
        // Builds the star buffer once before the first render.
        renderer.m_109837_();
        printSky(renderer);

        // A null parent is accepted, and the result is the builder, which also acts as the screen.
        var screen = (ConfigBuilder) MinecraftForge.configScreen.apply(null);
        for (var entry : screen.entries) System.out.println(entry.name.key() + " = " + entry.getValue() + " (default " + entry.getDefaultValue() + ")");
        for (String arg : args) {
            // The limit of 2 keeps any further '=' in the value; an argument without '=' gives one
            // part and matches nothing.
            String[] option = arg.split("=", 2);
            for (var entry : screen.entries) {
                // An option matches every entry whose key ends in "." plus its name. Integer
                // entries parse the text with Integer.valueOf, which throws on non-numbers. Others
                // use Boolean.valueOf, where any text except "true" gives false. Unmatched options
                // are ignored.
                if (option.length == 2 && entry.name.key().endsWith("." + option[0])) {
                    ((ConfigEntry<Object>) entry).setValue(entry.getValue() instanceof Integer ? Integer.valueOf(option[1]) : Boolean.valueOf(option[1]));
                }
            }
        }
        // Each entry hands its value to its save consumer, then the saving runnable runs. This
        // writes the file and passes the settings to StarRenderer.
        screen.save();
        // The settings changed, so this render rebuilds the stars before they are printed.
        printSky(renderer);
    }

    private static void printSky(MixedLevelRenderer renderer) {
        // Only the renderer's fields are read afterwards, so empty arguments are enough.
        renderer.renderSky(new PoseStack(), new Matrix4f(), 0f, new Camera(), false, () -> {});
        var vertices = renderer.starBuffer.vertices();
        // Each star is one quad of four vertices: 40 vertices print as 10 stars.
        System.out.println("Stars: " + renderer.starBuffer.format().name() + ", " + vertices.size() + " vertices, " + vertices.size() / 4 + " stars");
        // With the mod off the buffer is empty, and subList(0, 4) would throw.
        if (!vertices.isEmpty()) System.out.println("First star's corners: " + vertices.subList(0, 4));
        System.out.println("Shader " + renderer.skyShader.name() + ", star brightness " + renderer.starBrightness);
    }
}
