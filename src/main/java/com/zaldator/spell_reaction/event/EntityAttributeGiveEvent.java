package com.zaldator.spell_reaction.event;

import com.zaldator.spell_reaction.register.SRAttributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Gives every living entity type both of the mod's attributes. EntityAttributeModificationEvent is
 * posted on the mod bus, so SpellReaction registers this class there.
 */
public class EntityAttributeGiveEvent {

    @SubscribeEvent
    public static void giveAttributes(EntityAttributeModificationEvent event) {
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            event.add(type, SRAttributes.spell_reaction_cooldown.get());
            event.add(type, SRAttributes.spell_reaction_mastery.get());
        }
    }
}
