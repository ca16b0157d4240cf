/*
 * Applies timed reductions to entity attributes, one constant per attribute, with each reduction's
 * amount and remaining ticks kept in the entity's persistent data under the entry's keys. tickAll
 * runs every entry's tick once per call; while an entry's timer is above zero, tick counts it down
 * and keeps a negative modifier under the entry's fixed UUID on the attribute, and once it reaches
 * zero tick removes that modifier. A boolean flag in the same data records that the modifier was
 * added, so removal happens once. isModifierTimeKey and getMaxActiveTime let other code recognize
 * and read the timers.
 */
package com.zaldator.spell_reaction.util;

import com.zaldator.spell_reaction.register.SRAttributeRegister;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public enum DecreaseModifierEntry {
    /**
     * Only SPEED uses MULTIPLY_TOTAL: a stored amount of 0.3 becomes a modifier of -0.3 that
     * scales the final value by 1 - 0.3, so a total of 0.1 drops to 0.07.
     */
    SPEED(Attributes.f_22279_,
            UUID.fromString("DB638D44-CEAF-CBB4-7A00-3F383C73403D"),
            "speed_down", "speed_down_time",
            AttributeModifier.Operation.MULTIPLY_TOTAL),

    /**
     * ARMOR and ARMOR_TOUGHNESS use ADDITION, so the stored amount is subtracted flat: 4.0 takes a
     * value of 10 down to 6.
     */
    ARMOR(Attributes.f_22284_,
            UUID.fromString("0D6F560A-3D7A-39BA-3AEC-D1AC529FA068"),
            "armor_down", "armor_down_time",
            AttributeModifier.Operation.ADDITION),

    ARMOR_TOUGHNESS(Attributes.f_22285_,
            UUID.fromString("04064BD0-B91C-22DA-3366-3BCFD2C98B7E"),
            "armor_toughness_down", "armor_toughness_down_time",
            AttributeModifier.Operation.ADDITION),

    /**
     * The resist entries use MULTIPLY_BASE, which adds base times amount: with a base of 1.0 and
     * an amount of 0.25 the value falls to 0.75.
     */
    SPELL_RESIST(SRAttributeRegister.SPELL_RESIST,
            UUID.fromString("AF2F315C-F419-1C0B-9968-61999B866AB8"),
            "spell_resist_down", "spell_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    FIRE_MAGIC_RESIST(SRAttributeRegister.FIRE_MAGIC_RESIST,
            UUID.fromString("08F2C90E-2EE7-3B50-A118-ED0FEA97F795"),
            "fire_magic_resist_down", "fire_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    ICE_MAGIC_RESIST(SRAttributeRegister.ICE_MAGIC_RESIST,
            UUID.fromString("C918D028-0C0F-09A1-8B92-9D6C871FAC46"),
            "ice_magic_resist_down", "ice_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    LIGHTNING_MAGIC_RESIST(SRAttributeRegister.LIGHTNING_MAGIC_RESIST,
            UUID.fromString("EC0A9157-8EF0-8342-43C5-67CFB040E019"),
            "lightning_magic_resist_down", "lightning_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    HOLY_MAGIC_RESIST(SRAttributeRegister.HOLY_MAGIC_RESIST,
            UUID.fromString("53BE7FC1-CB09-2259-C287-0DD182383691"),
            "holy_magic_resist_down", "holy_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    ENDER_MAGIC_RESIST(SRAttributeRegister.ENDER_MAGIC_RESIST,
            UUID.fromString("D70B0A96-C608-CE1C-877E-B7122DF2757A"),
            "ender_magic_resist_down", "ender_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    BLOOD_MAGIC_RESIST(SRAttributeRegister.BLOOD_MAGIC_RESIST,
            UUID.fromString("2AFDF656-1343-9CB0-267E-7C57EA069AB9"),
            "blood_magic_resist_down", "blood_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    EVOCATION_MAGIC_RESIST(SRAttributeRegister.EVOCATION_MAGIC_RESIST,
            UUID.fromString("D016436C-FE96-17B5-43D5-AD3A76627ED6"),
            "evocation_magic_resist_down", "evocation_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    NATURE_MAGIC_RESIST(SRAttributeRegister.NATURE_MAGIC_RESIST,
            UUID.fromString("65BACFC0-DC23-3965-F2C5-5ECF486068F9"),
            "nature_magic_resist_down", "nature_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    ELDRITCH_MAGIC_RESIST(SRAttributeRegister.ELDRITCH_MAGIC_RESIST,
            UUID.fromString("0B9F8025-232E-5175-C3EB-060107393AAB"),
            "eldritch_magic_resist_down", "eldritch_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    AQUA_MAGIC_RESIST(SRAttributeRegister.AQUA_MAGIC_RESIST,
            UUID.fromString("9D2BB15A-699A-953E-1793-6486EB900167"),
            "aqua_magic_resist_down", "aqua_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    SOUND_MAGIC_RESIST(SRAttributeRegister.SOUND_MAGIC_RESIST,
            UUID.fromString("C50CE310-85F1-B821-6529-5B627A27FA3A"),
            "sound_magic_resist_down", "sound_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    GEO_MAGIC_RESIST(SRAttributeRegister.GEO_MAGIC_RESIST,
            UUID.fromString("6161B091-DE43-EE16-DADF-9FBD2EAAE0C8"),
            "geo_magic_resist_down", "geo_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    ABYSSAL_MAGIC_RESIST(SRAttributeRegister.ABYSSAL_MAGIC_RESIST,
            UUID.fromString("2CCBE87D-F1F1-4328-0250-081358B57D3F"),
            "abyssal_magic_resist_down", "abyssal_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    TECHNOMANCY_MAGIC_RESIST(SRAttributeRegister.Technomancy_MAGIC_RESIST,
            UUID.fromString("FC3F2A8A-DB1C-C421-E90B-2631CC8D9C4D"),
            "technomancy_magic_resist_down", "technomancy_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE),

    WIND_MAGIC_RESIST(SRAttributeRegister.WIND_MAGIC_RESIST,
            UUID.fromString("BFCC79EE-5E8F-4B9C-78D7-8FA0935C7F7F"),
            "wind_magic_resist_down", "wind_magic_resist_down_time",
            AttributeModifier.Operation.MULTIPLY_BASE);



    private final Attribute attribute;
    private final UUID uuid;
    private final String valueKey;
    private final String timeKey;
    /**
     * Derived from timeKey, e.g. spell_reaction:speed_down_time_applied; it marks that this
     * entry's modifier was added, so expiry removes it once and untouched entries skip all
     * attribute work.
     */
    private final String appliedKey;
    private final AttributeModifier.Operation operation;

    /**
     * Prefixes both keys with the spell_reaction namespace, so the strings passed in must not
     * include it.
     */
    DecreaseModifierEntry(Attribute attribute, UUID uuid, String valueKey, String timeKey, AttributeModifier.Operation operation) {
        this.attribute = attribute;
        this.uuid = uuid;
        this.valueKey = "spell_reaction:" + valueKey;
        this.timeKey = "spell_reaction:" + timeKey;
        this.appliedKey = this.timeKey + "_applied";
        this.operation = operation;
    }

    // one cycle of handling modifier
    public void tick(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData();
        // A missing timer reads as 0, so an entity that never received this reduction takes the
        // early branch below.
        int time = data.m_128451_(timeKey);

        if (time <= 0) {
            // Without the applied flag there is nothing to undo, so the expired case costs only
            // two reads.
            if (!data.m_128471_(appliedKey)) return;

            if (attribute != null) {
                AttributeInstance instance = entity.m_21051_(attribute);
                if (instance != null) {
                    instance.m_22120_(uuid);
                }
            }

            // Dropping the flag after removal makes later expired ticks return at the check above.
            data.m_128473_(appliedKey);
            return;
        }

        // Counts down before touching the attribute: a timer of 3 gives three ticks with the
        // modifier present (writing 2, 1, 0) and removal on the fourth.
        data.m_128405_(timeKey, time - 1);

        if (attribute == null) return;
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance == null) return;

        // Adds only when no modifier with this UUID is present, so repeated ticks never stack it;
        // the amount is read only here, so a new value written while the modifier is active takes
        // effect only after it expires and is added again.
        if (instance.m_22111_(uuid) == null) {
            double positiveValue = data.m_128459_(valueKey);
            // The stored sign is ignored: 0.3 and -0.3 both give -0.3, so an entry can only lower
            // its attribute.
            double modifierValue = -Math.abs(positiveValue);
            instance.m_22125_(new AttributeModifier(uuid, "spell_reaction", modifierValue, operation));
        }

        // Set only after an attribute instance was found, so an entity lacking this attribute
        // never gets the flag.
        data.m_128379_(appliedKey, true);
    }

    public static void tickAll(LivingEntity entity) {
        for (DecreaseModifierEntry entry : ENTRIES) {
            entry.tick(entity);
        }
    }

    /**
     * Matches full prefixed keys such as spell_reaction:armor_down_time; value keys and _applied
     * keys return false.
     */
    public static boolean isModifierTimeKey(String key) {
        for (DecreaseModifierEntry entry : ENTRIES) {
            if (entry.timeKey.equals(key)) return true;
        }
        return false;
    }

    /**
     * Returns the longest remaining timer over all entries, or 0 when none is active; negative
     * timers never pull the result below 0.
     */
    public static int getMaxActiveTime(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData();
        int maxTime = 0;
        for (DecreaseModifierEntry entry : ENTRIES) {
            maxTime = Math.max(maxTime, data.m_128451_(entry.timeKey));
        }
        return maxTime;
    }
    /**
     * Caches values() once, since each values() call returns a new array; it is set right after
     * the constants, before any static method can run.
     */
    private static final DecreaseModifierEntry[] ENTRIES = values();
}
