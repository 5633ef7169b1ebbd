package com.lorrera.code44.event;

import net.minecraft.server.level.ServerPlayer;

/**
 * An Observer may send each player to Efbui once: the mark is kept in the player's saved data.
 */
public final class CommonEvents {
    /**
     * A key never set reads as false, so every player starts able to be sent once.
     */
    private static final String OBSERVER_EFBUI_USED_KEY = "Code44ObserverEfbuiUsed";

    public static boolean canObserverSendPlayerToEfbui(ServerPlayer player) {
        return !player.getPersistentData().m_128471_(OBSERVER_EFBUI_USED_KEY);
    }

    public static void markObserverEfbuiUsed(ServerPlayer player) {
        player.getPersistentData().m_128379_(OBSERVER_EFBUI_USED_KEY, true);
    }
}
