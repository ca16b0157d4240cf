// Stand-in for Minecraft's marker of hostile creatures.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
