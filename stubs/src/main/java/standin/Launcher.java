// The stand-in launcher: starts the host (registries, the mod, its config, the world), prints
// what the mod registered, then reads console commands from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        // The command-line arguments go unread. The game directory comes from the
        // `standin.gamedir` property and defaults to the working directory, where the game takes a
        // `--gameDir` argument.
        Host.boot(Path.of(System.getProperty("standin.gamedir", ".")));
        System.out.println(report());
        System.out.println(Console.HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = prompt(in); line != null && !line.trim().equals("quit"); line = prompt(in)) {
            if (line.isBlank()) continue;
            System.out.println(Console.run(line));
        }
    }

    private static String prompt(BufferedReader in) throws java.io.IOException {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    /** What the loaded mods registered: entries, listeners, config files and network channels. */
    public static String report() {
        StringBuilder out = new StringBuilder();
        Host.REPORT.forEach(line -> out.append(line).append('\n'));
        out.append("mods: ").append(String.join(", ", net.minecraftforge.fml.ModList.get().getMods())).append('\n');
        out.append("attributes: ").append(ours(ForgeRegistries.ATTRIBUTES)).append('\n');
        out.append("items: ").append(ours(ForgeRegistries.ITEMS)).append('\n');
        out.append("creative tabs: ").append(ours(ForgeRegistries.CREATIVE_MODE_TABS)).append('\n');
        out.append("forge bus handlers: ").append(listeners((EventBus) MinecraftForge.EVENT_BUS)).append('\n');
        out.append("mod bus handlers: ").append(listeners(Host.modBus)).append('\n');
        Host.configFiles.forEach(file -> out.append("config: ").append(file).append('\n'));
        NetworkRegistry.CHANNELS.forEach((name, channel) -> {
            out.append("channel ").append(name).append(" protocol ").append(channel.getProtocolVersion()).append(':');
            channel.getCodecs().forEach((id, codec) -> out.append(' ').append(codec.type().getSimpleName()).append(" id ").append(id));
            out.append('\n');
        });
        return out.toString().trim();
    }

    private static String ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> Host.MOD_IDS.contains(id.getNamespace()))
                .map(ResourceLocation::toString).collect(Collectors.joining(", "));
    }

    private static String listeners(EventBus bus) {
        return bus.getListeners().stream().map(l -> l.owner() + "(" + l.eventType().getSimpleName() + ")").collect(Collectors.joining(", "));
    }
}
