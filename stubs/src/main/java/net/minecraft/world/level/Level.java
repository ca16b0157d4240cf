// Stand-in for Minecraft's level: the entities of one side, looked up by id, UUID, class and box.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    private final RegistryAccess registryAccess;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean m_5776_() {
        return isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getId());
    }

    public Collection<Entity> getAllEntities() {
        return List.copyOf(entities.values());
    }

    @Nullable
    public Entity getEntity(int id) {
        return entities.get(id);
    }

    @Nullable
    public Entity getEntityByUUID(UUID uuid) {
        return entities.values().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Every matching entity is returned here; Minecraft's getEntitiesOfClass also skips
     * spectators.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values())
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) found.add(type.cast(entity));
        return found;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        return getEntityByUUID(uuid) instanceof Player player ? player : null;
    }
}
