/*
 * Resolves spell-related attributes from the Forge attribute registry by mod id and path and holds
 * them in static constants set during class initialization. Every irons_spellbooks attribute is
 * required, so a missing one throws and makes the whole class fail to initialize. Attributes from
 * the other listed mods are looked up only when that mod is loaded and are null otherwise, so
 * callers must null-check those fields. Because lookups run in static initializers, the class must
 * not be loaded before the referenced attributes exist in the registry.
 */
package com.zaldator.spell_reaction.register;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 属性注册器，直接引用已注册的法术属性。
 */
public final class SRAttributeRegister {

    /**
     * Private constructor; the class only exposes static lookups.
     */
    private SRAttributeRegister() {
    }

    /**
     * 从注册表获取属性，如果未找到则抛出异常
     */
    private static Attribute getAttribute(String modId, String path) {
        // getValue yields null for an unregistered id, and requireNonNull turns that into a
        // NullPointerException whose message names the full id, such as "Attribute
        // irons_spellbooks:max_mana not found".
        return Objects.requireNonNull(
                ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(modId, path)),
                "Attribute " + modId + ":" + path + " not found"
        );
    }

    /**
     * 从注册表获取属性，如果 mod 未加载则返回 null
     */
    private static Attribute getAttributeIfLoaded(String modId, String path) {
        // A loaded mod that lacks the attribute still throws through getAttribute; only an
        // unloaded mod yields null.
        if (ModList.get().isLoaded(modId)) {
            return getAttribute(modId, path);
        }
        return null;
    }

    // ==================== 通用属性（irons_spellbooks）====================
    public static final Attribute MAX_MANA = getAttribute("irons_spellbooks", "max_mana");
    /**
     * A failure in any of these lookups aborts initialization of the whole class, so later access
     * to any constant here fails as well (NoClassDefFoundError), not just the missing one.
     */
    public static final Attribute MANA_REGEN = getAttribute("irons_spellbooks", "mana_regen");
    public static final Attribute COOLDOWN_REDUCTION = getAttribute("irons_spellbooks", "cooldown_reduction");
    public static final Attribute SPELL_POWER = getAttribute("irons_spellbooks", "spell_power");
    public static final Attribute SPELL_RESIST = getAttribute("irons_spellbooks", "spell_resist");
    public static final Attribute CAST_TIME_REDUCTION = getAttribute("irons_spellbooks", "cast_time_reduction");
    public static final Attribute SUMMON_DAMAGE = getAttribute("irons_spellbooks", "summon_damage");

    // ==================== irons_spellbooks 元素魔抗 ====================
    public static final Attribute FIRE_MAGIC_RESIST = getAttribute("irons_spellbooks", "fire_magic_resist");
    /**
     * Resistances use the same required lookup as the general attributes, with the same
     * fail-on-missing behaviour.
     */
    public static final Attribute ICE_MAGIC_RESIST = getAttribute("irons_spellbooks", "ice_magic_resist");
    public static final Attribute LIGHTNING_MAGIC_RESIST = getAttribute("irons_spellbooks", "lightning_magic_resist");
    public static final Attribute HOLY_MAGIC_RESIST = getAttribute("irons_spellbooks", "holy_magic_resist");
    public static final Attribute ENDER_MAGIC_RESIST = getAttribute("irons_spellbooks", "ender_magic_resist");
    public static final Attribute BLOOD_MAGIC_RESIST = getAttribute("irons_spellbooks", "blood_magic_resist");
    public static final Attribute EVOCATION_MAGIC_RESIST = getAttribute("irons_spellbooks", "evocation_magic_resist");
    public static final Attribute NATURE_MAGIC_RESIST = getAttribute("irons_spellbooks", "nature_magic_resist");
    public static final Attribute ELDRITCH_MAGIC_RESIST = getAttribute("irons_spellbooks", "eldritch_magic_resist");

    // ==================== 第三方元素魔抗（条件加载）====================
    /** traveloptics - 水魔抗 */
    public static final Attribute AQUA_MAGIC_RESIST = getAttributeIfLoaded("traveloptics", "aqua_magic_resist");

    /** familiarslib - 声波魔抗 */
    public static final Attribute SOUND_MAGIC_RESIST = getAttributeIfLoaded("familiarslib", "sound_magic_resist");

    /** gtbcs_geomancy_plus - 岩魔抗 */
    public static final Attribute GEO_MAGIC_RESIST = getAttributeIfLoaded("gtbcs_geomancy_plus", "geo_magic_resist");

    /** cataclysm_spellbooks - 深渊/科技魔抗 */
    public static final Attribute ABYSSAL_MAGIC_RESIST = getAttributeIfLoaded("cataclysm_spellbooks", "abyssal_magic_resist");
    /**
     * Shares the cataclysm_spellbooks load check with ABYSSAL_MAGIC_RESIST, so both are null
     * together. If the mod is loaded but lacks this id, class initialization fails.
     */
    public static final Attribute Technomancy_MAGIC_RESIST = getAttributeIfLoaded("cataclysm_spellbooks", "technomancy_magic_resist");

    /** wind_spellbooks - 风魔抗 */
    public static final Attribute WIND_MAGIC_RESIST = getAttributeIfLoaded("wind_spellbooks", "wind_magic_resist");

    // ==================== irons_spellbooks 元素法术强度 ====================
    public static final Attribute FIRE_SPELL_POWER = getAttribute("irons_spellbooks", "fire_spell_power");
    /**
     * Spell power entries pair with the resistance entries above, element for element: nine
     * required and six conditional.
     */
    public static final Attribute ICE_SPELL_POWER = getAttribute("irons_spellbooks", "ice_spell_power");
    public static final Attribute LIGHTNING_SPELL_POWER = getAttribute("irons_spellbooks", "lightning_spell_power");
    public static final Attribute HOLY_SPELL_POWER = getAttribute("irons_spellbooks", "holy_spell_power");
    public static final Attribute ENDER_SPELL_POWER = getAttribute("irons_spellbooks", "ender_spell_power");
    public static final Attribute BLOOD_SPELL_POWER = getAttribute("irons_spellbooks", "blood_spell_power");
    public static final Attribute EVOCATION_SPELL_POWER = getAttribute("irons_spellbooks", "evocation_spell_power");
    public static final Attribute NATURE_SPELL_POWER = getAttribute("irons_spellbooks", "nature_spell_power");
    public static final Attribute ELDRITCH_SPELL_POWER = getAttribute("irons_spellbooks", "eldritch_spell_power");

    // ==================== 第三方元素法术强度（条件加载）====================
    /** traveloptics - 水法术强度 */
    public static final Attribute AQUA_SPELL_POWER = getAttributeIfLoaded("traveloptics", "aqua_spell_power");

    /** familiarslib - 声波法术强度 */
    public static final Attribute SOUND_SPELL_POWER = getAttributeIfLoaded("familiarslib", "sound_spell_power");

    /** gtbcs_geomancy_plus - 岩法术强度 */
    public static final Attribute GEO_SPELL_POWER = getAttributeIfLoaded("gtbcs_geomancy_plus", "geo_spell_power");

    /** cataclysm_spellbooks - 深渊/科技法术强度 */
    public static final Attribute ABYSSAL_SPELL_POWER = getAttributeIfLoaded("cataclysm_spellbooks", "abyssal_spell_power");
    /**
     * Null whenever cataclysm_spellbooks is not loaded, like every conditional field here, so
     * readers must check for null first.
     */
    public static final Attribute Technomancy_SPELL_POWER = getAttributeIfLoaded("cataclysm_spellbooks", "technomancy_spell_power");

    /** wind_spellbooks - 风法术强度 */
    public static final Attribute WIND_SPELL_POWER = getAttributeIfLoaded("wind_spellbooks", "wind_spell_power");
}
