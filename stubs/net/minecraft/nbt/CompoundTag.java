// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void m_128362_(String key, UUID value) { tags.put(key, value); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(tags.get(key)); }
}
