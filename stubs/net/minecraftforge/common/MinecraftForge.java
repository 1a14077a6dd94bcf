// Stand-in for Forge's MinecraftForge (host): keeps the config screen factory for the host's mods menu.
package net.minecraftforge.common;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public class MinecraftForge {
    public static Function<Object, Screen> configScreen;

    public static void registerConfigScreen(Function<Object, Screen> factory) { configScreen = factory; }
}
