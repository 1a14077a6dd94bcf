// Stand-in for Cloth Config's ConfigEntryBuilder (outside library): boolean toggles and int sliders.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(Component name, boolean value) { return new ConfigEntry<>(name, value, v -> v); }

    public ConfigEntry<Integer> startIntSlider(Component name, int value, int min, int max) {
        return new ConfigEntry<>(name, value, v -> Math.max(min, Math.min(max, v)));
    }
}
