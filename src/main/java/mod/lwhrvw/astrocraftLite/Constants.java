/*
 * Holds the mod ID, name, logger and shared config, which is read from config/astrocraft_lite.json
 * when this class initialises.
 */
package mod.lwhrvw.astrocraftLite;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "astrocraft_lite";
    public static final String MOD_NAME = "Astrocraft-Lite";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Must stay below LOG, since Config.load may log while this class is still initialising.
     */
    public static final Config CONFIG = Config.load("config/astrocraft_lite.json");

    public static ResourceLocation ACLResourceLocation(String path) {
        return ResourceLocation.m_214293_(MOD_ID, path);
    }
}
