// Stand-in for Minecraft's SimpleJsonResourceReloadListener (host): hands over each pack's assets/<ns>/<directory>/<name>.json.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) { this.gson = gson; this.directory = directory; }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager, ProfilerFiller profilerFiller);

    public void reload(ResourceManager resourceManager) throws IOException {
        Map<ResourceLocation, JsonElement> jsons = new LinkedHashMap<>();
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:assets/*/" + directory + "/*.json");
        for (Path pack : resourceManager.packs()) {
            try (Stream<Path> paths = Files.walk(pack)) {
                for (Path path : paths.map(pack::relativize).filter(matcher::matches).toList()) {
                    String name = path.getFileName().toString();
                    try (Reader reader = Files.newBufferedReader(pack.resolve(path))) {
                        // Malformed JSON throws out of reload here; Minecraft's listener logs the
                        // file and skips it.
                        jsons.put(ResourceLocation.m_214293_(path.getName(1).toString(), name.substring(0, name.length() - 5)), gson.fromJson(reader, JsonElement.class));
                    }
                }
            }
        }
        m_5787_(jsons, resourceManager, new ProfilerFiller() {});
    }
}
