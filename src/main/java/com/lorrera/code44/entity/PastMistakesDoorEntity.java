/*
 * Defines a fixed entity labelled with LABEL that hands a nearby player to
 * PastMistakesFieldManager. Each m_8119_ call zeroes motion and pitch and aligns head and body
 * with its own yaw. After that, only on a ServerLevel and when f_19797_ is a multiple of 5, it
 * looks for a Player within 2.8. The entity calls m_146870_ on itself only when startScene returns
 * true for that ServerPlayer, so a refused start leaves it in place to try again five counter
 * values later.
 */
package com.lorrera.code44.entity;

import com.lorrera.code44.effect.PastMistakesFieldManager;

import net.minecraft.network.chat.Component;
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

public class PastMistakesDoorEntity extends Monster {
    private static final Component LABEL = Component.m_237113_("your past mistakes");

    public PastMistakesDoorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_6593_(LABEL);
        this.m_20340_(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // These resets come before the early return, so they run on every call whatever the checks
        // below decide.
        this.m_20334_(0.0D, 0.0D, 0.0D);
        this.m_146926_(0.0F);
        this.m_5616_(this.m_146908_());
        this.f_20883_ = this.m_146908_();

        // The conditions short-circuit in order, and the instanceof pattern also binds serverLevel
        // for the lookup below.
        if (this.m_9236_().f_46443_ || this.f_19797_ % 5 != 0 || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // A player stepping close enough enters the scene and the door goes away.
        Player nearest = serverLevel.m_45930_(this, 2.8D);
        if (nearest instanceof ServerPlayer serverPlayer && PastMistakesFieldManager.startScene(serverLevel, serverPlayer)) {
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return true;
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }
}
