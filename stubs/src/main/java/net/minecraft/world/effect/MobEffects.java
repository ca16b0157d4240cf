// Stand-in for Minecraft's vanilla effects; the host registers WEAKNESS as minecraft:weakness.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19613_ = new MobEffect();
}
