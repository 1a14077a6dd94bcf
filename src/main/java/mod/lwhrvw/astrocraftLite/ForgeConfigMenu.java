/*
 * Builds a Cloth Config screen over the shared Config, with two toggles and a 0–100 brightness
 * slider. Each entry's save consumer writes straight into a config field. The saving runnable then
 * persists the file and pushes fresh render settings to StarRenderer, which marks the star buffer
 * for a rebuild.
 */
package mod.lwhrvw.astrocraftLite;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ForgeConfigMenu {
    private final Config config;

    public ForgeConfigMenu(Config config) {
        this.config = config;
    }

    public Screen getConfigMenu(Screen parent) {

        ConfigBuilder configBuilder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237115_("text.config.astrocraft_lite.title"));

        ConfigCategory general = configBuilder.getOrCreateCategory(Component.m_237119_());

        ConfigEntryBuilder entryBuilder = configBuilder.entryBuilder();

        // Defaults set on these entries mirror the field initialisers in Config, so a changed
        // default has to be changed in both places.
        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("text.config.astrocraft_lite.option.enableMod"),
                config.enableMod)
                .setDefaultValue(true)
                .setSaveConsumer(i -> config.enableMod = i)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("text.config.astrocraft_lite.option.enableColor"),
                config.enableColor)
                .setDefaultValue(true)
                .setSaveConsumer(i -> config.enableColor = i)
                .build());

        // The slider bounds 0 and 100 match the percentage that Config.getRenderSettings scales by
        // 0.01.
        general.addEntry(entryBuilder.startIntSlider(Component.m_237115_("text.config.astrocraft_lite.option.starBrightness"),
                config.starBrightness, 0, 100)
                .setDefaultValue(70)
                .setSaveConsumer(i -> config.starBrightness = i)
                .build());

        // Saves to disk first, then rebuilds render settings from the same fields; setSettings
        // raises the redraw flag so a new colour mode or brightness gets a rebuilt buffer.
        configBuilder.setSavingRunnable(() -> {
            config.save();
            StarRenderer.setSettings(config.getRenderSettings());
        });

        return configBuilder.build();
    }
}
