// Stand-in for Minecraft's camera, placed at the local player.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Minecraft minecraft;

    Camera(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Vec3 getPosition() {
        return minecraft.f_91074_ == null ? new Vec3(0, 0, 0)
                : new Vec3(minecraft.f_91074_.getX(), minecraft.f_91074_.getY(), minecraft.f_91074_.getZ());
    }
}
