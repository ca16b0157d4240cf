// Stand-in for Minecraft's attribute map of one entity, built from its type's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    /**
     * Each instance is made up front here; Minecraft's map makes them on first use from the type's
     * supplier.
     */
    public AttributeMap(Map<Attribute, Double> baseValues) {
        baseValues.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    public boolean m_22171_(Attribute attribute) {
        return instances.containsKey(attribute);
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

    public Collection<AttributeInstance> getInstances() {
        return instances.values();
    }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return instance.getValue();
    }
}
