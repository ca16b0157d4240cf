/*
 * Defines a Curios ring item that, while worn, adds a multiplicative bonus to the spell reaction
 * cooldown attribute. The bonus amount is read from config on every call to getAttributeModifiers,
 * so each newly built modifier uses the current setting.
 */
package com.zaldator.spell_reaction.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.register.SRAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ReactionRing extends Item implements ICurioItem {


    public ReactionRing(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack){
        Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();
        // With MULTIPLY_BASE and the default base of 1.0, a config value of 0.5 gives 1.0 + 1.0 ×
        // 0.5 = 1.5, still clamped to the attribute's 0.05 to 1000000 range.
        AttributeModifier modifier = new AttributeModifier(uuid,"ring_reaction",SRConfig.reaction_ring.get(),AttributeModifier.Operation.MULTIPLY_BASE);
        modifiers.put(SRAttributes.spell_reaction_cooldown.get(), modifier);
        return modifiers;
    }
}
