// Stand-in for Minecraft's text component factory.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** The colours of this component and its siblings, in order, as hex. */
    String colours();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0], true);
    }

    static MutableComponent translatable(String key) {
        return m_237115_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args, true);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, new Object[0], false);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }
}
