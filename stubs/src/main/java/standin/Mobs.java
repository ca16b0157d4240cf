// The stand-in host's creature classes: hostile monsters and tamed pets (owned by a player).
package standin;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public final class Mobs {
    private Mobs() {
    }

    public static class Monster extends Mob implements Enemy {
        public Monster(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    /**
     * The owner is a plain field with no tamed state, unlike the synced data of vanilla tamable
     * animals.
     */
    public static class Pet extends Mob implements OwnableEntity {
        private UUID owner;

        public Pet(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }

        public void setOwnerUUID(UUID owner) {
            this.owner = owner;
        }

        @Nullable
        @Override
        public UUID m_21805_() {
            return owner;
        }
    }
}
