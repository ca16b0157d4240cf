/*
 * Holds fixed keys that name damage types by namespace and path, so other code can refer to those
 * damage types by id. Every constant is built once, while the class initializes, through
 * createDamageTypeKey, which pairs the damage-type registry with a location made from its two
 * strings. No key is looked up here, so a key is created even when no damage type with that id is
 * ever registered; it then simply names nothing.
 */
package com.zaldator.spell_reaction.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Final with only a private constructor, so it is never instantiated or subclassed and serves
 * purely as a static holder.
 */
public final class SRDamageRegister {

    private SRDamageRegister() {}
    /**
     * Public so other code can build keys the same way, e.g. ("irons_spellbooks", "fire_magic")
     * gives the id irons_spellbooks:fire_magic; the first argument is the namespace and the second
     * the path.
     */
    public static ResourceKey<DamageType> createDamageTypeKey (String modId, String name) {
        // ResourceLocation throws on characters outside its allowed set, such as upper-case
        // letters; since every field below calls this during static initialization, one bad string
        // would make the whole class fail to load.
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(modId, name));
    }

    /**
     * Each key's id comes only from the two strings, never from the field name, so renaming a
     * field keeps its id while a typo in a string quietly names a different damage type.
     */
    public static final ResourceKey<DamageType> FIRE_MAGIC = createDamageTypeKey("irons_spellbooks","fire_magic");
    public static final ResourceKey<DamageType> FIRE_FIELD = createDamageTypeKey("irons_spellbooks","fire_field");
    public static final ResourceKey<DamageType> ASTEROID_IMPACT_CRATER = createDamageTypeKey("traveloptics","asteroid_impact_crater");
    public static final ResourceKey<DamageType> TECTONIC_CREST = createDamageTypeKey("traveloptics","tectonic_crest");
    /**
     * blazing_aoe and scorched_earth_aoe keep lower-case field names yet are built exactly like
     * the upper-case constants beside them.
     */
    public static final ResourceKey<DamageType> blazing_aoe = createDamageTypeKey("cataclysm_spellbooks", "blazing_aoe");
    public static final ResourceKey<DamageType> scorched_earth_aoe = createDamageTypeKey("cataclysm_spellbooks", "scorched_earth_aoe");

    /**
     * Blank lines split the constants into groups, but the keys carry no grouping; each holds just
     * its registry, namespace and path.
     */
    public static final ResourceKey<DamageType> ICE_MAGIC = createDamageTypeKey("irons_spellbooks","ice_magic");
    public static final ResourceKey<DamageType> FROST_RUNE = createDamageTypeKey("apprenticecodex","frost_rune");

    public static final ResourceKey<DamageType> LIGHTNING_MAGIC = createDamageTypeKey("irons_spellbooks","lightning_magic");
    /**
     * Keys from different namespaces stay distinct even when their paths match, since a key is
     * identified by namespace and path together.
     */
    public static final ResourceKey<DamageType> SHOCK = createDamageTypeKey("apprenticecodex","shock");

    public static final ResourceKey<DamageType> HOLY_MAGIC = createDamageTypeKey("irons_spellbooks","holy_magic");
    public static final ResourceKey<DamageType> GRACED_RAIN = createDamageTypeKey("apprenticecodex","graced_rain");
    public static final ResourceKey<DamageType> AUTO_TURRET = createDamageTypeKey("apprenticecodex","auto_turret");
    public static final ResourceKey<DamageType> UNITE_LUNA = createDamageTypeKey("apprenticecodex","unite_luna");

    public static final ResourceKey<DamageType> ENDER_MAGIC = createDamageTypeKey("irons_spellbooks","ender_magic");
    public static final ResourceKey<DamageType> DRAGON_BREATH_POOL = createDamageTypeKey("irons_spellbooks","dragon_breath_pool");
    public static final ResourceKey<DamageType> VOIDSTRIKE_REAPER_BONUS_DAMAGE = createDamageTypeKey("traveloptics","voidstrike_reaper_bonus_damage");
    public static final ResourceKey<DamageType> VOID_UPPERCUT = createDamageTypeKey("traveloptics","void_uppercut");

    public static final ResourceKey<DamageType> BLOOD_MAGIC = createDamageTypeKey("irons_spellbooks","blood_magic");
    public static final ResourceKey<DamageType> HAUNTED_BONUS = createDamageTypeKey("apprenticecodex","haunted_bonus");

    public static final ResourceKey<DamageType> EVOCATION_MAGIC = createDamageTypeKey("irons_spellbooks","evocation_magic");
    public static final ResourceKey<DamageType> ELDRITCH_MAGIC = createDamageTypeKey("irons_spellbooks","eldritch_magic");
    public static final ResourceKey<DamageType> REVERSAL = createDamageTypeKey("traveloptics","reversal");
    public static final ResourceKey<DamageType> BLACKOUT = createDamageTypeKey("traveloptics","blackout");

    public static final ResourceKey<DamageType> NATURE_MAGIC = createDamageTypeKey("irons_spellbooks","nature_magic");
    public static final ResourceKey<DamageType> POISON_CLOUD = createDamageTypeKey("irons_spellbooks","poison_cloud");
    public static final ResourceKey<DamageType> AERIAL_COLLAPSE = createDamageTypeKey("traveloptics","aerial_collapse");
    public static final ResourceKey<DamageType> PRIMORDIAL_CREST = createDamageTypeKey("traveloptics","primordial_crest");

    /**
     * sound_magic keeps a lower-case field name; the remaining keys in this group share one
     * namespace, including the three NULLFLARE variants.
     */
    public static final ResourceKey<DamageType> sound_magic = createDamageTypeKey("familiarslib", "sound_magic");
    public static final ResourceKey<DamageType> AQUA_MAGIC = createDamageTypeKey("traveloptics", "aqua_magic");
    public static final ResourceKey<DamageType> EXTENDED_WATER_BOLT = createDamageTypeKey("traveloptics", "extended_water_bolt");
    public static final ResourceKey<DamageType> NULLFLARE_BLAST = createDamageTypeKey("traveloptics", "nullflare_blast");
    public static final ResourceKey<DamageType> NULLFLARE_FIRE = createDamageTypeKey("traveloptics", "nullflare_fire");
    public static final ResourceKey<DamageType> NULLFLARE_ICE = createDamageTypeKey("traveloptics", "nullflare_ice");

    /**
     * GEO_MAGIC is the only key built from its namespace.
     */
    public static final ResourceKey<DamageType> GEO_MAGIC = createDamageTypeKey("gtbcs_geomancy_plus", "geo_magic");

    /**
     * These two share their namespace with blazing_aoe and scorched_earth_aoe above, though they
     * sit in a separate group.
     */
    public static final ResourceKey<DamageType> abyssal_magic = createDamageTypeKey("cataclysm_spellbooks", "abyssal_magic");
    public static final ResourceKey<DamageType> technomancy_magic = createDamageTypeKey("cataclysm_spellbooks", "technomancy_magic");

    /**
     * This group and the next are all in one namespace, the same one used by FROST_RUNE, SHOCK and
     * HAUNTED_BONUS above.
     */
    public static final ResourceKey<DamageType> ARCANE_BEAM = createDamageTypeKey("apprenticecodex", "arcane_beam");
    public static final ResourceKey<DamageType> ARCANE_BLAST = createDamageTypeKey("apprenticecodex", "arcane_blast");
    public static final ResourceKey<DamageType> ARCHER_MULTIPLE = createDamageTypeKey("apprenticecodex", "archer_multiple");
    /**
     * ARCHER_MULTIPLE_LAST is a separate id, not a variant of ARCHER_MULTIPLE: keys are equal only
     * when the whole path matches, never by prefix.
     */
    public static final ResourceKey<DamageType> ARCHER_MULTIPLE_LAST = createDamageTypeKey("apprenticecodex", "archer_multiple_last");
    public static final ResourceKey<DamageType> BREACHING_ENEMY = createDamageTypeKey("apprenticecodex", "breaching_enemy");
    public static final ResourceKey<DamageType> BULLET_STREAM = createDamageTypeKey("apprenticecodex", "bullet_stream");
    public static final ResourceKey<DamageType> COMMENCE_FIRE = createDamageTypeKey("apprenticecodex", "commence_fire");
    public static final ResourceKey<DamageType> COMPOUND_PHIAL = createDamageTypeKey("apprenticecodex", "compound_phial");
    public static final ResourceKey<DamageType> QUICK_ARMS = createDamageTypeKey("apprenticecodex", "quick_arms");
    public static final ResourceKey<DamageType> SILENT_ASSASSIN = createDamageTypeKey("apprenticecodex", "silent_assassin");
    public static final ResourceKey<DamageType> SKY_EDGE = createDamageTypeKey("apprenticecodex", "sky_edge");
    public static final ResourceKey<DamageType> TINY_LUMBERJACK = createDamageTypeKey("apprenticecodex", "tiny_lumberjack");
    public static final ResourceKey<DamageType> FLY_SWATTER = createDamageTypeKey("apprenticecodex", "fly_swatter");
    public static final ResourceKey<DamageType> FEATHER_RUSH = createDamageTypeKey("apprenticecodex", "feather_rush");
    public static final ResourceKey<DamageType> WORLD_FLATTER = createDamageTypeKey("apprenticecodex", "world_flatter");
    public static final ResourceKey<DamageType> SLASH_BLADE = createDamageTypeKey("apprenticecodex", "slash_blade");
    public static final ResourceKey<DamageType> MANTIS_LEAP = createDamageTypeKey("apprenticecodex", "mantis_leap");
    public static final ResourceKey<DamageType> PHALANX_CHARGE = createDamageTypeKey("apprenticecodex", "phalanx_charge");
    public static final ResourceKey<DamageType> HIGANBANA = createDamageTypeKey("apprenticecodex", "higanbana");

    public static final ResourceKey<DamageType> THERMAL_PROCESS = createDamageTypeKey("apprenticecodex", "thermal_process");
    public static final ResourceKey<DamageType> MOON_LIGHT = createDamageTypeKey("apprenticecodex", "moon_light");
    public static final ResourceKey<DamageType> PRECISION_JACK = createDamageTypeKey("apprenticecodex", "precision_jack");
    public static final ResourceKey<DamageType> GRIND_RUNNER = createDamageTypeKey("apprenticecodex", "grind_runner");
    public static final ResourceKey<DamageType> MANA_SLASH = createDamageTypeKey("apprenticecodex", "mana_slash");
    public static final ResourceKey<DamageType> HEALING_BLOOM = createDamageTypeKey("apprenticecodex", "healing_bloom");
    public static final ResourceKey<DamageType> TIRO_VOLLEY = createDamageTypeKey("apprenticecodex", "tiro_volley");
    public static final ResourceKey<DamageType> MAGIC_SPEAR = createDamageTypeKey("apprenticecodex", "magic_spear");
    public static final ResourceKey<DamageType> MYSTIC_SHIELD = createDamageTypeKey("apprenticecodex", "mystic_shield");
    public static final ResourceKey<DamageType> MANA_FORCE_BLADE = createDamageTypeKey("apprenticecodex", "mana_force_blade");

    /**
     * WIND_MAGIC ends the list and is the only key built from its namespace.
     */
    public static final ResourceKey<DamageType> WIND_MAGIC = createDamageTypeKey("wind_spellbooks", "wind_magic");


}
