/*
 * Turns spell damage into elemental reactions on the server. The hurt handler reads the element
 * tag of each hit from a living attacker. A first hit stores that element on the target's
 * persistent data and syncs it to clients. A later hit, while no reaction cooldown is set, tries a
 * fixed sequence of element pairs, and at most one of them fires. A reaction may scale the hit,
 * apply timed attribute changes through SRUtil.attReactionOver, add effects, heal, grant mana,
 * strike nearby mobs through hurtMob, or write NBT values under the string keys declared here.
 * onLivingDamage then spends or undoes what the hurt handler left on the damaged entity.
 */
package com.zaldator.spell_reaction.event;

import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.network.parket.ServerToClientPacket;
import com.zaldator.spell_reaction.register.SRAttributes;
import com.zaldator.spell_reaction.register.SRDamageRegister;
import com.zaldator.spell_reaction.register.SRDamageTypeTags;
import com.zaldator.spell_reaction.util.SRUtil;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.entity.mobs.MagicSummon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerHurtEvent {

    /**
     * Fixed identifier for the armor modifier added by the Aqua and Blood reaction. The hurt
     * handler looks it up so that a second modifier is not stacked on the same entity, and
     * onLivingDamage removes it by this same id.
     */
    public static final UUID PIERCING_BLOOD_UUID = UUID.fromString("5E5035BF-1149-FAA0-2CD6-05E26CF25FC7");

    /**
     * All sixteen element tags that the tag-derived reactions draw their partners from. The
     * filtered arrays below are built from it at class load and keep this order.
     */
    private static final TagKey<DamageType>[] ALL_TAGS = new TagKey[] {
            SRDamageTypeTags.Fire, SRDamageTypeTags.Ice, SRDamageTypeTags.Lightning, SRDamageTypeTags.Holy,
            SRDamageTypeTags.Blood, SRDamageTypeTags.Ender, SRDamageTypeTags.Evocation, SRDamageTypeTags.Eldritch,
            SRDamageTypeTags.Nature,  SRDamageTypeTags.Sound, SRDamageTypeTags.Aqua, SRDamageTypeTags.Geo,
            SRDamageTypeTags.Abyssal, SRDamageTypeTags.Technomancy, SRDamageTypeTags.Arcane, SRDamageTypeTags.Wind
    };

    /**
     * Returns a new array holding source minus every element equal to any excluded tag, in source
     * order. For example, ALL_TAGS minus Sound yields fifteen tags. The unchecked warning comes
     * from creating the generic array through a raw TagKey array.
     */
    @SuppressWarnings("unchecked")
    private static TagKey<DamageType>[] filterOut(TagKey<DamageType>[] source, TagKey<DamageType>... exclude) {
        // The copy is needed because the list from Arrays.asList is fixed-size, and removeAll
        // would throw on it as soon as it had to remove an element.
        List<TagKey<DamageType>> list = new ArrayList<>(Arrays.asList(source));
        list.removeAll(Arrays.asList(exclude));
        return list.toArray(new TagKey[0]);
    }

    // 排除 Sound 后的列表（所有非 Sound 伤害）
    private static final TagKey<DamageType>[] ALL_EXCEPT_SOUND = filterOut(ALL_TAGS, SRDamageTypeTags.Sound);

    // 排除 Sound 和 Geo 后的列表
    private static final TagKey<DamageType>[] ALL_EXCEPT_SOUND_GEO = filterOut(ALL_TAGS,
            SRDamageTypeTags.Sound, SRDamageTypeTags.Geo);

    /**
     * Partner list for the Abyssal branch. Geo's list still contains Abyssal and Geo is checked
     * first, so a Geo plus Abyssal pair is handled by the Geo branch before this list is
     * consulted.
     */
    private static final TagKey<DamageType>[] ALL_EXCEPT_SOUND_GEO_ABYSSAL = filterOut(ALL_TAGS,
            SRDamageTypeTags.Sound, SRDamageTypeTags.Geo, SRDamageTypeTags.Abyssal);

    /**
     * Partner list for the Technomancy branch. It still contains Arcane and Wind, whose own lists
     * leave Technomancy out, so those two pairings fall through to the Technomancy branch even
     * though it is checked last.
     */
    private static final TagKey<DamageType>[] ALL_EXCEPT_SOUND_GEO_ABYSSAL_TECH = filterOut(ALL_TAGS,
            SRDamageTypeTags.Sound, SRDamageTypeTags.Geo, SRDamageTypeTags.Abyssal, SRDamageTypeTags.Technomancy);

    /**
     * Partner list for the Arcane branch. Wind remains in it, so Arcane plus Wind is handled by
     * the Arcane branch before the Wind branch runs.
     */
    private static final TagKey<DamageType>[] ALL_EXCEPT_SOUND_GEO_ABYSSAL_TECH_ARCANE = filterOut(ALL_TAGS,
            SRDamageTypeTags.Sound, SRDamageTypeTags.Geo, SRDamageTypeTags.Abyssal,
            SRDamageTypeTags.Technomancy, SRDamageTypeTags.Arcane);

    /**
     * Partner list for the Wind branch: the ten remaining elements, each of which both
     * getDamageTypeKey and getResistDownKey map to a value.
     */
    private static final TagKey<DamageType>[] ALL_EXCEPT_SOUND_GEO_ABYSSAL_TECH_ARCANE_WIND = filterOut(ALL_TAGS,
            SRDamageTypeTags.Sound, SRDamageTypeTags.Geo, SRDamageTypeTags.Abyssal,
            SRDamageTypeTags.Technomancy, SRDamageTypeTags.Arcane, SRDamageTypeTags.Wind);

    /**
     * Persistent-data key holding the target's stored element as an int. A value of 0 means no
     * element is stored, which the hurt handler treats as the marking hit.
     */
    public static final String spell_type = "spell_reaction:spell_type";
    /**
     * Key for the stored element's timer. It is cleared to 0 together with spell_type when a
     * reaction fires.
     */
    public static final String spell_time = "spell_reaction:spell_time";
    /**
     * Key for the per-entity reaction cooldown in ticks. While it is non-zero on a marked target,
     * the hurt handler returns before trying any reaction.
     */
    public static final String spell_cooldown = "spell_reaction:spell_cooldown";
    /**
     * Written as a tick count on the target by the Ice and Ender reaction. The handlers shown here
     * only write it.
     */
    public static final String translation_prohibited_time = "spell_reaction:translation_prohibited_time";

    /**
     * Keys in these groups come in pairs. The value key and its _time key are handed together to
     * SRUtil.attReactionOver, together with a magnitude and a duration in ticks.
     */
    public static final String speed_down = "spell_reaction:speed_down";
    public static final String speed_down_time = "spell_reaction:speed_down_time";
    public static final String armor_down = "spell_reaction:armor_down";
    public static final String armor_down_time = "spell_reaction:armor_down_time";
    public static final String armor_toughness_down = "spell_reaction:armor_toughness_down";
    public static final String armor_toughness_down_time = "spell_reaction:armor_toughness_down_time";
    public static final String heal_down = "spell_reaction:heal_down";
    public static final String heal_down_time = "spell_reaction:heal_down_time";

    /**
     * Buff keys written on the attacker rather than the target, mostly by the Evocation- and
     * Eldritch-based reactions.
     */
    public static final String mana_regen_up = "spell_reaction:mana_regen_up";
    public static final String mana_regen_up_time = "spell_reaction:mana_regen_up_time";
    public static final String cooldown_up = "spell_reaction:cooldown_up";
    public static final String cooldown_up_time = "spell_reaction:cooldown_up_time";
    public static final String cast_time_up = "spell_reaction:cast_time_up";
    public static final String cast_time_up_time = "spell_reaction:cast_time_up_time";
    public static final String fire_spell_power_up = "spell_reaction:fire_spell_power_up";
    public static final String fire_spell_power_up_time = "spell_reaction:fire_spell_power_up_time";
    public static final String ice_spell_power_up = "spell_reaction:ice_spell_power_up";
    public static final String ice_spell_power_up_time = "spell_reaction:ice_spell_power_up_time";
    public static final String lightning_spell_power_up = "spell_reaction:lightning_spell_power_up";
    public static final String lightning_spell_power_up_time = "spell_reaction:lightning_spell_power_up_time";
    public static final String holy_spell_power_up = "spell_reaction:holy_spell_power_up";
    public static final String holy_spell_power_up_time = "spell_reaction:holy_spell_power_up_time";
    public static final String ender_spell_power_up = "spell_reaction:ender_spell_power_up";
    public static final String ender_spell_power_up_time = "spell_reaction:ender_spell_power_up_time";
    public static final String blood_spell_power_up = "spell_reaction:blood_spell_power_up";
    public static final String blood_spell_power_up_time = "spell_reaction:blood_spell_power_up_time";
    public static final String evocation_spell_power_up = "spell_reaction:evocation_spell_power_up";
    public static final String evocation_spell_power_up_time = "spell_reaction:evocation_spell_power_up_time";
    public static final String nature_spell_power_up = "spell_reaction:nature_spell_power_up";
    public static final String nature_spell_power_up_time = "spell_reaction:nature_spell_power_up_time";
    public static final String eldritch_spell_power_up = "spell_reaction:eldritch_spell_power_up";
    public static final String eldritch_spell_power_up_time = "spell_reaction:eldritch_spell_power_up_time";

    /**
     * Per-element resistance reductions. The Wind branch picks one of these through
     * getResistDownKey, according to the element that reacted.
     */
    public static final String fire_magic_resist_down = "spell_reaction:fire_magic_resist_down";
    public static final String fire_magic_resist_down_time = "spell_reaction:fire_magic_resist_down_time";
    public static final String ice_magic_resist_down = "spell_reaction:ice_magic_resist_down";
    public static final String ice_magic_resist_down_time = "spell_reaction:ice_magic_resist_down_time";
    public static final String lightning_magic_resist_down = "spell_reaction:lightning_magic_resist_down";
    public static final String lightning_magic_resist_down_time = "spell_reaction:lightning_magic_resist_down_time";
    public static final String holy_magic_resist_down = "spell_reaction:holy_magic_resist_down";
    public static final String holy_magic_resist_down_time = "spell_reaction:holy_magic_resist_down_time";
    public static final String ender_magic_resist_down = "spell_reaction:ender_magic_resist_down";
    public static final String ender_magic_resist_down_time = "spell_reaction:ender_magic_resist_down_time";
    public static final String blood_magic_resist_down = "spell_reaction:blood_magic_resist_down";
    public static final String blood_magic_resist_down_time = "spell_reaction:blood_magic_resist_down_time";
    public static final String evocation_magic_resist_down = "spell_reaction:evocation_magic_resist_down";
    public static final String evocation_magic_resist_down_time = "spell_reaction:evocation_magic_resist_down_time";
    public static final String nature_magic_resist_down = "spell_reaction:nature_magic_resist_down";
    public static final String nature_magic_resist_down_time = "spell_reaction:nature_magic_resist_down_time";
    public static final String eldritch_magic_resist_down = "spell_reaction:eldritch_magic_resist_down";
    public static final String eldritch_magic_resist_down_time = "spell_reaction:eldritch_magic_resist_down_time";
    /**
     * General spell resistance reduction, written on the target by the Eldritch plus Aqua, Fire
     * plus Aqua and Ender plus Aqua reactions.
     */
    public static final String spell_resist_down = "spell_reaction:spell_resist_down";
    public static final String spell_resist_down_time = "spell_reaction:spell_resist_down_time";

    /**
     * Set to 2 by hurtMob on each mob it strikes. Every area loop skips mobs whose value is
     * non-zero, so a mob just struck by one area hit is not struck again while the value lasts.
     */
    public static final String hurt_cooldown = "spell_reaction:hurt_cooldown";
    /**
     * Accumulated burn damage from the Fire plus Nature reaction. It is stored on the target
     * together with its timer and the attacker's UUID as a string.
     */
    public static final String burn_damage = "spell_reaction:burn_damage";
    public static final String burn_time = "spell_reaction:burn_time";
    public static final String burn_attacker = "spell_reaction:burn_attacker";

    /**
     * 检查伤害来源是否与基础标签及列表中任一标签构成反应（OR 逻辑）。
     * 列表中只要有一个标签匹配，就返回 true。
     */
    private static boolean matchesBase(LivingHurtEvent event, TagKey<DamageType> base,
                                       TagKey<DamageType>... partners) {
        // Stops at the first partner that SRUtil.matchReaction accepts together with the base. An
        // empty partner array gives false.
        for (TagKey<DamageType> tag : partners) {
            if (SRUtil.matchReaction(event, base, tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 辅助方法：一次性为实体添加三组相关 Over 属性
     */
    private static void applyTripleBoost(LivingEntity entity,
                                         String attr1, double val1, String time1,
                                         String attr2, double val2, String time2,
                                         String attr3, double val3, String time3,
                                         int duration) {
        // All three keys share one duration; only the key pairs and values differ between the
        // calls.
        SRUtil.attReactionOver(entity, attr1, val1, time1, duration);
        SRUtil.attReactionOver(entity, attr2, val2, time2, duration);
        SRUtil.attReactionOver(entity, attr3, val3, time3, duration);
    }

    /**
     * 辅助方法：为实体添加一个药水效果（持续时间 / tick，放大等级 0 为 I 级）
     */
    private static void applyEffect(LivingEntity entity, MobEffect effect,
                                    int duration, int amplifier) {
        // Routes every effect from the reactions through SRUtil.addEffect, with ticks and a
        // zero-based amplifier.
        SRUtil.addEffect(entity, effect, duration, amplifier);
    }

    /**
     * Reaction entry point for each hurt event. Guards run first: client side, a non-living
     * attacker, and the optional attacker restriction. Mastery then scales most magnitudes and
     * durations. Reactions are tried in a fixed order, each gated by reactionTriggered, so the
     * first matching pair wins and the order decides which reaction a pair gets when it could
     * match several blocks.
     */
    @SubscribeEvent
    public static void hurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Only the logical server changes state here; client-side events return at once.
        if (entity.m_9236_().m_5776_()) return;
        // Damage with no responsible entity, or one that is not living, cannot mark or react. The
        // pattern also binds that entity as attacker for the rest of the method.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        if (entity == null) return;

        // When this config option is on, only players and the single entity type whose registry id
        // equals the string may trigger reactions. Every other attacker returns here.
        if (SRConfig.spell_player_and_maid.get()
                && !(attacker instanceof Player)
                && !EntityType.m_20613_(attacker.m_6095_()).toString()
                .equals("touhou_little_maid:maid")) return;

        // Attackers without the mastery attribute use 1.0, which leaves config values unscaled.
        // With a mastery of 1.5, a 0.4 bonus becomes 0.6 and a 4 second duration becomes 120
        // ticks.
        double mastery = attacker.m_21204_().m_22171_(SRAttributes.spell_reaction_mastery.get())
                ? attacker.m_21133_(SRAttributes.spell_reaction_mastery.get()) : 1.0;

        // Hits that SRUtil cannot map to an element tag are ignored entirely. That includes the
        // resolve adjustment further down.
        TagKey<DamageType> spellTag = SRUtil.getSpellTagFromSource(event.getSource());
        if (spellTag == null) return;
        // A positive value under this key blocks both element marking and reactions for this hit.
        if (entity.getPersistentData().m_128451_("spell_reaction:dot_spell_cooldown") > 0) return;
        // A hit on an unmarked target only records its element. Its damage is left unchanged and
        // no reaction is tried.
        if (entity.getPersistentData().m_128451_(ServerHurtEvent.spell_type) == 0) {
            SRUtil.setEntitySpellType(entity, spellTag);
            int elementId = SRUtil.getElementId(spellTag);
            // Config seconds become ticks at 20 per second, so 6.0 seconds sends 120. This tick
            // count travels to clients together with the numeric element id.
            int duration = (int)(SRConfig.spell_reaction_time.get() * 20.0);
            ServerToClientPacket.syncElementData(entity, elementId, duration);
        } else if (entity.getPersistentData().m_128451_(ServerHurtEvent.spell_cooldown) != 0) {
            return;
        } else {
            // Damage reactions add to this multiplier, which starts at 1.0. A melt value of 0.5
            // with mastery 1.2 makes it 1.6, so a 10 damage hit becomes 16.
            double spell_modifier = 1.0;
            // Set by whichever block fires first and checked by every later block, so at most one
            // reaction applies per hit.
            boolean reactionTriggered = false;

            // Fire plus Ice only raises the damage multiplier.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Ice)) {
                spell_modifier += (SRConfig.melt.get() * mastery);
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Holy)) {
                // The undead variant is picked by the target's mob type, and mastery scales
                // whichever value is picked.
                spell_modifier += (entity.m_6336_() == MobType.f_21641_
                        ? SRConfig.lightburn_undead.get() * mastery
                        : SRConfig.lightburn_base.get() * mastery);
                reactionTriggered = true;
            }

            // Holy plus Evocation buffs the attacker instead of changing damage.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Holy, SRDamageTypeTags.Evocation)) {
                // One value feeds cooldown, cast time and mana regeneration on the attacker.
                double attVal = (entity.m_6336_() == MobType.f_21641_
                        ? SRConfig.lightweave_att_undead.get() * mastery
                        : SRConfig.lightweave_att.get() * mastery);
                // The duration scales with mastery too: 5 seconds at mastery 1.2 is 120 ticks.
                int time = (int)(SRConfig.lightweave_att_time.get() * 20.0 * mastery);
                applyTripleBoost(attacker,
                        ServerHurtEvent.cooldown_up, attVal, ServerHurtEvent.cooldown_up_time,
                        ServerHurtEvent.cast_time_up, attVal, ServerHurtEvent.cast_time_up_time,
                        ServerHurtEvent.mana_regen_up, attVal, ServerHurtEvent.mana_regen_up_time,
                        time);
                reactionTriggered = true;
            }

            // Same triple boost as Holy plus Evocation, but with no undead variant.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ender, SRDamageTypeTags.Evocation)) {
                double attVal = SRConfig.shadowweave_att.get() * mastery;
                int time = (int)(SRConfig.shadowweave_att_time.get() * 20.0 * mastery);
                applyTripleBoost(attacker,
                        ServerHurtEvent.cooldown_up, attVal, ServerHurtEvent.cooldown_up_time,
                        ServerHurtEvent.cast_time_up, attVal, ServerHurtEvent.cast_time_up_time,
                        ServerHurtEvent.mana_regen_up, attVal, ServerHurtEvent.mana_regen_up_time,
                        time);
                reactionTriggered = true;
            }

            // Nature plus Evocation refunds mana and also applies the triple boost.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Nature, SRDamageTypeTags.Evocation)) {
                // Only players carry MagicData, so other attackers skip the refund but still get
                // the attribute boosts. For example, 200 max mana with a 0.1 factor and mastery 1
                // adds 20 mana.
                if (attacker instanceof Player) {
                    MagicData magicData = MagicData.getPlayerMagicData((Player) attacker);
                    float mana = (float)(((Player) attacker)
                            .m_21133_(AttributeRegistry.MAX_MANA.get()) * SRConfig.soulvocation_mana.get() * mastery);
                    magicData.addMana(mana);
                }
                double attVal = SRConfig.soulvocation_att.get() * mastery;
                int time = (int)(SRConfig.soulvocation_att_time.get() * 20.0 * mastery);
                applyTripleBoost(attacker,
                        ServerHurtEvent.cooldown_up, attVal, ServerHurtEvent.cooldown_up_time,
                        ServerHurtEvent.cast_time_up, attVal, ServerHurtEvent.cast_time_up_time,
                        ServerHurtEvent.mana_regen_up, attVal, ServerHurtEvent.mana_regen_up_time,
                        time);
                reactionTriggered = true;
            }

            // Aqua plus Evocation refunds mana like the Nature pair but boosts only mana
            // regeneration.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Aqua, SRDamageTypeTags.Evocation)) {
                if (attacker instanceof Player) {
                    Player player = (Player) attacker;
                    MagicData magicData = MagicData.getPlayerMagicData(player);
                    float mana = (float)(player
                            .m_21133_(AttributeRegistry.MAX_MANA.get()) * SRConfig.lifespring_mana_re.get() * mastery);
                    magicData.addMana(mana);
                }
                SRUtil.attReactionOver(attacker, ServerHurtEvent.mana_regen_up,
                        SRConfig.lifespring_att.get() * mastery,
                        ServerHurtEvent.mana_regen_up_time,
                        (int)(SRConfig.lifespring_att_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Eldritch plus Evocation raises evocation spell power by one value and the three
            // casting stats by another, all with one duration.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Eldritch, SRDamageTypeTags.Evocation)) {
                double evocVal = SRConfig.eldritchweave_att.get() * mastery;
                double commonVal = SRConfig.eldritchweave_at.get() * mastery;
                int time = (int)(SRConfig.eldritchweave_att_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(attacker, ServerHurtEvent.evocation_spell_power_up, evocVal,
                        ServerHurtEvent.evocation_spell_power_up_time, time);
                applyTripleBoost(attacker,
                        ServerHurtEvent.cooldown_up, commonVal, ServerHurtEvent.cooldown_up_time,
                        ServerHurtEvent.cast_time_up, commonVal, ServerHurtEvent.cast_time_up_time,
                        ServerHurtEvent.mana_regen_up, commonVal, ServerHurtEvent.mana_regen_up_time,
                        time);
                reactionTriggered = true;
            }

            // Eldritch plus Aqua lowers the target's spell resistance and raises the attacker's
            // aqua spell power for the same number of ticks.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Eldritch, SRDamageTypeTags.Aqua)) {
                int time = (int)(SRConfig.gloomspring_att_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.spell_resist_down,
                        SRConfig.gloomspring_resist_down.get() * mastery,
                        ServerHurtEvent.spell_resist_down_time, time);
                SRUtil.attReactionOver(attacker, ServerHurtEvent.aqua_spell_power_up,
                        SRConfig.gloomspring_att.get() * mastery,
                        ServerHurtEvent.aqua_spell_power_up_time, time);
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ender, SRDamageTypeTags.Holy)) {
                // Armor and armor toughness drop by the same value, and that value is picked by
                // whether the target is undead.
                boolean isUndead = (entity.m_6336_() == MobType.f_21641_);
                double armorVal = isUndead
                        ? SRConfig.enderlight_armor_down_undead.get() * mastery
                        : SRConfig.enderlight_armor_down.get() * mastery;
                int time = (int)(SRConfig.enderlight_armor_down_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.armor_down, armorVal,
                        ServerHurtEvent.armor_down_time, time);
                SRUtil.attReactionOver(entity, ServerHurtEvent.armor_toughness_down, armorVal,
                        ServerHurtEvent.armor_toughness_down_time, time);
                reactionTriggered = true;
            }

            // Ice plus Holy slows the target, with a separate config value for undead targets.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Holy)) {
                double speedVal = entity.m_6336_() == MobType.f_21641_
                        ? SRConfig.holyfrost_undead.get() * mastery
                        : SRConfig.holyfrost_base.get() * mastery;
                SRUtil.attReactionOver(entity, ServerHurtEvent.speed_down, speedVal,
                        ServerHurtEvent.speed_down_time,
                        (int)(SRConfig.holyfrost_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Aqua plus Holy is split by target type. Undead targets take extra damage here, while
            // other targets heal the attacker in a later block.
            if (!reactionTriggered &&
                    entity.m_6336_() == MobType.f_21641_ &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Aqua, SRDamageTypeTags.Holy)) {
                spell_modifier = spell_modifier + SRConfig.holypurge_damage.get() * mastery;
                reactionTriggered = true;
            }

            // Fire plus Ender adds damage and also lowers the target's armor for a mastery-scaled
            // time.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Ender)) {
                spell_modifier = spell_modifier + SRConfig.shadowburn_damage.get() * mastery;
                SRUtil.attReactionOver(entity, ServerHurtEvent.armor_down,
                        SRConfig.shadowburn_armor_down.get() * mastery,
                        ServerHurtEvent.armor_down_time,
                        (int)(SRConfig.shadowburn_armor_down_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Fire plus Aqua adds damage and lowers the target's general spell resistance.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Aqua)) {
                spell_modifier = spell_modifier + SRConfig.vaporize_damage.get() * mastery;
                SRUtil.attReactionOver(entity, ServerHurtEvent.spell_resist_down,
                        SRConfig.vaporize_resist_down.get() * mastery,
                        ServerHurtEvent.spell_resist_down_time,
                        (int)(SRConfig.vaporize_resist_down_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Ender plus Aqua only lowers general spell resistance; the damage is not changed.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ender, SRDamageTypeTags.Aqua)) {
                SRUtil.attReactionOver(entity, ServerHurtEvent.spell_resist_down,
                        SRConfig.shadow_weave_resist_down.get() * mastery,
                        ServerHurtEvent.spell_resist_down_time,
                        (int)(SRConfig.shadow_weave_resist_down_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // The Chilled level comes from config as a 1-based level, so a config level of 2 gives
            // amplifier 1.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Aqua)) {
                applyEffect(entity, Chilled,
                        (int)(SRConfig.chilled_time.get() * 20.0 * mastery),
                        (int)(SRConfig.chilled_lvl.get() - 1));
                // The freeze amount is truncated to whole ticks. It is added to the target's
                // current frozen ticks rather than replacing them.
                int frozenTicks = SRConfig.chilled_freeze.get().intValue();
                entity.m_146917_(entity.m_146888_() + frozenTicks);
                reactionTriggered = true;
            }

            // Fire plus Evocation adds damage and raises the attacker's mana regeneration.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Evocation)) {
                spell_modifier += SRConfig.pyrovocation_damage.get() * mastery;
                SRUtil.attReactionOver(attacker, ServerHurtEvent.mana_regen_up,
                        SRConfig.pyrovocation_att.get() * mastery,
                        ServerHurtEvent.mana_regen_up_time,
                        (int)(SRConfig.pyrovocation_att_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Fire plus Eldritch adds damage and raises the attacker's fire spell power.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Eldritch)) {
                spell_modifier += SRConfig.eldritchflame_damage.get() * mastery;
                SRUtil.attReactionOver(attacker, ServerHurtEvent.fire_spell_power_up,
                        SRConfig.eldritchflame_att.get() * mastery,
                        ServerHurtEvent.fire_spell_power_up_time,
                        (int)(SRConfig.eldritchflame_att_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Ice plus Evocation slows the target and raises the attacker's cooldown stat, with
            // one shared duration.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Evocation)) {
                int time = (int)(SRConfig.cryovocation_att_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.speed_down,
                        SRConfig.cryovocation_speed_down.get() * mastery,
                        ServerHurtEvent.speed_down_time, time);
                SRUtil.attReactionOver(attacker, ServerHurtEvent.cooldown_up,
                        SRConfig.cryovocation_att.get() * mastery,
                        ServerHurtEvent.cooldown_up_time, time);
                reactionTriggered = true;
            }

            // Ice plus Nature slows the target and adds Blight for the same number of ticks.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Nature)) {
                int time = (int)(SRConfig.frostglow_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.speed_down,
                        SRConfig.frostglow_speed_down.get() * mastery,
                        ServerHurtEvent.speed_down_time, time);
                applyEffect(entity, Blight, time,
                        (int)(SRConfig.frostglow_buff_lvl.get() - 1));
                reactionTriggered = true;
            }

            // Ender plus Nature lowers armor and adds a vanilla effect, both for the same number
            // of ticks.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ender, SRDamageTypeTags.Nature)) {
                int time = (int)(SRConfig.corruption_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.armor_down,
                        SRConfig.corruption_armor_down.get() * mastery,
                        ServerHurtEvent.armor_down_time, time);
                applyEffect(entity, MobEffects.f_19613_, time,
                        (int)(SRConfig.corruption_buff_lvl.get() - 1));
                reactionTriggered = true;
            }

            // Eldritch plus Nature applies three effects, all with one duration and one amplifier.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Eldritch, SRDamageTypeTags.Nature)) {
                int time = (int)(SRConfig.decay_time.get() * 20.0 * mastery);
                int lvl = (int)(SRConfig.decay_lvl.get() - 1);
                applyEffect(entity, Rend, time, lvl);
                applyEffect(entity, Blight, time, lvl);
                applyEffect(entity, MobEffects.f_19613_, time, lvl);
                reactionTriggered = true;
            }

            // Lightning plus Nature adds damage and applies Rend.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Lightning, SRDamageTypeTags.Nature)) {
                spell_modifier += SRConfig.quicken_damage.get() * mastery;
                applyEffect(entity, Rend,
                        (int)(SRConfig.quicken_time.get() * 20.0 * mastery),
                        (int)(SRConfig.quicken_buff_lvl.get() - 1));
                reactionTriggered = true;
            }

            // Ice plus Eldritch slows the target and raises the attacker's ice spell power.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Eldritch)) {
                int time = (int)(SRConfig.eldritchfrost_att_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.speed_down,
                        SRConfig.eldritchfrost_speed_down.get() * mastery,
                        ServerHurtEvent.speed_down_time, time);
                SRUtil.attReactionOver(attacker, ServerHurtEvent.ice_spell_power_up,
                        SRConfig.eldritchfrost_att.get() * mastery,
                        ServerHurtEvent.ice_spell_power_up_time, time);
                reactionTriggered = true;
            }

            // Ender plus Eldritch lowers the target's armor and raises the attacker's ender spell
            // power.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ender, SRDamageTypeTags.Eldritch)) {
                int time = (int)(SRConfig.gloomshadow_att_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.armor_down,
                        SRConfig.gloomshadow_armor_down.get() * mastery,
                        ServerHurtEvent.armor_down_time, time);
                SRUtil.attReactionOver(attacker, ServerHurtEvent.ender_spell_power_up,
                        SRConfig.gloomshadow_att.get() * mastery,
                        ServerHurtEvent.ender_spell_power_up_time, time);
                reactionTriggered = true;
            }

            // Blood plus Eldritch lowers the target's healing and raises the attacker's blood
            // spell power.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Eldritch)) {
                int time = (int)(SRConfig.gloomblood_att_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.heal_down,
                        SRConfig.gloomblood_heal_down.get() * mastery,
                        ServerHurtEvent.heal_down_time, time);
                SRUtil.attReactionOver(attacker, ServerHurtEvent.blood_spell_power_up,
                        SRConfig.gloomblood_att.get() * mastery,
                        ServerHurtEvent.blood_spell_power_up_time, time);
                reactionTriggered = true;
            }

            // Blood plus Fire adds damage and lowers the target's healing.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Fire)) {
                spell_modifier += SRConfig.bloodvapor_damage.get() * mastery;
                SRUtil.attReactionOver(entity, ServerHurtEvent.heal_down,
                        SRConfig.bloodvapor_heal_down.get() * mastery,
                        ServerHurtEvent.heal_down_time,
                        (int)(SRConfig.bloodvapor_heal_down_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Blood plus Ender only lowers the target's healing.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Ender)) {
                SRUtil.attReactionOver(entity, ServerHurtEvent.heal_down,
                        SRConfig.bloodseal_heal_down.get() * mastery,
                        ServerHurtEvent.heal_down_time,
                        (int)(SRConfig.bloodseal_heal_down_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Ice)) {
                // Both the slow and the healing drop use the heal-down duration setting.
                int time = (int)(SRConfig.bloodsolid_heal_down_time.get() * 20.0 * mastery);
                SRUtil.attReactionOver(entity, ServerHurtEvent.speed_down,
                        SRConfig.bloodsolid_speed_down.get() * mastery,
                        ServerHurtEvent.speed_down_time, time);
                SRUtil.attReactionOver(entity, ServerHurtEvent.heal_down,
                        SRConfig.bloodsolid_heal_down.get() * mastery,
                        ServerHurtEvent.heal_down_time, time);
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Ender)) {
                // The target's translation_prohibited_time is overwritten, not extended, and uses
                // the same tick count as the slow.
                int time = (int)(SRConfig.enderference_time.get() * 20.0 * mastery);
                entity.getPersistentData().m_128405_(ServerHurtEvent.translation_prohibited_time, time);
                SRUtil.attReactionOver(entity, ServerHurtEvent.speed_down,
                        SRConfig.enderference_speed_down.get() * mastery,
                        ServerHurtEvent.speed_down_time, time);
                reactionTriggered = true;
            }

            // Base damage for every reaction below this line. Each block above that raises
            // spell_modifier also sets reactionTriggered, so any block after this line sees a
            // modifier of 1.0 and attack equal to the event amount.
            double attack = event.getAmount() * spell_modifier;

            // Blood plus Lightning strikes nearby mobs whose entity type id equals the target's.
            // It has no canAttack check, unlike the other area reactions.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.blood_superconduct_range.get(), entity)) {
                    if (EntityType.m_20613_(mob.m_6095_())
                            .equals(EntityType.m_20613_(entity.m_6095_()))) {
                        // A non-zero hurt_cooldown means hurtMob struck this mob moments ago, so
                        // it is skipped.
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            // Damage is the triggering hit times the config factor. For example,
                            // 12 damage with a factor of 0.5 deals 6 blood damage to each matching
                            // mob.
                            hurtMob(mob, attacker, SRDamageRegister.BLOOD_MAGIC,
                                    attack * SRConfig.blood_superconduct_damage.get());
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Fire plus Lightning deals lightning damage to nearby mobs that SRUtil.canAttack
            // allows.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.overload_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.LIGHTNING_MAGIC,
                                    attack * SRConfig.overload_damage.get());
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Ice plus Lightning deals ice damage around the target and slows each mob it struck.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ice, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.superconduct_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.ICE_MAGIC,
                                    attack * SRConfig.superconduct_damage.get());
                            // The slow uses the attacker's mastery and is applied only to mobs
                            // that were struck in this loop.
                            SRUtil.attReactionOver(mob, ServerHurtEvent.speed_down,
                                    SRConfig.superconduct_speed_down.get() * mastery,
                                    ServerHurtEvent.speed_down_time,
                                    (int)(SRConfig.superconduct_time.get() * 20.0 * mastery));
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Holy plus Lightning deals lightning damage to each eligible mob and adds holy damage
            // to undead ones.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Holy, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.holy_smite_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.LIGHTNING_MAGIC,
                                    attack * SRConfig.holy_smite_base.get());
                            // Undead mobs take a second, holy-typed hit on top of the lightning
                            // hit. hurtMob resets invulnerability, so this second hit is not
                            // absorbed.
                            if (mob.m_6336_() == MobType.f_21641_) {
                                hurtMob(mob, attacker, SRDamageRegister.HOLY_MAGIC,
                                        attack * SRConfig.holy_smite_undead.get());
                            }
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Ender plus Lightning deals ender damage and lowers the armor of each mob it struck.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Ender, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.rift_lightning_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.ENDER_MAGIC,
                                    attack * SRConfig.rift_lightning_damage.get());
                            SRUtil.attReactionOver(mob, ServerHurtEvent.armor_down,
                                    SRConfig.rift_lightning_armor_down.get() * mastery,
                                    ServerHurtEvent.armor_down_time,
                                    (int)(SRConfig.rift_lightning_armor_down_time.get() * 20.0 * mastery));
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Evocation plus Lightning deals evocation damage around the target.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Evocation, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.electrovocation_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.EVOCATION_MAGIC,
                                    attack * SRConfig.electrovocation_damage.get());
                            // The cast time boost is reapplied to the attacker once for each mob
                            // struck, with the same value and duration each time.
                            SRUtil.attReactionOver(attacker, ServerHurtEvent.cast_time_up,
                                    SRConfig.electrovocation_att.get() * mastery,
                                    ServerHurtEvent.cast_time_up_time,
                                    (int)(SRConfig.electrovocation_att_time.get() * 20.0 * mastery));
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Eldritch plus Lightning deals eldritch damage and refreshes the attacker's lightning
            // spell power once for each mob struck.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Eldritch, SRDamageTypeTags.Lightning)) {
                for (Mob mob : SRUtil.mobList(SRConfig.eldritchbolt_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.ELDRITCH_MAGIC,
                                    attack * SRConfig.eldritchbolt_damage.get());
                            SRUtil.attReactionOver(attacker, ServerHurtEvent.lightning_spell_power_up,
                                    SRConfig.eldritchbolt_att.get() * mastery,
                                    ServerHurtEvent.lightning_spell_power_up_time,
                                    (int)(SRConfig.eldritchbolt_att_time.get() * 20.0 * mastery));
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Nature plus Aqua strikes each eligible nearby mob several times with nature damage.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Nature, SRDamageTypeTags.Aqua)) {
                for (Mob mob : SRUtil.mobList(SRConfig.bloom_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            // Each mob takes bloom_number separate hits, and a count of 0 deals
                            // none. hurtMob clears invulnerability before and after each hit, so
                            // repeated hits all reach the mob.
                            for (int i = 0; i < SRConfig.bloom_number.get(); i++) {
                                hurtMob(mob, attacker, SRDamageRegister.NATURE_MAGIC,
                                        attack * SRConfig.bloom_damage.get());
                            }
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Nature plus Holy heals instead of damaging.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Nature, SRDamageTypeTags.Holy)) {
                for (Mob mob : SRUtil.mobList(SRConfig.lightbloom_range.get(), entity)) {
                    // Heals the nearby mobs the attacker cannot attack. The undead factor is
                    // picked by the struck target's type, not by the type of the healed mob.
                    if (!SRUtil.canAttack(mob, attacker)) {
                        float heal = entity.m_6336_() == MobType.f_21641_
                                ? (float)(attack * SRConfig.lightbloom_heal_undead.get() * mastery)
                                : (float)(attack * SRConfig.lightbloom_heal.get() * mastery);
                        mob.m_5634_(heal);
                    }
                }
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Aqua, SRDamageTypeTags.Lightning)) {
                // When the required mod is absent, no mob is struck, but the block still counts as
                // triggered and ends the target's mark.
                if (ModList.get().isLoaded("traveloptics")) {
                    for (Mob mob : SRUtil.mobList(SRConfig.electrocharge_range.get(), entity)) {
                        // Only mobs carrying the wetness effect are struck. requireNonNull throws
                        // if no effect with that id is registered.
                        if (SRUtil.canAttack(mob, attacker)
                                && mob.m_21023_(Objects.requireNonNull(
                                ForgeRegistries.MOB_EFFECTS.getValue(
                                        new ResourceLocation("cataclysm", "wetness"))))
                                && mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            hurtMob(mob, attacker, SRDamageRegister.LIGHTNING_MAGIC,
                                    attack * SRConfig.electrocharge_damage.get());
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Holy plus Blood heals the attacker by a share of the hit. For example, 10 damage
            // with factor 0.2 and mastery 1 heals 2.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Holy, SRDamageTypeTags.Blood)) {
                float heal = entity.m_6336_() == MobType.f_21641_
                        ? (float)(attack * SRConfig.holy_blood_undead.get() * mastery)
                        : (float)(attack * SRConfig.holy_blood_base.get() * mastery);
                attacker.m_5634_(heal);
                reactionTriggered = true;
            }

            // Holy plus Eldritch heals the attacker and raises its holy spell power.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Holy, SRDamageTypeTags.Eldritch)) {
                attacker.m_5634_((float)(attack * SRConfig.gloomlight_heal.get() * mastery));
                SRUtil.attReactionOver(attacker, ServerHurtEvent.holy_spell_power_up,
                        SRConfig.gloomlight_att.get() * mastery,
                        ServerHurtEvent.holy_spell_power_up_time,
                        (int)(SRConfig.gloomlight_att_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            // Blood plus Evocation heals the attacker and raises its cooldown stat.
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Evocation)) {
                attacker.m_5634_((float)(attack * SRConfig.bloodweave_heal.get() * mastery));
                SRUtil.attReactionOver(attacker, ServerHurtEvent.cooldown_up,
                        SRConfig.bloodweave_att.get() * mastery,
                        ServerHurtEvent.cooldown_up_time,
                        (int)(SRConfig.bloodweave_att_time.get() * 20.0 * mastery));
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Fire, SRDamageTypeTags.Nature)) {
                // Burn damage accumulates across triggers, while the timer is reset to the full
                // config length, which mastery does not scale. The latest attacker's UUID string
                // replaces any earlier one.
                CompoundTag data = entity.getPersistentData();
                data.m_128347_(ServerHurtEvent.burn_damage,
                        data.m_128459_(ServerHurtEvent.burn_damage)
                                + event.getAmount() * SRConfig.buring_damage_get.get() * mastery);
                data.m_128405_(ServerHurtEvent.burn_time,
                        (int)(SRConfig.buring_time.get() * 20.0));
                data.m_128359_(ServerHurtEvent.burn_attacker, attacker.m_20149_());
                reactionTriggered = true;
            }

            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Blood, SRDamageTypeTags.Nature)) {
                // Blood plus Nature stores a single bloom value rather than summing it like burn.
                // The new value is the hit times the config factor times mastery.
                CompoundTag data = entity.getPersistentData();
                double newDamage = event.getAmount() * SRConfig.bloodbloom_damage.get() * mastery;
                double oldDamage = data.m_128459_(blood_bloom_damage);
                int oldTime = data.m_128451_(blood_bloom_time);

                // Overwrite when the old bloom has run out, when the new one is at least as
                // strong, or when a weaker one arrives with under 40 ticks left. A weaker bloom is
                // discarded while 40 or more ticks remain. With an old bloom of 6 and 100 ticks
                // left, a new 4 is dropped; with 30 ticks left, it replaces the old one.
                boolean shouldUpdate = false;
                if (oldTime <= 0) {
                    shouldUpdate = true;
                } else if (newDamage > oldDamage) {
                    shouldUpdate = true;
                } else if (newDamage < oldDamage && oldTime < 40) {
                    shouldUpdate = true;
                } else if (newDamage == oldDamage) {
                    shouldUpdate = true;
                }

                if (shouldUpdate) {
                    data.m_128347_(blood_bloom_damage, newDamage);
                    // The timer is reset to the full config ticks, not scaled by mastery, and the
                    // attacker is recorded along with it.
                    data.m_128405_(blood_bloom_time, (int)(SRConfig.bloodbloom_time.get() * 20.0));
                    data.m_128359_(blood_bloom_attacker, attacker.m_20149_());
                }
                reactionTriggered = true;
            }

            // The non-undead half of Aqua plus Holy heals the attacker by a share of the hit.
            if (!reactionTriggered &&
                    entity.m_6336_() != MobType.f_21641_ &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Aqua, SRDamageTypeTags.Holy)) {
                attacker.m_5634_((float)(attack * SRConfig.holypurge_heal.get() * mastery));
                reactionTriggered = true;
            }

            // ==================== 标签推导触发 ====================

            // Geo
            if (!reactionTriggered && matchesBase(event, SRDamageTypeTags.Geo, ALL_EXCEPT_SOUND_GEO)) {
                // Geo with any partner except Sound gives the attacker, not the target, a shield
                // in its own persistent data. onLivingDamage spends that shield when the attacker
                // is later damaged.
                CompoundTag data = attacker.getPersistentData();
                data.m_128405_(crystallize_shield_time,
                        (int)(20.0 * SRConfig.crystallize_time.get() * mastery));
                // The shield grows by attack times the gain factor times mastery, capped at the
                // attacker's max health times max_crystallize_shield. With 20 max health and a
                // factor of 0.5 the cap is 10, so a shield of 8 plus a gain of 4 stores 10.
                data.m_128347_(crystallize_shield,
                        Math.min(attacker.m_21233_() * SRConfig.max_crystallize_shield.get(),
                                data.m_128459_(crystallize_shield)
                                        + attack * SRConfig.crystallize_shield_get.get() * mastery));
                reactionTriggered = true;
            }

            // Aqua + Blood
            if (!reactionTriggered &&
                    SRUtil.matchReaction(event, SRDamageTypeTags.Aqua, SRDamageTypeTags.Blood)) {
                // Adds a MULTIPLY_TOTAL armor modifier of minus piercing_blood times mastery, but
                // only when the target has an armor attribute and no modifier with this id yet. A
                // value of 0.3 leaves 70 percent of the total armor until onLivingDamage removes
                // it.
                Optional.of(entity)
                        .map(living -> living.m_21204_())
                        .filter(attributes -> attributes.m_22171_(Attributes.f_22284_))
                        .map(attributes -> attributes.m_22146_(Attributes.f_22284_))
                        .filter(armor -> armor.m_22111_(PIERCING_BLOOD_UUID) == null)
                        .ifPresent(armor -> armor.m_22118_(new AttributeModifier(PIERCING_BLOOD_UUID, "piercing_blood",
                                -SRConfig.piercing_blood.get() * mastery,
                                AttributeModifier.Operation.MULTIPLY_TOTAL)));
                reactionTriggered = true;
            }

            // Sound
            if (!reactionTriggered && matchesBase(event, SRDamageTypeTags.Sound, ALL_EXCEPT_SOUND)) {
                // An empty config list skips the effect but still counts as a reaction and ends
                // the mark.
                List<? extends String> effectIds = SRConfig.attunement_effect.get();
                if (!effectIds.isEmpty()) {
                    // 过滤出 modid 对应的模组已加载的效果
                    List<ResourceLocation> validEffects = new ArrayList<>();
                    for (String id : effectIds) {
                        // Entries without a colon are skipped, and the limit of 2 keeps any
                        // further colons in the path. Only entries whose namespace belongs to a
                        // loaded mod survive.
                        String[] parts = id.split(":", 2);
                        if (parts.length == 2 && ModList.get().isLoaded(parts[0])) {
                            validEffects.add(new ResourceLocation(parts[0], parts[1]));
                        }
                    }
                    if (!validEffects.isEmpty()) {
                        // One surviving effect id is picked uniformly at random on each trigger.
                        ResourceLocation effectId = validEffects.get(new Random().nextInt(validEffects.size()));
                        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(effectId);
                        if (effect != null) {
                            int duration = (int)(20.0 * SRConfig.attunement_time.get() * mastery);
                            int amplifier = (int)(SRConfig.attunement_lvl.get() - 1);
                            // The duration scales with mastery, and a config level of 1 gives
                            // amplifier 0. The two booleans leave the effect not ambient and with
                            // particles visible.
                            MobEffectInstance eff = new MobEffectInstance(effect, duration, amplifier, false, true);
                            attacker.m_7292_(eff);
                            List<Mob> list = SRUtil.mobList(SRConfig.attunement_range.get(), entity);
                            for (Mob mob : list) {
                                // Allies are nearby mobs whose owner or summoner is this very
                                // attacker, compared by reference.
                                if ((mob instanceof OwnableEntity && ((OwnableEntity)mob).m_269323_() == attacker) ||
                                        (mob instanceof MagicSummon && ((MagicSummon)mob).getSummoner() == attacker)) {
                                    // Each ally gets its own new instance, because an effect
                                    // instance keeps per-entity state such as its remaining ticks.
                                    mob.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, true));
                                }
                            }
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Abyssal
            if (!reactionTriggered && matchesBase(event, SRDamageTypeTags.Abyssal, ALL_EXCEPT_SOUND_GEO_ABYSSAL)) {
                // Abyssal corrosion works like burn. The damage accumulates on the target, the
                // timer is reset to unscaled config ticks, and the latest attacker's UUID string
                // is kept.
                CompoundTag data = entity.getPersistentData();
                data.m_128347_(corrosion_damage,
                        data.m_128459_(corrosion_damage)
                                + event.getAmount() * SRConfig.corrosion_damage_get.get() * mastery);
                data.m_128405_(corrosion_time,
                        (int)(SRConfig.corrosion_time.get() * 20.0));
                data.m_128359_(corrosion_attacker, attacker.m_20149_());
                reactionTriggered = true;
            }

            // Arcane
            if (!reactionTriggered && matchesBase(event, SRDamageTypeTags.Arcane, ALL_EXCEPT_SOUND_GEO_ABYSSAL_TECH_ARCANE)) {
                // Only players gain mana: the fixed part plus a share of the hit, all times
                // mastery. A fixed value of 5, a factor of 0.2, a 10 damage hit and mastery 1 add
                // 7 mana.
                if (attacker instanceof Player) {
                    Player player = (Player) attacker;
                    double mana = (SRConfig.clarity_fixed.get()
                            + event.getAmount() * SRConfig.clarity_get.get()) * mastery;
                    MagicData.getPlayerMagicData(player).addMana((float)mana);
                }
                reactionTriggered = true;
            }

            // Wind
            if (!reactionTriggered && matchesBase(event, SRDamageTypeTags.Wind, ALL_EXCEPT_SOUND_GEO_ABYSSAL_TECH_ARCANE_WIND)) {
                // The reacting element is the element of this hit. When this hit is itself Wind,
                // the element stored on the target is used instead.
                TagKey<DamageType> reactionType = spellTag;
                if (reactionType == SRDamageTypeTags.Wind) {
                    reactionType = SRUtil.getEntitySpellTypeTag(entity);
                }
                // Null for elements without a resistance key. In that case only the wind
                // resistance drop below is applied.
                String resistDownAttr = getResistDownKey(reactionType);
                String resistDownTimeAttr = getResistDownTimeKey(reactionType);
                for (Mob mob : SRUtil.mobList(SRConfig.swirl_range.get(), entity)) {
                    if (SRUtil.canAttack(mob, attacker)) {
                        if (mob.getPersistentData().m_128451_(ServerHurtEvent.hurt_cooldown) == 0) {
                            // Each eligible mob takes a wind-typed hit, then a second hit typed by
                            // the reacting element. Both are based on the same attack value.
                            hurtMob(mob, attacker, SRDamageRegister.WIND_MAGIC,
                                    attack * SRConfig.swirl_wind_damage.get());
                            hurtMob(mob, attacker, getDamageTypeKey(reactionType),
                                    attack * SRConfig.swirl_reaction_damage.get());
                            if (resistDownAttr != null) {
                                SRUtil.attReactionOver(mob, resistDownAttr,
                                        SRConfig.swirl_reaction_resist_down.get() * mastery,
                                        resistDownTimeAttr,
                                        (int)(SRConfig.swirl_resist_down_time.get() * 20.0 * mastery));
                            }
                            // Wind resistance is lowered on every struck mob, whatever element
                            // reacted, using the shared swirl duration.
                            SRUtil.attReactionOver(mob, wind_magic_resist_down,
                                    SRConfig.swirl_wind_resist_down.get() * mastery,
                                    wind_magic_resist_down_time,
                                    (int)(SRConfig.swirl_resist_down_time.get() * 20.0 * mastery));
                        }
                    }
                }
                reactionTriggered = true;
            }

            // Technomancy
            if (!reactionTriggered && matchesBase(event, SRDamageTypeTags.Technomancy, ALL_EXCEPT_SOUND_GEO_ABYSSAL_TECH)) {
                // Resolve is written on the target with a mastery-scaled timer and both fractions.
                // The hurt handler reads it when this target later attacks, and onLivingDamage
                // reads it when this target is damaged.
                entity.getPersistentData().m_128405_(resolve_time_left,
                        (int)(SRConfig.resolve_time.get() * 20.0 * mastery));
                entity.getPersistentData().m_128347_(resolve_damage_down_value,
                        SRConfig.resolve_damage_down.get() * mastery);
                entity.getPersistentData().m_128347_(resolve_resist_down_value,
                        SRConfig.resolve_resist_down.get() * mastery);
                reactionTriggered = true;
            }

            // Applies to every hit that reaches this branch from an attacker that is itself under
            // resolve, whether or not a reaction fired. A stored 0 falls back to the config value
            // times this attacker's mastery. A fraction of 0.2 turns 10 damage into 8.
            if(attacker.getPersistentData().m_128451_(resolve_time_left) > 0){
                double resolve_damage_down_value = attacker.getPersistentData().m_128459_(ServerHurtEvent.resolve_damage_down_value);
                if(resolve_damage_down_value == 0.0D){
                    resolve_damage_down_value = SRConfig.resolve_damage_down.get() * mastery;
                }

                attack *= (1.0 - resolve_damage_down_value);
            }

            // Written even when nothing reacted, so the resolve reduction still takes effect.
            // Otherwise attack equals the original amount.
            event.setAmount((float)attack);

            if (reactionTriggered) {
                // Clearing invulnerability lets the next hit land at once. The element and its
                // timer are wiped, so a new marking hit is needed before another reaction.
                entity.f_19802_ = 0;
                entity.getPersistentData().m_128405_(spell_type, 0);
                entity.getPersistentData().m_128405_(spell_time, 0);
                // With the cooldown attribute, the ticks scale by 2 minus its value and are
                // clamped at 0. Five seconds and a value of 1.2 give 100 times 0.8, which is 80
                // ticks; values above 2 give 0.
                if (attacker.m_21204_().m_22171_(SRAttributes.spell_reaction_cooldown.get())) {
                    entity.getPersistentData().m_128405_(spell_cooldown,
                            Math.max(0, (int)((SRConfig.spell_reaction_cooldown.get() * 20.0)
                                    * (2.0 - attacker.m_21133_(SRAttributes.spell_reaction_cooldown.get())))));
                } else {
                    entity.getPersistentData().m_128405_(spell_cooldown,
                            (int)(SRConfig.spell_reaction_cooldown.get() * 20.0));
                }
                // Sends element 0 and duration 0 to clients, through the same call that announced
                // the mark.
                ServerToClientPacket.syncElementData(entity, 0, 0);
            }
        }
    }

    /**
     * Strikes one mob with the given damage type on the attacker's behalf, then puts that mob on
     * reaction cooldown. hurt_cooldown is written before the hit, so any area loop reached while
     * the hit is processed skips this mob. Invulnerability is cleared before the hit so that it
     * lands even if the mob was just hurt, and cleared again after it so that the next strike in
     * the same loop lands too.
     */
    private static void hurtMob(Mob mob, LivingEntity attacker, ResourceKey<DamageType> damageTypeKey, double damage) {
        mob.getPersistentData().m_128405_(hurt_cooldown, 2);
        mob.f_19802_ = 0;
        mob.m_6469_(SRUtil.hasSource(mob.m_9236_(), damageTypeKey, attacker), (float)damage);
        mob.f_19802_ = 0;
        if (attacker.m_21204_().m_22171_(SRAttributes.spell_reaction_cooldown.get())) {
            // Uses the same attribute formula as the reacting target. Without the attribute, a
            // struck mob gets a quarter of the config time, so 5 seconds gives 25 ticks.
            mob.getPersistentData().m_128405_(spell_cooldown,
                    Math.max(0, (int)((SRConfig.spell_reaction_cooldown.get() * 20.0)
                            * (2.0 - attacker.m_21133_(SRAttributes.spell_reaction_cooldown.get())))));
        } else {
            mob.getPersistentData().m_128405_(spell_cooldown,
                    (int)(SRConfig.spell_reaction_cooldown.get() * 20.0 / 4.0));
        }
    }

    /**
     * Runs for each damage event on the damaged entity, after armor has been applied to the hit.
     * An armor modifier added during the hurt event has therefore already counted for this hit,
     * and it is removed here if present.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        Optional.of(event.getEntity())
                .map(living -> living.m_21204_())
                .filter(attributes -> attributes.m_22171_(Attributes.f_22284_))
                .map(attributes -> attributes.m_22146_(Attributes.f_22284_))
                .ifPresent(armor -> armor.m_22120_(PIERCING_BLOOD_UUID));
        CompoundTag data = event.getEntity().getPersistentData();
        // The shield is spent only while both the amount and the timer are positive. A shield of 6
        // against 10 damage leaves 4 damage and a shield of 0; a shield of 15 against 10 leaves 0
        // damage and a shield of 5.
        if (data.m_128459_(crystallize_shield) > 0.0 && data.m_128459_(crystallize_shield_time) > 0) {
            double current = event.getAmount();
            event.setAmount((float)Math.max(0.0, current - data.m_128459_(crystallize_shield)));
            data.m_128347_(crystallize_shield,
                    Math.max(0, data.m_128459_(crystallize_shield) - current));
        }

        // An entity under resolve takes extra damage. A stored 0 falls back to the unscaled config
        // value, since no attacker mastery is read here. A fraction of 0.25 turns 8 damage into
        // 10.
        if (event.getEntity().getPersistentData().m_128451_(resolve_time_left) > 0) {
            double resolve_resist_down_value = data.m_128459_(ServerHurtEvent.resolve_resist_down_value);
            if(resolve_resist_down_value == 0.0D){
                resolve_resist_down_value = SRConfig.resolve_resist_down.get();
            }

            event.setAmount((float) (event.getAmount() * (1.0 + resolve_resist_down_value)));
        }
    }

    /**
     * Looked up once during class initialization. requireNonNull throws at that point if the
     * registry has no effect under this id.
     */
    public static MobEffect Blight = Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("irons_spellbooks", "blight")));

    public static MobEffect Rend = Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("irons_spellbooks", "rend")));

    public static MobEffect Chilled = Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("irons_spellbooks", "chilled")));

    // ------------------ 标签的 attribute 常量 ------------------
    // 血渗 (Blood+Nature)
    public static final String blood_bloom_damage = "spell_reaction:blood_bloom_damage";
    /**
     * Written on the target by the Blood plus Nature reaction. The hurt handler compares new
     * damage against the stored damage and timer before replacing them.
     */
    public static final String blood_bloom_time = "spell_reaction:blood_bloom_time";
    public static final String blood_bloom_attacker = "spell_reaction:blood_bloom_attacker";

    // 水增
    public static final String aqua_spell_power_up = "spell_reaction:aqua_spell_power_up";
    /**
     * Written on the attacker by the Eldritch plus Aqua reaction.
     */
    public static final String aqua_spell_power_up_time = "spell_reaction:aqua_spell_power_up_time";

    // 音增
    public static final String sound_spell_power_up = "spell_reaction:sound_spell_power_up";
    public static final String sound_spell_power_up_time = "spell_reaction:sound_spell_power_up_time";

    // 地增
    public static final String geo_spell_power_up = "spell_reaction:geo_spell_power_up";
    public static final String geo_spell_power_up_time = "spell_reaction:geo_spell_power_up_time";

    // 渊增
    public static final String abyssal_spell_power_up = "spell_reaction:abyssal_spell_power_up";
    public static final String abyssal_spell_power_up_time = "spell_reaction:abyssal_spell_power_up_time";

    // 机增
    public static final String technomancy_spell_power_up = "spell_reaction:technomancy_spell_power_up";
    public static final String technomancy_spell_power_up_time = "spell_reaction:technomancy_spell_power_up_time";

    // 风增
    public static final String wind_spell_power_up = "spell_reaction:wind_spell_power_up";
    public static final String wind_spell_power_up_time = "spell_reaction:wind_spell_power_up_time";

    // 结晶 (Geo)
    public static final String crystallize_shield = "spell_reaction:crystallize_shield";
    /**
     * Written on the attacker by the Geo reaction, then read and reduced in onLivingDamage on
     * whichever entity is being damaged.
     */
    public static final String crystallize_shield_time = "spell_reaction:crystallize_shield_time";

    // 腐蚀 (Abyssal)
    public static final String corrosion_damage = "spell_reaction:corrosion_damage";
    /**
     * Written on the target by the Abyssal reaction, together with the damage total and the
     * attacker's UUID string.
     */
    public static final String corrosion_time = "spell_reaction:corrosion_time";
    public static final String corrosion_attacker = "spell_reaction:corrosion_attacker";

    // 魔法抵抗下降属性常量
    // 水法抗下降
    public static final String aqua_magic_resist_down = "spell_reaction:aqua_magic_resist_down";
    public static final String aqua_magic_resist_down_time = "spell_reaction:aqua_magic_resist_down_time";
    // 音法抗下降
    public static final String sound_magic_resist_down = "spell_reaction:sound_magic_resist_down";
    public static final String sound_magic_resist_down_time = "spell_reaction:sound_magic_resist_down_time";
    // 地法抗下降
    public static final String geo_magic_resist_down = "spell_reaction:geo_magic_resist_down";
    public static final String geo_magic_resist_down_time = "spell_reaction:geo_magic_resist_down_time";
    // 渊法抗下降
    public static final String abyssal_magic_resist_down = "spell_reaction:abyssal_magic_resist_down";
    public static final String abyssal_magic_resist_down_time = "spell_reaction:abyssal_magic_resist_down_time";
    // 机法抗下降
    public static final String technomancy_magic_resist_down = "spell_reaction:technomancy_magic_resist_down";
    public static final String technomancy_magic_resist_down_time = "spell_reaction:technomancy_magic_resist_down_time";
    // 风法抗下降
    public static final String wind_magic_resist_down = "spell_reaction:wind_magic_resist_down";
    /**
     * Applied by the Wind reaction to every struck mob, in addition to any drop for the reacting
     * element.
     */
    public static final String wind_magic_resist_down_time = "spell_reaction:wind_magic_resist_down_time";

    /**
     * Resolve timer on the Technomancy target. While it is positive, it gates both the outgoing
     * reduction in the hurt handler and the incoming increase in onLivingDamage.
     */
    public static final String resolve_time_left = "spell_reaction:resolve_time_left";

    /**
     * Fraction removed from outgoing damage; 0 makes the hurt handler use the config value.
     */
    public static final String resolve_damage_down_value = "spell_reaction:resolve_damage_down_value";

    /**
     * Fraction added to incoming damage; 0 makes onLivingDamage use the config value.
     */
    public static final String resolve_resist_down_value = "spell_reaction:resolve_resist_down_value";

    /**
     * 根据伤害标签获取对应的魔法抵抗下降属性键名
     */
    @Nullable
    private static String getResistDownKey(TagKey<DamageType> tag) {
        // Compares by reference against the shared tag constants. Sound, Geo, Abyssal,
        // Technomancy, Arcane and null all return null.
        if (tag == SRDamageTypeTags.Fire) return fire_magic_resist_down;
        if (tag == SRDamageTypeTags.Ice) return ice_magic_resist_down;
        if (tag == SRDamageTypeTags.Lightning) return lightning_magic_resist_down;
        if (tag == SRDamageTypeTags.Holy) return holy_magic_resist_down;
        if (tag == SRDamageTypeTags.Blood) return blood_magic_resist_down;
        if (tag == SRDamageTypeTags.Ender) return ender_magic_resist_down;
        if (tag == SRDamageTypeTags.Evocation) return evocation_magic_resist_down;
        if (tag == SRDamageTypeTags.Eldritch) return eldritch_magic_resist_down;
        if (tag == SRDamageTypeTags.Nature) return nature_magic_resist_down;
        if (tag == SRDamageTypeTags.Aqua) return aqua_magic_resist_down;
        if (tag == SRDamageTypeTags.Wind) return wind_magic_resist_down;
        return null;
    }

    /**
     * 根据伤害标签获取对应的魔法抵抗下降时间属性键名
     */
    @Nullable
    private static String getResistDownTimeKey(TagKey<DamageType> tag) {
        // Covers more tags than getResistDownKey; only Arcane and null return null here. The Wind
        // caller uses the time key only when the value key is non-null.
        if (tag == SRDamageTypeTags.Fire) return fire_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Ice) return ice_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Lightning) return lightning_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Holy) return holy_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Blood) return blood_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Ender) return ender_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Evocation) return evocation_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Eldritch) return eldritch_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Nature) return nature_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Aqua) return aqua_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Sound) return sound_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Geo) return geo_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Abyssal) return abyssal_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Technomancy) return technomancy_magic_resist_down_time;
        if (tag == SRDamageTypeTags.Wind) return wind_magic_resist_down_time;
        return null;
    }
    private static ResourceKey<DamageType> getDamageTypeKey(TagKey<DamageType> tag) {
        // Maps the ten listed elements to registered damage type keys. Any other tag, including
        // null, raises IllegalArgumentException instead of returning a value.
        if (tag == SRDamageTypeTags.Fire) return SRDamageRegister.FIRE_MAGIC;
        if (tag == SRDamageTypeTags.Ice) return SRDamageRegister.ICE_MAGIC;
        if (tag == SRDamageTypeTags.Lightning) return SRDamageRegister.LIGHTNING_MAGIC;
        if (tag == SRDamageTypeTags.Holy) return SRDamageRegister.HOLY_MAGIC;
        if (tag == SRDamageTypeTags.Blood) return SRDamageRegister.BLOOD_MAGIC;
        if (tag == SRDamageTypeTags.Ender) return SRDamageRegister.ENDER_MAGIC;
        if (tag == SRDamageTypeTags.Evocation) return SRDamageRegister.EVOCATION_MAGIC;
        if (tag == SRDamageTypeTags.Eldritch) return SRDamageRegister.ELDRITCH_MAGIC;
        if (tag == SRDamageTypeTags.Nature) return SRDamageRegister.NATURE_MAGIC;
        if (tag == SRDamageTypeTags.Aqua) return SRDamageRegister.AQUA_MAGIC;
        if (tag == SRDamageTypeTags.Wind) return SRDamageRegister.WIND_MAGIC;
        throw new IllegalArgumentException("Unknown reaction tag: " + tag);
    }
}
