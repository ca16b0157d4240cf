// Stand-in for Minecraft's game renderer.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera camera;

    /**
     * The camera is passed in here; Minecraft's renderer makes its own.
     */
    public GameRenderer(Camera camera) {
        this.camera = camera;
    }

    public Camera getMainCamera() {
        return camera;
    }
}
