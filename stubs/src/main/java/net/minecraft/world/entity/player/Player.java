// Stand-in for Minecraft's player: inventory, persisted data key and action-bar messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Log;

public class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();

    public Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    /**
     * Records and logs the message; Minecraft's base player ignores it.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
        Log.add(this + (actionBar ? " action bar: " : " chat: ") + message.getString() + "  " + message.colours());
    }
}
