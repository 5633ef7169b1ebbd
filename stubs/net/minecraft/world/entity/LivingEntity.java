// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes != null) type.attributes.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21051_(Attributes.f_22276_) == null ? 20.0F : (float) m_21051_(Attributes.f_22276_).m_22135_();
    }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); return true; }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public float m_21223_() { return health; }
    /**
     * Compares levels only; the game also traces a ray through blocks.
     */
    public boolean m_142582_(Entity entity) { return entity.m_9236_() == m_9236_(); }
    /**
     * Always true here; the game refuses targets that cannot be treated as enemies.
     */
    public boolean m_6779_(LivingEntity target) { return true; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
    @Override public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || health <= 0.0F) return false;
        health = Math.max(0.0F, health - amount);
        return true;
    }
}
