// Stand-in for the Minecraft client: its level, local player, renderer and particles.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    /**
     * This field is typed Player here; in Minecraft it holds a LocalPlayer.
     */
    public Player f_91074_;
    public final GameRenderer gameRenderer = new GameRenderer(new Camera(this));
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }
}
