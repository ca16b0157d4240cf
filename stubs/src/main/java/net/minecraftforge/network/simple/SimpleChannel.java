// Stand-in for Forge's simple channel: messages are encoded to bytes with their id first,
// decoded on the receiving side and handed to the registered handler.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Codec<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                           Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final String protocolVersion;
    private final Map<Integer, Codec<?>> byId = new LinkedHashMap<>();
    private final Map<Class<?>, Codec<?>> byType = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public Map<Integer, Codec<?>> getCodecs() {
        return byId;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byId.containsKey(index) || byType.containsKey(messageType))
            throw new IllegalArgumentException("Duplicate message " + index + " / " + messageType.getName());
        Codec<M> codec = new Codec<>(index, messageType, encoder, decoder, messageConsumer);
        byId.put(index, codec);
        byType.put(messageType, codec);
    }

    @SuppressWarnings("unchecked")
    public <M> FriendlyByteBuf encode(M message) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(codec.id());
        codec.encoder().accept(message, buf);
        return buf;
    }

    public Object decode(FriendlyByteBuf buf) {
        Codec<?> codec = byId.get((int) buf.readByte());
        if (codec == null) throw new IllegalArgumentException("Unknown message id on " + name);
        return codec.decoder().apply(buf);
    }

    @SuppressWarnings("unchecked")
    private <M> boolean handle(M message) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        NetworkEvent.Context context = new NetworkEvent.Context();
        codec.handler().accept(message, () -> context);
        context.runQueuedWork();
        return context.getPacketHandled();
    }

    /** Delivers to the integrated client: bytes out, bytes in, then the handler. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, unlike Forge, which sends to the players it selects; here the
        // handler and its enqueued work run on the calling thread before send returns.
        handle(decode(encode(message)));
    }
}
