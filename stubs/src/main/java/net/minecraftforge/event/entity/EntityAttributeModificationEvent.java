// Stand-in for Forge's mod-bus event that adds attributes to existing entity types.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types;

    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) {
        this.types = types;
    }

    public List<EntityType<? extends LivingEntity>> getTypes() {
        return types;
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        add(type, attribute, attribute.getDefaultValue());
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        // Writes into the type's map at once; Forge merges additions into default attribute
        // suppliers later.
        type.getAttributes().put(attribute, value);
    }
}
