// Stand-in for Forge's @Mod annotation (host).
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Bus bus();

        Dist value();

        /**
         * Only MOD here; Forge's Bus also has FORGE.
         */
        enum Bus { MOD }
    }
}
