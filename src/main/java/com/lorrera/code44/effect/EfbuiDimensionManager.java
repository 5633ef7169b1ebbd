/*
 * Looks up the efbui dimension through the level's server and moves the player there; if it is
 * missing, nothing happens.
 */
package com.lorrera.code44.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sends a player into the Efbui dimension.
 */
public final class EfbuiDimensionManager {
    public static void startScene(ServerLevel level, ServerPlayer player) {
        ModDimensions.sendToStart(player, ModDimensions.find(level, "efbui"));
    }
}
