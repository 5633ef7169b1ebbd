// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }
    /**
     * Fires no dimension-change events, unlike the real teleport.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        f_19853_.entities.remove(this);
        (f_19853_ = level).m_7967_(this);
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }
}
