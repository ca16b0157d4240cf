/*
 * Boots with spell_light_type set to particle and checks the element indicator as it shows in tick
 * output and render frames, then switches the setting to none while running.
 */
package com.zaldator.spell_reaction;

import static com.zaldator.spell_reaction.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J22 element indicator in particle mode, and with none. */
class ParticleTest {

    @BeforeAll
    static void boot() throws Exception {
        TestHost.boot("spell_light_type = \"particle\"");
    }

    @Test
    void particleModeSpawnsDustEveryOtherTickAndDrawsNoBox() throws Exception {
        TestHost.summon("minecraft:zombie", "dusted", 2);
        run("damage dusted 2 irons_spellbooks:ice_magic");
        String ticks = run("tick 4");
        // Over 4 ticks the dust appears twice at the zombie's spot, x 2.00 and 2.25 up; splitting
        // with limit -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // matches.
        assertEquals(2, ticks.split("particle dust at 2.00 2.25 0.00 colour CCEAF6", -1).length - 1, ticks);
        String frame = run("render");
        assertTrue(frame.contains("0 boxes") && frame.contains("particle dust"), frame);

        TestHost.setConfig("spell_light_type", "\"none\"");
        assertFalse(run("tick 4").contains("particle"));
        assertTrue(run("render").contains("0 boxes"));
    }
}
