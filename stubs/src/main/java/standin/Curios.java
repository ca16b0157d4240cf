// Stand-in for the Curios ring slot of a player: equip accepts items in the curios:ring item
// tag and applies the item's attribute modifiers; unequip removes them.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.common.collect.Multimap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * The two ring slots are one static array that every player shares, kept only in memory, while
 * Curios keeps a separate curio inventory for each entity; equip puts a new stack of the item into
 * the slot instead of moving one out of the player's inventory.
 */
public final class Curios {
    public static final String RING = "ring";
    public static final int RING_SLOTS = 2;
    private static final ItemStack[] RINGS = new ItemStack[RING_SLOTS];

    private Curios() {
    }

    public static List<ItemStack> rings() {
        List<ItemStack> worn = new ArrayList<>();
        for (ItemStack stack : RINGS) if (stack != null) worn.add(stack);
        return worn;
    }

    private static UUID slotUuid(int index) {
        return UUID.nameUUIDFromBytes((RING + index).getBytes(StandardCharsets.UTF_8));
    }

    private static Multimap<Attribute, AttributeModifier> modifiers(Player player, int index, ItemStack stack) {
        ICurioItem curio = stack.getItem() instanceof ICurioItem c ? c : new ICurioItem() {
        };
        return curio.getAttributeModifiers(new SlotContext(RING, player, index, false, true), slotUuid(index), stack);
    }

    public static String equip(Player player, ResourceLocation id) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null || !ForgeRegistries.ITEMS.containsKey(id)) return "no item " + id;
        if (!Tags.contains(net.minecraft.tags.TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("curios", RING)), id))
            return id + " does not fit the ring slot";
        for (int i = 0; i < RING_SLOTS; i++) {
            if (RINGS[i] != null) continue;
            RINGS[i] = new ItemStack(item);
            modifiers(player, i, RINGS[i]).forEach((attribute, modifier) -> {
                AttributeInstance instance = player.m_21051_(attribute);
                if (instance != null) instance.m_22118_(modifier);
            });
            return "equipped " + id + " in ring slot " + i;
        }
        return "no free ring slot";
    }

    public static String unequip(Player player, ResourceLocation id) {
        for (int i = 0; i < RING_SLOTS; i++) {
            if (RINGS[i] == null || !id.equals(ForgeRegistries.ITEMS.getKey(RINGS[i].getItem()))) continue;
            modifiers(player, i, RINGS[i]).forEach((attribute, modifier) -> {
                AttributeInstance instance = player.m_21051_(attribute);
                if (instance != null) instance.m_22120_(modifier.getId());
            });
            RINGS[i] = null;
            return "unequipped " + id + " from ring slot " + i;
        }
        return id + " is not worn";
    }
}
