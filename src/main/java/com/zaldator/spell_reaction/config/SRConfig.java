/*
 * Declares the mod's configuration schema with Forge's ForgeConfigSpec. A static initializer feeds
 * one shared builder a definition for each setting, stores the returned handle in a public static
 * final field, and then builds the finished spec. All settings sit in one "base" section, opened
 * by push and closed by pop. Every definition runs before build, so the spec is built only after
 * all of them are recorded. The settings are range-checked doubles, plus one string, two booleans
 * and one list of namespaced effect ids checked by a predicate. Each handle's current value is
 * read through its get method.
 */
package com.zaldator.spell_reaction.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds no instance state. Every member is static, and the static block below runs once, when the
 * JVM first initializes the class, so all handles and SPEC exist before any of them can be read.
 */
public class SRConfig {
    /**
     * Shared builder that every define call in the static block goes through. It tracks the
     * current section path, so the push and pop around the definitions decide where each key lands
     * in the config file.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned exactly once, as the last step of the static block, after every handle below has
     * been defined on BUILDER. A definition added after that assignment would not be part of this
     * spec.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Plain string with no validator, so the spec accepts any text. Its label lists 'cube',
     * 'particle' and 'none' as the display modes for element attachment, with "cube" as the
     * default.
     */
    public static final ForgeConfigSpec.ConfigValue<String> spell_light_type;
    /**
     * Boolean with default true. Its label asks whether only players and a player's followers,
     * maids included, can trigger elemental reactions.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> spell_player_and_maid;
    /**
     * Boolean with default true. Its label says it decides whether elemental reactions show a text
     * notice.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> spell_reaction_send;
    /**
     * Element attachment duration, default 10.0, with a lower bound of 0.05 so it can never be
     * zero.
     */
    public static final ForgeConfigSpec.DoubleValue spell_reaction_time;
    /**
     * Base cooldown for a reaction on a single target, default 0.5, lower bound 0.05.
     */
    public static final ForgeConfigSpec.DoubleValue spell_reaction_cooldown;
    //各种反应配置
    public static final ForgeConfigSpec.DoubleValue melt;
    /**
     * Overload area size (default 5.0) and its damage value (default 0.5). Both have a lower bound
     * of 0.
     */
    public static final ForgeConfigSpec.DoubleValue overload_range;
    public static final ForgeConfigSpec.DoubleValue overload_damage;
    /**
     * Superconduct settings, read as a group: range 5.0, damage 0.25, duration 5.0 and slow amount
     * 0.4 by default. None of them has a lower bound above 0.
     */
    public static final ForgeConfigSpec.DoubleValue superconduct_range;
    public static final ForgeConfigSpec.DoubleValue superconduct_damage;
    public static final ForgeConfigSpec.DoubleValue superconduct_time;
    public static final ForgeConfigSpec.DoubleValue superconduct_speed_down;
    /**
     * Pairs of base and "undead" values. The undead default is larger in each pair: lightburn is
     * 0.3 against 0.8, and holyfrost is 0.6 against 0.9.
     */
    public static final ForgeConfigSpec.DoubleValue lightburn_base;
    public static final ForgeConfigSpec.DoubleValue lightburn_undead;
    public static final ForgeConfigSpec.DoubleValue holyfrost_base;
    public static final ForgeConfigSpec.DoubleValue holyfrost_undead;
    public static final ForgeConfigSpec.DoubleValue holyfrost_time;
    /**
     * Holy smite range is 5.0 by default, and its base and undead values are 0.3 and 0.4.
     */
    public static final ForgeConfigSpec.DoubleValue holy_smite_range;
    public static final ForgeConfigSpec.DoubleValue holy_smite_base;
    public static final ForgeConfigSpec.DoubleValue holy_smite_undead;
    /**
     * Shadowburn damage is 0.3, and its armor reduction is 5.0 lasting 10.0. The armor values here
     * are whole numbers, while the damage values are fractions.
     */
    public static final ForgeConfigSpec.DoubleValue shadowburn_damage;
    public static final ForgeConfigSpec.DoubleValue shadowburn_armor_down;
    public static final ForgeConfigSpec.DoubleValue shadowburn_armor_down_time;
    /**
     * Enderference slow amount has default 0.8 and duration 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue enderference_speed_down;
    public static final ForgeConfigSpec.DoubleValue enderference_time;
    /**
     * Rift lightning keeps range, damage, armor reduction and duration together: 7.0, 0.3, 7.0 and
     * 8.0 by default.
     */
    public static final ForgeConfigSpec.DoubleValue rift_lightning_range;
    public static final ForgeConfigSpec.DoubleValue rift_lightning_damage;
    public static final ForgeConfigSpec.DoubleValue rift_lightning_armor_down;
    public static final ForgeConfigSpec.DoubleValue rift_lightning_armor_down_time;
    /**
     * Enderlight armor reduction: 7.0 normally and 15.0 for the undead variant, lasting 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue enderlight_armor_down;
    public static final ForgeConfigSpec.DoubleValue enderlight_armor_down_undead;
    public static final ForgeConfigSpec.DoubleValue enderlight_armor_down_time;
    /**
     * Blood-family reactions. Most pair a damage, slow or heal value with a healing-reduction
     * amount and a duration, for example bloodvapor_damage 0.4 with bloodvapor_heal_down 0.2 for
     * 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue bloodvapor_damage;
    public static final ForgeConfigSpec.DoubleValue bloodvapor_heal_down;
    public static final ForgeConfigSpec.DoubleValue bloodvapor_heal_down_time;
    public static final ForgeConfigSpec.DoubleValue bloodsolid_speed_down;
    public static final ForgeConfigSpec.DoubleValue bloodsolid_heal_down;
    public static final ForgeConfigSpec.DoubleValue bloodsolid_heal_down_time;
    public static final ForgeConfigSpec.DoubleValue blood_superconduct_range;
    public static final ForgeConfigSpec.DoubleValue blood_superconduct_damage;
    /**
     * holy_blood_base and holy_blood_undead are labelled as healing, with defaults 0.04 and 0.1.
     */
    public static final ForgeConfigSpec.DoubleValue holy_blood_base;
    public static final ForgeConfigSpec.DoubleValue holy_blood_undead;
    /**
     * bloodseal_heal_down defaults to 1.0, the largest healing-reduction default in this class,
     * and lasts 8.0.
     */
    public static final ForgeConfigSpec.DoubleValue bloodseal_heal_down;
    public static final ForgeConfigSpec.DoubleValue bloodseal_heal_down_time;
    /**
     * Each "vocation" reaction has an effect value plus an _att bonus and an _att_time duration.
     * All three _att defaults are 0.1 and all three durations are 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue pyrovocation_damage;
    public static final ForgeConfigSpec.DoubleValue pyrovocation_att;
    public static final ForgeConfigSpec.DoubleValue pyrovocation_att_time;
    public static final ForgeConfigSpec.DoubleValue cryovocation_speed_down;
    public static final ForgeConfigSpec.DoubleValue cryovocation_att;
    public static final ForgeConfigSpec.DoubleValue cryovocation_att_time;
    public static final ForgeConfigSpec.DoubleValue electrovocation_range;
    public static final ForgeConfigSpec.DoubleValue electrovocation_damage;
    public static final ForgeConfigSpec.DoubleValue electrovocation_att;
    public static final ForgeConfigSpec.DoubleValue electrovocation_att_time;
    /**
     * Weave and gloom reactions follow the same _att/_att_time pattern. lightweave also has an
     * undead variant (0.2 against 0.1), and the gloom entries last 15.0.
     */
    public static final ForgeConfigSpec.DoubleValue lightweave_att;
    public static final ForgeConfigSpec.DoubleValue lightweave_att_undead;
    public static final ForgeConfigSpec.DoubleValue lightweave_att_time;
    public static final ForgeConfigSpec.DoubleValue shadowweave_att;
    public static final ForgeConfigSpec.DoubleValue shadowweave_att_time;
    public static final ForgeConfigSpec.DoubleValue bloodweave_heal;
    public static final ForgeConfigSpec.DoubleValue bloodweave_att;
    public static final ForgeConfigSpec.DoubleValue bloodweave_att_time;
    /**
     * The eldritch flame, frost and bolt fields each carry an _att bonus of 0.1 that lasts 15.0.
     * Only eldritchbolt has a range (5.0).
     */
    public static final ForgeConfigSpec.DoubleValue eldritchflame_damage;
    public static final ForgeConfigSpec.DoubleValue eldritchflame_att;
    public static final ForgeConfigSpec.DoubleValue eldritchflame_att_time;
    public static final ForgeConfigSpec.DoubleValue eldritchfrost_speed_down;
    public static final ForgeConfigSpec.DoubleValue eldritchfrost_att;
    public static final ForgeConfigSpec.DoubleValue eldritchfrost_att_time;
    public static final ForgeConfigSpec.DoubleValue eldritchbolt_range;
    public static final ForgeConfigSpec.DoubleValue eldritchbolt_damage;
    public static final ForgeConfigSpec.DoubleValue eldritchbolt_att;
    public static final ForgeConfigSpec.DoubleValue eldritchbolt_att_time;
    public static final ForgeConfigSpec.DoubleValue gloomlight_heal;
    public static final ForgeConfigSpec.DoubleValue gloomlight_att;
    public static final ForgeConfigSpec.DoubleValue gloomlight_att_time;
    public static final ForgeConfigSpec.DoubleValue gloomshadow_armor_down;
    public static final ForgeConfigSpec.DoubleValue gloomshadow_att;
    public static final ForgeConfigSpec.DoubleValue gloomshadow_att_time;
    public static final ForgeConfigSpec.DoubleValue gloomblood_heal_down;
    public static final ForgeConfigSpec.DoubleValue gloomblood_att;
    public static final ForgeConfigSpec.DoubleValue gloomblood_att_time;
    /**
     * eldritchweave_at and eldritchweave_att are separate settings with defaults 0.15 and 0.1.
     * Their labels call the first an attribute value and the second a spell-power bonus.
     */
    public static final ForgeConfigSpec.DoubleValue eldritchweave_at;
    public static final ForgeConfigSpec.DoubleValue eldritchweave_att;
    public static final ForgeConfigSpec.DoubleValue eldritchweave_att_time;
    /**
     * Burning settings, spelled buring throughout, both in the field names and in the config keys.
     */
    public static final ForgeConfigSpec.DoubleValue buring_damage_get;
    public static final ForgeConfigSpec.DoubleValue buring_cooldown;
    public static final ForgeConfigSpec.DoubleValue buring_damage;
    public static final ForgeConfigSpec.DoubleValue buring_damage_down;
    public static final ForgeConfigSpec.DoubleValue buring_time;
    /**
     * frostglow, quicken and corruption each pair an effect value with a _buff_lvl and a duration.
     * Their levels are doubles with a lower bound of 0.05, so a level of 0 is rejected.
     */
    public static final ForgeConfigSpec.DoubleValue frostglow_speed_down;
    public static final ForgeConfigSpec.DoubleValue frostglow_buff_lvl;
    public static final ForgeConfigSpec.DoubleValue frostglow_time;
    public static final ForgeConfigSpec.DoubleValue quicken_damage;
    public static final ForgeConfigSpec.DoubleValue quicken_buff_lvl;
    public static final ForgeConfigSpec.DoubleValue quicken_time;
    /**
     * lightbloom_range has default 15.0. Its heal values are 0.04 normally and 0.08 for the undead
     * variant.
     */
    public static final ForgeConfigSpec.DoubleValue lightbloom_range;
    public static final ForgeConfigSpec.DoubleValue lightbloom_heal;
    public static final ForgeConfigSpec.DoubleValue lightbloom_heal_undead;
    public static final ForgeConfigSpec.DoubleValue corruption_armor_down;
    public static final ForgeConfigSpec.DoubleValue corruption_buff_lvl;
    public static final ForgeConfigSpec.DoubleValue corruption_time;
    /**
     * bloodbloom has an interval, range, damage and duration. Its interval and range are bounded
     * below by 0.05, but its damage and duration may be 0.
     */
    public static final ForgeConfigSpec.DoubleValue bloodbloom_cooldown;
    public static final ForgeConfigSpec.DoubleValue bloodbloom_range;
    public static final ForgeConfigSpec.DoubleValue bloodbloom_damage;
    public static final ForgeConfigSpec.DoubleValue bloodbloom_time;
    /**
     * decay_lvl is a double level with default 4.0 and a lower bound of 0. decay_time must be at
     * least 0.05.
     */
    public static final ForgeConfigSpec.DoubleValue decay_lvl;
    public static final ForgeConfigSpec.DoubleValue decay_time;
    /**
     * soulvocation_mana is labelled as a percentage of mana restored. Its lower bound of 0.01 is
     * unique in this class.
     */
    public static final ForgeConfigSpec.DoubleValue soulvocation_att;
    public static final ForgeConfigSpec.DoubleValue soulvocation_att_time;
    public static final ForgeConfigSpec.DoubleValue soulvocation_mana;
    /**
     * vaporize defaults: damage 0.15, and a resistance reduction of 0.1 lasting 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue vaporize_damage;
    public static final ForgeConfigSpec.DoubleValue vaporize_resist_down;
    public static final ForgeConfigSpec.DoubleValue vaporize_resist_down_time;
    /**
     * chilled_lvl and chilled_time may be 0. chilled_freeze, labelled as freeze progress added,
     * defaults to 500.0 and needs at least 0.05.
     */
    public static final ForgeConfigSpec.DoubleValue chilled_lvl;
    public static final ForgeConfigSpec.DoubleValue chilled_time;
    public static final ForgeConfigSpec.DoubleValue chilled_freeze;
    public static final ForgeConfigSpec.DoubleValue electrocharge_range;
    public static final ForgeConfigSpec.DoubleValue electrocharge_damage;
    /**
     * holypurge_damage is labelled as extra damage against undead (0.4), and holypurge_heal as
     * healing (0.05). piercing_blood is labelled as an armor-pierce amount (0.5).
     */
    public static final ForgeConfigSpec.DoubleValue holypurge_damage;
    public static final ForgeConfigSpec.DoubleValue holypurge_heal;
    public static final ForgeConfigSpec.DoubleValue piercing_blood;
    /**
     * The key shadow_weave_resist_down keeps the underscore inside shadow_weave. The
     * shadowweave_att fields above drop it, so the config file contains both spellings.
     */
    public static final ForgeConfigSpec.DoubleValue shadow_weave_resist_down;
    public static final ForgeConfigSpec.DoubleValue shadow_weave_resist_down_time;
    /**
     * lifespring defaults: mana 0.15, bonus 0.2 and duration 15.0. gloomspring pairs a 0.1
     * resistance reduction with a 0.1 bonus, also for 15.0.
     */
    public static final ForgeConfigSpec.DoubleValue lifespring_mana_re;
    public static final ForgeConfigSpec.DoubleValue lifespring_att;
    public static final ForgeConfigSpec.DoubleValue lifespring_att_time;
    public static final ForgeConfigSpec.DoubleValue gloomspring_resist_down;
    public static final ForgeConfigSpec.DoubleValue gloomspring_att;
    public static final ForgeConfigSpec.DoubleValue gloomspring_att_time;
    /**
     * bloom_number is a double count with a lower bound of 1 and default 5.0. Integer handling, if
     * any, happens wherever it is read.
     */
    public static final ForgeConfigSpec.DoubleValue bloom_range;
    public static final ForgeConfigSpec.DoubleValue bloom_number;
    public static final ForgeConfigSpec.DoubleValue bloom_damage;
    public static final ForgeConfigSpec.DoubleValue attunement_range;
    /**
     * The only list setting. Its type is a list of strings, and each element is checked by the
     * predicate given in its definition below.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> attunement_effect;
    public static final ForgeConfigSpec.DoubleValue attunement_time;
    public static final ForgeConfigSpec.DoubleValue attunement_lvl;
    /**
     * Crystallize settings: the fraction of shield gained (0.1), the duration (15.0), and the cap
     * multiplier max_crystallize_shield (0.5).
     */
    public static final ForgeConfigSpec.DoubleValue crystallize_shield_get;
    public static final ForgeConfigSpec.DoubleValue crystallize_time;
    public static final ForgeConfigSpec.DoubleValue max_crystallize_shield;
    /**
     * corrosion_damage_get is labelled as the share of damage recorded (0.1). The interval and
     * duration both need at least 0.05.
     */
    public static final ForgeConfigSpec.DoubleValue corrosion_damage_get;
    public static final ForgeConfigSpec.DoubleValue corrosion_base_cooldown;
    public static final ForgeConfigSpec.DoubleValue corrosion_time;
    /**
     * clarity_fixed is labelled as flat mana restored (10.0), and clarity_get as mana restored
     * from damage (0.05).
     */
    public static final ForgeConfigSpec.DoubleValue clarity_fixed;
    public static final ForgeConfigSpec.DoubleValue clarity_get;
    /**
     * The swirl settings give separate damage and resistance-reduction values for the wind part
     * and the reaction part (0.3 and 0.2 each), plus one shared duration of 15.0.
     */
    public static final ForgeConfigSpec.DoubleValue swirl_range;
    public static final ForgeConfigSpec.DoubleValue swirl_wind_damage;
    public static final ForgeConfigSpec.DoubleValue swirl_reaction_damage;
    public static final ForgeConfigSpec.DoubleValue swirl_wind_resist_down;
    public static final ForgeConfigSpec.DoubleValue swirl_reaction_resist_down;
    public static final ForgeConfigSpec.DoubleValue swirl_resist_down_time;
    /**
     * resolve applies a resistance reduction and a damage reduction, both 0.1, for 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue resolve_resist_down;
    public static final ForgeConfigSpec.DoubleValue resolve_damage_down;
    public static final ForgeConfigSpec.DoubleValue resolve_time;
    /**
     * Two ring settings, both defaulting to 0.2. reaction_ring is labelled as reaction cooldown
     * reduction and mastery_ring as reaction mastery.
     */
    public static final ForgeConfigSpec.DoubleValue reaction_ring;
    public static final ForgeConfigSpec.DoubleValue mastery_ring;

