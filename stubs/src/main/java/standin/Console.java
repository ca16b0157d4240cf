// The stand-in host's console: one command a line, playing the part of the game and its player.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Splits each line on whitespace alone, with none of the game's command parsing: there is no
 * quoting and no syntax error. A missing argument fails with an index exception, which the catch
 * turns into an error line.
 */
public final class Console {
    public static final String HELP = "commands: summon <type> <name> [x y z] | damage <name> <amount> <damage_type> [by <name>] | "
            + "heal <name> <amount> | tp <name> <x> <y> <z> | tick [n] | equip <item> | unequip <item> | login | tab | render | show [name] | quit";
    private static final Map<String, Entity> NAMES = new LinkedHashMap<>();

    private Console() {
    }

    public static Entity entity(String name) {
        if (NAMES.isEmpty()) NAMES.put("player", Host.player);
        Entity entity = NAMES.get(name);
        if (entity == null) throw new IllegalArgumentException("no entity named " + name);
        return entity;
    }

    /** Runs one command line and returns what it printed. */
    public static String run(String line) {
        List<String> out = new ArrayList<>();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "summon" -> {
                    EntityType<?> type = Host.TYPES.get(a[1]);
                    if (type == null) throw new IllegalArgumentException("unknown entity type " + a[1]);
                    entity("player");
                    if (NAMES.containsKey(a[2])) throw new IllegalArgumentException("name " + a[2] + " is taken");
                    // With no coordinates the entity goes to 1 0 0 whatever the player's position,
                    // where the game's summon command uses the sender's position.
                    double[] pos = a.length >= 6 ? new double[]{num(a[3]), num(a[4]), num(a[5])} : new double[]{1, 0, 0};
                    NAMES.put(a[2], Host.spawn(type, a[2], pos[0], pos[1], pos[2]));
                    out.add("summoned " + a[1] + " " + a[2] + " at " + pos[0] + " " + pos[1] + " " + pos[2]);
                }
                case "damage" -> {
                    LivingEntity target = (LivingEntity) entity(a[1]);
                    // Without by, the player is the attacker, both direct and causing. The game's
                    // damage command gives a source with no entity there, and it makes the damage
                    // type optional, where here it is required.
                    Entity attacker = a.length >= 6 && a[4].equals("by") ? entity(a[5]) : entity("player");
                    var key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(a[3]));
                    var holder = Host.server.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key);
                    target.m_6469_(new DamageSource(holder, attacker, attacker), (float) num(a[2]));
                }
                case "heal" -> ((LivingEntity) entity(a[1])).m_5634_((float) num(a[2]));
                case "tp" -> {
                    Entity entity = entity(a[1]);
                    // Posts the base `EntityTeleportEvent`, not the `TeleportCommand` subclass
                    // Forge fires for the game's tp command, so listeners of that subclass do not
                    // hear it.
                    EntityTeleportEvent event = new EntityTeleportEvent(entity, num(a[2]), num(a[3]), num(a[4]));
                    if (MinecraftForge.EVENT_BUS.post(event)) {
                        out.add("teleport of " + entity + " cancelled");
                    } else {
                        entity.setPos(event.getTargetX(), event.getTargetY(), event.getTargetZ());
                        out.add(entity + " teleported to " + event.getTargetX() + " " + event.getTargetY() + " " + event.getTargetZ());
                    }
                }
                case "tick" -> {
                    int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    ParticleEngine particles = Host.minecraft.particleEngine;
                    for (int i = 0; i < n; i++) {
                        int before = particles.peek().size();
                        Host.tick();
                        List<String> log = Log.drain();
                        List<ParticleEngine.Spawned> spawned = particles.peek();
                        if (log.isEmpty() && spawned.size() == before) continue;
                        out.add("tick " + (i + 1) + ":");
                        log.forEach(l -> out.add("  " + l));
                        spawned.subList(before, spawned.size()).forEach(p -> out.add("  " + particle(p)));
                    }
                    out.add("ticked " + n);
                }
                case "equip" -> out.add(Curios.equip(Host.player, new ResourceLocation(a[1])));
                case "unequip" -> out.add(Curios.unequip(Host.player, new ResourceLocation(a[1])));
                case "login" -> {
                    int before = Host.player.inventory.size();
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Host.player));
                    out.add("player logged in; items given: " + Host.player.inventory.subList(before, Host.player.inventory.size()));
                }
                case "tab" -> {
                    for (ResourceLocation id : ForgeRegistries.CREATIVE_MODE_TABS.getKeys()) {
                        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
                        out.add("tab " + id + ": title \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem());
                        tab.getDisplayItems().forEach(stack -> out.add("  " + stack));
                    }
                }
                case "render" -> render(out);
                case "show" -> {
                    if (a.length > 1) show(entity(a[1]), out);
                    else Host.server.getAllEntities().forEach(e -> show(e, out));
                }
                case "help" -> out.add(HELP);
                default -> out.add("unknown command; " + HELP);
            }
        } catch (RuntimeException e) {
            out.add("error: " + e);
        }
        Log.drain().forEach(out::add);
        return String.join(System.lineSeparator(), out);
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static String particle(ParticleEngine.Spawned p) {
        String colour = p.options() instanceof DustParticleOptions dust ? String.format("%02X%02X%02X",
                Math.round(dust.color().x * 255), Math.round(dust.color().y * 255), Math.round(dust.color().z * 255)) : "-";
        return String.format("particle dust at %.2f %.2f %.2f colour %s", p.x(), p.y(), p.z(), colour);
    }

    /** Every 24 vertices are the 12 edges of one line box. */
    private static void render(List<String> out) {
        List<double[]> vertices = Host.renderFrame();
        var camera = Host.minecraft.gameRenderer.getMainCamera().getPosition();
        for (int i = 0; i + 24 <= vertices.size(); i += 24) {
            double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
            double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (double[] v : vertices.subList(i, i + 24))
                for (int k = 0; k < 3; k++) {
                    min[k] = Math.min(min[k], v[k]);
                    max[k] = Math.max(max[k], v[k]);
                }
            double[] c = vertices.get(i);
            out.add(String.format("box centre %.2f %.2f %.2f size %.2f colour %02X%02X%02X", (min[0] + max[0]) / 2 + camera.x,
                    (min[1] + max[1]) / 2 + camera.y, (min[2] + max[2]) / 2 + camera.z, max[0] - min[0],
                    Math.round(c[3] * 255), Math.round(c[4] * 255), Math.round(c[5] * 255)));
        }
        Host.minecraft.particleEngine.takeSpawned().forEach(p -> out.add(particle(p)));
        out.add("frame drawn: " + vertices.size() / 24 + " boxes");
    }

    private static void show(Entity e, List<String> out) {
        out.add(e + " (" + EntityType.m_20613_(e.m_6095_()) + ", id " + e.getId() + ") at " + e.getX() + " " + e.getY() + " " + e.getZ());
        Entity copy = Host.client.getEntity(e.getId());
        out.add("  element: server " + e.getPersistentData().getInt("spell_reaction:spell_type") + " for "
                + e.getPersistentData().getInt("spell_reaction:spell_time") + " ticks; client "
                + (copy == null ? "-" : copy.getPersistentData().getInt("spell_reaction:spell_type") + " for "
                + copy.getPersistentData().getInt("spell_reaction:spell_time") + " ticks"));
        out.add("  data: " + e.getPersistentData());
        if (!(e instanceof LivingEntity living)) return;
        out.add(String.format("  health %.3f / %.1f, frozen ticks %d", living.getHealth(), living.m_21233_(), living.m_146888_()));
        List<String> attributes = new ArrayList<>();
        for (AttributeInstance instance : living.m_21204_().getInstances()) {
            ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey(instance.getAttribute());
            if (instance.getModifiers().isEmpty() && !id.getNamespace().equals("spell_reaction") && !id.getPath().startsWith("generic.armor")) continue;
            attributes.add(id + " " + instance.getValue() + instance.getModifiers().stream()
                    .map(m -> m.getName() + " " + m.getOperation() + " " + m.getAmount()).collect(Collectors.joining(", ", " [", "]")).replace(" []", ""));
        }
        out.add("  attributes: " + String.join("; ", attributes));
        List<String> effects = new ArrayList<>();
        for (MobEffectInstance effect : living.m_21221_().values())
            effects.add(ForgeRegistries.MOB_EFFECTS.getKey(effect.getEffect()) + " level " + (effect.getAmplifier() + 1) + " for " + effect.getDuration() + " ticks");
        out.add("  effects: " + effects);
        if (e instanceof Player player) {
            out.add("  mana " + MagicData.getPlayerMagicData(player).getMana());
            out.add("  inventory " + player.inventory);
            out.add("  curios ring " + Curios.rings());
            out.add("  messages " + player.messages.stream().map(m -> m.getString()).collect(Collectors.toList()));
        }
    }
}
