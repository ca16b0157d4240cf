/*
 * Registers the mod's creative tab, listing both rings and, when Patchouli's guide book item
 * exists, a guide book tagged to open this mod's guide. displayItems builds the contents lazily,
 * so the ring RegistryObjects and the guide book lookup run only when the tab is populated, not
 * when this class loads.
 */
package com.zaldator.spell_reaction.register;

import com.zaldator.spell_reaction.SpellReaction;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SRCreativeTab {
    /**
     * Patchouli's item is resolved by id at runtime, so this class references no Patchouli type.
     */
    private static final ResourceLocation PATCHOULI_GUIDE_BOOK = new ResourceLocation("patchouli", "guide_book");
    private static final ResourceLocation SPELL_REACTION_GUIDE = SpellReaction.prefix("spell_reaction_guide");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS
            = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "spell_reaction");

    public static final Supplier<CreativeModeTab> SPELL_REACTION_TAB = CREATIVE_TABS.register("spell_reaction_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.spell_reaction"))
                    .icon(() -> new ItemStack(SRItemRegistry.REACTION_RING.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(SRItemRegistry.REACTION_RING.get());
                        output.accept(SRItemRegistry.MASTERY_RING.get());
                        ItemStack guideBookStack = createGuideBookStack();
                        // An empty stack means the guide book item is unavailable; it is left out
                        // rather than listed as an empty entry.
                        if (!guideBookStack.isEmpty()) {
                            output.accept(guideBookStack);
                        }
                    })
                    .build());

    /**
     * 创建自定义的 Patchouli 指南书，默认打开 spell_reaction_guide
     */
    private static ItemStack createGuideBookStack() {
        Item guideBookItem = ForgeRegistries.ITEMS.getValue(PATCHOULI_GUIDE_BOOK);
        // Covers both a null result and the registry's AIR default for an unknown id, either of
        // which means Patchouli's book is not registered.
        if (guideBookItem == null || guideBookItem == Items.AIR) {
            return ItemStack.EMPTY;
        }
        
        // A fresh stack is built on each call, so the tag written below belongs only to this
        // entry.
        ItemStack stack = new ItemStack(guideBookItem);
        // 设置 Patchouli 书的 NBT 数据，指定打开 spell_reaction_guide
        stack.getOrCreateTag().putString("patchouli:book", SPELL_REACTION_GUIDE.toString());
        return stack;
    }

}
