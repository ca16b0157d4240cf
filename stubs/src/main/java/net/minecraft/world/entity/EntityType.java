// Stand-in for Minecraft's entity type: factory, creature kind, size and the attributes every
// entity of the type gets (filled by the host and EntityAttributeModificationEvent).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobType mobType;
    private final float width;
    private final float height;
    /**
     * Attributes sit on the type in this stub; Minecraft keeps default attributes in a separate
     * supplier table, not on EntityType.
     */
    private final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    public EntityType(BiFunction<EntityType<T>, Level, T> factory, MobType mobType, float width, float height) {
        this.factory = factory;
        this.mobType = mobType;
        this.width = width;
        this.height = height;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }

    public MobType getMobType() {
        return mobType;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Map<Attribute, Double> getAttributes() {
        return attributes;
    }
}
