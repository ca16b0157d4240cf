// Stand-in for Minecraft's client level, holding the client copies of the server's entities.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    public Iterable<Entity> entitiesForRendering() {
        return getAllEntities();
    }
}
