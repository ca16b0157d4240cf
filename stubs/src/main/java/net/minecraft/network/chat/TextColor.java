// Stand-in for Minecraft's text colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }

    /**
     * Prints no leading #, unlike Minecraft's #RRGGBB form.
     */
    @Override
    public String toString() {
        return String.format("%06X", value);
    }
}
