/*
 * Runs the mod's element reactions on a server host booted once for the class. Each test summons
 * mobs by name, hits them with spell damage types through console damage commands, advances time
 * with tick, and reads results from printed output, persistent data, effects and attributes. A
 * first spell hit stores an element on the target and a second, different one reacts with it. Mobs
 * stay in the world between tests, so each test works at its own x position to keep area reactions
 * away from other tests' mobs.
 */
package com.zaldator.spell_reaction;

import static com.zaldator.spell_reaction.TestHost.data;
import static com.zaldator.spell_reaction.TestHost.run;
import static com.zaldator.spell_reaction.TestHost.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.spell_reaction.register.SRAttributeRegister;
import com.zaldator.spell_reaction.util.SRUtil;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.entity.mobs.MagicSummon;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Mobs;

/** J3–J18: elements and reactions on the server, run from the console. Each test has its own spot. */
class ServerReactionTest {
    /**
     * Host.player, the attacker in every console hit unless the command names another with by.
     */
    private static Player player;

    @BeforeAll
    static void boot() throws Exception {
        TestHost.boot();
        player = Host.player;
    }

    /**
     * Builds and runs a damage command dealt by the player and returns the printed lines of that
     * hit.
     */
    private static String hit(String name, double amount, String damageType) {
        return run("damage " + name + " " + amount + " " + damageType);
    }

    private static MobEffect effect(String id) {
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
    }

    /**
     * Ice stores type 2 with 200 ticks on both the server entity and its client copy; after 199
     * ticks the element is still there and the 200th tick clears it.
     */
    @Test
    void aSpellTagsItsTargetUntilTheTimeRunsOut() {
        LivingEntity zombie = summon("minecraft:zombie", "tagged", 0);
        assertTrue(hit("tagged", 10, "irons_spellbooks:ice_magic").contains("hurt amount 10.0,"));
        assertEquals(2, data("tagged").getInt("spell_reaction:spell_type"));
        assertEquals(200, data("tagged").getInt("spell_reaction:spell_time"));
        assertEquals(2, TestHost.client(zombie).getPersistentData().getInt("spell_reaction:spell_type"));
        run("tick 199");
        assertEquals(2, data("tagged").getInt("spell_reaction:spell_type"));
        run("tick 1");
        assertEquals(0, data("tagged").getInt("spell_reaction:spell_type"));
        // The element is gone, so fire only tags the target.
        assertTrue(hit("tagged", 2, "irons_spellbooks:fire_magic").contains("hurt amount 2.0,"));
        assertEquals(1, data("tagged").getInt("spell_reaction:spell_type"));
    }

    /**
     * Generic damage, a hit whose attacker is the spider, and a spell hit while dot_spell_cooldown
     * is running each leave the spell_type key absent.
     */
    @Test
    void otherDamageOtherAttackersAndDotCooldownTagNothing() {
        summon("minecraft:zombie", "plain", 100);
        summon("minecraft:spider", "spider", 100);
        hit("plain", 2, "minecraft:generic");
        run("damage plain 2 irons_spellbooks:ice_magic by spider");
        data("plain").putInt("spell_reaction:dot_spell_cooldown", 5);
        hit("plain", 2, "irons_spellbooks:ice_magic");
        assertFalse(data("plain").contains("spell_reaction:spell_type"), data("plain").toString());
    }

