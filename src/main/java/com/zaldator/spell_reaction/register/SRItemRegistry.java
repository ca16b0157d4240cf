/*
 * Registers the two ring items in the spell_reaction namespace through a Forge DeferredRegister,
 * which creates them only once it has been attached to the mod event bus and item registration
 * runs.
 */
package com.zaldator.spell_reaction.register;

import com.zaldator.spell_reaction.item.MasteryRing;
import com.zaldator.spell_reaction.item.ReactionRing;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SRItemRegistry {
    public static final DeferredRegister<Item> ITEMS
            = DeferredRegister.create(ForgeRegistries.ITEMS, "spell_reaction");

    /**
     * The supplier runs at registration time, not when this field initializes; reading the
     * RegistryObject before then throws.
     */
    public static final RegistryObject<Item> REACTION_RING = ITEMS.register("reaction_ring", () -> new
            ReactionRing(new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> MASTERY_RING = ITEMS.register("mastery_ring", () -> new
            MasteryRing(new Item.Properties().m_41487_(1).m_41486_()));
}