    static {

        // Opens the "base" section, so every key defined until the pop below is stored under that
        // section, for example base.melt in the file. Forge looks values up by that full path.
        BUILDER.push("base");

        // Each defineInRange here resolves to the (String, double, double, double) overload and
        // returns a DoubleValue. The int bounds 0 and Integer.MAX_VALUE widen to 0.0 and
        // 2147483647.0, so the upper limit is effectively unbounded.
        mastery_ring=BUILDER.comment("精通之戒——法术反应精通")
                .defineInRange("mastery_ring", 0.2, 0, Integer.MAX_VALUE);
        reaction_ring=BUILDER.comment("反应之戒——法术反应冷却缩减")
                .defineInRange("reaction_ring", 0.2, 0, Integer.MAX_VALUE);
        resolve_resist_down=BUILDER.comment("解析目标易伤")
                .defineInRange("resolve_resist_down", 0.1, 0, Integer.MAX_VALUE);
        resolve_damage_down=BUILDER.comment("解析目标降伤")
                .defineInRange("resolve_damage_down", 0.1, 0, Integer.MAX_VALUE);
        // A lower bound of 0.05 instead of 0 is what keeps a duration from being zero. A file
        // value of 0 for resolve_time fails the range check, because 0 < 0.05.
        resolve_time=BUILDER.comment("解析时长")
                .defineInRange("resolve_time", 10.0, 0.05, Integer.MAX_VALUE);
        swirl_range=BUILDER.comment("扩散范围")
                .defineInRange("swirl_range", 9.0, 0, Integer.MAX_VALUE);
        swirl_wind_damage=BUILDER.comment("扩散疾风伤害")
                .defineInRange("swirl_wind_damage", 0.3, 0, Integer.MAX_VALUE);
        swirl_reaction_damage=BUILDER.comment("扩散反应伤害")
                .defineInRange("swirl_reaction_damage", 0.3, 0, Integer.MAX_VALUE);
        swirl_wind_resist_down=BUILDER.comment("扩散疾风减抗")
                .defineInRange("swirl_wind_resist_down", 0.2, 0, Integer.MAX_VALUE);
        swirl_reaction_resist_down=BUILDER.comment("扩散反应减抗")
                .defineInRange("swirl_reaction_resist_down", 0.2, 0, Integer.MAX_VALUE);
        swirl_resist_down_time=BUILDER.comment("扩散减抗时长")
                .defineInRange("swirl_resist_down_time", 15.0, 0.05, Integer.MAX_VALUE);
        clarity_fixed=BUILDER.comment("明晰基础回蓝")
                .defineInRange("clarity_fixed", 10.0, 0, Integer.MAX_VALUE);
        clarity_get=BUILDER.comment("明晰伤害回蓝")
                .defineInRange("clarity_get", 0.05, 0, Integer.MAX_VALUE);
        // The string passed to defineInRange is the config key, and it is independent of the Java
        // field name. Keeping them equal, as here, is what lets a file entry be found from the
        // field name.
        corrosion_damage_get=BUILDER.comment("侵蚀伤害记录比例")
                .defineInRange("corrosion_damage_get", 0.1, 0, Integer.MAX_VALUE);
        corrosion_base_cooldown=BUILDER.comment("侵蚀基础间隔时间")
                .defineInRange("corrosion_base_cooldown", 2.0, 0.05, Integer.MAX_VALUE);
        corrosion_time=BUILDER.comment("侵蚀时长")
                .defineInRange("corrosion_time", 10.0, 0.05, Integer.MAX_VALUE);
        crystallize_shield_get=BUILDER.comment("结晶护盾值获取")
                .defineInRange("crystallize_shield_get", 0.1, 0, Integer.MAX_VALUE);
        crystallize_time=BUILDER.comment("结晶时长")
                .defineInRange("crystallize_time", 15.0, 0.05, Integer.MAX_VALUE);
        // Per its label, the cap is max health times this value. With the default 0.5, an entity
        // with 20 max health gets a cap of 20 × 0.5 = 10. The lower bound of 0.05 keeps the cap
        // above zero.
        max_crystallize_shield=BUILDER.comment("结晶护盾上限数值为最大生命值*多少(0.1数额就是最大护盾值=10%最大生命值)")
                .defineInRange("max_crystallize_shield", 0.5, 0.05, Integer.MAX_VALUE);
        attunement_range=BUILDER.comment("调律范围")
                .defineInRange("attunement_range", 31.0, 0, Integer.MAX_VALUE);
        // Validator for each element: it must be a String and contain ':'. "minecraft:luck" passes
        // and "luck" does not. The instanceof test runs before the cast, so a non-string element
        // fails without a ClassCastException.
        attunement_effect=BUILDER.comment("调律——为自身及周围随从随机附加下列状态效果之一。格式：命名空间:效果ID、若效果所属模组未加载，则该条目会被自动忽略。")
                .defineList("attunement_effect", Arrays.asList("minecraft:strength", "minecraft:speed", "minecraft:haste", "minecraft:resistance", "minecraft:regeneration", "minecraft:resistance", "minecraft:fire_resistance", "minecraft:water_breathing", "minecraft:night_vision", "minecraft:saturation", "minecraft:absorption", "minecraft:luck"), (obj) -> obj instanceof String && ((String) obj).contains(":"));
        attunement_time=BUILDER.comment("调律状态时长")
                .defineInRange("attunement_time", 10.0, 0.05, Integer.MAX_VALUE);
        // Lower bound 1, so a configured level of 0 or a negative level fails the range check. The
        // default is 1.0.
        attunement_lvl=BUILDER.comment("调律状态等级")
                .defineInRange("attunement_lvl", 1.0, 1, Integer.MAX_VALUE);
        bloom_range=BUILDER.comment("绽放范围")
                .defineInRange("bloom_range", 7.0, 0, Integer.MAX_VALUE);
        // bloom_number needs at least 1, and bloom_damage needs at least 0.05. Neither can be set
        // to zero in the file.
        bloom_number=BUILDER.comment("绽放次数")
                .defineInRange("bloom_number", 5.0, 1, Integer.MAX_VALUE);
        bloom_damage=BUILDER.comment("绽放伤害")
                .defineInRange("bloom_damage", 0.15, 0.05, Integer.MAX_VALUE);
        gloomspring_resist_down=BUILDER.comment("幽泉减抗")
                .defineInRange("gloomspring_resist_down", 0.1, 0, Integer.MAX_VALUE);
        gloomspring_att=BUILDER.comment("幽泉法强")
                .defineInRange("gloomspring_att", 0.1, 0, Integer.MAX_VALUE);
        gloomspring_att_time=BUILDER.comment("幽泉属性时长")
                .defineInRange("gloomspring_att_time", 15.0, 0.05, Integer.MAX_VALUE);
        lifespring_mana_re=BUILDER.comment("生息回蓝")
                .defineInRange("lifespring_mana_re", 0.15, 0, Integer.MAX_VALUE);
        lifespring_att=BUILDER.comment("生息属性")
                .defineInRange("lifespring_att", 0.2, 0, Integer.MAX_VALUE);
        lifespring_att_time=BUILDER.comment("生息属性时长")
                .defineInRange("lifespring_att_time", 15.0, 0.05, Integer.MAX_VALUE);
        shadow_weave_resist_down=BUILDER.comment("暗流减抗数额")
                .defineInRange("shadow_weave_resist_down", 0.15, 0, Integer.MAX_VALUE);
        shadow_weave_resist_down_time=BUILDER.comment("暗流减抗时长")
                .defineInRange("shadow_weave_resist_down_time", 20.0, 0.05, Integer.MAX_VALUE);
        piercing_blood=BUILDER.comment("穿血穿甲数额")
                .defineInRange("piercing_blood", 0.5, 0, Integer.MAX_VALUE);
        holypurge_damage=BUILDER.comment("圣涤亡灵增伤")
                .defineInRange("holypurge_damage", 0.4, 0, Integer.MAX_VALUE);
        holypurge_heal=BUILDER.comment("圣涤回血")
                .defineInRange("holypurge_heal", 0.05, 0, Integer.MAX_VALUE);
        electrocharge_range=BUILDER.comment("感电范围")
                .defineInRange("electrocharge_range", 15.0, 0, Integer.MAX_VALUE);
        electrocharge_damage=BUILDER.comment("感电伤害")
                .defineInRange("electrocharge_damage", 0.3, 0, Integer.MAX_VALUE);
        chilled_lvl=BUILDER.comment("冰封等级")
                .defineInRange("chilled_lvl", 5.0, 0, Integer.MAX_VALUE);
        chilled_time=BUILDER.comment("冰封时长")
                .defineInRange("chilled_time", 5.0, 0, Integer.MAX_VALUE);
        // The lower bound of 0.05 keeps freeze progress positive. Its neighbours chilled_lvl and
        // chilled_time only need to be 0 or more.
        chilled_freeze=BUILDER.comment("冰封积累冰冻进度")
                .defineInRange("chilled_freeze", 500.0, 0.05, Integer.MAX_VALUE);
        vaporize_damage=BUILDER.comment("蒸发伤害")
                .defineInRange("vaporize_damage", 0.15, 0, Integer.MAX_VALUE);
        vaporize_resist_down=BUILDER.comment("蒸发减抗")
                .defineInRange("vaporize_resist_down", 0.1, 0, Integer.MAX_VALUE);
        vaporize_resist_down_time=BUILDER.comment("蒸发减抗时长")
                .defineInRange("vaporize_resist_down_time", 10.0, 0.05, Integer.MAX_VALUE);
        soulvocation_att=BUILDER.comment("唤灵属性")
                .defineInRange("soulvocation_att", 0.15, 0, Integer.MAX_VALUE);
        soulvocation_att_time=BUILDER.comment("唤灵属性时长")
                .defineInRange("soulvocation_att_time", 10.0, 0.05, Integer.MAX_VALUE);
        // With default 0.1 and a lower bound of 0.01, the smallest accepted value is 0.01, which
        // is one percent if read as a fraction as the label suggests.
        soulvocation_mana=BUILDER.comment("唤灵法力值回复百分比")
                .defineInRange("soulvocation_mana", 0.1, 0.01, Integer.MAX_VALUE);
        decay_lvl=BUILDER.comment("衰弱buff等级")
                .defineInRange("decay_lvl", 4.0, 0, Integer.MAX_VALUE);
        decay_time=BUILDER.comment("衰弱时长")
                .defineInRange("decay_time", 15.0, 0.05, Integer.MAX_VALUE);
        bloodbloom_cooldown=BUILDER.comment("血绽放间隔")
                .defineInRange("bloodbloom_cooldown", 1.0, 0.05, Integer.MAX_VALUE);
        bloodbloom_range=BUILDER.comment("血绽放范围")
                .defineInRange("bloodbloom_range", 5.0, 0.05, Integer.MAX_VALUE);
        bloodbloom_damage=BUILDER.comment("血绽放伤害")
                .defineInRange("bloodbloom_damage", 0.5, 0, Integer.MAX_VALUE);
        bloodbloom_time=BUILDER.comment("血绽放时长")
                .defineInRange("bloodbloom_time", 5.0, 0, Integer.MAX_VALUE);
        corruption_armor_down=BUILDER.comment("腐败减甲")
                .defineInRange("corruption_armor_down", 8.0, 0, Integer.MAX_VALUE);
        // A level stored as a double with a lower bound of 0.05. A configured 0 is rejected, but
        // 0.5 passes the range check.
        corruption_buff_lvl=BUILDER.comment("腐败虚弱等级")
                .defineInRange("corruption_buff_lvl", 2.0, 0.05, Integer.MAX_VALUE);
        corruption_time=BUILDER.comment("腐败时长")
                .defineInRange("corruption_time", 15.0, 0, Integer.MAX_VALUE);
        lightbloom_range=BUILDER.comment("光绽放范围")
                .defineInRange("lightbloom_range", 15.0, 0, Integer.MAX_VALUE);
        lightbloom_heal=BUILDER.comment("光绽放治疗")
                .defineInRange("lightbloom_heal", 0.04, 0, Integer.MAX_VALUE);
        lightbloom_heal_undead=BUILDER.comment("光绽放特攻治疗")
                .defineInRange("lightbloom_heal_undead", 0.08, 0, Integer.MAX_VALUE);
        quicken_damage=BUILDER.comment("激化伤害")
                .defineInRange("quicken_damage", 0.4, 0, Integer.MAX_VALUE);
        quicken_buff_lvl=BUILDER.comment("激化破甲等级")
                .defineInRange("quicken_buff_lvl", 4.0, 0.05, Integer.MAX_VALUE);
        quicken_time=BUILDER.comment("激化时长")
                .defineInRange("quicken_time", 10.0, 0, Integer.MAX_VALUE);
        frostglow_speed_down=BUILDER.comment("霜华减速")
                .defineInRange("frostglow_speed_down", 0.4, 0, Integer.MAX_VALUE);
        frostglow_buff_lvl=BUILDER.comment("霜华枯萎等级")
                .defineInRange("frostglow_buff_lvl", 3.0, 0.05, Integer.MAX_VALUE);
        frostglow_time=BUILDER.comment("霜华时长")
                .defineInRange("frostglow_time", 10.0, 0, Integer.MAX_VALUE);
        // Burning group: the recorded share (0.5), the interval (0.25, at least 0.05), the
        // per-tick damage (0.25), the damage reduction per step (0.125) and the duration (4.0, at
        // least 0.05).
        buring_damage_get=BUILDER.comment("燃烧记录比例")
                .defineInRange("buring_damage_get", 0.5, 0, Integer.MAX_VALUE);
        buring_cooldown=BUILDER.comment("燃烧伤害间隔")
                .defineInRange("buring_cooldown", 0.25, 0.05, Integer.MAX_VALUE);
        buring_damage=BUILDER.comment("单次燃烧伤害")
                .defineInRange("buring_damage", 0.25, 0, Integer.MAX_VALUE);
        buring_damage_down=BUILDER.comment("燃烧伤害降低比例")
                .defineInRange("buring_damage_down", 0.125, 0, Integer.MAX_VALUE);
        buring_time=BUILDER.comment("燃烧时间")
                .defineInRange("buring_time", 4.0, 0.05, Integer.MAX_VALUE);
        eldritchweave_at=BUILDER.comment("织邪属性")
                .defineInRange("eldritchweave_at", 0.15, 0, Integer.MAX_VALUE);
        eldritchweave_att=BUILDER.comment("织邪法强")
                .defineInRange("eldritchweave_att", 0.1, 0, Integer.MAX_VALUE);
        eldritchweave_att_time=BUILDER.comment("织邪属性时长")
                .defineInRange("eldritchweave_att_time", 15.0, 0, Integer.MAX_VALUE);
        gloomblood_heal_down=BUILDER.comment("幽血重伤")
                .defineInRange("gloomblood_heal_down", 0.6, 0, Integer.MAX_VALUE);
        gloomblood_att=BUILDER.comment("幽血属性加成")
                .defineInRange("gloomblood_att", 0.1, 0, Integer.MAX_VALUE);
        gloomblood_att_time=BUILDER.comment("幽血属性时长")
                .defineInRange("gloomblood_att_time", 15.0, 0, Integer.MAX_VALUE);
        gloomshadow_armor_down=BUILDER.comment("幽影减甲")
                .defineInRange("gloomshadow_armor_down", 10.0, 0, Integer.MAX_VALUE);
        gloomshadow_att=BUILDER.comment("幽影属性加成")
                .defineInRange("gloomshadow_att", 0.1, 0, Integer.MAX_VALUE);
        gloomshadow_att_time=BUILDER.comment("幽影属性时长")
                .defineInRange("gloomshadow_att_time", 15.0, 0, Integer.MAX_VALUE);
        gloomlight_heal=BUILDER.comment("幽光回血")
                .defineInRange("gloomlight_heal", 0.05, 0, Integer.MAX_VALUE);
        gloomlight_att=BUILDER.comment("幽光属性加成")
                .defineInRange("gloomlight_att", 0.1, 0, Integer.MAX_VALUE);
        gloomlight_att_time=BUILDER.comment("幽光属性时长")
                .defineInRange("gloomlight_att_time", 15.0, 0, Integer.MAX_VALUE);
        eldritchbolt_range=BUILDER.comment("邪霆范围")
                .defineInRange("eldritchbolt_range", 5.0, 0, Integer.MAX_VALUE);
        eldritchbolt_damage=BUILDER.comment("邪霆伤害")
                .defineInRange("eldritchbolt_damage", 0.3, 0, Integer.MAX_VALUE);
        eldritchbolt_att=BUILDER.comment("邪霆属性加成")
                .defineInRange("eldritchbolt_att", 0.1, 0, Integer.MAX_VALUE);
        eldritchbolt_att_time=BUILDER.comment("邪霆属性时长")
                .defineInRange("eldritchbolt_att_time", 15.0, 0, Integer.MAX_VALUE);
        // The file key for this field is "eldritchfrost_damage", not eldritchfrost_speed_down. A
        // file edit has to use that key for this handle to see it.
        eldritchfrost_speed_down=BUILDER.comment("邪霜减速")
                .defineInRange("eldritchfrost_damage", 0.5, 0, Integer.MAX_VALUE);
        eldritchfrost_att=BUILDER.comment("邪霜属性加成")
                .defineInRange("eldritchfrost_att", 0.1, 0, Integer.MAX_VALUE);
        eldritchfrost_att_time=BUILDER.comment("邪霜属性时长")
                .defineInRange("eldritchfrost_att_time", 15.0, 0, Integer.MAX_VALUE);
        eldritchflame_damage=BUILDER.comment("邪火伤害")
                .defineInRange("eldritchflame_damage", 0.3, 0, Integer.MAX_VALUE);
        eldritchflame_att=BUILDER.comment("邪火属性加成")
                .defineInRange("eldritchflame_att", 0.1, 0, Integer.MAX_VALUE);
        eldritchflame_att_time=BUILDER.comment("邪火属性时长")
                .defineInRange("eldritchflame_att_time", 15.0, 0, Integer.MAX_VALUE);
        bloodweave_heal=BUILDER.comment("驭血回血")
                .defineInRange("bloodweave_heal", 0.07, 0, Integer.MAX_VALUE);
        bloodweave_att=BUILDER.comment("驭血属性加成")
                .defineInRange("bloodweave_att", 0.15, 0, Integer.MAX_VALUE);
        bloodweave_att_time=BUILDER.comment("驭血属性时长")
                .defineInRange("bloodweave_att_time", 10.0, 0, Integer.MAX_VALUE);
        shadowweave_att=BUILDER.comment("驭影属性加成")
                .defineInRange("shadowweave_att", 0.15, 0, Integer.MAX_VALUE);
        shadowweave_att_time=BUILDER.comment("驭影属性时长")
                .defineInRange("shadowweave_att_time", 10.0, 0, Integer.MAX_VALUE);
        lightweave_att=BUILDER.comment("驭光属性加成")
                .defineInRange("lightweave_att", 0.1, 0, Integer.MAX_VALUE);
        lightweave_att_undead=BUILDER.comment("驭光属性特攻")
                .defineInRange("lightweave_att_undead", 0.2, 0, Integer.MAX_VALUE);
        lightweave_att_time=BUILDER.comment("驭光属性时长")
                .defineInRange("lightweave_att_time", 10.0, 0, Integer.MAX_VALUE);
        electrovocation_range=BUILDER.comment("唤雷范围")
                .defineInRange("electrovocation_range", 5.0, 0, Integer.MAX_VALUE);
        electrovocation_damage=BUILDER.comment("唤雷伤害")
                .defineInRange("electrovocation_damage", 0.3, 0, Integer.MAX_VALUE);
        electrovocation_att=BUILDER.comment("唤雷属性加成")
                .defineInRange("electrovocation_att", 0.1, 0, Integer.MAX_VALUE);
        electrovocation_att_time=BUILDER.comment("唤雷属性时长")
                .defineInRange("electrovocation_att_time", 10.0, 0, Integer.MAX_VALUE);
        // As with eldritchfrost, the file key is "cryovocation_damage" while the Java field is
        // cryovocation_speed_down. Edits in the config file go under that key.
        cryovocation_speed_down=BUILDER.comment("唤雪减速")
                .defineInRange("cryovocation_damage", 0.5, 0, Integer.MAX_VALUE);
        cryovocation_att=BUILDER.comment("唤雪属性加成")
                .defineInRange("cryovocation_att", 0.1, 0, Integer.MAX_VALUE);
        cryovocation_att_time=BUILDER.comment("唤雪属性时长")
                .defineInRange("cryovocation_att_time", 10.0, 0, Integer.MAX_VALUE);
        pyrovocation_damage=BUILDER.comment("唤火伤害")
                .defineInRange("pyrovocation_damage", 0.3, 0, Integer.MAX_VALUE);
        pyrovocation_att=BUILDER.comment("唤火属性加成")
                .defineInRange("pyrovocation_att", 0.1, 0, Integer.MAX_VALUE);
        pyrovocation_att_time=BUILDER.comment("唤火属性时长")
                .defineInRange("pyrovocation_att_time", 10.0, 0, Integer.MAX_VALUE);
        // bloodseal_heal_down defaults to 1.0 with no upper bound below Integer.MAX_VALUE, so
        // values above 1 pass the range check.
        bloodseal_heal_down=BUILDER.comment("封血重伤")
                .defineInRange("bloodseal_heal_down", 1.0, 0, Integer.MAX_VALUE);
        bloodseal_heal_down_time=BUILDER.comment("封血重伤时长")
                .defineInRange("bloodseal_heal_down_time", 8.0, 0, Integer.MAX_VALUE);
        holy_blood_base=BUILDER.comment("圣血回血")
                .defineInRange("holy_blood_base", 0.04, 0, Integer.MAX_VALUE);
        holy_blood_undead=BUILDER.comment("圣血特攻回血")
                .defineInRange("holy_blood_undead", 0.1, 0, Integer.MAX_VALUE);
        blood_superconduct_range=BUILDER.comment("血超导范围")
                .defineInRange("blood_superconduct_range", 15.0, 0, Integer.MAX_VALUE);
        blood_superconduct_damage=BUILDER.comment("血超导伤害")
                .defineInRange("blood_superconduct_damage", 0.6, 0, Integer.MAX_VALUE);
        bloodsolid_speed_down=BUILDER.comment("凝血减速")
                .defineInRange("bloodsolid_speed_down", 0.6, 0, Integer.MAX_VALUE);
        bloodsolid_heal_down=BUILDER.comment("凝血重伤")
                .defineInRange("bloodsolid_heal_down", 0.6, 0, Integer.MAX_VALUE);
        bloodsolid_heal_down_time=BUILDER.comment("凝血重伤时长")
                .defineInRange("bloodsolid_heal_down_time", 10.0, 0, Integer.MAX_VALUE);
        bloodvapor_damage=BUILDER.comment("蒸血伤害")
                .defineInRange("bloodvapor_damage", 0.4, 0, Integer.MAX_VALUE);
        bloodvapor_heal_down=BUILDER.comment("蒸血重伤")
                .defineInRange("bloodvapor_heal_down", 0.2, 0, Integer.MAX_VALUE);
        bloodvapor_heal_down_time=BUILDER.comment("蒸血重伤时长")
                .defineInRange("bloodvapor_heal_down_time", 10.0, 0, Integer.MAX_VALUE);
        // Armor-reduction defaults here are whole numbers such as 7.0 and 15.0. The nearby damage
        // settings use fractions such as 0.3.
        enderlight_armor_down=BUILDER.comment("末光减甲")
                .defineInRange("enderlight_armor_down", 7.0, 0, Integer.MAX_VALUE);
        enderlight_armor_down_undead=BUILDER.comment("末光特攻减甲")
                .defineInRange("enderlight_armor_down_undead", 15.0, 0, Integer.MAX_VALUE);
        enderlight_armor_down_time=BUILDER.comment("末光减甲时长")
                .defineInRange("enderlight_armor_down_time", 10.0, 0, Integer.MAX_VALUE);
        rift_lightning_range=BUILDER.comment("隙雷范围")
                .defineInRange("rift_lightning_range", 7.0, 0, Integer.MAX_VALUE);
        rift_lightning_damage=BUILDER.comment("隙雷伤害")
                .defineInRange("rift_lightning_damage", 0.3, 0, Integer.MAX_VALUE);
        rift_lightning_armor_down=BUILDER.comment("隙雷减甲")
                .defineInRange("rift_lightning_armor_down", 7.0, 0, Integer.MAX_VALUE);
        rift_lightning_armor_down_time=BUILDER.comment("隙雷减甲时长")
                .defineInRange("rift_lightning_armor_down_time", 8.0, 0, Integer.MAX_VALUE);
        enderference_speed_down=BUILDER.comment("抑影减速")
                .defineInRange("enderference_speed_down", 0.8, 0, Integer.MAX_VALUE);
        enderference_time=BUILDER.comment("抑影时长")
                .defineInRange("enderference_time", 10.0, 0, Integer.MAX_VALUE);
        shadowburn_damage=BUILDER.comment("焚影伤害")
                .defineInRange("shadowburn_damage", 0.3, 0, Integer.MAX_VALUE);
        shadowburn_armor_down=BUILDER.comment("焚影减甲")
                .defineInRange("shadowburn_armor_down", 5.0, 0, Integer.MAX_VALUE);
        shadowburn_armor_down_time=BUILDER.comment("焚影减甲时长")
                .defineInRange("shadowburn_armor_down_time", 10.0, 0, Integer.MAX_VALUE);
        holy_smite_range=BUILDER.comment("天罚范围")
                .defineInRange("holy_smite_range", 5.0, 0, Integer.MAX_VALUE);
        holy_smite_base=BUILDER.comment("天罚基础")
                .defineInRange("holy_smite_base", 0.3, 0, Integer.MAX_VALUE);
        holy_smite_undead=BUILDER.comment("天罚特攻")
                .defineInRange("holy_smite_undead", 0.4, 0, Integer.MAX_VALUE);
        // define with a String default returns ConfigValue<String>. It has no range or validator,
        // so any text, including an empty string, is accepted.
        spell_light_type =BUILDER.comment("元素附着提示方式：'cube' 头顶正方体, 'particle' 头顶粒子, 'none' 不显示")
                .define("spell_light_type","cube");
        // Boolean settings use define with a Boolean default. The spec only checks the type, so a
        // non-boolean value in the file fails validation.
        spell_reaction_send=BUILDER.comment("元素反应是否会出现文本提示")
                .define("spell_reaction_send",true);
        spell_player_and_maid=BUILDER.comment("元素反应是否只有玩家/玩家的随从(包括女仆)可以触发？")
                .define("spell_player_and_maid",true);
        // Attachment duration and single-target reaction cooldown both need at least 0.05, with
        // defaults 10.0 and 0.5.
        spell_reaction_time=BUILDER.comment("元素附着时长")
                .defineInRange("spell_reaction_time", 10.0, 0.05, Integer.MAX_VALUE);
        spell_reaction_cooldown=BUILDER.comment("单体元素反应基础冷却时间")
                .defineInRange("spell_reaction_cooldown", 0.5, 0.05, Integer.MAX_VALUE);
        // The melt multiplier is the only setting with no matching range, damage or duration
        // entries.
        melt=BUILDER.comment("融化倍率")
                .defineInRange("melt", 0.6, 0, Integer.MAX_VALUE);
        overload_range=BUILDER.comment("超载范围")
                .defineInRange("overload_range", 5.0, 0, Integer.MAX_VALUE);
        // overload_damage defaults to 0.5 and is stored under the key "overload_damage".
        overload_damage=BUILDER.comment("超载范围")
                .defineInRange("overload_damage", 0.5, 0, Integer.MAX_VALUE);
        superconduct_range=BUILDER.comment("超导范围")
                .defineInRange("superconduct_range", 5.0, 0, Integer.MAX_VALUE);
        superconduct_damage=BUILDER.comment("超导伤害")
                .defineInRange("superconduct_damage", 0.25, 0, Integer.MAX_VALUE);
        superconduct_time=BUILDER.comment("超导时长")
                .defineInRange("superconduct_time", 5.0, 0, Integer.MAX_VALUE);
        superconduct_speed_down=BUILDER.comment("超导减速")
                .defineInRange("superconduct_speed_down", 0.4, 0, Integer.MAX_VALUE);
        // The lightburn and holyfrost pairs are defined together, and holyfrost_time (8.0) follows
        // them as the last definition before the section closes.
        lightburn_base=BUILDER.comment("光灼基础")
                .defineInRange("lightburn_base", 0.3, 0, Integer.MAX_VALUE);
        lightburn_undead=BUILDER.comment("光灼特攻")
                .defineInRange("lightburn_undead", 0.8, 0, Integer.MAX_VALUE);
        holyfrost_base=BUILDER.comment("圣霜基础")
                .defineInRange("holyfrost_base", 0.6, 0, Integer.MAX_VALUE);
        holyfrost_undead=BUILDER.comment("圣霜特攻")
                .defineInRange("holyfrost_undead", 0.9, 0, Integer.MAX_VALUE);
        holyfrost_time=BUILDER.comment("圣霜时长")
                .defineInRange("holyfrost_time", 8.0, 0, Integer.MAX_VALUE);


        // Closes the "base" section. This is the only push and the only pop, so the path returns
        // to the top level before the spec is built.
        BUILDER.pop();

        // Builds the spec from everything recorded on BUILDER. It must come last, so that every
        // handle above has already been defined when the spec is created.
        SPEC = BUILDER.build();
    }
}
