/*
 * Defines a stationary entity with a GeckoLib animation that keeps turning toward one tracked
 * player and, on the non-f_46443_ side, removes itself after LIFETIME_TICKS. The player is held
 * only as a UUID, which is saved to and loaded from a CompoundTag under TRACKED_PLAYER_KEY. On
 * each m_8119_ call the UUID is resolved through serverLevel.m_7654_().m_6846_().m_11259_, and
 * this yields null off a ServerLevel or with no UUID set. facePlayer derives yaw and pitch from
 * the eye-to-eye offset. The only animation controller loops IDLE_ANIMATION.
 */
package com.lorrera.code44.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PrayerEyeEntity extends Monster implements GeoEntity {
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("animation.zer000.idle");
    /**
     * 27 * 20 = 540. m_8119_ calls m_146870_ once f_19797_ reaches this value.
     */
    private static final int LIFETIME_TICKS = 27 * 20;
    private static final String TRACKED_PLAYER_KEY = "TrackedPlayer";

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null until setTrackedPlayer or a loaded tag sets it. While it is null, the entity keeps
     * whatever rotation it last had.
     */
    private UUID trackedPlayer;

    public PrayerEyeEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_21557_(true);
        this.m_20242_(true);
        this.f_19794_ = true;
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 128.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        // f_19794_ is reassigned on every call, not only in the constructor, so a change made
        // elsewhere lasts only until the next call.
        this.f_19794_ = true;

        ServerPlayer target = resolveTrackedPlayer();
        if (target != null) {
            facePlayer(target);
        }

        if (!this.m_9236_().f_46443_ && this.f_19797_ >= LIFETIME_TICKS) {
            this.m_146870_();
        }
    }

    /**
     * Faces the player at once, so the rotation is correct before the next m_8119_ call.
     */
    public void setTrackedPlayer(ServerPlayer player) {
        this.trackedPlayer = player.m_20148_();
        facePlayer(player);
    }

    private ServerPlayer resolveTrackedPlayer() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel) || this.trackedPlayer == null) {
            return null;
        }
        return serverLevel.m_7654_().m_6846_().m_11259_(this.trackedPlayer);
    }

    // Turns body, head and eyes straight toward the player's eyes, including the previous-tick rotations.
    private void facePlayer(ServerPlayer player) {
        Vec3 playerEyes = player.m_146892_();
        Vec3 eyes = this.m_146892_();
        double dx = playerEyes.f_82479_ - eyes.f_82479_;
        double dy = playerEyes.f_82480_ - eyes.f_82480_;
        double dz = playerEyes.f_82481_ - eyes.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Example: dx 0, dz 4 gives atan2 = 90 degrees, so yaw is 0.
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        // Example: dy 4 over a horizontal distance of 4 gives pitch -45, so a player above yields
        // negative pitch; dy 0 gives 0.
        float pitch = (float) (-(Math.atan2(dy, horizontal) * (180.0D / Math.PI)));
        this.m_146922_(yaw);
        this.m_146926_(pitch);
        this.f_19860_ = pitch;
        this.f_19859_ = yaw;
        this.f_20883_ = yaw;
        this.f_20884_ = yaw;
        this.f_20885_ = yaw;
        this.f_20886_ = yaw;
        this.m_5616_(yaw);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The value 5 is the controller's transition length, and idleController returns
        // setAndContinue(IDLE_ANIMATION) for every state.
        controllers.add(new AnimationController<>(this, "prayer_eye_idle", 5, this::idleController));
    }

    private PlayState idleController(AnimationState<PrayerEyeEntity> state) {
        return state.setAndContinue(IDLE_ANIMATION);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key is left out when nothing is tracked. m_7378_ checks m_128403_ first, so loading
        // such a tag leaves trackedPlayer unchanged.
        if (this.trackedPlayer != null) {
            tag.m_128362_(TRACKED_PLAYER_KEY, this.trackedPlayer);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_(TRACKED_PLAYER_KEY)) {
            this.trackedPlayer = tag.m_128342_(TRACKED_PLAYER_KEY);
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
}
