// Stand-in for Cloth Config's entry and its builder (outside library): a value within bounds, a default, a save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;

public class ConfigEntry<T> {
    public final Component name;
    private final UnaryOperator<T> bounds;
    private T value;
    private T defaultValue;
    private Consumer<T> saveConsumer = v -> {};

    ConfigEntry(Component name, T value, UnaryOperator<T> bounds) {
        this.name = name;
        this.bounds = bounds;
        setValue(value);
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }

    /**
     * Returns this same object; Cloth Config's builders build a separate list entry.
     */
    public ConfigEntry<T> build() { return this; }

    public T getValue() { return value; }

    public T getDefaultValue() { return defaultValue; }

    public void setValue(T value) { this.value = bounds.apply(value); }

    void save() { saveConsumer.accept(value); }
}
