// The host's side of Mixin: LevelRenderer with MixinLevelRenderer's handlers merged in by hand.
package example;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;
import java.util.Arrays;

import mod.lwhrvw.astrocraftLite.mixin.MixinLevelRenderer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sends each overridable LevelRenderer step through the MixinLevelRenderer handler of the same
 * name. The vanilla call is passed as an Operation, so the handler can call it or replace it.
 */
public class MixedLevelRenderer extends LevelRenderer {
    /**
     * When a handler calls m_109837_, the call reaches this renderer, so a star rebuild fills this
     * renderer's starBuffer.
     */
    private final MixinLevelRenderer mixin = new MixinLevelRenderer() {
        @Override
        protected void m_109837_() { MixedLevelRenderer.this.m_109837_(); }
    };

    public MixedLevelRenderer(ClientLevel level) { super(level); }

    private Object handle(String handler, Object... args) {
        try {
            // Matches on name alone, so each handler name must be unique among
            // MixinLevelRenderer's declared methods. An unknown name throws
            // NoSuchElementException.
            Method method = Arrays.stream(MixinLevelRenderer.class.getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
            // The handlers are not public, so reflection must be allowed to call them.
            method.setAccessible(true);
            return method.invoke(mixin, args);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside a handler arrives wrapped in InvocationTargetException
            // and is rethrown here unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected BufferBuilder.RenderedBuffer drawStars(BufferBuilder builder) {
        // The Operation's args follow the handler's arguments: args[0] is this renderer and
        // args[1] the builder, so a handler can pass a different builder to the vanilla call.
        return (BufferBuilder.RenderedBuffer) handle("drawStars", this, builder, (Operation<?>) args -> super.drawStars((BufferBuilder) args[1]));
    }

    @Override
    protected ShaderInstance getPositionShader() {
        return (ShaderInstance) handle("modifyStarShader", (Operation<?>) args -> super.getPositionShader());
    }

    @Override
    protected float getStarBrightness(ClientLevel level, float partialTick) {
        // The handler returns a boxed Float, and the cast unboxes it. A null result would throw.
        return (float) handle("modifyStarBrightness", level, partialTick, (Operation<?>) args -> super.getStarBrightness((ClientLevel) args[0], (float) args[1]));
    }

    @Override
    public void renderSky(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick, Camera camera, boolean isFoggy, Runnable skyFogSetup) {
        // The handler runs before vanilla renderSky, so stars rebuilt here are in place before the
        // shader and brightness are read. The vanilla method always runs afterwards.
        handle("redrawStarsIfNeeded", poseStack, projectionMatrix, partialTick, camera, isFoggy, skyFogSetup, new CallbackInfo());
        super.renderSky(poseStack, projectionMatrix, partialTick, camera, isFoggy, skyFogSetup);
    }
}
