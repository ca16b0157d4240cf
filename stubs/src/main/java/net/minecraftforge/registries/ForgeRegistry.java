// Stand-in for Forge's registry: ordered id -> value map with an optional default value and
// tags answered from the data files.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;
import standin.Tags;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    @Override
    public V getValue(ResourceLocation id) {
        V value = entries.get(id);
        return value != null || defaultKey == null ? value : entries.get(defaultKey);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return ids.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ITagManager<V> tags() {
        String folder = Tags.folder(key.location().getPath());
        return tag -> value -> Tags.members(folder, tag.f_203868_()).contains(getKey(value));
    }

    @Override
    public void register(ResourceLocation id, V value) {
        // Only a repeated id throws; unlike Forge, which refuses a value registered twice, the
        // same value under a second id is accepted and getKey then gives the later id.
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        entries.put(id, value);
        ids.put(value, id);
    }
}
