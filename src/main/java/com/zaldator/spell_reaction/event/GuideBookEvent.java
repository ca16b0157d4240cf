/*
 * Gives each player a Patchouli guide book bound to this mod's guide on their first server-side
 * login. The flag is recorded in the player's persisted NBT, so later logins skip the gift.
 */
package com.zaldator.spell_reaction.event;

import com.zaldator.spell_reaction.SpellReaction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class GuideBookEvent {
    /**
     * Kept under PERSISTED_NBT_TAG, whose contents Forge copies to the new player entity on
     * respawn, so the flag survives death.
     */
    private static final String GIVEN_BOOK_TAG = SpellReaction.MODID + ":guide_book";
    private static final ResourceLocation PATCHOULI_GUIDE_BOOK = new ResourceLocation("patchouli", "guide_book");
    private static final ResourceLocation SPELL_REACTION_GUIDE = SpellReaction.prefix("spell_reaction_guide");

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity().level().isClientSide)
            return;

        CompoundTag persisted = event.getEntity().getPersistentData().getCompound(Player.PERSISTED_NBT_TAG);
        if (persisted.getBoolean(GIVEN_BOOK_TAG))
            return;

        // If Patchouli is absent, the lookup yields null or air and the method returns before
        // setting the flag, so the book is given on a later login once Patchouli is present.
        Item guideBookItem = ForgeRegistries.ITEMS.getValue(PATCHOULI_GUIDE_BOOK);
        if (guideBookItem == null || guideBookItem == Items.AIR)
            return;

        ItemStack guideBook = new ItemStack(guideBookItem);
        // Patchouli's generic guide_book item reads this tag to choose which book to open, here
        // spell_reaction:spell_reaction_guide.
        guideBook.getOrCreateTag().putString("patchouli:book", SPELL_REACTION_GUIDE.toString());
        ItemHandlerHelper.giveItemToPlayer(event.getEntity(), guideBook);

        persisted.putBoolean(GIVEN_BOOK_TAG, true);
        // getCompound returns a new detached tag when the key is missing, so it is put back
        // explicitly to keep the flag.
        event.getEntity().getPersistentData().put(Player.PERSISTED_NBT_TAG, persisted);
    }
}
