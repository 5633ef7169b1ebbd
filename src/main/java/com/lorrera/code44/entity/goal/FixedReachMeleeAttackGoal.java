/*
 * Keeps the parent melee goal's chasing and attack timing but replaces its reach check with a
 * fixed distance given at construction.
 */
package com.lorrera.code44.entity.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * A MeleeAttackGoal whose reach is attackReach, whatever the sizes of the two entities.
 */
public class FixedReachMeleeAttackGoal extends MeleeAttackGoal {
    private final double attackReach;

    public FixedReachMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen, double attackReach) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
        this.attackReach = attackReach;
    }

    @Override
    protected double m_6639_(LivingEntity target) {
        // Squared because the parent compares it with a squared distance: a reach of 2.5 gives
        // 6.25.
        return attackReach * attackReach;
    }
}
