// Stand-in for Iron's Spells' summoned-creature interface.
package io.redspace.ironsspellbooks.entity.mobs;

import net.minecraft.world.entity.LivingEntity;

public interface MagicSummon {
    LivingEntity getSummoner();
}
