// Stand-in for Minecraft's text style (colour only).
package net.minecraft.network.chat;

import javax.annotation.Nullable;

public record Style(@Nullable TextColor color) {
    public static final Style f_131099_ = new Style(null);

    public Style m_131148_(TextColor color) {
        return new Style(color);
    }
}
