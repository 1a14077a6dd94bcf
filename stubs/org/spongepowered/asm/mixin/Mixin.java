// Stand-in for Mixin's @Mixin annotation.
package org.spongepowered.asm.mixin;

/**
 * No default for value here, unlike Mixin's, which defaults to empty.
 */
public @interface Mixin {
    Class<?>[] value();
}
