/*
 * Runs timed attribute buffs on living entities, driven by countdowns stored in each entity's
 * persistent data. Every constant ties one attribute to a fixed modifier UUID and to the data keys
 * holding its bonus value, its remaining ticks and an applied flag. Calling tickAll once per tick
 * moves every countdown on by one. While a countdown is positive, the modifier is kept on the
 * attribute. When the countdown reaches zero, the modifier is taken off. The static helpers let
 * other code recognise the time keys and read the longest remaining buff.
 */
package com.zaldator.spell_reaction.util;

import com.zaldator.spell_reaction.event.TickEvent;
import com.zaldator.spell_reaction.register.SRAttributeRegister;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Every constant uses MULTIPLY_BASE, so a stored value of 0.2 adds 20% of the attribute's base
 * value to its total.
 */
public enum ModifierEntry {
    MANA_REGEN(SRAttributeRegister.MANA_REGEN, TickEvent.UUID4, "mana_regen_up", "mana_regen_up_time",
            AttributeModifier.Operation.MULTIPLY_BASE),
    COOLDOWN_REDUCTION(SRAttributeRegister.COOLDOWN_REDUCTION, TickEvent.UUID5, "cooldown_up", "cooldown_up_time",
            AttributeModifier.Operation.MULTIPLY_BASE),
    CAST_TIME_REDUCTION(SRAttributeRegister.CAST_TIME_REDUCTION, TickEvent.UUID6, "cast_time_up", "cast_time_up_time",
            AttributeModifier.Operation.MULTIPLY_BASE),
    FIRE_SPELL_POWER(SRAttributeRegister.FIRE_SPELL_POWER, TickEvent.UUID7, "fire_spell_power_up",
            "fire_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    ICE_SPELL_POWER(SRAttributeRegister.ICE_SPELL_POWER, TickEvent.UUID8, "ice_spell_power_up",
            "ice_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    LIGHTNING_SPELL_POWER(SRAttributeRegister.LIGHTNING_SPELL_POWER, TickEvent.UUID9, "lightning_spell_power_up",
            "lightning_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    HOLY_SPELL_POWER(SRAttributeRegister.HOLY_SPELL_POWER, TickEvent.UUID10, "holy_spell_power_up",
            "holy_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    ENDER_SPELL_POWER(SRAttributeRegister.ENDER_SPELL_POWER, TickEvent.UUID11, "ender_spell_power_up",
            "ender_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    BLOOD_SPELL_POWER(SRAttributeRegister.BLOOD_SPELL_POWER, TickEvent.UUID12, "blood_spell_power_up",
            "blood_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    EVOCATION_SPELL_POWER(SRAttributeRegister.EVOCATION_SPELL_POWER, TickEvent.UUID13, "evocation_spell_power_up",
            "evocation_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    NATURE_SPELL_POWER(SRAttributeRegister.NATURE_SPELL_POWER, TickEvent.UUID14, "nature_spell_power_up",
            "nature_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    ELDRITCH_SPELL_POWER(SRAttributeRegister.ELDRITCH_SPELL_POWER, TickEvent.UUID15, "eldritch_spell_power_up",
            "eldritch_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    AQUA_SPELL_POWER(SRAttributeRegister.AQUA_SPELL_POWER, TickEvent.UUID16, "aqua_spell_power_up",
            "aqua_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    SOUND_SPELL_POWER(SRAttributeRegister.SOUND_SPELL_POWER, TickEvent.UUID17, "sound_spell_power_up",
            "sound_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    GEO_SPELL_POWER(SRAttributeRegister.GEO_SPELL_POWER, TickEvent.UUID18, "geo_spell_power_up",
            "geo_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    ABYSSAL_SPELL_POWER(SRAttributeRegister.ABYSSAL_SPELL_POWER, TickEvent.UUID19, "abyssal_spell_power_up",
            "abyssal_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    TECHNOMANCY_SPELL_POWER(SRAttributeRegister.Technomancy_SPELL_POWER, TickEvent.UUID20, "technomancy_spell_power_up",
            "technomancy_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE),
    WIND_SPELL_POWER(SRAttributeRegister.WIND_SPELL_POWER, TickEvent.UUID21, "wind_spell_power_up",
            "wind_spell_power_up_time", AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * Cached once because values() builds a new array on each call, and the loops below run every
     * tick for every entity.
     */
    private static final ModifierEntry[] ENTRIES = values();

    private final Attribute attribute;
    private final UUID uuid;
    private final String valueKey;
    private final String timeKey;
    /**
     * Marks that this entry's modifier may be on the entity, so removal happens only once after
     * the countdown ends rather than on every idle tick.
     */
    private final String appliedKey;
    private final AttributeModifier.Operation operation;

    /**
     * Each tag gets the mod prefix. For example, MANA_REGEN gets the keys
     * "spell_reaction:mana_regen_up", "spell_reaction:mana_regen_up_time" and
     * "spell_reaction:mana_regen_up_time_applied".
     */
    ModifierEntry(Attribute attribute, UUID uuid, String valueTag, String timeTag, AttributeModifier.Operation operation) {
        this.attribute = attribute;
        this.uuid = uuid;
        this.valueKey = "spell_reaction:" + valueTag;
        this.timeKey = "spell_reaction:" + timeTag;
        this.appliedKey = this.timeKey + "_applied";
        this.operation = operation;
    }

    /**
     * With a stored time of 3, the next three ticks store 2, 1 and 0 and keep the modifier on. The
     * fourth tick sees 0 and removes the modifier and the flag.
     */
    public void tick(LivingEntity living) {
        CompoundTag data = living.getPersistentData();
        int time = data.m_128451_(this.timeKey);
        // An absent or expired countdown ends here. Without the applied flag there is nothing to
        // undo, so the tick returns early.
        if (time <= 0) {
            if (!data.m_128471_(this.appliedKey)) {
                return;
            }
            if (this.attribute != null) {
                AttributeInstance inst = living.m_21051_(this.attribute);
                if (inst != null) inst.m_22120_(this.uuid);
            }
            // Clearing the flag makes later ticks with no countdown return at the check above.
            data.m_128473_(this.appliedKey);
            return;
        }
        // The countdown is decremented before the attribute checks. A null attribute or an entity
        // lacking it still runs the timer down.
        data.m_128405_(this.timeKey, time - 1);
        if (this.attribute == null) {
            return;
        }
        AttributeInstance inst = living.m_21051_(this.attribute);
        if (inst == null) {
            return;
        }
        // The value key is read only when the modifier is absent. Changing the stored value during
        // a running buff has no effect until the modifier is removed and added again.
        if (inst.m_22111_(this.uuid) == null) {
            double value = data.m_128459_(this.valueKey);
            inst.m_22125_(new AttributeModifier(this.uuid, "spell_reaction", value, this.operation));
        }
        // Set on every active tick, even when the modifier was already present.
        data.m_128379_(this.appliedKey, true);
    }

    /**
     * Entries are ticked in declaration order, and each one reads and writes only its own keys.
     */
    public static void tickAll(LivingEntity living) {
        for (ModifierEntry entry : ENTRIES) {
            entry.tick(living);
        }
    }

    /** Whether the given key is the time key of one of the attribute modifiers.
     * @param key persistentData_key.
     * @return is AttributeModifier time key.*/
    public static boolean isModifierTimeKey(String key) {
        // This is an exact string match against full prefixed keys. Value keys and applied keys
        // return false.
        for (ModifierEntry entry : ENTRIES) {
            if (entry.timeKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** @return Retrieve the maximum buff duration among all attribute modifiers for the entity. */
    public static int getMaxActiveTime(LivingEntity living) {
        CompoundTag data = living.getPersistentData();
        // Starting at 0 means the result is 0 when no buff is running, and negative stored times
        // are never returned.
        int max = 0;
        for (ModifierEntry entry : ENTRIES) {
            max = Math.max(max, data.m_128451_(entry.timeKey));
        }
        return max;
    }
}
