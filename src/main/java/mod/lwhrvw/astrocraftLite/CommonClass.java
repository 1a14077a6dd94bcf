package mod.lwhrvw.astrocraftLite;

public class CommonClass {

    /**
     * Hands the saved settings to the renderer on every load.
     */
    public static void init() {
        StarRenderer.setSettings(Constants.CONFIG.getRenderSettings());
    }
}
