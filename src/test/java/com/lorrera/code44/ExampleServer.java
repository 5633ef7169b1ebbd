/*
 * Its static block constructs the mod and then posts the registry and attribute events, so the
 * first use of the class from any test leaves each RegistryObject bound and each type with
 * attributes. main builds a small scene with all five entities and prints their state through
 * report.
 */
package com.lorrera.code44;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/** Does the game's part: loads the mod, summons, ticks, prints. */
public final class ExampleServer {
    static {
        // Must come first: constructing the mod puts its register and handler on the bus that the
        // two posts go to.
        new Code44Mod();
        // Registry before attributes, because the attribute handler calls get() on the
        // RegistryObjects.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
    }

    static ServerPlayer newPlayer() {
        // A new server per call, so no levels are shared; Level.f_46428_ is the only key the
        // server accepts without a dimension resource.
        ServerPlayer player = new ServerPlayer(new MinecraftServer().m_129880_(Level.f_46428_));
        player.m_9236_().m_7967_(player);
        return player;
    }

    static <T extends Entity> T summon(RegistryObject<EntityType<T>> type, ServerLevel level, double x, double y, double z) {
        T entity = type.get().m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Always reports time left, so each call is one full tick of every entity in the
            // level.
            level.m_8793_(() -> true);
        }
    }

    static void report(String name, Entity entity, ServerPlayer player) {
        System.out.printf("%s: at %s, yaw %.0f, pitch %.0f, removed %b; player in %s, health %.0f, blindness %s, slowness %s%n", name, entity.m_20182_(), entity.m_146908_(),
                entity.m_146909_(), entity.m_213877_(), player.m_9236_().m_46472_().location(), player.m_21223_(), player.m_21124_(MobEffects.f_19610_), player.m_21124_(MobEffects.f_19597_));
    }

    public static void main(String[] args) {
        ServerPlayer player = newPlayer();
        ServerLevel overworld = (ServerLevel) player.m_9236_();
        // Around a player at the origin: observer 6 along +Z, eye 4 up and 8 along -Z, parting 8
        // along +X, villager 8 along -X, door 20 along -Z.
        var observer = summon(Code44Mod.OBSERVER, overworld, 0.0D, 0.0D, 6.0D);
        observer.configureRushOnSeen(true);
        var eye = summon(Code44Mod.PRAYER_EYE, overworld, 0.0D, 4.0D, -8.0D);
        eye.setTrackedPlayer(player);
        var parting = summon(Code44Mod.PARTING, overworld, 8.0D, 0.0D, 0.0D);
        var villager = summon(Code44Mod.PLANK_VILLAGER, overworld, -8.0D, 0.0D, 0.0D);
        var door = summon(Code44Mod.PAST_MISTAKES_DOOR, overworld, 0.0D, 0.0D, -20.0D);
        // The player looks at the observer.
        player.m_146922_(0.0F);
        tick(overworld, 10);
        report("observer", observer, player);
        report("prayer eye", eye, player);
        report("parting", parting, player);
        report("plank villager", villager, player);
        // Then walks up to the door.
        player.m_8999_(overworld, 0.0D, 0.0D, -18.0D, 180.0F, 0.0F);
        tick(overworld, 5);
        report("past mistakes door", door, player);
    }
}