    /**
     * Melt turns 10 fire damage after ice into 16.0, 60% extra from the default melt of 0.6; the
     * element and timer drop to 0 and a 10-tick cooldown is set. The chat message carries three
     * colour codes.
     */
    @Test
    void meltRaisesTheHitAndThePlayerReadsIt() throws Exception {
        LivingEntity zombie = summon("minecraft:zombie", "melted", 200);
        hit("melted", 2, "irons_spellbooks:ice_magic");
        String out = hit("melted", 10, "irons_spellbooks:fire_magic");
        assertTrue(out.contains("hurt amount 16.0,"), out);
        CompoundTag data = data("melted");
        assertEquals(0, data.getInt("spell_reaction:spell_type"));
        assertEquals(0, data.getInt("spell_reaction:spell_time"));
        assertEquals(10, data.getInt("spell_reaction:spell_cooldown"));
        assertEquals(0, TestHost.client(zombie).getPersistentData().getInt("spell_reaction:spell_type"));
        var message = player.messages.get(player.messages.size() - 1);
        assertEquals("Melt：This hit deals 60% extra damage", message.getString());
        assertEquals("CCEAF6 606060 FFB701", message.colours());

        // With spell_reaction_send off, melt still raises 2 to 3.2 but no message is added; the
        // setting is turned back on so later tests get their messages.
        TestHost.setConfig("spell_reaction_send", "false");
        int messages = player.messages.size();
        summon("minecraft:zombie", "quiet", 200);
        hit("quiet", 2, "irons_spellbooks:ice_magic");
        assertTrue(hit("quiet", 2, "irons_spellbooks:fire_magic").contains("hurt amount 3.2,"));
        assertEquals(messages, player.messages.size());
        TestHost.setConfig("spell_reaction_send", "true");
    }

    /**
     * Overload from fire then lightning hurts the zombie beside the target, while the pig still
     * has 10 health and the wolf 20, and the zombie 10 blocks away at x 310 is out of reach.
     */
    @Test
    void overloadHurtsHostileMobsAroundAndSparesTheRest() {
        summon("minecraft:zombie", "centre", 300);
        LivingEntity other = summon("minecraft:zombie", "other", 300);
        LivingEntity pig = summon("minecraft:pig", "pig", 300);
        LivingEntity wolf = summon("minecraft:wolf", "wolf", 300);
        LivingEntity far = summon("minecraft:zombie", "far", 310);
        hit("centre", 2, "irons_spellbooks:fire_magic");
        String out = hit("centre", 4, "irons_spellbooks:lightning_magic");
        assertTrue(out.contains("other hurt by irons_spellbooks:lightning_magic from player"), out);
        assertTrue(other.getHealth() < 20);
        assertEquals(10, pig.getHealth());
        assertEquals(20, wolf.getHealth());
        assertEquals(20, far.getHealth());
    }

    /**
     * Type 4 is written straight into the pig's data so one 10-damage lightning hit reacts: both
     * nearby mobs take lightning, the zombie 3.0, and only the undead zombie takes a further 4.0
     * holy hit.
     */
    @Test
    void holySmiteStrikesUndeadAgainWithItsOwnShare() {
        summon("minecraft:zombie", "undeadnear", 350);
        summon("minecraft:spider", "spidernear", 350);
        summon("minecraft:pig", "smitten", 350);
        data("smitten").putInt("spell_reaction:spell_type", 4);
        String out = hit("smitten", 10, "irons_spellbooks:lightning_magic");
        assertTrue(out.contains("undeadnear hurt by irons_spellbooks:lightning_magic from player: hurt amount 3.0,"), out);
        assertTrue(out.contains("undeadnear hurt by irons_spellbooks:holy_magic from player: hurt amount 4.0,"), out);
        assertTrue(out.contains("spidernear hurt by irons_spellbooks:lightning_magic"), out);
        assertFalse(out.contains("spidernear hurt by irons_spellbooks:holy_magic"), out);
    }

    /**
     * Fire then ender stores 5.0 under armor_down; the zombie's armour reads 0.0 from the next
     * tick through 200 ticks, then 2.0 again with no modifier left on the attribute.
     */
    @Test
    void armorDownIsAModifierWhileItsTimerRuns() {
        LivingEntity zombie = summon("minecraft:zombie", "shadowburnt", 400);
        hit("shadowburnt", 2, "irons_spellbooks:fire_magic");
        hit("shadowburnt", 2, "irons_spellbooks:ender_magic");
        assertEquals(5.0, data("shadowburnt").getDouble("spell_reaction:armor_down"));
        run("tick 1");
        assertEquals(0.0, zombie.m_21133_(Attributes.f_22284_));
        run("tick 199");
        assertEquals(0.0, zombie.m_21133_(Attributes.f_22284_));
        run("tick 1");
        assertEquals(2.0, zombie.m_21133_(Attributes.f_22284_));
        assertTrue(zombie.m_21051_(Attributes.f_22284_).getModifiers().isEmpty());
    }

