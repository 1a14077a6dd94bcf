/*
 * Checks how the mod starts. Config.load falls back to defaults for bad files, a config menu saves
 * its own Config into StarRenderer, and the settings screen is registered only when cloth_config
 * is loaded. The mod list, the screen hook and Constants.CONFIG are static and shared, so every
 * test first resets them.
 */
package mod.lwhrvw.astrocraftLite;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import me.shedaniel.clothconfig2.api.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ModStartTest {
    @BeforeEach
    void reset() throws Exception {
        Files.createDirectories(Path.of("config"));
        ModList.get().loaded.clear();
        MinecraftForge.configScreen = null;
        // Known shared values: with the mod off and brightness 40, starting the mod gives vanilla
        // stars at 0.4.
        Constants.CONFIG.enableMod = false;
        Constants.CONFIG.starBrightness = 40;
    }

    /**
     * Brightness is stored as a percentage and handed on as a fraction: 25 becomes 0.25, and 70
     * becomes 0.7.
     */
    static void assertSettings(boolean mod, boolean color, float brightness, Config config) {
        var settings = config.getRenderSettings();
        assertEquals(List.of(mod, color), List.of(settings.overrideVanilla(), settings.colorEnabled()));
        assertEquals(brightness, settings.starBrightness(), 1e-6);
    }

    @Test
    void loadGivesDefaultsForMissingEmptyOrMalformedFileAndMenuHandsOverItsOwnConfig(@TempDir Path dir) throws Exception {
        // A missing file, an empty file and a lone "{" all give the defaults: mod on, colour on,
        // brightness 70.
        assertSettings(true, true, 0.7f, Config.load(dir + "/missing.json"));
        for (String text : new String[] {"", "{"}) {
            Files.writeString(dir.resolve("saved.json"), text);
            assertSettings(true, true, 0.7f, Config.load(dir + "/saved.json"));
        }
        Files.writeString(dir.resolve("full.json"), "{\"enableMod\": true, \"enableColor\": false, \"starBrightness\": 25}");
        Config config = Config.load(dir + "/full.json");
        assertSettings(true, false, 0.25f, config);
        ((ConfigBuilder) new ForgeConfigMenu(config).getConfigMenu(null)).save();
        assertEquals(0.25f, StarRenderer.getStarBrightness(), 1e-6);
    }

    @Test
    @SuppressWarnings("unchecked")
    void startHandsSavedSettingsToRendererAndRegistersScreenOnlyWithClothConfigWhoseSaveWritesFile() {
        // Without cloth_config the mod starts but registers no screen.
        new AstrocraftLite();
        assertNull(MinecraftForge.configScreen);
        assertTrue(StarRenderer.shouldRenderVanilla());
        assertEquals(0.4f, StarRenderer.getStarBrightness(), 1e-6);
        ModList.get().loaded.add("cloth_config");
        new AstrocraftLite();
        var screen = (ConfigBuilder) MinecraftForge.configScreen.apply(null);
        assertEquals("text.config.astrocraft_lite.title", screen.title.key());
        // Default values in entry order: the mod toggle, the colour toggle, then the brightness
        // slider.
        assertEquals(List.of(true, true, 70), screen.entries.stream().map(ConfigEntry::getDefaultValue).toList());
        ((ConfigEntry<Boolean>) screen.entries.get(0)).setValue(true);
        ((ConfigEntry<Integer>) screen.entries.get(2)).setValue(150);
        // Drawing first clears the redraw flag, so the check at 215 shows that saving set it
        // again.
        StarRenderer.drawStars();
        screen.save();
        // The reloaded file proves the save wrote config/astrocraft_lite.json.
        assertSettings(true, true, 1f, Config.load("config/astrocraft_lite.json"));
        assertFalse(StarRenderer.shouldRenderVanilla());
        assertEquals(1f, StarRenderer.getStarBrightness(), 1e-6);
        assertTrue(StarRenderer.isStarRedrawNeeded());
    }
}
