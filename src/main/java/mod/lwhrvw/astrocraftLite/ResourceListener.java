/*
 * Reload listener that reads JSON files from the mod-ID folder of resource packs and turns
 * stars.json into Star records for StarRenderer. The base class gathers the files into a map keyed
 * by location. apply skips every key other than the stars location, decodes that file as a map
 * from names to Star through Star.CODEC, and uploads the values; the names themselves are not
 * used.
 */
package mod.lwhrvw.astrocraftLite;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class ResourceListener extends SimpleJsonResourceReloadListener {

    public ResourceListener() {
        super(new Gson(), Constants.MOD_ID);
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager, ProfilerFiller profilerFiller) {

        for (ResourceLocation key : jsons.keySet()) {
            // Get stars.json contents
            if (!key.equals(Constants.ACLResourceLocation("stars"))) {
                continue;
            }

            DataResult<Map<String, Star>> result = Codec.unboundedMap(Codec.STRING, Star.CODEC).parse(JsonOps.INSTANCE, jsons.get(key));

            // Parse stars.json contents
            Map<String, Star> starsJson = result.getOrThrow(false, this::onError);

            StarRenderer.uploadStarData(starsJson.values());
        }
    }

    private void onError(String s) {}

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
        apply(jsons, resourceManager, profilerFiller);
    }
}
