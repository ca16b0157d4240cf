/*
 * Declares the mod's two custom attributes through a deferred register. The RegistryObjects
 * resolve only after ATTRIBUTES is registered on the mod event bus, which the ring items rely on.
 * Both attributes default to 1.0 and are syncable, so clients receive their values.
 */
package com.zaldator.spell_reaction.register;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SRAttributes {

    /**
     * RangedAttribute clamps values to its bounds: cooldown cannot go below 0.05, so it never
     * reaches zero, while mastery may drop to 0.0.
     */
    public  static final DeferredRegister<Attribute> ATTRIBUTES
            = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "spell_reaction");
//反应冷却
    public static final RegistryObject<Attribute> spell_reaction_cooldown =
            ATTRIBUTES.register("spell_reaction_cooldown",
                    () -> new RangedAttribute("spell_reaction.spell_reaction_cooldown", 1.0D, 0.05D, 1000000D)
                            .setSyncable(true));
    // 精通
    public static final RegistryObject<Attribute> spell_reaction_mastery =
            ATTRIBUTES.register("spell_reaction_mastery",
                    () -> new RangedAttribute("spell_reaction.spell_reaction_mastery", 1.0D, 0.0D, 1000000D)
                            .setSyncable(true));
}
