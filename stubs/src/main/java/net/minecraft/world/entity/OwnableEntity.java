// Stand-in for Minecraft's owned-entity interface (tamed animals, maids).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
    @Nullable
    UUID m_21805_();

    Level level();

    @Nullable
    default LivingEntity m_269323_() {
        UUID owner = m_21805_();
        return owner == null ? null : level().m_46003_(owner);
    }
}
