/*
 * Keeps the user's star settings, reading them from a JSON file with Gson and writing them back to
 * the same path. When load fails because the file is missing, unreadable, malformed or empty, it
 * returns an object with the field defaults. It always records the path that save later writes to.
 * Only fields marked @Expose are serialised, so savePath never reaches the file.
 */
package mod.lwhrvw.astrocraftLite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class Config {

    @Expose
    public boolean enableMod = true;

    @Expose
    public boolean enableColor = true;

    @Expose
    public int starBrightness = 70;

    private String savePath;

    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();

    public static Config load(String path) {

        Config config;

        // A missing file is expected on first launch and falls back to defaults without logging;
        // other read or parse errors are logged and also fall back.
        try (Reader reader = new FileReader(path)) {
            config = gson.fromJson(reader, Config.class);
        } catch (FileNotFoundException e) {
            config = new Config();
        } catch (IOException | JsonParseException e) {
            Constants.LOG.error("Failed to load config. ", e);
            config = new Config();
        }

        // An empty file yields no config object
        if (config == null) {
            config = new Config();
        }

        config.setSavePath(path);
        return config;
    }

    /**
     * Writes to the path set by load or setSavePath; a failed write is only logged, and the values
     * already in memory stay applied.
     */
    public void save() {
        try (Writer writer = new FileWriter(savePath)) {
            gson.toJson(this, writer);
        } catch (IOException e) {
            Constants.LOG.error("Failed to save config. ", e);
        }
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    /**
     * Converts the 0–100 percentage used in the file and the slider to a 0–1 factor, so the
     * default 70 becomes 0.7f.
     */
    public StarRenderer.Settings getRenderSettings() {
        return new StarRenderer.Settings(
                enableMod,
                enableColor,
                starBrightness * 0.01f
        );
    }
}
