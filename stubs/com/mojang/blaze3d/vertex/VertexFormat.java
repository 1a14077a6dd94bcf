// Stand-in for Minecraft's VertexFormat (host): a name and how many values each vertex holds.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name, int size) {
    public enum Mode { QUADS }
}
