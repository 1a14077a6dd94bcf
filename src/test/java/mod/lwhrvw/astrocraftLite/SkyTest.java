/*
 * Renders the sky through MixedLevelRenderer with a one-star catalogue. With the mod on, the mixin
 * handlers replace the star buffer, shader and brightness; with it off, the vanilla values pass
 * through. Each test loads the catalogue again and sets a level brightness of 0.5, which differs
 * from the configured 0.8.
 */
package mod.lwhrvw.astrocraftLite;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;

import java.util.List;
import java.util.Optional;

import example.MixedLevelRenderer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

class SkyTest {
    final ClientLevel level = new ClientLevel();
    final MixedLevelRenderer renderer = new MixedLevelRenderer(level);

    @BeforeEach
    void setUp() {
        level.starBrightness = 0.5f;
        // A single star straight up along y, so its corners land at a height of 100.
        StarRenderer.uploadStarData(List.of(new Star(Optional.of(new Vec3(0, 1, 0)), Optional.empty(), Vec3.f_82478_, 1, Optional.empty())));
    }

    void render(boolean mod, boolean color) {
        // The brightness 0.8 replaces the level's 0.5 only while the mod is on.
        StarRenderer.setSettings(new StarRenderer.Settings(mod, color, 0.8f));
        renderer.renderSky(new PoseStack(), new Matrix4f(), 0, new Camera(), false, () -> {});
    }

    @Test
    void modOnRebuildsAfterSettingsChangeAndDrawsItsStarsWithOrWithoutColour() {
        render(true, true);
        // f_85815_ is the position-and-colour format, with seven values per vertex.
        assertEquals(DefaultVertexFormat.f_85815_, renderer.starBuffer.format());
        assertEquals("position_color", renderer.skyShader.name());
        assertEquals(0.8f, renderer.starBrightness, 1e-6);
        // A colour change must rebuild the stars on the next renderSky: the flag is cleared and
        // the buffer drops colour.
        render(true, false);
        assertFalse(StarRenderer.isStarRedrawNeeded());
        assertEquals(DefaultVertexFormat.f_85814_, renderer.starBuffer.format());
        assertEquals("position", renderer.skyShader.name());
        assertEquals(4, renderer.starBuffer.vertices().size());
        // All four corners sit at the star's height; the quad spreads only sideways.
        for (var corner : renderer.starBuffer.vertices()) assertEquals(100, corner.get(1), 1e-4);
        var first = renderer.starBuffer.vertices();
        // Rebuilding from unchanged data gives the same vertices.
        renderer.m_109837_();
        assertEquals(first, renderer.starBuffer.vertices());
    }

    @Test
    void modOffKeepsVanillaSky() {
        render(false, true);
        // LevelRenderer's own drawStars here only begins and ends the buffer, so the empty list
        // shows the mod drew nothing.
        assertEquals(List.of(), renderer.starBuffer.vertices());
        assertEquals("position", renderer.skyShader.name());
        assertEquals(0.5f, renderer.starBrightness, 1e-6);
    }
}