    /**
     * attReactionOver with 0.3 does not replace 0.5 while the timer reads 200, but once the timer
     * is cut to 99 the 0.3 replaces it and the timer goes back to 200; the same value with 150
     * then sets the timer to 150. No attribute_modifier_time key is written.
     */
    @Test
    void strongerOrFresherValuesReplaceWeakerOnes() {
        LivingEntity pig = summon("minecraft:pig", "timed", 500);
        SRUtil.attReactionOver(pig, "k", 0.5, "kt", 200);
        SRUtil.attReactionOver(pig, "k", 0.3, "kt", 200);
        assertEquals(0.5, data("timed").getDouble("k"));
        data("timed").putInt("kt", 99);
        SRUtil.attReactionOver(pig, "k", 0.3, "kt", 200);
        assertEquals(0.3, data("timed").getDouble("k"));
        assertEquals(200, data("timed").getInt("kt"));
        SRUtil.attReactionOver(pig, "k", 0.3, "kt", 150);
        assertEquals(150, data("timed").getInt("kt"));
        assertFalse(data("timed").contains("spell_reaction:attribute_modifier_time"));
    }

    /**
     * Eldritch then fire raises the attacker's fire spell power from 1.0 to 1.1 on the next tick,
     * and it is back at 1.0 after 300 more ticks.
     */
    @Test
    void eldritchflameBuffsTheAttackerUntilItsTimeEnds() {
        summon("minecraft:zombie", "flamed", 600);
        hit("flamed", 2, "irons_spellbooks:eldritch_magic");
        hit("flamed", 2, "irons_spellbooks:fire_magic");
        run("tick 1");
        assertEquals(1.1, player.m_21133_(SRAttributeRegister.FIRE_SPELL_POWER), 1e-9);
        run("tick 300");
        assertEquals(1.0, player.m_21133_(SRAttributeRegister.FIRE_SPELL_POWER), 1e-9);
    }

    /**
     * Ice then aqua gives chilled at amplifier 4 for 100 ticks and m_146888_ reads 500; eldritch
     * then nature gives rend, blight and weakness at amplifier 3 for 300 ticks, and all are gone
     * after 300 ticks.
     */
    @Test
    void chilledAndDecayGiveTheirEffects() {
        LivingEntity chilled = summon("minecraft:zombie", "chilled", 700);
        hit("chilled", 2, "irons_spellbooks:ice_magic");
        hit("chilled", 2, "traveloptics:aqua_magic");
        MobEffectInstance effect = chilled.m_21221_().get(effect("irons_spellbooks:chilled"));
        assertEquals(4, effect.getAmplifier());
        assertEquals(100, effect.getDuration());
        assertEquals(500, chilled.m_146888_());

        LivingEntity decayed = summon("minecraft:zombie", "decayed", 720);
        hit("decayed", 2, "irons_spellbooks:eldritch_magic");
        hit("decayed", 2, "irons_spellbooks:nature_magic");
        for (String id : new String[]{"irons_spellbooks:rend", "irons_spellbooks:blight", "minecraft:weakness"}) {
            assertEquals(3, decayed.m_21221_().get(effect(id)).getAmplifier(), id);
            assertEquals(300, decayed.m_21221_().get(effect(id)).getDuration(), id);
        }
        run("tick 300");
        assertTrue(decayed.m_21221_().isEmpty());
    }

    @Test
    void lightbloomHealsPetsAndGloomlightHealsTheAttacker() {
        summon("minecraft:zombie", "bloomed", 800);
        LivingEntity wolf = summon("minecraft:wolf", "healedwolf", 800);
        LivingEntity other = summon("minecraft:zombie", "unhealed", 800);
        // Both mobs lose health first so that a heal has room to show; the zombie is never healed
        // by the reaction.
        run("damage healedwolf 10 minecraft:generic");
        run("damage unhealed 10 minecraft:generic");
        float wolfHealth = wolf.getHealth();
        float otherHealth = other.getHealth();
        hit("bloomed", 2, "irons_spellbooks:holy_magic");
        hit("bloomed", 50, "irons_spellbooks:nature_magic");
        // The target is undead, so every ally heals by 8% of the hit.
        assertEquals(wolfHealth + 4.0F, wolf.getHealth(), 1e-4);
        assertEquals(otherHealth, other.getHealth());

        summon("minecraft:spider", "biter", 820);
        summon("minecraft:zombie", "gloomed", 820);
        // The spider bite lowers the player's health so that gloomlight's heal of 1.0, a twentieth
        // of the 20-damage hit, can show.
        run("damage player 6 minecraft:generic by biter");
        float health = player.getHealth();
        hit("gloomed", 2, "irons_spellbooks:holy_magic");
        hit("gloomed", 20, "irons_spellbooks:eldritch_magic");
        assertEquals(health + 1.0F, player.getHealth(), 1e-4);
    }

