/*
 * Cancels any teleport of a living entity whose persistent translation_prohibited_time counter is
 * positive; non-living entities and zero or missing counters pass through unchanged.
 */
package com.zaldator.spell_reaction.event;

import com.zaldator.spell_reaction.SpellReaction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = SpellReaction.MODID)
public class TeleportEvent {

    /**
     * High priority cancels the event early, so lower-priority listeners that do not receive
     * cancelled events never see a blocked teleport.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void event(EntityTeleportEvent event){
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            CompoundTag livingEntityData = livingEntity.getPersistentData();
            if (livingEntityData.getInt("spell_reaction:translation_prohibited_time") > 0){
                event.setCanceled(true);
            }
        }
    }
    
}
