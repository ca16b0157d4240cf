/*
 * Defines a Curios ring item that, while worn in a curio slot, adds a multiplicative bonus to the
 * spell reaction mastery attribute. The bonus amount is read from config on every call, so a
 * changed config value shows up in newly built modifiers.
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

public class MasteryRing extends Item implements ICurioItem {


    public MasteryRing(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack){
        Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();
        // MULTIPLY_BASE adds base × amount; with the attribute's default base of 1.0 and a config
        // value of 0.2, mastery becomes 1.2. The uuid passed in by the caller identifies this
        // modifier for the given slot.
        AttributeModifier modifier = new AttributeModifier(uuid,"ring_mastery",SRConfig.mastery_ring.get(),AttributeModifier.Operation.MULTIPLY_BASE);
        modifiers.put(SRAttributes.spell_reaction_mastery.get(), modifier);
        return modifiers;
    }
}