    /**
     * Burning from 10 fire after nature stores 5.0. The next tick deals a quarter of it, 1.25, and
     * leaves 4.375; the next pulse comes 5 ticks later at a quarter of that, 1.09375.
     */
    @Test
    void burningBloodBloomAndCorrosionHurtOverTime() {
        summon("minecraft:wither", "burning", 900);
        hit("burning", 2, "irons_spellbooks:nature_magic");
        hit("burning", 10, "irons_spellbooks:fire_magic");
        assertEquals(5.0, data("burning").getDouble("spell_reaction:burn_damage"));
        assertTrue(run("tick 1").contains("burning hurt by irons_spellbooks:fire_magic from player: hurt amount 1.25,"));
        assertEquals(4.375, data("burning").getDouble("spell_reaction:burn_damage"));
        String quiet = run("tick 4");
        assertFalse(quiet.contains("burning hurt"), quiet);
        assertTrue(run("tick 1").contains("burning hurt by irons_spellbooks:fire_magic from player: hurt amount 1.09375,"));

        summon("minecraft:wither", "bleeding", 920);
        summon("minecraft:zombie", "nearby", 920);
        // Bloodbloom from 10 nature after blood hurts the nearby zombie for 5.0 blood damage on
        // the next tick and spares the tagged wither itself.
        hit("bleeding", 2, "irons_spellbooks:blood_magic");
        hit("bleeding", 10, "irons_spellbooks:nature_magic");
        String out = run("tick 1");
        assertTrue(out.contains("nearby hurt by irons_spellbooks:blood_magic from player: hurt amount 5.0,"), out);
        assertFalse(out.contains("bleeding hurt"), out);

        summon("minecraft:zombie", "corroded", 940);
        hit("corroded", 2, "cataclysm_spellbooks:abyssal_magic");
        hit("corroded", 10, "irons_spellbooks:fire_magic");
        // 1 stored of 20 max health: every (int) (40 x 0.95) = 38 ticks, first at 190 left.
        assertFalse(run("tick 10").contains("corroded hurt"));
        assertTrue(run("tick 1").contains("corroded hurt by cataclysm_spellbooks:abyssal_magic from player: hurt amount 1.0,"));
    }

    /**
     * Crystallize stores a shield of 1.0 on the player from a 10-damage fire hit; the next
     * 4-damage hit on the player is taken as 3.000 and uses the shield up.
     */
    @Test
    void crystallizeShieldsTheAttacker() {
        summon("minecraft:zombie", "crystal", 1000);
        summon("minecraft:spider", "striker", 1000);
        hit("crystal", 2, "gtbcs_geomancy_plus:geo_magic");
        hit("crystal", 10, "irons_spellbooks:fire_magic");
        assertEquals(1.0, player.getPersistentData().getDouble("spell_reaction:crystallize_shield"));
        assertTrue(run("damage player 4 minecraft:generic by striker").contains("damage taken 3.000"));
        assertEquals(0.0, player.getPersistentData().getDouble("spell_reaction:crystallize_shield"));
    }

    /**
     * Aqua then 10 blood lands as 9.920 taken, while the zombie's armour still reads 2.0
     * afterwards, so the armour is not lowered beyond that hit.
     */
    @Test
    void piercingBloodIgnoresArmorForThatHit() {
        LivingEntity zombie = summon("minecraft:zombie", "pierced", 1100);
        hit("pierced", 2, "traveloptics:aqua_magic");
        assertTrue(hit("pierced", 10, "irons_spellbooks:blood_magic").contains("damage taken 9.920"));
        assertEquals(2.0, zombie.m_21133_(Attributes.f_22284_));
    }

