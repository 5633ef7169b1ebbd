// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    public boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, Block.BlockState> blocks = new HashMap<>();
    private final ResourceKey<Level> dimension;
    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public Block.BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public Block.FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    /**
     * Never fails here; Minecraft rejects positions outside the build height.
     */
    public boolean m_46597_(BlockPos pos, Block.BlockState state) { blocks.put(pos, state); return true; }
    /**
     * A negative distance finds no player here; Minecraft treats it as unlimited.
     */
    public Player m_45930_(Entity from, double distance) { return (Player) entities.stream().filter(e -> e instanceof Player && from.m_20270_(e) <= distance).min(Comparator.comparingDouble(from::m_20270_)).orElse(null); }
}
