// The stand-in host's record of what happened in the world, printed by the console after
// each command.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Log {
    private static final List<String> LINES = new ArrayList<>();

    private Log() {
    }

    public static void add(String line) {
        LINES.add(line);
    }

    public static List<String> drain() {
        List<String> lines = List.copyOf(LINES);
        LINES.clear();
        return lines;
    }
}
