// Stand-in for Minecraft's BufferBuilder (host): collects the vertices of one buffer in its format.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    private VertexFormat format;
    private final List<List<Float>> vertices = new ArrayList<>();
    private final List<Float> vertex = new ArrayList<>();

    /**
     * A second begin simply resets here, whereas Minecraft's BufferBuilder throws when it is
     * already building.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { this.format = format; vertices.clear(); }

    public VertexConsumer m_5483_(double x, double y, double z) { return put((float) x, (float) y, (float) z); }

    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) { return put(red, green, blue, alpha); }

    private VertexConsumer put(float... values) {
        for (float value : values) vertex.add(value);
        return this;
    }

    public void m_5752_() {
        if (vertex.size() != format.size()) throw new IllegalStateException("Vertex " + vertex + " does not match format " + format);
        vertices.add(List.copyOf(vertex));
        vertex.clear();
    }

    public RenderedBuffer m_231175_() { return new RenderedBuffer(format, List.copyOf(vertices)); }

    public record RenderedBuffer(VertexFormat format, List<List<Float>> vertices) {}
}
