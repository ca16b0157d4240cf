/*
 * Returns the client's game instance and local player, or null when there is none; it loads
 * client-only classes, so it must only be called on the client side.
 */
package com.zaldator.spell_reaction.util;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ClientUtil {

    public static Player getClientSidePlayer() {
        if (Minecraft.m_91087_().f_91074_ != null) {
            return Minecraft.m_91087_().f_91074_;
        } else {
            return null;
        }
    }

    public static Minecraft getClientMinecraft() {
        if (Minecraft.m_91087_() != null) {
            return Minecraft.m_91087_();
        } else {
            return null;
        }
    }

}
