/*
 * Creates each entity type lazily through one deferred register and attaches that register and
 * this instance to the mod event bus once the mod loader constructs the class. The register binds
 * the five RegistryObject fields when the registry event fires. The attribute handler reads those
 * fields, so it only works after registration. Every type is built by the same helper as a
 * monster-category type with the given hitbox.
 */
package com.lorrera.code44;

import com.lorrera.code44.entity.ObserverEntity;
import com.lorrera.code44.entity.PartingEntity;
import com.lorrera.code44.entity.PastMistakesDoorEntity;
import com.lorrera.code44.entity.PlankVillagerEntity;
import com.lorrera.code44.entity.PrayerEyeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's five entity types and their attributes on the mod event bus.
 */
@Mod(Code44Mod.MOD_ID)
public class Code44Mod {
    public static final String MOD_ID = "code44";
    /**
     * Holds entries only; they become types once the register is attached to a bus and the
     * registry event runs.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);

    /**
     * Width and height are the hitbox in blocks: three types share 0.6 by 1.95, the door is 1 by 2
     * and the eye is a 1-block cube.
     */
    public static final RegistryObject<EntityType<ObserverEntity>> OBSERVER = register("observer", ObserverEntity::new, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<PartingEntity>> PARTING = register("parting", PartingEntity::new, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<PastMistakesDoorEntity>> PAST_MISTAKES_DOOR = register("past_mistakes_door", PastMistakesDoorEntity::new, 1.0F, 2.0F);
    public static final RegistryObject<EntityType<PlankVillagerEntity>> PLANK_VILLAGER = register("plank_villager", PlankVillagerEntity::new, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<PrayerEyeEntity>> PRAYER_EYE = register("prayer_eye", PrayerEyeEntity::new, 1.0F, 1.0F);

    public Code44Mod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching in the constructor puts the register on the bus before the loader posts the
        // registry event.
        ENTITY_TYPES.register(modEventBus);
        // Without this, the @SubscribeEvent method below never runs and no type gets its attribute
        // table.
        modEventBus.register(this);
    }

    /**
     * The supplier runs only at registration; name serves as both the registry id and the
     * builder's final argument.
     */
    private static <T extends Monster> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory, float width, float height) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(width, height).m_20712_(name));
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(OBSERVER.get(), ObserverEntity.createAttributes().m_22265_());
        event.put(PARTING.get(), PartingEntity.createAttributes().m_22265_());
        event.put(PAST_MISTAKES_DOOR.get(), PastMistakesDoorEntity.createAttributes().m_22265_());
        event.put(PLANK_VILLAGER.get(), PlankVillagerEntity.createAttributes().m_22265_());
        event.put(PRAYER_EYE.get(), PrayerEyeEntity.createAttributes().m_22265_());
    }
}
