package com.lorrera.code44.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * The penalty for hitting a plank villager: back to the start of the plank dimension.
 */
public final class PlankDimensionManager {
    public static void applyPlankKillPenalty(ServerPlayer attacker) {
        // The cast holds because a ServerPlayer's level is a server level; a missing plank
        // dimension moves nobody.
        ModDimensions.sendToStart(attacker, ModDimensions.find((ServerLevel) attacker.m_9236_(), "plank"));
    }
}
