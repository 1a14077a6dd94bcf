// Stand-in for Minecraft's ProfilerFiller (host).
package net.minecraft.util.profiling;

public interface ProfilerFiller {}
