/*
 * Decides whether attacker may hit attacked: it returns false only when the target is a
 * MagicSummon whose summoner is that same attacker, and true in every other case, including a null
 * attacker or a summon with no summoner.
 */
package com.zaldator.spell_reaction.util;

import io.redspace.ironsspellbooks.entity.mobs.MagicSummon;

import net.minecraft.world.entity.LivingEntity;

public class IronUtil {

    public static boolean canAttack(LivingEntity attacked, LivingEntity attacker) {
        if (attacked instanceof MagicSummon magicSummonMob) {
            if (magicSummonMob.getSummoner() != null) {
                if (magicSummonMob.getSummoner() == attacker) {
                    return false;

                }
            }

        }
        return true;
    }

}
