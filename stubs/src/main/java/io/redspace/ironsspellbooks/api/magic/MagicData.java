// Stand-in for Iron's Spells' per-player magic data: the player's mana.
package io.redspace.ironsspellbooks.api.magic;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class MagicData {
    private static final Map<Player, MagicData> DATA = new WeakHashMap<>();
    private float mana;

    /**
     * Data is kept here in a weak map keyed by player; Iron's Spells keeps it in a capability on
     * the player.
     */
    public static MagicData getPlayerMagicData(Player player) {
        return DATA.computeIfAbsent(player, p -> new MagicData());
    }

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = mana;
    }

    public void addMana(float mana) {
        this.mana += mana;
    }
}
