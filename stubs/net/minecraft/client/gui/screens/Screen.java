// Stand-in for Minecraft's Screen (host).
package net.minecraft.client.gui.screens;

public class Screen {}
