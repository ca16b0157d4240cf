// Stand-in for Minecraft's access to the data-driven registries of a level.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess {
    private final Map<ResourceLocation, Registry<?>> registries = new HashMap<>();

    /**
     * Creates an empty registry when absent; Minecraft's throws instead.
     */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.computeIfAbsent(key.location(), id -> new Registry<>((ResourceKey) key));
        return (Registry<E>) registry;
    }
}
