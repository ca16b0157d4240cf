// Stand-in for Minecraft's render matrix stack; the mod draws with it unchanged (identity).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
