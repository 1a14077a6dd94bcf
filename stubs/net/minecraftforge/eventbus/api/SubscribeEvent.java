// Stand-in for Forge's @SubscribeEvent annotation (host).
package net.minecraftforge.eventbus.api;

/**
 * Kept only in class files here, unlike Forge's, which is readable at runtime.
 */
public @interface SubscribeEvent {}
