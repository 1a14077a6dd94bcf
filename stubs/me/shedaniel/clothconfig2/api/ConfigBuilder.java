// Stand-in for Cloth Config's ConfigBuilder (outside library): builds into the settings screen itself, which saves its entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder extends Screen {
    public Screen parent;
    public Component title;
    public final List<ConfigEntry<?>> entries = new ArrayList<>();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }

    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }

    public ConfigCategory getOrCreateCategory(Component name) { return entries::add; }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public void setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; }

    /**
     * Returns the builder itself; Cloth Config's build creates a separate screen object.
     */
    public Screen build() { return this; }

    public void save() {
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
    }
}
