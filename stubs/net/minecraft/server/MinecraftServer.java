// Stand-in for Minecraft's MinecraftServer: a dimension exists where a data pack defines it.
package net.minecraft.server;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final PlayerList playerList = new PlayerList();
    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        ResourceLocation id = key.location();
        // Builds a level on its first lookup; the real server creates all its levels at startup.
        boolean defined = key.equals(Level.f_46428_) || getClass().getResource("/data/" + id.namespace() + "/dimension/" + id.path() + ".json") != null;
        return !defined ? null : levels.computeIfAbsent(key, dimension -> new ServerLevel(this, dimension));
    }
    public class PlayerList {
        public ServerPlayer m_11259_(UUID uuid) { return (ServerPlayer) levels.values().stream().flatMap(level -> level.entities.stream()).filter(e -> e instanceof ServerPlayer && e.m_20148_().equals(uuid)).findFirst().orElse(null); }
    }
}
