// Stand-in for Minecraft's level renderer: a line box is its 12 edges, two vertices each.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    /**
     * Ignores the pose stack and writes no normals; Minecraft applies both.
     */
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((corner & axis) != 0) continue;
                for (int end : new int[]{corner, corner | axis}) {
                    consumer.vertex((end & 1) == 0 ? box.minX : box.maxX, (end & 2) == 0 ? box.minY : box.maxY,
                            (end & 4) == 0 ? box.minZ : box.maxZ).color(r, g, b, a).endVertex();
                }
            }
        }
    }
}