    /**
     * Sound then fire gives exactly one effect to the wolf and the same effect for 200 ticks to
     * the player, and none to the pig.
     */
    @Test
    void attunementGivesTheAttackerAndItsPetsAnEffect() {
        summon("minecraft:zombie", "tuned", 1200);
        LivingEntity wolf = summon("minecraft:wolf", "tunedwolf", 1200);
        LivingEntity pig = summon("minecraft:pig", "tunedpig", 1200);
        hit("tuned", 2, "familiarslib:sound_magic");
        hit("tuned", 2, "irons_spellbooks:fire_magic");
        assertEquals(1, wolf.m_21221_().size());
        MobEffect given = wolf.m_21221_().keySet().iterator().next();
        assertEquals(200, player.m_21221_().get(given).getDuration());
        assertTrue(pig.m_21221_().isEmpty());
    }

    /**
     * Arcane beam then 10 fire on a wither adds 10.5 mana. The 11 ticks outlast the 10-tick
     * reaction cooldown seen in the melt test, so nature then evocation can react on the same
     * wither and adds 10.0.
     */
    @Test
    void clarityAndSoulvocationRaiseMana() {
        MagicData mana = MagicData.getPlayerMagicData(player);
        summon("minecraft:wither", "clear", 1300);
        float before = mana.getMana();
        hit("clear", 2, "apprenticecodex:arcane_beam");
        hit("clear", 10, "irons_spellbooks:fire_magic");
        assertEquals(before + 10.5F, mana.getMana(), 1e-4);
        run("tick 11");
        before = mana.getMana();
        hit("clear", 2, "irons_spellbooks:nature_magic");
        hit("clear", 2, "irons_spellbooks:evocation_magic");
        assertEquals(before + 10.0F, mana.getMana(), 1e-4);
    }

    /**
     * Resolve lasts 200 ticks; 10 generic damage is taken as 10.824, 10% above the 9.84 left after
     * the zombie's 2 armour. A maid under resolve turns a 10-fire melt into 14.4, 10% below the
     * usual 16.0.
     */
    @Test
    void resolveMakesTheTargetTakeMoreAndDealLess() {
        summon("minecraft:zombie", "resolved", 1400);
        hit("resolved", 2, "cataclysm_spellbooks:technomancy_magic");
        hit("resolved", 2, "irons_spellbooks:fire_magic");
        assertEquals(200, data("resolved").getInt("spell_reaction:resolve_time_left"));
        assertTrue(run("damage resolved 10 minecraft:generic").contains("damage taken 10.824"));

        summon("touhou_little_maid:maid", "maid", 1400);
        summon("minecraft:zombie", "target", 1410);
        hit("maid", 2, "cataclysm_spellbooks:technomancy_magic");
        hit("maid", 2, "irons_spellbooks:fire_magic");
        hit("target", 2, "irons_spellbooks:ice_magic");
        String out = run("damage target 10 irons_spellbooks:fire_magic by maid");
        assertTrue(out.contains("hurt amount 14.4,"), out);
    }

    /**
     * Ice then ender cancels the zombie's teleports for 200 ticks, while the untagged pig beside
     * it moves freely.
     */
    @Test
    void iceAndEnderStopTeleportsForTheirTime() {
        summon("minecraft:zombie", "anchored", 1500);
        summon("minecraft:pig", "free", 1500);
        hit("anchored", 2, "irons_spellbooks:ice_magic");
        hit("anchored", 2, "irons_spellbooks:ender_magic");
        assertTrue(run("tp anchored 0 0 0").contains("teleport of anchored cancelled"));
        assertTrue(run("tp free 1510 0 0").contains("free teleported"));
        run("tick 200");
        assertTrue(run("tp anchored 1520 0 0").contains("anchored teleported"));
    }

