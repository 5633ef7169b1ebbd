package com.lorrera.code44.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sends a player into the past mistakes field dimension.
 */
public final class PastMistakesFieldManager {
    /**
     * Returns false, moving nobody, where the player is already in the field or it is missing.
     */
    public static boolean startScene(ServerLevel level, ServerPlayer player) {
        ServerLevel field = ModDimensions.find(level, "past_mistakes_field");
        // The level check runs first, so a player already in the field is never sent to its start
        // again; a missing field gives null, which fails sendToStart.
        return player.m_9236_() != field && ModDimensions.sendToStart(player, field);
    }
}
