/*
 * Declares damage-type tag keys in the spell_reaction namespace, each built by the private create
 * helper while the class initializes. A tag key only names a tag; which damage types belong to it
 * comes from tag data loaded with the game's data, not from this class.
 */
package com.zaldator.spell_reaction.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class SRDamageTypeTags {


    /**
     * The capitalized field names differ from the lower-case paths passed in, e.g. Fire names the
     * tag spell_reaction:fire.
     */
    public static final TagKey<DamageType> Fire = create("fire");
    public static final TagKey<DamageType> Ice = create("ice");
    public static final TagKey<DamageType> Lightning = create("lightning");
    public static final TagKey<DamageType> Holy = create("holy");
    public static final TagKey<DamageType> Blood = create("blood");
    public static final TagKey<DamageType> Ender = create("ender");
    public static final TagKey<DamageType> Evocation = create("evocation");
    public static final TagKey<DamageType> Eldritch = create("eldritch");
    public static final TagKey<DamageType> Nature = create("nature");
    public static final TagKey<DamageType> Sound = create("sound");
    public static final TagKey<DamageType> Aqua = create("aqua");
    public static final TagKey<DamageType> Geo = create("geo");
    public static final TagKey<DamageType> Abyssal = create("abyssal");
    public static final TagKey<DamageType> Technomancy = create("technomancy");
    public static final TagKey<DamageType> Arcane = create("arcane");
    public static final TagKey<DamageType> Wind = create("wind");




    /**
     * Fixes the namespace so callers give only the path; a path ResourceLocation rejects would
     * throw during static initialization.
     */
    private static TagKey<DamageType> create(String name){
        return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("spell_reaction", name));
    }

}
