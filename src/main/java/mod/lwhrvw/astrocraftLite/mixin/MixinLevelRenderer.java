/*
 * Mixin into LevelRenderer that lets StarRenderer take over the vanilla stars' geometry, shader
 * and brightness. Every wrapper first asks StarRenderer.shouldRenderVanilla() and falls through to
 * the original call when it returns true. At the start of each sky render, the star buffer is
 * rebuilt if StarRenderer reports that a redraw is needed.
 */
package mod.lwhrvw.astrocraftLite.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import mod.lwhrvw.astrocraftLite.StarRenderer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class MixinLevelRenderer {

    /**
     * Mixin binds this to the target class's method of the same name, so calling it runs
     * LevelRenderer's own code.
     */
    @Shadow
    protected abstract void m_109837_();

    @WrapOperation(method = "createStars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/LevelRenderer;drawStars(Lcom/mojang/blaze3d/vertex/BufferBuilder;)Lcom/mojang/blaze3d/vertex/BufferBuilder$RenderedBuffer;"))
    private BufferBuilder.RenderedBuffer drawStars(LevelRenderer instance, BufferBuilder bufferBuilder, Operation<BufferBuilder.RenderedBuffer> original) {
        if(StarRenderer.shouldRenderVanilla()) return original.call(instance, bufferBuilder);
        return StarRenderer.drawStars();
    }

    @WrapOperation(method = "renderSky", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/GameRenderer;getPositionShader()Lnet/minecraft/client/renderer/ShaderInstance;"))
    private ShaderInstance modifyStarShader(Operation<ShaderInstance> original) {
        if(StarRenderer.shouldRenderVanilla()) return original.call();
        return StarRenderer.getStarShader();
    }

    @WrapOperation(method = "renderSky", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;getStarBrightness(F)F"))
    private float modifyStarBrightness(ClientLevel instance, float partialTick, Operation<Float> original) {
        if(StarRenderer.shouldRenderVanilla()) return original.call(instance, partialTick);
        // Scales vanilla's night-time fade by StarRenderer's factor, e.g. vanilla 0.5 and factor
        // 0.8 give 2 × 0.5 × 0.8 = 0.8.
        return 2.0F * original.call(instance, partialTick) * StarRenderer.getStarBrightness();
    }

    /**
     * Injected at HEAD so that a rebuilt buffer is ready before the stars are drawn in this same
     * frame.
     */
    @Inject(at = @At("HEAD"), method = "renderSky")
    private void redrawStarsIfNeeded(PoseStack pPoseStack, Matrix4f pProjectionMatrix, float pPartialTick, Camera pCamera, boolean pIsFoggy, Runnable pSkyFogSetup, CallbackInfo ci) {
        if(StarRenderer.isStarRedrawNeeded()) {
            m_109837_(); // rebuilds the star buffer
        }
    }
}
