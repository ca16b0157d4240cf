// Stand-in for the game's language table: assets/<ns>/lang/en_us.json of every loaded mod,
// with %s, %n$s and %% formatting as translated text uses.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModList;

public final class Language {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> table;

    private Language() {
    }

    /**
     * Only en_us.json of namespaces in the mod list is read, once, and later files overwrite
     * earlier keys. The game also lays the selected language and resource packs over en_us.
     */
    private static synchronized Map<String, String> table() {
        if (table != null) return table;
        Map<String, String> loaded = new HashMap<>();
        for (String namespace : ModList.get().getMods()) {
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(e -> loaded.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the language file of " + namespace, e);
            }
        }
        table = loaded;
        return table;
    }

    public static String format(String key, Object[] args) {
        String pattern = table().getOrDefault(key, key);
        Matcher matcher = FORMAT.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String replacement;
            if (matcher.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                Object arg = index < args.length ? args[index] : "";
                replacement = arg instanceof Component c ? c.getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
