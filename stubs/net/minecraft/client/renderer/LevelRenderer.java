// Stand-in for Minecraft's LevelRenderer (host): the calls MixinLevelRenderer wraps are protected methods.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

import org.joml.Matrix4f;

public class LevelRenderer {
    private final ClientLevel level;
    public BufferBuilder.RenderedBuffer starBuffer;
    public ShaderInstance skyShader;
    public float starBrightness;

    public LevelRenderer(ClientLevel level) { this.level = level; }

    public void m_109837_() { starBuffer = drawStars(Tesselator.m_85913_().m_85915_()); }

    protected BufferBuilder.RenderedBuffer drawStars(BufferBuilder builder) {
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
        return builder.m_231175_();
    }

    /**
     * Only records the shader and star brightness; Minecraft's renderSky also draws the sky and
     * stars with them.
     */
    public void renderSky(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick, Camera camera, boolean isFoggy, Runnable skyFogSetup) {
        skyShader = getPositionShader();
        starBrightness = getStarBrightness(level, partialTick);
    }

    protected ShaderInstance getPositionShader() { return GameRenderer.m_172808_(); }

    protected float getStarBrightness(ClientLevel level, float partialTick) { return level.getStarBrightness(partialTick); }
}
