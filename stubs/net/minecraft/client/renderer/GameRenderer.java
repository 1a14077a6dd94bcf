// Stand-in for Minecraft's GameRenderer (host): its position and position-colour shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172808_() { return new ShaderInstance("position"); }

    public static ShaderInstance m_172811_() { return new ShaderInstance("position_color"); }
}
