// The stand-in host (Minecraft client with its integrated server, and Forge's loader): fills
// the registries from standin/host.json, loads the mod found through META-INF/mods.toml as
// Forge does, and runs the world the console commands act on.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static final List<String> REPORT = new ArrayList<>();
    public static final List<String> MOD_IDS = new ArrayList<>();
    public static final Map<String, EntityType<?>> TYPES = new LinkedHashMap<>();
    public static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess();
    public static EventBus modBus;
    public static ServerLevel server;
    public static ClientLevel client;
    public static Minecraft minecraft;
    public static Player player;
    public static List<Path> configFiles = new ArrayList<>();

    private Host() {
    }

    /** Starts the host in gameDir: registries, the mod, its config, then the world with the player. */
    public static void boot(Path gameDir) throws Exception {
        JsonObject data;
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/standin/host.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<String> absent = Arrays.asList(System.getProperty("standin.absent", "").split(","));
        for (String mod : data.keySet()) if (!absent.contains(mod)) ModList.get().getMods().add(mod);
        registerVanilla();
        for (String mod : ModList.get().getMods()) registerModData(mod, data.getAsJsonObject(mod));
        loadMods(gameDir);
        startWorld();
    }

    private static void registerVanilla() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.AIR);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.max_health"), Attributes.MAX_HEALTH);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.movement_speed"), Attributes.f_22279_);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.armor"), Attributes.f_22284_);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.armor_toughness"), Attributes.f_22285_);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("weakness"), MobEffects.f_19613_);
        type("minecraft:player", Player::new, MobType.UNDEFINED, 0.6F, 1.8F, 20, 0);
        type("minecraft:zombie", Mobs.Monster::new, MobType.f_21641_, 0.6F, 1.95F, 20, 2);
        type("minecraft:spider", Mobs.Monster::new, MobType.ARTHROPOD, 1.4F, 0.9F, 16, 0);
        type("minecraft:pig", Mob::new, MobType.UNDEFINED, 0.9F, 0.9F, 10, 0);
        type("minecraft:wolf", Mobs.Pet::new, MobType.UNDEFINED, 0.6F, 0.85F, 20, 0);
        type("touhou_little_maid:maid", Mobs.Pet::new, MobType.UNDEFINED, 0.6F, 1.5F, 20, 0);
        type("minecraft:wither", Mobs.Monster::new, MobType.f_21641_, 0.9F, 3.5F, 300, 4);
    }

    private static <T extends Entity> void type(String id, BiFunction<EntityType<T>, Level, T> factory, MobType mobType,
                                                float width, float height, double health, double armor) {
        EntityType<T> type = new EntityType<>(factory, mobType, width, height);
        type.getAttributes().put(Attributes.MAX_HEALTH, health);
        type.getAttributes().put(Attributes.f_22279_, 0.25D);
        type.getAttributes().put(Attributes.f_22284_, armor);
        type.getAttributes().put(Attributes.f_22285_, 0.0D);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        TYPES.put(id, type);
    }

    /** A present mod's damage types, attributes (given to every living entity), effects and items. */
    private static void registerModData(String mod, JsonObject entries) {
        if (entries.has("damage_type")) entries.getAsJsonArray("damage_type").forEach(e -> REGISTRY_ACCESS.m_175515_(Registries.f_268580_)
                .register(new ResourceLocation(mod, e.getAsString()), new DamageType(e.getAsString())));
        if (entries.has("attribute")) entries.getAsJsonObject("attribute").entrySet().forEach(e -> {
            Attribute attribute = new RangedAttribute("attribute." + mod + "." + e.getKey(), e.getValue().getAsDouble(), 0.0D, 1000000.0D);
            ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(mod, e.getKey()), attribute);
            TYPES.values().forEach(type -> type.getAttributes().put(attribute, attribute.getDefaultValue()));
        });
        if (entries.has("mob_effect")) entries.getAsJsonArray("mob_effect").forEach(e ->
                ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(mod, e.getAsString()), new MobEffect()));
        if (entries.has("item")) entries.getAsJsonArray("item").forEach(e ->
                ForgeRegistries.ITEMS.register(new ResourceLocation(mod, e.getAsString()), new Item(new Item.Properties())));
    }

    /** Loads each mod named by a META-INF/mods.toml on the classpath, in Forge's order. */
    private static void loadMods(Path gameDir) throws Exception {
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Config toml = TomlFormat.instance().createParser().parse(url);
            Path root = root(url);
            for (Config mod : toml.<List<Config>>get("mods")) loadMod(mod.get("modId"), root, gameDir);
        }
    }

    private static Path root(URL url) throws Exception {
        URI uri = url.toURI();
        if (uri.getScheme().equals("jar")) return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
        return Path.of(uri).getParent().getParent();
    }

    @SuppressWarnings("unchecked")
    private static void loadMod(String modId, Path root, Path gameDir) throws Exception {
        ModList.get().getMods().add(modId);
        MOD_IDS.add(modId);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        modBus = new EventBus(modId);
        new FMLJavaModLoadingContext(modBus);
        ModLoadingContext.get().setActiveModId(modId);
        modClass.getConstructor().newInstance();
        REPORT.add("constructed " + modClass.getName());
        // The host runs as a client with an integrated server, so client-only subscribers load too.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !sub.modid().equals(modId) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : (EventBus) MinecraftForge.EVENT_BUS).register(c);
        }
        // RegisterEvent is posted for these five registries only, while Forge posts one for every
        // registry.
        for (var key : List.of(Registries.ATTRIBUTE, Registries.MOB_EFFECT, Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB))
            modBus.post(new RegisterEvent(key));
        List<EntityType<? extends LivingEntity>> living = new ArrayList<>();
        TYPES.values().forEach(t -> living.add((EntityType<? extends LivingEntity>) t));
        modBus.post(new EntityAttributeModificationEvent(living));
        for (ModConfig config : ModLoadingContext.get().getConfigs())
            if (config.getType() == ModConfig.Type.COMMON) configFiles.add(config.load(gameDir.resolve("config")));
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runQueuedWork();
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runQueuedWork();
    }

    private static void startWorld() {
        server = new ServerLevel(REGISTRY_ACCESS);
        client = new ClientLevel(REGISTRY_ACCESS);
        minecraft = new Minecraft();
        minecraft.level = client;
        player = (Player) spawn(TYPES.get("minecraft:player"), "player", 0, 0, 0);
        minecraft.f_91074_ = (Player) client.getEntity(player.getId());
    }

    /** Adds an entity to the server level and its copy (same id) to the client level. */
    public static Entity spawn(EntityType<?> type, String name, double x, double y, double z) {
        Entity entity = type.create(server);
        Entity copy = type.create(client);
        copy.setId(entity.getId());
        for (Entity e : List.of(entity, copy)) {
            e.setUUID(entity.getUUID());
            e.setPos(x, y, z);
            e.standinName = name;
            // Every pet spawned after the player is owned by that player, while in the game a
            // newly spawned wolf has no owner.
            if (e instanceof Mobs.Pet pet && player != null) pet.setOwnerUUID(player.getUUID());
        }
        server.addFreshEntity(entity);
        client.addFreshEntity(copy);
        return entity;
    }

    /** One server tick (LivingTickEvent, counters, effects) then one client tick (START, END). */
    public static void tick() {
        for (Entity entity : server.getAllEntities()) {
            if (!(entity instanceof LivingEntity living) || !living.m_6084_()) continue;
            // The host posts LivingTickEvent itself before calling tick, where Forge posts it from
            // inside LivingEntity.tick. No ServerTickEvent or LevelTickEvent is posted at all.
            if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living))) continue;
            living.tick();
            living.tickEffects();
        }
        for (Entity copy : client.getAllEntities()) {
            // Client copies follow the server entity by position only; no other state, such as
            // health or effects, reaches the copy, unlike the game's packet sync.
            Entity source = server.getEntity(copy.getId());
            if (source == null) client.removeEntity(copy);
            else copy.setPos(source.getX(), source.getY(), source.getZ());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        client.getAllEntities().forEach(Entity::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Posts one frame's level render stages; returns the vertices drawn (x, y, z relative to the camera). */
    public static List<double[]> renderFrame() {
        // Only the AFTER_SKY and AFTER_ENTITIES stages are posted, and both share one PoseStack,
        // while Forge posts every stage each frame.
        PoseStack poseStack = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, poseStack));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack));
        return minecraft.renderBuffers().bufferSource().takeDrawn();
    }
}
