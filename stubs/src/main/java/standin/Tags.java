// Stand-in for the game's tag loader: reads data/<ns>/tags/<dir>/<path>.json from every
// classpath root; entries are ids, "#tag" references or {"id": ..., "required": false}.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Tags {
    private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

    private Tags() {
    }

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return members(folder(tag.registry().location().getPath()), tag.f_203868_()).contains(id);
    }

    /** Folder of a registry's tags as the 1.20.1 data packs name it. */
    public static String folder(String registryPath) {
        return switch (registryPath) {
            case "entity_type" -> "entity_types";
            case "item" -> "items";
            default -> registryPath;
        };
    }

    /**
     * Every matching file is merged and "replace" is ignored. Each entry is added even when it is
     * marked "required": false or names nothing registered, where the game skips missing optional
     * entries and fails on missing required ones. A tag that refers back to itself gives an empty
     * set here.
     */
    public static synchronized Set<ResourceLocation> members(String folder, ResourceLocation tag) {
        String file = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
        Set<ResourceLocation> cached = CACHE.get(file);
        if (cached != null) return cached;
        CACHE.put(file, Collections.emptySet());
        Set<ResourceLocation> members = new HashSet<>();
        try {
            for (URL url : Collections.list(Tags.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (id.startsWith("#")) members.addAll(members(folder, new ResourceLocation(id.substring(1))));
                        else members.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        CACHE.put(file, members);
        return members;
    }
}
