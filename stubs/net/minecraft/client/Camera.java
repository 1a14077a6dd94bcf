// Stand-in for Minecraft's Camera (host).
package net.minecraft.client;

public class Camera {}
