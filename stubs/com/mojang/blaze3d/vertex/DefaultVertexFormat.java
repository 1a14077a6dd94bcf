// Stand-in for Minecraft's DefaultVertexFormat (host): position (x, y, z), then colour (r, g, b, a).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85814_ = new VertexFormat("POSITION", 3);
    public static final VertexFormat f_85815_ = new VertexFormat("POSITION_COLOR", 7);
}
