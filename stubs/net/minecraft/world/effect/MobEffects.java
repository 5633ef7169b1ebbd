// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect(), f_19597_ = new MobEffect();
}
