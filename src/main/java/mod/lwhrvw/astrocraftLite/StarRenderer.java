/*
 * Keeps the star list and render settings in static state and builds a vertex buffer holding one
 * quad per star. uploadStarData and setSettings replace that state and raise redrawNeeded. A
 * caller polls isStarRedrawNeeded and calls drawStars, which clears the flag and rebuilds the
 * buffer from the current stars. The colour flag selects the vertex format in genBufferBuilder,
 * the drawStar overload and the shader from getStarShader, so all three follow the same setting.
 */
package mod.lwhrvw.astrocraftLite;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.util.RandomSource;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class StarRenderer {

    public record Settings (
            boolean overrideVanilla, boolean colorEnabled, float starBrightness
    ) {}

    /**
     * Defaults apply until CommonClass.init hands over the loaded config.
     */
    private static Settings settings = new Settings(true, true, 0.75f);

    /**
     * Holds at least one star, since both the initial value and the null or empty case of
     * uploadStarData use DUMMY_STAR.
     */
    private static Collection<Star> stars = List.of(Star.DUMMY_STAR);

    private static boolean redrawNeeded = false;

    /**
     * Assigned at the start of drawStars before any drawStar call; drawStar reads it for stars
     * without a rotation.
     */
    private static RandomSource random;

    public static void setSettings(Settings newSettings) {
        settings = newSettings;
        redrawNeeded = true;
    }

    public static void uploadStarData(Collection<Star> newStars) {
        stars = newStars;
        if (newStars == null || newStars.isEmpty()) {
            stars = List.of(Star.DUMMY_STAR);
        }
        redrawNeeded = true;
    }

    private static void drawStar(BufferBuilder bufferBuilder, Vector3f pos, Vector3f color, float radius, float rotation) {

        Quaternionf quaternionf = new Quaternionf();
        // Turns the quad's -X normal toward pos, then spins it by rotation about its local X axis,
        // so the square lies across the line from the origin and turns within its own plane.
        quaternionf.identity().rotateTo(new Vector3f(-1f, 0f, 0f), pos).rotateX(rotation);

        // Corners at (0, ±radius, ±radius) taken in order around the edge give a square of side
        // 2·radius centred on pos; for example, radius 1 gives side 2.
        addVertex(bufferBuilder, new Vector3f(0f, radius, -radius).rotate(quaternionf).add(pos)).m_85950_(color.x, color.y, color.z, 1f).m_5752_();
        addVertex(bufferBuilder, new Vector3f(0f, radius, radius).rotate(quaternionf).add(pos)).m_85950_(color.x, color.y, color.z, 1f).m_5752_();
        addVertex(bufferBuilder, new Vector3f(0f, -radius, radius).rotate(quaternionf).add(pos)).m_85950_(color.x, color.y, color.z, 1f).m_5752_();
        addVertex(bufferBuilder, new Vector3f(0f, -radius, -radius).rotate(quaternionf).add(pos)).m_85950_(color.x, color.y, color.z, 1f).m_5752_();
    }

    /**
     * Same geometry as the coloured overload, but it emits positions only, to match the format
     * that genBufferBuilder begins when colour is off.
     */
    private static void drawStar(BufferBuilder bufferBuilder, Vector3f pos, float radius, float rotation) {

        Quaternionf quaternionf = new Quaternionf();
        quaternionf.identity().rotateTo(new Vector3f(-1f, 0f, 0f), pos).rotateX(rotation);

        addVertex(bufferBuilder, new Vector3f(0f, radius, -radius).rotate(quaternionf).add(pos)).m_5752_();
        addVertex(bufferBuilder, new Vector3f(0f, radius, radius).rotate(quaternionf).add(pos)).m_5752_();
        addVertex(bufferBuilder, new Vector3f(0f, -radius, radius).rotate(quaternionf).add(pos)).m_5752_();
        addVertex(bufferBuilder, new Vector3f(0f, -radius, -radius).rotate(quaternionf).add(pos)).m_5752_();
    }

    private static VertexConsumer addVertex(BufferBuilder bufferBuilder, Vector3f pos) {
        return bufferBuilder.m_5483_(pos.x, pos.y, pos.z);
    }

    private static void drawStar(BufferBuilder bufferBuilder, Star star) {

        // A given rotation is in degrees, so 45 becomes π/4 radians; stars without one take an
        // angle drawn from the shared random source.
        float rotation = random.m_188501_() * (float)Math.PI/2f;
        if (star.rotation().isPresent()) {
            rotation = star.rotation().get() * (float)Math.PI / 180f;
        }

        // Every star is pushed to distance 100 from the origin, so only the direction of its
        // position matters, while radius keeps its own units.
        var starPos = star.getPosition().normalize(100);
        if (settings.colorEnabled()) {
            drawStar(bufferBuilder, starPos, star.colorRGB().m_252839_(), star.radius(), rotation);
        } else {
            drawStar(bufferBuilder, starPos, star.radius(), rotation);
        }
    }

    public static BufferBuilder genBufferBuilder(boolean color) {
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        if(color) {
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        }
        else {
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
        }
        return builder;
    }

    public static BufferBuilder.RenderedBuffer drawStars() {
        redrawNeeded = false;
        random = RandomSource.m_216335_(10842L);

        // The format follows colorEnabled at build time, and drawStar checks the same setting, so
        // the vertex layout and the format agree within one build.
        BufferBuilder bufferbuilder = genBufferBuilder(settings.colorEnabled());

        for (Star star : stars) {
            drawStar(bufferbuilder, star);
        }
        return bufferbuilder.m_231175_();
    }

    public static boolean isStarRedrawNeeded() {
        return redrawNeeded;
    }

    public static boolean shouldRenderVanilla() {
        // overrideVanilla is fed from Config.enableMod, so enabling the mod turns off vanilla star
        // rendering.
        return !settings.overrideVanilla;
    }

    public static ShaderInstance getStarShader() {
        // Must match the vertex format that genBufferBuilder picked from the same flag; a change
        // to colorEnabled goes through setSettings, which raises the redraw flag.
        if (settings.colorEnabled()) {
            return GameRenderer.m_172811_();
        } else {
            return GameRenderer.m_172808_();
        }
    }

    public static float getStarBrightness() {
        return settings.starBrightness();
    }
}
