/*
 * Forge entry point for the client star mod. Constructing the mod class registers a config screen
 * when cloth_config is loaded, then runs the shared initialisation. A nested subscriber on the mod
 * event bus registers the listener that loads star data on each client resource reload.
 */
package mod.lwhrvw.astrocraftLite;

import mod.lwhrvw.astrocraftLite.platform.Services;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(Constants.MOD_ID)
public class AstrocraftLite {

    @Mod.EventBusSubscriber(modid = Constants.MOD_ID, bus= Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ForgeResourceListener extends ResourceListener {
        @SubscribeEvent
        public static void registerResourceListener(RegisterClientReloadListenersEvent event) {
            // A new listener instance is handed to the reload event; the enclosing nested class
            // serves as the event subscriber, not as the registered listener.
            event.registerReloadListener(new ResourceListener());
        }
    }

    public AstrocraftLite() {
        if (Services.PLATFORM.isModLoaded("cloth_config")) {
            // Register the configuration screen
            ForgeConfigMenu configMenu = new ForgeConfigMenu(Constants.CONFIG);
            MinecraftForge.registerConfigScreen(parent -> configMenu.getConfigMenu((Screen) parent));
        }
        CommonClass.init();
    }
}
