/*
 * Shared helpers for the spell reaction system: entity and target checks, damage source building,
 * and the per-entity element marker kept in persistent data. Element tags map to ids 1 to 16, and
 * that id is the common key for the colour table, the translation path table and the reaction
 * parameter lookup. setEntitySpellType stores an element id and a tick timer on the hit entity.
 * matchReaction compares that stored id with the element of a new damage source and, when the pair
 * matches, builds a coloured message from the tables. attReactionOver and addEffect apply reaction
 * results, keeping the stronger or longer effect.
 */
package com.zaldator.spell_reaction.util;

import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.event.TickEvent;
import com.zaldator.spell_reaction.register.SRDamageTypeTags;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class SRUtil {

    // 用于各种判断方法

	public static boolean isBossEntity(EntityType<?> entity) {
        // An entity type counts as a boss if it is in either the spell_reaction:bosses tag or the
        // forge:bosses tag. requireNonNull makes a missing tag manager fail with an exception
        // rather than return false.
        boolean isMoreTetraBoss = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.tags()).getTag(TagKey.m_203882_(ForgeRegistries.ENTITY_TYPES.getRegistryKey(), new ResourceLocation("spell_reaction", "bosses"))).contains(entity);
        boolean isForgeBoss = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.tags()).getTag(TagKey.m_203882_(ForgeRegistries.ENTITY_TYPES.getRegistryKey(), new ResourceLocation("forge", "bosses"))).contains(entity);
        return isMoreTetraBoss || isForgeBoss;
    }

    /**
     * Returns every Mob inside an axis-aligned cube centred on the entity's x, y and z. The side
     * length is range + 1, so range works like a diameter, not a radius.
     */
    public static List<Mob> mobList(double range, LivingEntity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        // Half-width of the box. For example, range 9 gives 5, so the box runs from x - 5 to x + 5
        // on every axis.
        double finalRange = (range + 1) / 2;
        return entity.m_20193_().m_45976_(Mob.class, new AABB(x + finalRange, y + finalRange, z + finalRange, x - finalRange, y - finalRange, z - finalRange));
    }

    /**
     * Same cube query as mobList, with the same (range + 1) / 2 half-width, but it collects Player
     * instances.
     */
    public static List<Player> PlayerList(double range, LivingEntity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        double finalRange = (range + 1) / 2;
        return entity.m_20193_().m_45976_(Player.class, new AABB(x + finalRange, y + finalRange, z + finalRange, x - finalRange, y - finalRange, z - finalRange));
    }

	/**
	 * Decides whether attacker may hit attacked. Each check below can overwrite can, so their
	 * order matters. Later rules can re-enable a target that an earlier rule ruled out, except the
	 * owner checks and mod checks, which run only on a result that is still true.
	 */
	public static boolean canAttack(LivingEntity attacked, LivingEntity attacker) {
		boolean can = true;

		// 默认仅可以攻击敌对生物
		if(can && !(attacked instanceof Enemy) && !attacker.m_6047_() ) can = false;
		// 不可攻击自己
		if(can && attacker == attacked) can = false;
        // 可以攻击以你为目标的生物
        if(attacked instanceof Mob mob){
            // A Mob whose m_5448_() is the attacker becomes attackable again, even if an earlier
            // line turned can to false.
            if(mob.m_5448_() == attacker) can = true;
        }
        // 可以攻击假人
        if(Objects.equals(EntityType.m_20613_(attacked.m_6095_()).toString(), "dummmmmmy:target_dummy")) can = true;


		//仅当通过以上检测开始以下检测
		if(can) {
			// 不可攻击任意同主人宠物 或 玩家主人宠物
            if (attacked instanceof OwnableEntity ownableEntity) {
                // Owned entities whose m_269323_() is the attacker are excluded. The m_21805_()
                // null guard skips this when that value is absent.
                if (ownableEntity.m_21805_() != null) if (ownableEntity.m_269323_() == attacker) can = false;
            }
            // Separately, any owned entity whose m_269323_() is a Player is excluded, whoever the
            // attacker is.
            if(attacked instanceof OwnableEntity ownableEntity) if(ownableEntity.m_269323_() instanceof Player) can = false;

			//铁魔法检测
			if(ModList.get().isLoaded("irons_spellbooks")){
				// The mod checks are combined with &&, so IronUtil and TerraUtil can only turn a
				// true result into false, never the reverse.
				can = can && IronUtil.canAttack(attacked, attacker);
			}
			if(ModList.get().isLoaded("terra_entity")){
				can = can && TerraUtil.canAttack(attacked);
			}
		}
		return can;
	}

    // 魔法伤害相关
    public static DamageSource source(Level level, ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        // Resolves key through the level's registry access for Registries.f_268580_ and wraps the
        // resulting holder in a DamageSource with the given direct and causing entities. Either
        // entity may be null.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key), directEntity, causingEntity);
    }

    /**
     * Uses the same entity as both the direct and the causing entity.
     */
    public static DamageSource hasSource(Level level, ResourceKey<DamageType> type, @Nullable Entity entity) {
        return source(level, type, entity, entity);
    }

    /**
     * Builds a source with neither a direct nor a causing entity.
     */
    public static DamageSource source(Level level, ResourceKey<DamageType> type) {
        return source(level, type, null, null);
    }

    /**
     * Element tag to element id. Ids run 1 to 16 with no repeats, and 0 is kept for "no element".
     * Map.ofEntries gives no fixed iteration order, so the loops over keySet below check tags in
     * an unspecified order.
     */
    private static final Map<TagKey<DamageType>, Integer> SPELL_ID_MAP = Map.ofEntries(
            Map.entry(SRDamageTypeTags.Fire, 1),
            Map.entry(SRDamageTypeTags.Ice, 2),
            Map.entry(SRDamageTypeTags.Lightning, 3),
            Map.entry(SRDamageTypeTags.Holy, 4),
            Map.entry(SRDamageTypeTags.Blood, 5),
            Map.entry(SRDamageTypeTags.Ender, 6),
            Map.entry(SRDamageTypeTags.Evocation, 7),
            Map.entry(SRDamageTypeTags.Eldritch, 8),
            Map.entry(SRDamageTypeTags.Nature, 9),
            Map.entry(SRDamageTypeTags.Sound, 10),
            Map.entry(SRDamageTypeTags.Aqua, 11),
            Map.entry(SRDamageTypeTags.Geo, 12),
            Map.entry(SRDamageTypeTags.Abyssal, 13),
            Map.entry(SRDamageTypeTags.Technomancy, 14),
            Map.entry(SRDamageTypeTags.Arcane, 15),
            Map.entry(SRDamageTypeTags.Wind, 16)
    );

    /**
     * Tags outside the map give 0, the same value clearEntitySpellType writes. Callers therefore
     * cannot tell an unknown tag from "no element".
     */
    public static int getElementId(TagKey<DamageType> tag) {
        return SPELL_ID_MAP.getOrDefault(tag, 0);
    }

    public static int getEntitySpellType(LivingEntity entity) {
        // Returns the element id stored by setEntitySpellType, or 0 after clearEntitySpellType.
        return entity.getPersistentData().m_128451_("spell_reaction:spell_type");
    }

    /**
     * Marks the entity with an element and starts its reaction window. If the tag is not in
     * SPELL_ID_MAP, the stored id is 0 but the timer is still set.
     */
    public static void setEntitySpellType(LivingEntity entity, TagKey<DamageType> tag) {
        int id = getElementId(tag);
        entity.getPersistentData().m_128405_("spell_reaction:spell_type", id);
        // The config value is multiplied by 20 and truncated to an int. For example, 2.5 gives 50.
        entity.getPersistentData().m_128405_("spell_reaction:spell_time", (int)(SRConfig.spell_reaction_time.get() * 20));
    }

    /**
     * Resets both the element id and the timer to 0, matching the value getElementId uses for no
     * element.
     */
    public static void clearEntitySpellType(LivingEntity entity) {
        entity.getPersistentData().m_128405_("spell_reaction:spell_type", 0);
        entity.getPersistentData().m_128405_("spell_reaction:spell_time", 0);
    }

    /**
     * RGB colours keyed by element id, used to style the reaction message. matchReaction falls
     * back to 0xFFFFFF for any id missing here, such as 0.
     */
    public static final Map<Integer, Integer> ELEMENT_COLORS = Map.ofEntries(
            Map.entry(1, 0xFFB701), // 火
            Map.entry(2, 0xCCEAF6), // 冰
            Map.entry(3, 0xE9AEFC), // 雷
            Map.entry(4, 0xE4D56D), // 光
            Map.entry(5, 0xDD1111), // 血
            Map.entry(6, 0xB876C6), // 灵
            Map.entry(7, 0x75DA72), // 咒
            Map.entry(8, 0xF7C93), // 邪
            Map.entry(9, 0x99C569), // 域
            Map.entry(10, 0xD0F6BA), // 音
            Map.entry(11, 0x73BDE9), // 水
            Map.entry(12, 0x9E6751), // 岩
            Map.entry(13, 0x6400FC), // 深
            Map.entry(14, 0x6D7684), // 魔
            Map.entry(15, 0x3F96FF), // 源
            Map.entry(16, 0xE5E8F6) // 风
    );

    /**
     * Inverts SPELL_ID_MAP into id to tag path, for building translation keys. It must stay
     * declared after SPELL_ID_MAP: static fields initialise in order, and this stream reads that
     * map. Collectors.toMap would throw on a repeated id, and the ids here are all distinct.
     */
    public static final Map<Integer, String> ELEMENT_PATH_MAP = SPELL_ID_MAP.entrySet().stream()
            .collect(Collectors.toMap(
                    Map.Entry::getValue,
                    entry -> entry.getKey().f_203868_().m_135815_()
            ));

    /**
     * Builds the translation arguments for a reaction. Callers pass the lower id first. Fractional
     * config values are multiplied by 100, so 0.35 becomes 35.0f. Area reactions supply their
     * range twice as two consecutive arguments. The pair branches only cover ids 1 to 9 and 11.
     * Ids 10, 12, 13, 14, 15 and 16 match on either side in that order, so a pair such as 10 and
     * 12 gets the 10 branch.
     */
    private static Object[] getReactionParams(int id1, int id2) {
        if (id1 == 1 && id2 == 2) { // 熔融
            // The result is truncated to int, so melt 1.234 gives 123.
            return new Object[]{(int) (100 * SRConfig.melt.get())};
        } else if (id1 == 1 && id2 == 3) { // 超载
            // overload_range is given as an int twice, followed by the damage as a percentage
            // float.
            return new Object[]{
                    SRConfig.overload_range.get().intValue(),
                    SRConfig.overload_range.get().intValue(),
                    (float) (100 * SRConfig.overload_damage.get())
            };
        } else if (id1 == 1 && id2 == 4) { // 光燃
            return new Object[]{
                    (float) (100 * SRConfig.lightburn_base.get()),
                    (float) (100 * SRConfig.lightburn_undead.get())
            };
        } else if (id1 == 1 && id2 == 5) { // 血蒸
            return new Object[]{
                    (float) (100 * SRConfig.bloodvapor_damage.get()),
                    SRConfig.bloodvapor_heal_down_time.get().intValue(),
                    (float) (100 * SRConfig.bloodvapor_heal_down.get())
            };
        } else if (id1 == 1 && id2 == 6) { // 影燃
            return new Object[]{
                    (float) (100 * SRConfig.shadowburn_damage.get()),
                    SRConfig.shadowburn_armor_down.get().intValue(),
                    SRConfig.shadowburn_armor_down_time.get().intValue()
            };
        } else if (id1 == 1 && id2 == 7) { // 炎号
            return new Object[]{
                    (float) (100 * SRConfig.pyrovocation_damage.get()),
                    (float) (100 * SRConfig.pyrovocation_att.get()),
                    SRConfig.pyrovocation_att_time.get().intValue()
            };
        } else if (id1 == 1 && id2 == 8) { // 辉灼
            return new Object[]{
                    (float) (100 * SRConfig.eldritchflame_damage.get()),
                    (float) (100 * SRConfig.eldritchflame_att.get()),
                    SRConfig.eldritchflame_att_time.get().intValue()
            };
        } else if (id1 == 1 && id2 == 9) { // 燃放
            // Five arguments: two percentages, the cooldown as a plain float, another percentage,
            // then an int duration.
            return new Object[]{
                    (float) (100 * SRConfig.buring_damage_get.get()),
                    SRConfig.buring_cooldown.get().floatValue(),
                    (float) (100 * SRConfig.buring_damage.get()),
                    (float) (100 * SRConfig.buring_damage_down.get()),
                    SRConfig.buring_time.get().intValue()
            };
        } else if (id1 == 1 && id2 == 11) { // 汽化
            return new Object[]{
                    (float) (100 * SRConfig.vaporize_damage.get()),
                    (float) (100 * SRConfig.vaporize_resist_down.get()),
                    SRConfig.vaporize_resist_down_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 3) { // 超导
            return new Object[]{
                    SRConfig.superconduct_range.get().intValue(),
                    SRConfig.superconduct_range.get().intValue(),
                    (float) (100 * SRConfig.superconduct_damage.get()),
                    (float) (100 * SRConfig.superconduct_speed_down.get()),
                    SRConfig.superconduct_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 4) { // 圣霜
            return new Object[]{
                    (float) (100 * SRConfig.holyfrost_base.get()),
                    (float) (100 * SRConfig.holyfrost_undead.get()),
                    SRConfig.holyfrost_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 5) { // 血凝
            return new Object[]{
                    (float) (100 * SRConfig.bloodsolid_speed_down.get()),
                    (float) (100 * SRConfig.bloodsolid_heal_down.get()),
                    SRConfig.bloodsolid_heal_down_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 6) { // 灵移
            return new Object[]{
                    (float) (100 * SRConfig.enderference_speed_down.get()),
                    SRConfig.enderference_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 7) { // 冰咒
            return new Object[]{
                    (float) (100 * SRConfig.cryovocation_speed_down.get()),
                    (float) (100 * SRConfig.cryovocation_att.get()),
                    SRConfig.cryovocation_att_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 8) { // 湮寒
            return new Object[]{
                    (float) (100 * SRConfig.eldritchfrost_speed_down.get()),
                    (float) (100 * SRConfig.eldritchfrost_att.get()),
                    SRConfig.eldritchfrost_att_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 9) { // 凝核
            return new Object[]{
                    (float) (100 * SRConfig.frostglow_speed_down.get()),
                    SRConfig.frostglow_buff_lvl.get().intValue(),
                    SRConfig.frostglow_time.get().intValue()
            };
        } else if (id1 == 2 && id2 == 11) { // 凝结
            return new Object[]{
                    SRConfig.chilled_lvl.get().intValue(),
                    SRConfig.chilled_time.get().intValue(),
                    SRConfig.chilled_freeze.get().intValue()
            };
        } else if (id1 == 3 && id2 == 4) { // 神罚
            return new Object[]{
                    SRConfig.holy_smite_range.get().intValue(),
                    SRConfig.holy_smite_range.get().intValue(),
                    (float) (100 * SRConfig.holy_smite_base.get()),
                    (float) (100 * SRConfig.holy_smite_undead.get())
            };
        } else if (id1 == 3 && id2 == 5) { // 电渗
            return new Object[]{
                    SRConfig.blood_superconduct_range.get().intValue(),
                    SRConfig.blood_superconduct_range.get().intValue(),
                    (float) (100 * SRConfig.blood_superconduct_damage.get())
            };
        } else if (id1 == 3 && id2 == 6) { // 虚雷
            return new Object[]{
                    SRConfig.rift_lightning_range.get().intValue(),
                    SRConfig.rift_lightning_range.get().intValue(),
                    (float) (100 * SRConfig.rift_lightning_damage.get()),
                    SRConfig.rift_lightning_armor_down.get().intValue(),
                    SRConfig.rift_lightning_armor_down_time.get().intValue()
            };
        } else if (id1 == 3 && id2 == 7) { // 雷号
            return new Object[]{
                    SRConfig.electrovocation_range.get().intValue(),
                    SRConfig.electrovocation_range.get().intValue(),
                    (float) (100 * SRConfig.electrovocation_damage.get()),
                    (float) (100 * SRConfig.electrovocation_att.get()),
                    SRConfig.electrovocation_att_time.get().intValue()
            };
        } else if (id1 == 3 && id2 == 8) { // 虚咒
            return new Object[]{
                    SRConfig.eldritchbolt_range.get().intValue(),
                    SRConfig.eldritchbolt_range.get().intValue(),
                    (float) (100 * SRConfig.eldritchbolt_damage.get()),
                    (float) (100 * SRConfig.eldritchbolt_att.get()),
                    SRConfig.eldritchbolt_att_time.get().intValue()
            };
        } else if (id1 == 3 && id2 == 9) { // 激发
            return new Object[]{
                    (float) (100 * SRConfig.quicken_damage.get()),
                    SRConfig.quicken_buff_lvl.get().intValue(),
                    SRConfig.quicken_time.get().intValue()
            };
        } else if (id1 == 3 && id2 == 11) { // 超电
            return new Object[]{
                    SRConfig.electrocharge_range.get().intValue(),
                    SRConfig.electrocharge_range.get().intValue(),
                    (float) (100 * SRConfig.electrocharge_damage.get())
            };
        } else if (id1 == 4 && id2 == 5) { // 圣血
            return new Object[]{
                    (float) (100 * SRConfig.holy_blood_base.get()),
                    (float) (100 * SRConfig.holy_blood_undead.get())
            };
        } else if (id1 == 4 && id2 == 6) { // 圣灵
            return new Object[]{
                    SRConfig.enderlight_armor_down.get().intValue(),
                    SRConfig.enderlight_armor_down_time.get().intValue(),
                    SRConfig.enderlight_armor_down_undead.get().intValue()
            };
        } else if (id1 == 4 && id2 == 7) { // 圣法
            return new Object[]{
                    (float) (100 * SRConfig.lightweave_att.get()),
                    SRConfig.lightweave_att_time.get().intValue(),
                    (float) (100 * SRConfig.lightweave_att_undead.get())
            };
        } else if (id1 == 4 && id2 == 8) { // 晖冥
            return new Object[]{
                    (float) (100 * SRConfig.gloomlight_heal.get()),
                    (float) (100 * SRConfig.gloomlight_att.get()),
                    SRConfig.gloomlight_att_time.get().intValue()
            };
        } else if (id1 == 4 && id2 == 9) { // 涌辉
            return new Object[]{
                    SRConfig.lightbloom_range.get().intValue(),
                    SRConfig.lightbloom_range.get().intValue(),
                    (float) (100 * SRConfig.lightbloom_heal.get()),
                    (float) (100 * SRConfig.lightbloom_heal_undead.get())
            };
        } else if (id1 == 4 && id2 == 11) { // 净爆
            return new Object[]{
                    (float) (100 * SRConfig.holypurge_damage.get()),
                    (float) (100 * SRConfig.holypurge_heal.get())
            };
        } else if (id1 == 5 && id2 == 6) { // 血锁
            return new Object[]{
                    (float) (100 * SRConfig.bloodseal_heal_down.get()),
                    SRConfig.bloodseal_heal_down_time.get().intValue()
            };
        } else if (id1 == 5 && id2 == 7) { // 血法
            return new Object[]{
                    (float) (100 * SRConfig.bloodweave_att.get()),
                    SRConfig.bloodweave_att_time.get().intValue(),
                    (float) (100 * SRConfig.bloodweave_heal.get())
            };
        } else if (id1 == 5 && id2 == 8) { // 血冥
            // gloomblood_att_time is read for both the first and the last argument.
            return new Object[]{
                    SRConfig.gloomblood_att_time.get().intValue(),
                    (float) (100 * SRConfig.gloomblood_heal_down.get()),
                    (float) (100 * SRConfig.gloomblood_att.get()),
                    SRConfig.gloomblood_att_time.get().intValue()
            };
        } else if (id1 == 5 && id2 == 9) { // 涌血
            return new Object[]{
                    SRConfig.bloodbloom_range.get().intValue(),
                    SRConfig.bloodbloom_range.get().intValue(),
                    (float) (100 * SRConfig.bloodbloom_damage.get()),
                    SRConfig.bloodbloom_time.get().intValue()
            };
        } else if (id1 == 5 && id2 == 11) { // 穿刺
            return new Object[]{
                    (float) (100 * SRConfig.piercing_blood.get())
            };
        } else if (id1 == 6 && id2 == 7) { // 灵法
            return new Object[]{
                    (float) (100 * SRConfig.shadowweave_att.get()),
                    SRConfig.shadowweave_att_time.get().intValue()
            };
        } else if (id1 == 6 && id2 == 8) { // 灵冥
            return new Object[]{
                    SRConfig.gloomshadow_armor_down.get().intValue(),
                    (float) (100 * SRConfig.gloomshadow_att.get()),
                    SRConfig.gloomshadow_att_time.get().intValue()
            };
        } else if (id1 == 6 && id2 == 9) { // 涌影
            return new Object[]{
                    SRConfig.corruption_armor_down.get().intValue(),
                    SRConfig.corruption_buff_lvl.get().intValue(),
                    SRConfig.corruption_time.get().intValue()
            };
        } else if (id1 == 6 && id2 == 11) { // 冥渗
            return new Object[]{
                    (float) (100 * SRConfig.shadow_weave_resist_down.get()),
                    SRConfig.shadow_weave_resist_down_time.get().intValue()
            };
        } else if (id1 == 7 && id2 == 8) { // 辉法
            return new Object[]{
                    (float) (100 * SRConfig.eldritchweave_at.get()),
                    (float) (100 * SRConfig.eldritchweave_att.get()),
                    SRConfig.eldritchweave_att_time.get().intValue()
            };
        } else if (id1 == 7 && id2 == 9) { // 灵号
            return new Object[]{
                    (float) (100 * SRConfig.soulvocation_att.get()),
                    SRConfig.soulvocation_att_time.get().intValue(),
                    (float) (100 * SRConfig.soulvocation_mana.get())
            };
        } else if (id1 == 7 && id2 == 11) { // 法源
            return new Object[]{
                    (float) (100 * SRConfig.lifespring_mana_re.get()),
                    (float) (100 * SRConfig.lifespring_att.get()),
                    SRConfig.lifespring_att_time.get().intValue()
            };
        } else if (id1 == 8 && id2 == 9) { // 凋落
            // The config level minus one, used three times. For example, decay_lvl 3 gives 2 in
            // each of the first three slots.
            int lvl = SRConfig.decay_lvl.get().intValue() - 1;
            return new Object[]{
                    lvl,
                    lvl,
                    lvl,
                    SRConfig.decay_time.get().intValue()
            };
        } else if (id1 == 8 && id2 == 11) { // 邪源
            return new Object[]{
                    (float) (100 * SRConfig.gloomspring_resist_down.get()),
                    (float) (100 * SRConfig.gloomspring_att.get()),
                    SRConfig.gloomspring_att_time.get().intValue()
            };
        } else if (id1 == 9 && id2 == 11) { // 滋生
            return new Object[]{
                    SRConfig.bloom_range.get().intValue(),
                    SRConfig.bloom_range.get().intValue(),
                    SRConfig.bloom_number.get().intValue(),
                    (float) (100 * SRConfig.bloom_damage.get())
            };
        } else if (id1 == 10 || id2 == 10) { // 谐音
            // Any pair containing id 10 lands here unless an earlier pair branch matched. No
            // earlier branch uses 10, so every pair with 10 gets these arguments.
            return new Object[]{
                    SRConfig.attunement_range.get().intValue(),
                    SRConfig.attunement_range.get().intValue(),
                    SRConfig.attunement_lvl.get().intValue(),
                    SRConfig.attunement_time.get().intValue()
            };
        } else if (id1 == 12 || id2 == 12) { // 结晶
            return new Object[]{
                    (float) (100 * SRConfig.crystallize_shield_get.get()),
                    (float) (100 * SRConfig.max_crystallize_shield.get()),
                    SRConfig.crystallize_time.get().intValue()
            };
        } else if (id1 == 13 || id2 == 13) { // 腐蚀
            return new Object[]{
                    (float) (100 * SRConfig.corrosion_damage_get.get()),
                    SRConfig.corrosion_base_cooldown.get().intValue(),
                    SRConfig.corrosion_time.get().intValue()
            };
        } else if (id1 == 14 || id2 == 14) { // 决意
            return new Object[]{
                    (float) (100 * SRConfig.resolve_damage_down.get()),
                    (float) (100 * SRConfig.resolve_resist_down.get()),
                    SRConfig.resolve_time.get().intValue()
            };
        } else if (id1 == 15 || id2 == 15) { // 感悟
            return new Object[]{
                    SRConfig.clarity_fixed.get().intValue(),
                    (float) (100 * SRConfig.clarity_get.get())
            };
        } else if (id1 == 16 || id2 == 16) { // 涡流
            return new Object[]{
                    SRConfig.swirl_range.get().intValue(),
                    SRConfig.swirl_range.get().intValue(),
                    (float) (100 * SRConfig.swirl_wind_damage.get()),
                    (float) (100 * SRConfig.swirl_reaction_damage.get()),
                    (float) (100 * SRConfig.swirl_wind_resist_down.get()),
                    SRConfig.swirl_resist_down_time.get().intValue()
            };
        }

        // Pairs with no branch, such as two equal ids or an id of 0, get no arguments, so the
        // translated text has nothing to fill its placeholders with.
        return new Object[]{};
    }

    /**
     * Returns true when the entity's stored element and the element of this damage source are the
     * two reaction tags, in either order. Only the first element tag found on the source is
     * checked. If that tag fails to match, the method returns false without trying any other tag
     * the source carries.
     */
    public static boolean matchReaction(LivingHurtEvent event, TagKey<DamageType> reactionTag1, TagKey<DamageType> reactionTag2) {
        LivingEntity entity = event.getEntity();
        int entityId = getEntitySpellType(entity);
        int id1 = getElementId(reactionTag1);
        // An unmapped reaction tag gives 0. An entity with no stored element (0) can then match,
        // for example id1 = 0, entityId = 0 and damageId == id2.
        int id2 = getElementId(reactionTag2);

        for (TagKey<DamageType> tag : SPELL_ID_MAP.keySet()) {
            if (event.getSource().m_269533_(tag)) {
                int damageId = getElementId(tag);

                // Either order matches. For example, with reaction tags (Fire, Ice): an entity
                // marked Ice (2) hit by Fire (1) matches, and so does an entity marked Fire hit by
                // Ice.
                if ((entityId == id1 && damageId == id2) || (entityId == id2 && damageId == id1)) {
                    // The message is sent only when the config flag is on and the source's
                    // m_7639_() is a Player. The return value does not depend on whether a message
                    // was sent.
                    if (SRConfig.spell_reaction_send.get() && event.getSource().m_7639_() instanceof Player player) {
                        // 统一排序ID（小ID在前，大ID在后）
                        int lowerId = Math.min(entityId, damageId);
                        // Ordering makes both attack orders share one translation key and one
                        // getReactionParams branch. Ice hit by Fire and Fire hit by Ice both use
                        // ids 1 and 2.
                        int higherId = Math.max(entityId, damageId);
                        String pathLow = ELEMENT_PATH_MAP.get(lowerId);
                        String pathHigh = ELEMENT_PATH_MAP.get(higherId);

                        // Both paths exist for any id from SPELL_ID_MAP. The check only skips the
                        // message, not the true result, if a lookup returns null.
                        if (pathLow != null && pathHigh != null) {
                            int entityColor = ELEMENT_COLORS.getOrDefault(entityId, 0xFFFFFF);
                            int attackColor = ELEMENT_COLORS.getOrDefault(damageId, 0xFFFFFF);

                            // 动态生成语言键：spell_reaction.<低ID路径>.and.<高ID路径>.name
                            MutableComponent nameComp = Component.m_237115_( "spell_reaction." + pathLow + ".and." + pathHigh + ".name")
                                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(entityColor)));

                            // 动态生成语言键：spell_reaction.<低ID路径>.and.<高ID路径>.text
                            MutableComponent textComp = Component.m_237110_("spell_reaction." + pathLow + ".and." + pathHigh + ".text",
                                    getReactionParams(lowerId, higherId))
                                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(attackColor)));

                            // 灰色分隔符
                            MutableComponent separator = Component.m_237113_("：")
                                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(6316128)));

                            // Sends the name, the separator and the text as one component. The
                            // name is tinted with the entity's stored element colour and the text
                            // with the attacking element's colour.
                            player.m_5661_(nameComp.m_7220_(separator).m_7220_(textComp), true);
                        }
                    }
                    // A match returns true at once, and the entity's stored element is left as it
                    // was.
                    return true;
                }
                // The first element tag on the source did not form the pair, so the search stops
                // here.
                return false;
            }
        }
        return false;
    }

    @Nullable
    public static TagKey<DamageType> getSpellTagFromSource(DamageSource source) {
        for (TagKey<DamageType> tag : SPELL_ID_MAP.keySet()) {
            if (source.m_269533_(tag)) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Applies the effect normally through m_7292_. For every entity type except
     * eeeabsmobs:immortal, if m_21023_ still reports the effect missing afterwards, the same
     * instance is put directly into the map from m_21221_, bypassing whatever refused it.
     */
    public static void addEffect(LivingEntity entity, MobEffect effect, int time ,int level) {
        MobEffectInstance mobeffectinstance = new MobEffectInstance(effect,time,level);
        entity.m_7292_(mobeffectinstance);
        if(!Objects.equals(EntityType.m_20613_(entity.m_6095_()).toString(), "eeeabsmobs:immortal"))   // 对 eeeabsmobs:immortal 不强制写入效果
            if(!entity.m_21023_(effect))
                entity.m_21221_().put(effect, mobeffectinstance);
    }

    /**
     * Writes a reaction's stat value and its duration unless a stronger effect with plenty of time
     * left is already stored. Replacement happens when the new value is at least the old one, or
     * when the old remaining ticks are below half the new duration.
     */
    public static void attReactionOver(Entity attacked, String keyValue, double newValue, String keyTime, int newTicks) {
        CompoundTag data = attacked.getPersistentData();
        // The old value and ticks are read from the same persistent data that this method writes
        // back to.
        double oldValue = data.m_128459_(keyValue);
        int oldRemainingTicks = data.m_128451_(keyTime);

        if (newValue >= oldValue) {
            data.m_128347_(keyValue, newValue);
            data.m_128405_(keyTime, newTicks);
            markAttributeModifierTimer(attacked, keyTime, newTicks);
        } else if (oldRemainingTicks < newTicks / 2) {
            data.m_128347_(keyValue, newValue);
            data.m_128405_(keyTime, newTicks);
            markAttributeModifierTimer(attacked, keyTime, newTicks);
        }
    }

    /**
     * Only time keys that ModifierEntry or DecreaseModifierEntry recognise start the attribute
     * modifier timer in TickEvent. Other keys are just stored.
     */
    private static void markAttributeModifierTimer(Entity attacked, String keyTime, int newTicks) {
        if (ModifierEntry.isModifierTimeKey(keyTime) || DecreaseModifierEntry.isModifierTimeKey(keyTime)) {
            TickEvent.activateAttributeModifiers(attacked, newTicks);
        }
    }

    @Nullable
    public static TagKey<DamageType> getEntitySpellTypeTag(LivingEntity entity) {
        int id = getEntitySpellType(entity);
        for (Map.Entry<TagKey<DamageType>, Integer> entry : SPELL_ID_MAP.entrySet()) {
            // The Integer value is unboxed before ==, so this compares numbers, not object
            // identity.
            if (entry.getValue() == id) {
                return entry.getKey();
            }
        }
        return null;
    }
}
