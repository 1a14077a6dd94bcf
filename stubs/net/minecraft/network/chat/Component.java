// Stand-in for Minecraft's Component (host): a translation key, empty for an empty text.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component m_237115_(String key) { return new Component(key); }

    public static Component m_237119_() { return new Component(""); }
}
