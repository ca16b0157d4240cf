// Stand-in for Minecraft's vertex sink.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);

    VertexConsumer color(float red, float green, float blue, float alpha);

    void endVertex();
}
