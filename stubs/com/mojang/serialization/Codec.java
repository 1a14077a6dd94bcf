// Stand-in for DataFixerUpper's Codec (outside library): decodes a JSON tree into a value or an error.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface Codec<A> {
    Codec<String> STRING = json -> json instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error("Not a string: " + json);
    Codec<Float> FLOAT = json -> json instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsFloat()) : DataResult.error("Not a number: " + json);

    DataResult<A> decode(JsonElement json);

    /**
     * The ops argument is ignored, and the tree is always read as Gson JSON. DataFixerUpper's
     * parse reads its input through the DynamicOps it is given.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement json) { return decode(json); }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!(json instanceof JsonArray array)) return DataResult.error("Not a list: " + json);
            DataResult<List<A>> list = DataResult.success(new ArrayList<>());
            for (JsonElement element : array) {
                list = list.flatMap(l -> decode(element).map(value -> { l.add(value); return l; }));
            }
            return list;
        };
    }

    default MapCodec<A> fieldOf(String name) { return object -> object.has(name) ? decode(object.get(name)) : DataResult.error("No key " + name + " in " + object); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> object.has(name) ? decode(object.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return json -> {
            if (!(json instanceof JsonObject object)) return DataResult.error("Not a map: " + json);
            DataResult<Map<K, V>> map = DataResult.success(new LinkedHashMap<>());
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                map = map.flatMap(m -> keyCodec.decode(new JsonPrimitive(entry.getKey()))
                        .flatMap(key -> valueCodec.decode(entry.getValue()).map(value -> { m.put(key, value); return m; })));
            }
            return map;
        };
    }
}
