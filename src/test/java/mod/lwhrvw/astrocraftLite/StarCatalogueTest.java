/*
 * Feeds stars.json files from temporary resource packs through the mod's reload listener and
 * checks what StarRenderer then draws. The tests cover pack order, XYZ against equatorial
 * positions, default colour, a failing entry and the shipped catalogue. Vertices are read with
 * colour enabled: x, y, z first, then r, g, b, a.
 */
package mod.lwhrvw.astrocraftLite;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StarCatalogueTest {
    /**
     * Only the first registered listener is reloaded, with the packs in the order given.
     */
    static void reload(Path... packs) throws Exception {
        var event = new RegisterClientReloadListenersEvent();
        AstrocraftLite.ForgeResourceListener.registerResourceListener(event);
        event.listeners.get(0).reload(new ResourceManager(List.of(packs)));
    }

    static Path pack(Path dir, String file, String json) throws Exception {
        // The file goes under the namespace and directory the listener reads, so its name becomes
        // the resource's path.
        Files.writeString(Files.createDirectories(dir.resolve("assets/astrocraft_lite/astrocraft_lite")).resolve(file), json);
        return dir;
    }

    @Test
    void laterPackCatalogueReachesRendererAndOtherFilesAreSkipped(@TempDir Path dir) throws Exception {
        StarRenderer.setSettings(new StarRenderer.Settings(true, true, 1f));
        pack(dir, "other.json", "{\"notAStar\": 1}");
        // The built classes hold the shipped stars.json. The temporary pack comes later and
        // replaces it, so only its five stars are drawn: 20 vertices. other.json is read but is
        // not the catalogue.
        reload(Path.of("classes"), pack(dir, "stars.json", """
                {"ra0": {"positionEQ": [0, 0], "colorRGB": [1, 0, 0.5], "radius": 1},
                 "ra90": {"positionEQ": [90, 0], "radius": 1},
                 "dec90": {"positionEQ": [0, 90], "radius": 1},
                 "xyz": {"positionXYZ": [0, 0, 2], "radius": 1},
                 "both": {"positionXYZ": [0, -3, 0], "positionEQ": [0, 0], "radius": 1}}"""));
        var vertices = StarRenderer.drawStars().vertices();
        assertEquals(20, vertices.size());
        // Centres in catalogue order, each at distance 100. xyz [0, 0, 2] scales to (0, 0, 100).
        // Both has positionXYZ, which wins: (0, -100, 0) rather than ra0's (0, 100, 0).
        float[] centres = {0, 100, 0, 0, 0, -100, -100, 0, 0, 0, 0, 100, 0, -100, 0};
        // Corners 0 and 2 are opposite: their midpoint is the star's centre.
        for (int i = 0; i < 15; i++) assertEquals(centres[i], (vertices.get(i / 3 * 4).get(i % 3) + vertices.get(i / 3 * 4 + 2).get(i % 3)) / 2, 1e-3);
        // ra0's colorRGB, plus alpha 1.
        assertEquals(List.of(1f, 0f, 0.5f, 1f), vertices.get(0).subList(3, 7));
        // ra90 has no colorRGB and is drawn white.
        assertEquals(List.of(1f, 1f, 1f, 1f), vertices.get(4).subList(3, 7));
    }

    @Test
    void starWithoutRadiusFailsReloadAndShippedCatalogueLoadsAllItsStars(@TempDir Path dir) throws Exception {
        pack(dir, "stars.json", "{\"noRadius\": {\"positionEQ\": [0, 0]}}");
        // One star without a radius fails the whole reload, and the message names the missing key.
        assertTrue(assertThrows(IllegalStateException.class, () -> reload(dir)).getMessage().contains("radius"));
        reload(Path.of("classes"));
        // The shipped catalogue alone gives 40 vertices, which is 10 stars.
        assertEquals(40, StarRenderer.drawStars().vertices().size());
    }
}
