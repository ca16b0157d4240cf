/*
 * Boots with the system property standin.absent set to patchouli, which has to be set before
 * TestHost.boot, and checks that login then gives no book and writes no persisted compound.
 */
package com.zaldator.spell_reaction;

import static com.zaldator.spell_reaction.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J19 and J20 started with Patchouli left out. */
class NoPatchouliTest {

    @BeforeAll
    static void boot() throws Exception {
        System.setProperty("standin.absent", "patchouli");
        TestHost.boot();
    }

    @Test
    void withoutPatchouliNoBookIsGivenOrListed() {
        run("login");
        assertTrue(Host.player.inventory.isEmpty());
        assertFalse(Host.player.getPersistentData().contains(Player.PERSISTED_NBT_TAG));
        String out = run("tab");
        assertTrue(out.contains("mastery_ring"), out);
        assertFalse(out.contains("guide_book"), out);
        // Three output lines in all, with the rings listed and no book line.
        assertEquals(3, out.split("\\R").length);
    }
}
