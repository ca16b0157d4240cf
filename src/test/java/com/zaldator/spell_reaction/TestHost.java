package com.zaldator.spell_reaction;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModLoadingContext;
import standin.Console;
import standin.Host;

/**
 * Starts the stand-in host once per test JVM (each test class runs in its own) in a fresh game
 * folder, and drives it through the console as a user would.
 */
public final class TestHost {
    private static Path gameDir;

    private TestHost() {
    }

    /** Boots the host; the given lines are written into the config file's [base] section first. */
    public static synchronized Path boot(String... configLines) throws Exception {
        if (gameDir != null) return gameDir;
        gameDir = Files.createTempDirectory("spell_reaction");
        if (configLines.length > 0) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(configFile(), "[base]\n" + String.join("\n", configLines) + "\n");
        }
        Host.boot(gameDir);
        return gameDir;
    }

    public static Path configFile() {
        return gameDir.resolve("config/spell_reaction-common.toml");
    }

    /** Edits one key of the config file and loads it again, as a restart does. */
    public static void setConfig(String key, String value) throws Exception {
        String text = Files.readString(configFile()).replaceAll("(?m)^(\\s*)" + key + " = .*$",
                "$1" + key + " = " + Matcher.quoteReplacement(value));
        Files.writeString(configFile(), text);
        ModLoadingContext.get().getConfigs().get(0).load(gameDir.resolve("config"));
    }

    public static String run(String command) {
        return Console.run(command);
    }

    public static LivingEntity summon(String type, String name, double x) {
        Console.run("summon " + type + " " + name + " " + x + " 0 0");
        return (LivingEntity) Console.entity(name);
    }

    public static CompoundTag data(String name) {
        return Console.entity(name).getPersistentData();
    }

    /** The client copy of a server entity. */
    public static LivingEntity client(LivingEntity entity) {
        return (LivingEntity) Host.client.getEntity(entity.getId());
    }
}
