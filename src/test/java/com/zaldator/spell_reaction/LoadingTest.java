/*
 * Checks what loading leaves behind: the registration report from Launcher, the config file and
 * the values it accepts, and the network channel with both packet types. The host is booted once
 * for the class, so the zombie and pig summoned here share the world with the other tests' mobs.
 */
package com.zaldator.spell_reaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.network.NetworkChannel;
import com.zaldator.spell_reaction.network.parket.ClientToServerPacket;
import com.zaldator.spell_reaction.network.parket.ServerToClientPacket;
import com.zaldator.spell_reaction.register.SRAttributes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** J1 loading, J2 config, J23 network channel. */
class LoadingTest {

    @BeforeAll
    static void boot() throws Exception {
        TestHost.boot();
    }

    @Test
    void loadingRegistersTheModAndGivesEntitiesItsAttributes() {
        String report = Launcher.report();
        assertTrue(report.contains("attributes: spell_reaction:spell_reaction_cooldown, spell_reaction:spell_reaction_mastery"), report);
        assertTrue(report.contains("items: spell_reaction:reaction_ring, spell_reaction:mastery_ring"), report);
        assertTrue(report.contains("creative tabs: spell_reaction:spell_reaction_tab"), report);
        // Text before the first "mod bus" is the forge bus part of the report, so each of these
        // handlers must be listed there and not only under the mod bus.
        for (String handler : new String[]{"TickEvent.tick", "TeleportEvent.event", "ClientElementRenderer.onRenderLevelStage",
                "ClientElementRenderer.onClientTick", "ServerHurtEvent.hurt", "HealEvent.heal", "GuideBookEvent.onPlayerLoggedIn"})
            assertTrue(report.contains("forge bus handlers:") && report.split("mod bus")[0].contains(handler), handler);
        // Only the text after the mod bus heading is searched, so a listing on the forge bus alone
        // would fail here.
        assertTrue(report.split("mod bus handlers:")[1].contains("EntityAttributeGiveEvent.giveAttributes"), report);
        LivingEntity zombie = TestHost.summon("minecraft:zombie", "z", 0);
        // Both attributes read 1.0 on a plain zombie, the same value ItemsTest expects once a ring
        // comes off.
        assertEquals(1.0, zombie.m_21133_(SRAttributes.spell_reaction_cooldown.get()));
        assertEquals(1.0, zombie.m_21133_(SRAttributes.spell_reaction_mastery.get()));
    }

    @Test
    void configIsWrittenReadAndFallsBackToDefaults() throws Exception {
        String written = Files.readString(TestHost.configFile());
        assertTrue(written.startsWith("[base]") && written.contains("#融化倍率") && written.contains("melt = 0.6"), written);
        // Each setConfig rewrites one key. A valid string and number are taken as given, while a
        // negative melt and a one-entry effect list are rejected and their defaults, 0.6 and a
        // 12-entry list, come back.
        TestHost.setConfig("spell_light_type", "\"particle\"");
        TestHost.setConfig("overload_range", "7.5");
        TestHost.setConfig("melt", "-3");
        TestHost.setConfig("attunement_effect", "[\"speed\"]");
        assertEquals("particle", SRConfig.spell_light_type.get());
        assertEquals(7.5, SRConfig.overload_range.get());
        assertEquals(0.6, SRConfig.melt.get());
        assertEquals(12, SRConfig.attunement_effect.get().size());
        // The rejected melt value is not kept in the file either; it still holds the default.
        assertTrue(Files.readString(TestHost.configFile()).contains("melt = 0.6"));
    }

    @Test
    void bothPacketsRoundTripThroughTheChannel() {
        assertEquals("spell_reaction:fca", NetworkChannel.CHANNEL.getName().toString());
        assertEquals("1", NetworkChannel.CHANNEL.getProtocolVersion());
        assertEquals(ClientToServerPacket.class, NetworkChannel.CHANNEL.getCodecs().get(0).type());
        assertEquals(ServerToClientPacket.class, NetworkChannel.CHANNEL.getCodecs().get(1).type());
        // ClientToServerPacket writes no fields, and after decoding its buffer has 0 readable
        // bytes left.
        FriendlyByteBuf empty = NetworkChannel.CHANNEL.encode(new ClientToServerPacket());
        assertInstanceOf(ClientToServerPacket.class, NetworkChannel.CHANNEL.decode(empty));
        assertEquals(0, empty.readableBytes());

        LivingEntity pig = TestHost.summon("minecraft:pig", "p", 0);
        // Entity id, type 7 and time 55 encode to exactly 13 bytes, so any change to the packet's
        // fields changes this count.
        FriendlyByteBuf buf = NetworkChannel.CHANNEL.encode(new ServerToClientPacket(pig.getId(), 7, 55));
        assertEquals(13, buf.readableBytes());
        // The decoded packet is sent with a null target and lands on the client side, where the
        // pig's copy then holds type 7 and time 55.
        NetworkChannel.CHANNEL.send(null, NetworkChannel.CHANNEL.decode(buf));
        CompoundTag client = TestHost.client(pig).getPersistentData();
        assertEquals(7, client.getInt("spell_reaction:spell_type"));
        assertEquals(55, client.getInt("spell_reaction:spell_time"));
    }
}
