// Stand-in for Minecraft's PoseStack (host).
package com.mojang.blaze3d.vertex;

public class PoseStack {}