    /**
     * The 50 generic damage first gives the heals room. Blood then fire cuts a heal of 10 to 8.0;
     * blood then ender blocks healing entirely until 200 ticks pass, after which 10 heals in full.
     */
    @Test
    void bloodReactionsShrinkHeals() {
        summon("minecraft:wither", "vapored", 1600);
        run("damage vapored 50 minecraft:generic");
        hit("vapored", 2, "irons_spellbooks:blood_magic");
        hit("vapored", 2, "irons_spellbooks:fire_magic");
        assertTrue(run("heal vapored 10").contains("heal amount 8.0,"));

        summon("minecraft:wither", "sealed", 1620);
        run("damage sealed 50 minecraft:generic");
        hit("sealed", 2, "irons_spellbooks:blood_magic");
        hit("sealed", 2, "irons_spellbooks:ender_magic");
        assertTrue(run("heal sealed 10").contains("heal amount 0.0,"));
        run("tick 200");
        assertTrue(run("heal sealed 10").contains("heal amount 10.0,"));
    }

    @Test
    void theFirstMatchingPairDecides() {
        // Aqua and holy: undead targets take holypurge damage, others heal the attacker.
        summon("minecraft:zombie", "purged", 1700);
        hit("purged", 2, "traveloptics:aqua_magic");
        // On the zombie, 10 holy damage after aqua lands as 14.0.
        assertTrue(hit("purged", 10, "irons_spellbooks:holy_magic").contains("hurt amount 14.0,"));
        summon("minecraft:spider", "purgedspider", 1720);
        hit("purgedspider", 2, "traveloptics:aqua_magic");
        // On the spider the same pair heals the player instead, asking for 0.5.
        assertTrue(hit("purgedspider", 10, "irons_spellbooks:holy_magic").contains("player healed: asked 0.5,"));
        // Geo and sound: the sound check comes first, so attunement, not crystallize.
        double shield = player.getPersistentData().getDouble("spell_reaction:crystallize_shield");
        summon("minecraft:zombie", "geosound", 1740);
        hit("geosound", 2, "gtbcs_geomancy_plus:geo_magic");
        hit("geosound", 10, "familiarslib:sound_magic");
        assertEquals(shield, player.getPersistentData().getDouble("spell_reaction:crystallize_shield"));
        assertTrue(player.messages.get(player.messages.size() - 1).getString().startsWith("Attunement"));
    }

    /** A creature summoned by a spell, as Iron's Spells makes them. */
    static class Summoned extends Mobs.Monster implements MagicSummon {
        /**
         * The entity returned by getSummoner; canAttack refuses a summon whose summoner is the
         * player and allows one summoned by the zombie.
         */
        private final LivingEntity summoner;

        @SuppressWarnings("unchecked")
        Summoned(LivingEntity summoner) {
            super((EntityType<? extends Mob>) Host.TYPES.get("minecraft:zombie"), Host.server);
            this.summoner = summoner;
        }

        @Override
        public LivingEntity getSummoner() {
            return summoner;
        }
    }

    /**
     * Cases by first argument, attacked by the second: a zombie yes, a pig no unless the player
     * sneaks or the pig targets the player, the wolf no even while sneaking, the player itself no,
     * and a summon no when its summoner is the player but yes when it is the zombie.
     */
    @Test
    void canAttackSparesFriendsAndAllowsFoes() {
        Mob zombie = (Mob) summon("minecraft:zombie", "foe", 1800);
        Mob pig = (Mob) summon("minecraft:pig", "friend", 1800);
        LivingEntity wolf = summon("minecraft:wolf", "pet", 1800);
        assertTrue(SRUtil.canAttack(zombie, player));
        assertFalse(SRUtil.canAttack(pig, player));
        assertFalse(SRUtil.canAttack(wolf, zombie));
        assertFalse(SRUtil.canAttack(player, player));
        player.setShiftKeyDown(true);
        assertTrue(SRUtil.canAttack(pig, player));
        assertFalse(SRUtil.canAttack(wolf, player));
        player.setShiftKeyDown(false);
        pig.setTarget(player);
        assertTrue(SRUtil.canAttack(pig, player));
        assertFalse(SRUtil.canAttack(new Summoned(player), player));
        assertTrue(SRUtil.canAttack(new Summoned(zombie), player));
        // The pig has never been hit by a spell, so it has no element tag; key 16 of
        // ELEMENT_PATH_MAP must be present.
        assertNull(SRUtil.getEntitySpellTypeTag(pig));
        assertNotNull(SRUtil.ELEMENT_PATH_MAP.get(16));
    }
}
