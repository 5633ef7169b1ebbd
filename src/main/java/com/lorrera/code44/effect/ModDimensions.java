package com.lorrera.code44.effect;

import com.lorrera.code44.Code44Mod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Finds the mod's dimensions, which its data pack defines, and sends players there.
 */
final class ModDimensions {
    static ServerLevel find(ServerLevel level, String name) {
        // Looks up code44:name, e.g. "efbui" gives code44:efbui; the result is null when no such
        // dimension is defined.
        return level.m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(Code44Mod.MOD_ID, name)));
    }

    /**
     * Puts the player on the floor, at y=-64. Returns false for a missing dimension.
     */
    static boolean sendToStart(ServerPlayer player, ServerLevel dimension) {
        if (dimension == null) {
            return false;
        }
        // Centres the player on block 0,0 at y=-63, one above the floor, keeping its current
        // rotation.
        player.m_8999_(dimension, 0.5D, -63.0D, 0.5D, player.m_146908_(), player.m_146909_());
        return true;
    }
}
