/*
 * Checks the client-side copy of a spell-tagged mob and the mod's public helpers, all against one
 * host booted once for the class. Each step sends a console command through TestHost.run, which
 * returns the printed output, so assertions match text such as the box lines from render. Mob
 * state is read from the copy that TestHost.client returns, not from the server entity.
 */
package com.zaldator.spell_reaction;

import static com.zaldator.spell_reaction.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.spell_reaction.util.ClientUtil;
import com.zaldator.spell_reaction.util.SRUtil;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J22 element indicator in cube mode, J24 public helpers. */
class ClientTest {

    @BeforeAll
    static void boot() throws Exception {
        TestHost.boot();
    }

    /**
     * A fire hit stores type 1 and a 200-tick timer on the copy, and the zombie summoned at x 4
     * shows one box centred at x 4.00, 2.25 up. After 199 ticks the timer reads 1, and the next
     * tick clears the type and the box.
     */
    @Test
    void theClientCopyShowsTheElementAsACubeUntilItRunsOut() {
        LivingEntity zombie = TestHost.summon("minecraft:zombie", "marked", 4);
        run("damage marked 2 irons_spellbooks:fire_magic");
        LivingEntity copy = TestHost.client(zombie);
        assertEquals(1, copy.getPersistentData().getInt("spell_reaction:spell_type"));
        assertEquals(200, copy.getPersistentData().getInt("spell_reaction:spell_time"));
        String frame = run("render");
        assertTrue(frame.contains("box centre 4.00 2.25 0.00 size 0.30 colour FFB701"), frame);
        assertTrue(frame.contains("1 boxes"), frame);
        run("tick 199");
        assertEquals(1, copy.getPersistentData().getInt("spell_reaction:spell_time"));
        run("tick 1");
        assertEquals(0, copy.getPersistentData().getInt("spell_reaction:spell_type"));
        assertTrue(run("render").contains("0 boxes"));

        // Ice then fire reacts instead of tagging, so the element is used up and the copy keeps
        // type 0 with no box drawn.
        run("damage marked 2 irons_spellbooks:ice_magic");
        run("damage marked 2 irons_spellbooks:fire_magic");
        assertEquals(0, copy.getPersistentData().getInt("spell_reaction:spell_type"));
        assertTrue(run("render").contains("0 boxes"));
    }

    /**
     * The zombie at x 1 is within the 5-block radius of the player and the one at x 50 is not, so
     * PlayerList returns just the player for the first and an empty list for the second.
     */
    @Test
    void helpersAnswerFromTheRunningHost() {
        EntityType<?> wither = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("wither"));
        EntityType<?> zombie = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("zombie"));
        assertTrue(SRUtil.isBossEntity(wither));
        assertFalse(SRUtil.isBossEntity(zombie));
        LivingEntity near = TestHost.summon("minecraft:zombie", "beside", 1);
        assertEquals(java.util.List.of(Host.player), SRUtil.PlayerList(5, near));
        assertTrue(SRUtil.PlayerList(5, TestHost.summon("minecraft:zombie", "away", 50)).isEmpty());
        assertSame(Host.minecraft.f_91074_, ClientUtil.getClientSidePlayer());
        assertTrue(Host.minecraft.f_91074_.level().isClientSide);
        // Type 3 is written by hand so that clearing has something to remove; afterwards the
        // getter reads 0.
        near.getPersistentData().putInt("spell_reaction:spell_type", 3);
        SRUtil.clearEntitySpellType(near);
        assertEquals(0, SRUtil.getEntitySpellType(near));
    }
}
