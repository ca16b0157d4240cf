/*
 * Scales incoming healing down while an entity's persistent heal_down_time counter is positive,
 * with heal_down as the fraction removed.
 */
package com.zaldator.spell_reaction.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 治疗削减持续期间，按比例降低受到的治疗量
 */
public class HealEvent {

    /**
     * High priority applies the reduction before normal-priority listeners read the amount.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void heal(LivingHealEvent event) {
        LivingEntity livingEntity = event.getEntity();
        CompoundTag livingEntityData = livingEntity.getPersistentData();
        if (livingEntityData.getInt("spell_reaction:heal_down_time") > 0) {
            // A fraction of 1 or more blocks healing outright rather than making it negative; for
            // example heal_down 0.25 turns 8 healing into 8 × 0.75 = 6.
            if (livingEntityData.getDouble("spell_reaction:heal_down") >= 1) {
                event.setAmount(0);
            } else {
                event.setAmount((float) (event.getAmount() * (1 - livingEntityData.getDouble("spell_reaction:heal_down"))));
            }
        }
    }
}
