// Stand-in for Minecraft's ResourceLocation (host): a namespace and a path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character check, unlike Minecraft, which throws on invalid characters.
     */
    public static ResourceLocation m_214293_(String namespace, String path) { return new ResourceLocation(namespace, path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
