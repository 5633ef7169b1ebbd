// Stand-in for Minecraft's Entity and Forge's persistent data: no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    public int f_19797_;
    protected final RandomSource f_19796_ = new RandomSource();
    public boolean f_19864_, f_19794_;
    public float f_19859_, f_19860_;
    protected Level f_19853_;
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
    private float yRot, xRot;
    private Entity vehicle;
    private boolean removed, customNameVisible;
    private Component customName;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; }
    /**
     * Empty, whereas the game's entity tick also handles fire, air and fluids.
     */
    public void m_8119_() {}
    public Level m_9236_() { return f_19853_; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    /**
     * Adds the movement with no collision, unlike the game, which stops at blocks.
     */
    public void m_6478_(MoverType type, Vec3 movement) { position = position.m_82549_(movement); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); }
    public float m_20205_() { return type.width; }
    public float m_20192_() { return type.height * 0.85F; }
    public AABB m_20191_() { double w = type.width / 2.0D; return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height, m_20189_() + w); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20186_() + m_20192_(), m_20189_()); }
    public float m_20270_(Entity other) { return (float) other.position.m_82546_(position).m_82553_(); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_5616_(float yHeadRot) {}
    public Entity m_20202_() { return vehicle; }
    /**
     * Only records the vehicle; the game also adds this entity to the vehicle's passengers.
     */
    public boolean m_7998_(Entity vehicle, boolean force) { this.vehicle = vehicle; return true; }
    public boolean m_20072_() { return !f_19853_.m_6425_(m_20183_()).m_76178_(); }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public UUID m_20148_() { return uuid; }
    /**
     * Ignored; the game stores the flag.
     */
    public void m_20242_(boolean noGravity) {}
    public void m_6593_(Component name) { customName = name; }
    public Component m_7770_() { return customName; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    public boolean m_6052_() { return customNameVisible && customName != null; }
    public boolean m_5829_() { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Checks removal only; the game also honours the invulnerable flag.
     */
    public boolean m_6673_(DamageSource source) { return removed; }
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public CompoundTag getPersistentData() { return persistentData; }
    public static class RandomSource extends java.util.Random { public float m_188501_() { return nextFloat(); } }
    public Vec3 m_20252_(float partialTicks) {
        double yaw = Math.toRadians(-yRot), pitch = Math.toRadians(xRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
