/*
 * Defines a hostile mob that, once it has a ServerPlayer to watch, does one of two things. If it
 * rides a Boat, it steers that boat toward the player. Otherwise, when rushOnSeen is set, it waits
 * motionless until the player's look line crosses its box, and then it charges.
 * configureRushOnSeen turns the charge on and resets the rushing and sendToEfbuiOnHit flags, which
 * m_8119_ then sets together when a charge begins. During a charge, m_8119_ may place a bridge
 * block, moves through ChaseMovementHelper and then calls tryImmediateHit. A successful m_7327_ on
 * a ServerPlayer applies two effects, may start the EfbuiDimensionManager scene and ends with
 * m_146870_ on this entity.
 */
package com.lorrera.code44.entity;

import com.lorrera.code44.effect.EfbuiDimensionManager;
import com.lorrera.code44.entity.goal.ChaseMovementHelper;
import com.lorrera.code44.entity.goal.FixedReachMeleeAttackGoal;
import com.lorrera.code44.event.CommonEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ObserverEntity extends Monster {
    private static final double BASE_MOVE_SPEED = 0.28D;
    private static final double RUSH_MOVE_SPEED = 1.0D;
    private static final double RUSH_STOP_DISTANCE = 1.35D;
    private static final double INSTANT_HIT_DISTANCE = 2.15D;

    /**
     * Set only through configureRushOnSeen. While false, m_8119_ stops right after pointing the
     * look control at the player.
     */
    private boolean rushOnSeen;
    /**
     * Set true once both sight checks pass, and never cleared by m_8119_. A charge therefore
     * continues even if the player later looks away.
     */
    private boolean rushing;
    /**
     * Rolled once when a charge starts, so every hit attempt in that charge shares the same
     * outcome.
     */
    private boolean sendToEfbuiOnHit;

    public ObserverEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, BASE_MOVE_SPEED)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    @Override
    protected void m_8099_() {
        // Two selectors are filled here: four goals in f_21345_ and two in f_21346_.
        // HurtByTargetGoal at priority 1 ranks ahead of the Player-only
        // NearestAttackableTargetGoal at 2.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new FixedReachMeleeAttackGoal(this, 1.8D, false, 2.2D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 64.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }

        ServerPlayer watchedPlayer = null;
        // Keeps the current m_5448_ target if it is a ServerPlayer passing m_6084_. Otherwise it
        // takes the nearest Player within 96.0 and stores it with m_6710_, so later calls take
        // this first branch.
        if (this.m_5448_() instanceof ServerPlayer target && target.m_6084_()) {
            watchedPlayer = target;
        } else {
            Player nearest = this.m_9236_().m_45930_(this, 96.0D);
            if (nearest instanceof ServerPlayer serverPlayer && serverPlayer.m_6084_()) {
                this.m_6710_(serverPlayer);
                watchedPlayer = serverPlayer;
            }
        }

        // With no player, navigation is stopped and velocity zeroed on every call, so the entity
        // stays where it is.
        if (watchedPlayer == null) {
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);
            return;
        }

        // A Boat ride skips everything below, including the rushOnSeen check.
        if (this.m_20202_() instanceof Boat boat) {
            tickBoatChase(boat, watchedPlayer);
            return;
        }

        this.m_21563_().m_24960_(watchedPlayer, 60.0F, 60.0F);
        if (!rushOnSeen) {
            return;
        }

        // Stay frozen until the player looks straight at us, then start the rush.
        if (!rushing) {
            // Two views must agree: the player's look line has to hit this box, and m_142582_ has
            // to pass from this entity toward the player.
            if (!isPlayerLookingAtMe(watchedPlayer) || !this.m_142582_(watchedPlayer)) {
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                return;
            }
            rushing = true;
            // The && short-circuits, so the random draw from f_19796_ happens only when
            // CommonEvents allows it. A draw below 0.30F then sets the flag.
            sendToEfbuiOnHit = CommonEvents.canObserverSendPlayerToEfbui(watchedPlayer)
                    && this.f_19796_.m_188501_() < 0.30F;
            // m_21051_ may return null, so it is checked before the base value is replaced;
            // configureRushOnSeen uses the same guard.
            if (this.m_21051_(Attributes.f_22279_) != null) {
                this.m_21051_(Attributes.f_22279_).m_22100_(RUSH_MOVE_SPEED);
            }
        }

        if (this.m_20072_()) {
            placeBridgeBlock();
        }
        ChaseMovementHelper.moveStraightTo(this, watchedPlayer, RUSH_MOVE_SPEED, RUSH_STOP_DISTANCE);
        // Runs after the move so that the hit test sees the updated position.
        tryImmediateHit(watchedPlayer);
    }

    private boolean isPlayerLookingAtMe(ServerPlayer player) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 lookTarget = eye.m_82549_(look.m_82490_(96.0D));
        // The 0.08D margin on every side lets a look line that grazes the edge still count. An
        // empty m_82371_ result returns false before the second sight check runs.
        AABB targetBox = this.m_20191_().m_82400_(0.08D);
        if (targetBox.m_82371_(eye, lookTarget).isEmpty()) {
            return false;
        }
        return player.m_142582_(this);
    }

    private void tickBoatChase(Boat boat, ServerPlayer player) {
        Vec3 delta = player.m_20182_().m_82546_(boat.m_20182_());
        Vec3 flatDelta = new Vec3(delta.f_82479_, 0.0D, delta.f_82481_);
        // The vertical offset is dropped and the 0.001 threshold skips the degenerate case of a
        // zero-length direction. For a flat delta of (3, 0, 4), the push is that direction scaled
        // to 0.62, which is (0.372, 0, 0.496).
        if (flatDelta.m_82556_() > 0.001D) {
            Vec3 push = flatDelta.m_82541_().m_82490_(0.62D);
            boat.m_20334_(push.f_82479_, 0.0D, push.f_82481_);
            boat.f_19864_ = true;
            // Example: a player straight along +x gives atan2(0, dx) = 0 degrees, so yaw is -90;
            // straight along +z gives 90 degrees, so yaw is 0. The same yaw goes to the boat, this
            // entity and both body fields.
            float yaw = (float) (Math.toDegrees(Math.atan2(flatDelta.f_82481_, flatDelta.f_82479_)) - 90.0D);
            boat.m_146922_(yaw);
            this.m_146922_(yaw);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
            this.m_21563_().m_24960_(player, 60.0F, 60.0F);
        }
        // The distance is measured from the boat, and an attempt is made only when f_19797_ is a
        // multiple of 10. That allows at most one m_7327_ call in every ten counter values.
        if (boat.m_20270_(player) <= 2.9D && this.f_19797_ % 10 == 0) {
            this.m_7327_(player);
        }
    }

    private void tryImmediateHit(ServerPlayer player) {
        // Either test triggers an attempt. At distance 2.0 (≤ 2.15) it fires even if the expanded
        // boxes miss, and overlapping boxes fire it at any distance.
        boolean boxHit = this.m_20191_().m_82377_(0.35D, 0.20D, 0.35D).m_82381_(player.m_20191_());
        boolean closeEnough = this.m_20270_(player) <= INSTANT_HIT_DISTANCE;
        if (boxHit || closeEnough) {
            this.m_7327_(player);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Extra effects apply only when the superclass reports a hit on a ServerPlayer. Durations
        // are 120 and 80 with amplifiers 0 and 1.
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof ServerPlayer player) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 120, 0, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1, false, false));
            if (sendToEfbuiOnHit && this.m_9236_() instanceof ServerLevel serverLevel) {
                CommonEvents.markObserverEfbuiUsed(player);
                EfbuiDimensionManager.startScene(serverLevel, player);
            }
            // Runs after every such successful hit, whether or not a scene was started.
            this.m_146870_();
        }
        return hit;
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
    public boolean m_6779_(LivingEntity target) {
        // Only Player instances are accepted, matching the Player-only targeting goal.
        return target instanceof Player;
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    /**
     * Enables or disables the charge and cancels any charge in progress. It also restores
     * BASE_MOVE_SPEED, undoing the RUSH_MOVE_SPEED set when a charge began.
     */
    public void configureRushOnSeen(boolean enabled) {
        this.rushOnSeen = enabled;
        this.rushing = false;
        this.sendToEfbuiOnHit = false;
        if (this.m_21051_(Attributes.f_22279_) != null) {
            this.m_21051_(Attributes.f_22279_).m_22100_(BASE_MOVE_SPEED);
        }
    }

    // Lays a block under the entity so it can keep chasing across water.
    private void placeBridgeBlock() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        BlockPos below = this.m_20183_().m_7495_();
        // Replaces the block below when its fluid state fails m_76178_ or its block state passes
        // m_247087_.
        if (!serverLevel.m_6425_(below).m_76178_() || serverLevel.m_8055_(below).m_247087_()) {
            serverLevel.m_46597_(below, Blocks.f_50652_.m_49966_());
        }
        // Lifts the entity only when it is less than 1.05 above the block below. At y 61.02 the
        // block below is 60, so y is raised to 61.05; at y 61.9 nothing changes.
        if (this.m_20186_() < below.m_123342_() + 1.05D) {
            this.m_6034_(this.m_20185_(), below.m_123342_() + 1.05D, this.m_20189_());
        }
    }
}
