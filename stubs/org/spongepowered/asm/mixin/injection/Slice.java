// Stand-in for Mixin's @Slice annotation, named by MixinExtras' @WrapOperation.
package org.spongepowered.asm.mixin.injection;

public @interface Slice {}
