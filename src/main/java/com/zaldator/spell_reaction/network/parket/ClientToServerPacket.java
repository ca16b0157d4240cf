package com.zaldator.spell_reaction.network.parket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered as id 0 on the channel. Nothing sends it yet, so it carries no data.
 */
public class ClientToServerPacket {

    public ClientToServerPacket() {}

    public static void encode(ClientToServerPacket msg, FriendlyByteBuf buf) {
    }

    public static ClientToServerPacket decode(FriendlyByteBuf buf) {
        return new ClientToServerPacket();
    }

    public static void handle(ClientToServerPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        ctxSupplier.get().setPacketHandled(true);
    }
}
