// Stand-in for Forge's registry holder. ITEMS answers air for an unknown id, as the game's
// defaulted item registry does; the others answer null.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registries.ITEM, new ResourceLocation("air"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(Registries.ATTRIBUTE, null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(Registries.MOB_EFFECT, null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(Registries.ENTITY_TYPE, null);
    /** The vanilla creative tab registry, reached by DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ...). */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.CREATIVE_MODE_TAB, null);

    private static final Map<ResourceLocation, IForgeRegistry<?>> BY_KEY = Map.of(
            Registries.ITEM.location(), ITEMS, Registries.ATTRIBUTE.location(), ATTRIBUTES,
            Registries.MOB_EFFECT.location(), MOB_EFFECTS, Registries.ENTITY_TYPE.location(), ENTITY_TYPES,
            Registries.CREATIVE_MODE_TAB.location(), CREATIVE_MODE_TABS);

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        IForgeRegistry<?> registry = BY_KEY.get(key.location());
        // Forge resolves every vanilla and Forge registry key; here only the five keys mapped
        // above resolve, and any other throws.
        if (registry == null) throw new IllegalArgumentException("No registry " + key.location());
        return (IForgeRegistry<V>) registry;
    }
}
