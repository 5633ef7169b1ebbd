// Stand-in for Minecraft's Mob: no goal AI.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public int f_21364_;
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    private boolean persistenceRequired;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }
    protected void m_8099_() {}
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    /**
     * Only deals damage; the game also applies knockback.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource(this), (float) m_21051_(Attributes.f_22281_).m_22135_()); }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21530_() { persistenceRequired = true; }
    public void m_21557_(boolean noAi) {}
    /**
     * Sets yaw only, ignoring both limits; the game also sets pitch and caps each turn.
     */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) { m_146922_((float) Math.toDegrees(Math.atan2(entity.m_20189_() - m_20189_(), entity.m_20185_() - m_20185_())) - 90.0F); }
    public static class PathNavigation { public void m_26573_() {} }
    public static class LookControl { public void m_24960_(Entity entity, float maxYaw, float maxPitch) {} }
}
