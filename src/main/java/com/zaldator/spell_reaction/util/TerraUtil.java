package com.zaldator.spell_reaction.util;

import net.minecraft.world.entity.LivingEntity;

import org.confluence.terraentity.api.entity.ISummonMob;

/**
 *  Tool methods for linking the TerraEntity component
 */
public class TerraUtil {
    //Summoned mobs must not be attacked
    public static boolean canAttack(LivingEntity attacked){
        // Also true for null, since instanceof fails on null.
        return !(attacked instanceof ISummonMob);
    }
}
