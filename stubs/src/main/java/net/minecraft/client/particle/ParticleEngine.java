// Stand-in for Minecraft's particle engine: keeps each particle spawned for the console.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
    public record Spawned(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
    }

    private final List<Spawned> spawned = new ArrayList<>();

    /**
     * Only records the arguments; Minecraft builds, adds and returns a particle.
     */
    public void m_107370_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        spawned.add(new Spawned(options, x, y, z, dx, dy, dz));
    }

    public List<Spawned> peek() {
        return spawned;
    }

    public List<Spawned> takeSpawned() {
        List<Spawned> out = List.copyOf(spawned);
        spawned.clear();
        return out;
    }
}
