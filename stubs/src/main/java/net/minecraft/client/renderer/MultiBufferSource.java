// Stand-in for Minecraft's buffer source: vertices written to a buffer are drawn (kept for the
// console's render command) when the batch ends.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final List<double[]> pending = new ArrayList<>();
        private final List<double[]> drawn = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return new VertexConsumer() {
                private final double[] vertex = new double[7];

                @Override
                public VertexConsumer vertex(double x, double y, double z) {
                    vertex[0] = x;
                    vertex[1] = y;
                    vertex[2] = z;
                    return this;
                }

                @Override
                public VertexConsumer color(float red, float green, float blue, float alpha) {
                    vertex[3] = red;
                    vertex[4] = green;
                    vertex[5] = blue;
                    vertex[6] = alpha;
                    return this;
                }

                @Override
                public void endVertex() {
                    pending.add(vertex.clone());
                }
            };
        }

        public void endBatch() {
            drawn.addAll(pending);
            pending.clear();
        }

        /** Vertices drawn since the last call: x, y, z, r, g, b, a each. */
        public List<double[]> takeDrawn() {
            List<double[]> out = List.copyOf(drawn);
            drawn.clear();
            return out;
        }
    }
}
