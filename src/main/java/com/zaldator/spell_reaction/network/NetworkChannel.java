/*
 * Creates the mod's network channel and registers its two packet types on it. init must run before
 * any packet is sent, because the channel can only encode message classes that have been
 * registered.
 */
package com.zaldator.spell_reaction.network;

import com.zaldator.spell_reaction.network.parket.ClientToServerPacket;
import com.zaldator.spell_reaction.network.parket.ServerToClientPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkChannel {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides accept a peer only if it reports exactly the same protocol string, so changing
     * PROTOCOL_VERSION makes mismatched installs refuse the channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("spell_reaction", "fca"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void init() {
        // Discriminators follow registration order, 0 for client-to-server and 1 for
        // server-to-client, so both sides must register in the same order for ids to match.
        int packetID = 0;

        // 注册客户端到服务端的数据包
        CHANNEL.registerMessage(packetID++,
                ClientToServerPacket.class,
                ClientToServerPacket::encode,
                ClientToServerPacket::decode,
                ClientToServerPacket::handle);

        // 注册服务端到客户端的数据包
        CHANNEL.registerMessage(packetID++,
                ServerToClientPacket.class,
                ServerToClientPacket::encode,
                ServerToClientPacket::decode,
                ServerToClientPacket::handle);
    }
}
