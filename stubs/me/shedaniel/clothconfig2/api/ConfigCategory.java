// Stand-in for Cloth Config's ConfigCategory (outside library): takes entries.
package me.shedaniel.clothconfig2.api;

public interface ConfigCategory {
    void addEntry(ConfigEntry<?> entry);
}
