/*
 * Carries an entity's element type and remaining time from server to client, where they are stored
 * in the entity's persistent NBT under two spell_reaction keys. syncElementData is the server-side
 * entry point. encode and decode write and read the three ints in the same order, and handle
 * applies them on the client's main thread.
 */
package com.zaldator.spell_reaction.network.parket;

import com.zaldator.spell_reaction.network.NetworkChannel;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ServerToClientPacket {
    private int entityId;
    private int elementType;
    private int timeLeft;

    /**
     * Leaves all fields at 0, which handle treats as a clear.
     */
    public ServerToClientPacket() {}

    public ServerToClientPacket(int entityId, int elementType, int timeLeft) {
        this.entityId = entityId;
        this.elementType = elementType;
        this.timeLeft = timeLeft;
    }

    public static void encode(ServerToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeInt(msg.elementType);
        buf.writeInt(msg.timeLeft);
    }

    /**
     * Argument order must match encode: entityId, elementType, timeLeft.
     */
    public static ServerToClientPacket decode(FriendlyByteBuf buf) {
        return new ServerToClientPacket(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(ServerToClientPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Work is queued to the main thread so the client level and entity NBT are not touched
        // from the network thread.
        ctx.enqueueWork(() -> {
            // 在客户端执行
            if (Minecraft.getInstance().level != null) {
                // If the id is not loaded on this client or is not a living entity, the packet is
                // dropped without effect.
                Entity entity = Minecraft.getInstance().level.getEntity(msg.entityId);
                if (entity instanceof LivingEntity livingEntity) {
                    CompoundTag data = livingEntity.getPersistentData();
                    
                    // 如果元素为"无"（0）或时间为0或负数，强制设为0
                    if (msg.elementType == 0 || msg.timeLeft <= 0) {
                        // 直接写入0，而不是删除
                        data.putInt("spell_reaction:spell_type", 0);
                        data.putInt("spell_reaction:spell_time", 0);
                    } else {
                        // 只有在元素类型不为0且时间大于0时才更新NBT
                        data.putInt("spell_reaction:spell_type", msg.elementType);
                        data.putInt("spell_reaction:spell_time", msg.timeLeft);
                    }
                }
            }
        });
        // Marked handled right away; the queued work runs later.
        ctx.setPacketHandled(true);
    }

    public static void syncElementData(LivingEntity target, int elementType, int timeLeft) {
        // Does nothing when called on a client. Recipients are players tracking target, plus
        // target itself when it is a player.
        if (!target.level().isClientSide()) {
            NetworkChannel.CHANNEL.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> target),
                    new ServerToClientPacket(target.getId(), elementType, timeLeft)
            );
        }
    }
}
