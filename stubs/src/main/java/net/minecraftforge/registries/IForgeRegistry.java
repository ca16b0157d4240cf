// Stand-in for Forge's registry interface; ForgeRegistry below does the work.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    ResourceKey<Registry<V>> getRegistryKey();

    ITagManager<V> tags();

    void register(ResourceLocation key, V value);
}
