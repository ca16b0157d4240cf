// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RegistryAccess registryAccess) {
        super(false, registryAccess);
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        return getEntityByUUID(uuid);
    }
}
