/*
 * Drives login, the creative tab and ring equipment through console commands on a host booted
 * once, checking the player's inventory, persistent data and attribute values. The player field
 * holds Host.player, so every test here acts on the same player.
 */
package com.zaldator.spell_reaction;

import static com.zaldator.spell_reaction.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.spell_reaction.register.SRAttributes;
import com.zaldator.spell_reaction.register.SRItemRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J19 guide book, J20 creative tab, J21 rings. */
class ItemsTest {
    private static Player player;

    @BeforeAll
    static void boot() throws Exception {
        TestHost.boot();
        player = Host.player;
    }

    /**
     * The first login sets the guide_book flag under the persisted compound; the second login adds
     * nothing, so the inventory count stays at 1.
     */
    @Test
    void theFirstLoginGivesTheGuideBookOnce() {
        run("login");
        assertEquals(1, player.inventory.size());
        ItemStack book = player.inventory.get(0);
        assertEquals(new ResourceLocation("patchouli", "guide_book"), ForgeRegistries.ITEMS.getKey(book.getItem()));
        assertEquals("spell_reaction:spell_reaction_guide", book.getTag().getString("patchouli:book"));
        assertTrue(player.getPersistentData().getCompound(Player.PERSISTED_NBT_TAG).getBoolean("spell_reaction:guide_book"));
        run("login");
        assertEquals(1, player.inventory.size());
    }

    @Test
    void theTabShowsTheRingsAndTheBook() {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("spell_reaction", "spell_reaction_tab"));
        assertEquals("Spell Reaction", tab.getDisplayName().getString());
        assertEquals(SRItemRegistry.REACTION_RING.get(), tab.getIconItem().getItem());
        String out = run("tab");
        // The listing must hold the two rings and then the book with its tag, in that order;
        // newlines are swapped for the platform separator so the text matches the printed output.
        assertTrue(out.contains("  spell_reaction:reaction_ring\n  spell_reaction:mastery_ring\n"
                + "  patchouli:guide_book{patchouli:book:\"spell_reaction:spell_reaction_guide\"}".replace("\n", System.lineSeparator())), out);
    }

    @Test
    void ringsRaiseTheirAttributeWhileWorn() {
        run("summon minecraft:zombie ringed 0 0 0");
        assertTrue(run("equip spell_reaction:mastery_ring").startsWith("equipped"));
        // With the mastery ring worn the attribute reads 1.2, and melt on a 10-damage fire hit
        // gives 17.2, that is 10 x (1 + 0.6 x 1.2), against 16.0 without the ring.
        assertEquals(1.2, player.m_21133_(SRAttributes.spell_reaction_mastery.get()), 1e-9);
        run("damage ringed 2 irons_spellbooks:ice_magic");
        assertTrue(run("damage ringed 10 irons_spellbooks:fire_magic").contains("hurt amount 17.2,"));
        run("unequip spell_reaction:mastery_ring");
        assertEquals(1.0, player.m_21133_(SRAttributes.spell_reaction_mastery.get()), 1e-9);

        run("equip spell_reaction:reaction_ring");
        assertEquals(1.2, player.m_21133_(SRAttributes.spell_reaction_cooldown.get()), 1e-9);
        run("summon minecraft:zombie quick 0 0 0");
        run("damage quick 2 irons_spellbooks:ice_magic");
        run("damage quick 2 irons_spellbooks:fire_magic");
        // With the reaction ring at 1.2 the reaction leaves a cooldown of 8, where the melt test
        // in ServerReactionTest reads 10 with no ring.
        assertEquals(8, TestHost.data("quick").getInt("spell_reaction:spell_cooldown"));
        run("unequip spell_reaction:reaction_ring");
        assertEquals(1.0, player.m_21133_(SRAttributes.spell_reaction_cooldown.get()), 1e-9);
        // The guide book has no slot to go in, so equipping it is refused.
        assertTrue(run("equip patchouli:guide_book").contains("does not fit"));
    }
}
