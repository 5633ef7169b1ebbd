/*
 * Defines a motionless entity that, on each m_8119_ call, stops navigation and zeroes velocity. On
 * the non-f_46443_ side it then points its look control, m_21391_ rotation, head and body at the
 * nearest Player within 48.0. Unlike the other entities here, its m_6469_ passes damage on to the
 * superclass. First, though, it reports a ServerPlayer attacker found through source.m_7639_() to
 * PlankDimensionManager.applyPlankKillPenalty.
 */
package com.lorrera.code44.entity;

import com.lorrera.code44.effect.PlankDimensionManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PlankVillagerEntity extends Monster {
    public PlankVillagerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22278_, 0.40D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Placed before the early return so movement is cleared whichever branch follows.
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        if (this.m_9236_().f_46443_) {
            return;
        }

        Player nearest = this.m_9236_().m_45930_(this, 48.0D);
        if (nearest != null) {
            this.m_21563_().m_24960_(nearest, 90.0F, 90.0F);
            this.m_21391_(nearest, 90.0F, 90.0F);
            this.m_5616_(this.m_146908_());
            this.f_20883_ = this.m_146908_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The penalty is applied before super.m_6469_ decides the result, so it is counted even
        // when the superclass rejects the damage. Attackers that are not ServerPlayer are not
        // reported.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel && source.m_7639_() instanceof ServerPlayer attacker) {
            PlankDimensionManager.applyPlankKillPenalty(attacker);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }
}
