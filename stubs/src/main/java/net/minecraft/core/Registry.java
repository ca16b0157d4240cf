// Stand-in for Minecraft's registry: entries by key, each behind a Holder.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public void register(ResourceLocation id, T value) {
        entries.put(id, new Holder.Reference<>(ResourceKey.m_135785_(key, id), value));
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    /**
     * Matches the entry's location alone, ignoring its registry name; Minecraft matches the whole
     * key.
     */
    public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
        Holder.Reference<T> holder = entries.get(entry.location());
        if (holder == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + entry.location());
        return holder;
    }
}
