// Stand-in for Minecraft's ClientLevel (host): its star brightness is set by the host.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public float starBrightness;

    /**
     * A fixed field, unlike Minecraft, which derives it from the time of day.
     */
    public float getStarBrightness(float partialTick) { return starBrightness; }
}
