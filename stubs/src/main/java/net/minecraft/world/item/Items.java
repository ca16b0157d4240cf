// Stand-in for Minecraft's vanilla items; the host registers AIR as minecraft:air.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
}
