// Stand-in for Iron's Spells' attribute registry entries the mod reads.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AttributeRegistry {
    public static final RegistryObject<Attribute> MAX_MANA = RegistryObject.create(new ResourceLocation("irons_spellbooks", "max_mana"), ForgeRegistries.ATTRIBUTES);
}
