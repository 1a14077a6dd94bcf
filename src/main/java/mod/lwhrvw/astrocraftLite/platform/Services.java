/*
 * Answers whether a mod with the given id is loaded by asking Forge's ModList.
 */
package mod.lwhrvw.astrocraftLite.platform;

import net.minecraftforge.fml.ModList;

public class Services {
    public static final Services PLATFORM = new Services();

    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
