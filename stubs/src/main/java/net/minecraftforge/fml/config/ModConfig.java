// Stand-in for Forge's mod config: loads <gamedir>/config/<modid>-<type>.toml with night-config,
// corrects it against the spec (writing comments and defaults) and binds it to the spec.
package net.minecraftforge.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Path load(Path configDir) throws java.io.IOException {
        Files.createDirectories(configDir);
        Path file = configDir.resolve(getFileName());
        // Keeps the keys in the order of the spec's defines, and of the file once it exists.
        Config.setInsertionOrderPreserved(true);
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        if (spec.correct(config) > 0 || !Files.exists(file)) config.save();
        spec.setConfig(config);
        return file;
    }
}
