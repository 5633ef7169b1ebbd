package com.lorrera.code44.entity.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

/**
 * Moves a mob on the current call, without pathfinding.
 */
public final class ChaseMovementHelper {
    /**
     * Turns the mob toward the target and moves it straight there by at most speedPerTick, never
     * ending closer than stopDistance. At or inside stopDistance it does not move.
     */
    public static void moveStraightTo(Mob mob, Entity target, double speedPerTick, double stopDistance) {
        // Limits of 360 let the mob turn fully toward the target in one call.
        mob.m_21391_(target, 360.0F, 360.0F);
        Vec3 offset = target.m_20182_().m_82546_(mob.m_20182_());
        double distance = offset.m_82553_();
        if (distance > stopDistance) {
            // The step is min(speedPerTick, distance - stopDistance), e.g. speed 0.5, distance
            // 2.8, stop 2.5 gives 0.3, landing exactly on stopDistance.
            mob.m_6478_(MoverType.SELF, offset.m_82541_().m_82490_(Math.min(speedPerTick, distance - stopDistance)));
        }
    }
}
