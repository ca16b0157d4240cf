/*
 * Entry point that Forge constructs for the mod. The constructor wires lifecycle listeners,
 * deferred registers and gameplay event handlers onto the mod and game event buses, then registers
 * the common config spec. Network channel setup waits until common setup, where enqueueWork runs
 * it on the main thread. prefix builds namespaced resource locations that other classes reuse.
 */
package com.zaldator.spell_reaction;

import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.event.EntityAttributeGiveEvent;
import com.zaldator.spell_reaction.event.GuideBookEvent;
import com.zaldator.spell_reaction.event.HealEvent;
import com.zaldator.spell_reaction.event.ServerHurtEvent;
import com.zaldator.spell_reaction.event.TeleportEvent;
import com.zaldator.spell_reaction.network.NetworkChannel;
import com.zaldator.spell_reaction.register.SRAttributes;
import com.zaldator.spell_reaction.register.SRCreativeTab;
import com.zaldator.spell_reaction.register.SRItemRegistry;
import com.mojang.logging.LogUtils;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(SpellReaction.MODID)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = SpellReaction.MODID)
public class SpellReaction {

    /**
     * Namespace for registries, resource locations and persistent-data keys; some event classes
     * build keys from it and others repeat it literally.
     */
    public static final String MODID = "spell_reaction";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SpellReaction() {
        init();
        ModLoadingContext modLoadingContext = ModLoadingContext.get();
        // A COMMON config is loaded on both sides, so client-only renderers can read SRConfig
        // values as well.
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, SRConfig.SPEC);
    }

    public void init() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // 监听生命周期事件
        bus.addListener(this::commonSetup);
        bus.addListener(this::clientSetup);

        // 注册属性和物品
        SRAttributes.ATTRIBUTES.register(bus);
        SRItemRegistry.ITEMS.register(bus);
        SRCreativeTab.CREATIVE_TABS.register(bus);

        // 事件监听
        MinecraftForge.EVENT_BUS.register(ServerHurtEvent.class);
        // Registering a Class object subscribes only its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(HealEvent.class);
        MinecraftForge.EVENT_BUS.register(TeleportEvent.class);
        // Unlike the other handlers, this one goes on the mod bus, so its listeners receive mod
        // lifecycle events rather than game events.
        bus.register(EntityAttributeGiveEvent.class);
        // Give the Patchouli guide book to players on first login
        MinecraftForge.EVENT_BUS.register(GuideBookEvent.class);
    }

    @SubscribeEvent
    public void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup handlers can run off the main thread, so enqueueWork defers the channel
        // setup to the main thread after the parallel phase.
        event.enqueueWork(NetworkChannel::init);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {

        });
    }

    public static ResourceLocation prefix(String path) {
        // Locale.ROOT keeps lower-casing independent of the user's locale, since resource paths
        // must be lowercase; for example prefix("Spell_Reaction_Guide") gives
        // spell_reaction:spell_reaction_guide.
        return new ResourceLocation(MODID, path.toLowerCase(Locale.ROOT));
    }
}
