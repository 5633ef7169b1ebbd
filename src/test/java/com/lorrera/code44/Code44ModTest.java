/*
 * Checks the five entities through ExampleServer: each test summons entities around a player at
 * the origin, advances whole ticks and asserts on position, rotation, effects, removal and the
 * player's dimension. JUnit builds a new instance per test, so each test gets its own player,
 * level and server. The first use of ExampleServer also registers the types and their attributes,
 * which every summon relies on.
 */
package com.lorrera.code44;

import static com.lorrera.code44.ExampleServer.summon;
import static com.lorrera.code44.ExampleServer.tick;
import static org.junit.jupiter.api.Assertions.*;

import com.lorrera.code44.entity.ObserverEntity;
import com.lorrera.code44.event.CommonEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.RawAnimation;

class Code44ModTest {
    private final ServerPlayer player = ExampleServer.newPlayer();
    private final ServerLevel level = (ServerLevel) player.m_9236_();

    /**
     * Yaw 0 looks along +Z in Entity.m_20252_, so an observer at z=6 sits straight in the player's
     * default view.
     */
    private ObserverEntity rushingObserver() {
        ObserverEntity observer = summon(Code44Mod.OBSERVER, level, 0.0D, 0.0D, 6.0D);
        observer.configureRushOnSeen(true);
        // The player outlives many such hits.
        observer.m_21051_(Attributes.f_22281_).m_22100_(0.1D);
        return observer;
    }

    @Test
    void loadingTheModRegistersTheFiveTypesWithTheirAttributes() {
        // The health values are current health, which LivingEntity's constructor copies from the
        // f_22276_ attribute in the type's table.
        assertEquals(0.28D, Code44Mod.OBSERVER.get().m_20615_(level).m_21051_(Attributes.f_22279_).m_22135_());
        assertEquals(70.0F, Code44Mod.PARTING.get().m_20615_(level).m_21223_());
        assertEquals(200.0F, Code44Mod.PAST_MISTAKES_DOOR.get().m_20615_(level).m_21223_());
        assertEquals(8.0F, Code44Mod.PLANK_VILLAGER.get().m_20615_(level).m_21223_());
        assertEquals(128.0D, Code44Mod.PRAYER_EYE.get().m_20615_(level).m_21051_(Attributes.f_22277_).m_22135_());
    }

    @Test
    void observerWaitsForTheLookThenRushesHitsAndLeaves() {
        var observer = rushingObserver();
        // Yaw 180 turns the look vector to -Z, away from the observer, which must then keep z=6
        // for three ticks.
        player.m_146922_(180.0F);
        tick(level, 3);
        assertEquals(6.0D, observer.m_20189_());
        // Facing it again at yaw 0; ExampleServer.report prints f_19610_ and f_19597_ as blindness
        // and slowness.
        player.m_146922_(0.0F);
        tick(level, 5);
        assertTrue(observer.m_213877_());
        assertEquals(120, player.m_21124_(MobEffects.f_19610_).m_19557_());
        assertEquals(80, player.m_21124_(MobEffects.f_19597_).m_19557_());
        assertEquals(1, player.m_21124_(MobEffects.f_19597_).m_19564_());
        assertFalse(observer.m_6469_(new DamageSource(player), 5.0F));
        assertTrue(observer.m_6779_(player));
        assertFalse(observer.m_6779_(observer));
    }

    @Test
    void observerSendsAPlayerToEfbuiOnlyOnce() {
        // Rounds repeat until the player has left level or 100 rounds have run, so the assertions
        // hold whichever round sends the player.
        for (int i = 0; i < 100 && player.m_9236_() == level; i++) {
            rushingObserver();
            tick(level, 5);
        }
        // efbui resolves only because a data/code44/dimension/efbui.json resource is on the test
        // classpath, which MinecraftServer.m_129880_ checks for.
        assertEquals("efbui", player.m_9236_().m_46472_().location().path());
        assertFalse(CommonEvents.canObserverSendPlayerToEfbui(player));
        // Back in level at the origin with yaw 0, so the player faces each new observer; with the
        // mark set, 40 more rounds must not move the player.
        player.m_8999_(level, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        for (int i = 0; i < 40; i++) {
            rushingObserver();
            tick(level, 5);
        }
        assertSame(level, player.m_9236_());
    }

    @Test
    void observerInABoatPushesItAndStrikesWithinReachEveryTenthTick() {
        // Mob.m_21391_ sets yaw to atan2(dz, dx) in degrees minus 90, so looking from x=-5 toward
        // the origin, dz=0 and dx=5 give -90.
        var observer = summon(Code44Mod.OBSERVER, level, -5.0D, 0.0D, 0.0D);
        var boat = EntityType.Builder.<Boat>m_20704_(Boat::new, MobCategory.MISC).m_20699_(1.375F, 0.5625F).m_20712_("boat").m_20615_(level);
        boat.m_6034_(-5.0D, 0.0D, 0.0D);
        observer.m_7998_(boat, true);
        tick(level, 10);
        assertEquals(0.62D, boat.m_20184_().f_82479_, 1.0E-9D);
        assertEquals(-90.0F, boat.m_146908_(), 1.0E-4F);
        assertEquals(-90.0F, observer.m_146908_(), 1.0E-4F);
        // Puts the player 2.5 blocks from the observer's start; the observer must survive nine
        // more ticks and be removed on the tenth.
        player.m_6034_(-2.5D, 0.0D, 0.0D);
        tick(level, 9);
        assertFalse(observer.m_213877_());
        tick(level, 1);
        assertTrue(observer.m_213877_());
    }

    @Test
    void observerRushingInWaterLaysCobblestoneAndStaysAboveIt() {
        // The observer is summoned at y=0 and must be at the player's y of 0.05 after one tick.
        player.m_6034_(0.0D, 0.05D, 0.0D);
        level.m_46597_(new BlockPos(0, 0, 6), Blocks.f_49990_.m_49966_());
        level.m_46597_(new BlockPos(0, -1, 6), Blocks.f_49990_.m_49966_());
        var observer = rushingObserver();
        tick(level, 1);
        assertSame(Blocks.f_50652_.m_49966_(), level.m_8055_(new BlockPos(0, -1, 6)));
        assertEquals(0.05D, observer.m_20186_(), 1.0E-9D);
    }

    @Test
    void doorSendsAPlayerWithinReachIntoTheFieldOnce() {
        var door = summon(Code44Mod.PAST_MISTAKES_DOOR, level, 0.0D, 0.0D, 3.0D);
        assertEquals(Component.m_237113_("your past mistakes"), door.m_7770_());
        assertFalse(door.m_6469_(new DamageSource(player), 5.0F));
        tick(level, 5);
        assertFalse(door.m_213877_());
        player.m_6034_(0.0D, 0.0D, 1.0D);
        tick(level, 5);
        assertTrue(door.m_213877_());
        assertEquals("past_mistakes_field", player.m_9236_().m_46472_().location().path());
        var field = (ServerLevel) player.m_9236_();
        // This door is 1 block from where ModDimensions.sendToStart puts the player, (0.5, -63,
        // 0.5), yet it must stay, matching PastMistakesFieldManager.startScene, which returns
        // false for a player already in the field.
        var fieldDoor = summon(Code44Mod.PAST_MISTAKES_DOOR, field, 0.5D, -63.0D, 1.5D);
        tick(field, 5);
        assertFalse(fieldDoor.m_213877_());
    }

    @Test
    void plankVillagerTurnsToThePlayerAndAHitSendsTheAttackerToPlank() {
        // From x=5, dx=-5 and dz=0 give atan2 of 180 degrees, and subtracting 90 yields yaw 90,
        // facing the player.
        var villager = summon(Code44Mod.PLANK_VILLAGER, level, 5.0D, 0.0D, 0.0D);
        tick(level, 1);
        assertEquals(90.0F, villager.m_146908_(), 1.0E-4F);
        assertEquals(5.0D, villager.m_20185_());
        assertTrue(villager.m_6469_(new DamageSource(player), 3.0F));
        assertEquals(5.0F, villager.m_21223_());
        assertEquals("plank", player.m_9236_().m_46472_().location().path());
    }

    @Test
    void partingFacesTheNearestPlayerEvenWithAnotherTarget() {
        var parting = summon(Code44Mod.PARTING, level, -4.0D, 0.0D, 0.0D);
        // Facing this second player, 50 blocks along +Z of the parting, would be yaw 0, so -90
        // shows the parting faces the first player at the origin instead.
        var target = new ServerPlayer(level);
        target.m_6034_(-4.0D, 0.0D, 50.0D);
        level.m_7967_(target);
        parting.m_6710_(target);
        tick(level, 1);
        assertEquals(-90.0F, parting.m_146908_(), 1.0E-4F);
        assertFalse(parting.m_6469_(new DamageSource(player), 5.0F));
    }

    @Test
    void prayerEyeFacesItsPlayerThroughASaveAndLeavesAtTick540() {
        // The player's eyes are 3 above its eyes and 4 along +Z.
        var eye = summon(Code44Mod.PRAYER_EYE, level, 0.0D, -2.23D, -4.0D);
        // Pitch is -atan(3/4) = -36.87 degrees, negative because Entity.m_20252_ turns negative
        // pitch into an upward look; yaw 0 points along +Z.
        eye.setTrackedPlayer(player);
        assertEquals(0.0F, eye.m_146908_(), 1.0E-4F);
        assertEquals(-36.87F, eye.m_146909_(), 0.01F);
        // The copy is loaded from this tag without setTrackedPlayer, so its pitch at tick 539 can
        // only come from the saved data.
        var tag = new CompoundTag();
        eye.m_7380_(tag);
        var loaded = summon(Code44Mod.PRAYER_EYE, level, 0.0D, -2.23D, -4.0D);
        loaded.m_7378_(tag);
        tick(level, 539);
        assertEquals(-36.87F, loaded.m_146909_(), 0.01F);
        assertFalse(eye.m_213877_());
        tick(level, 1);
        assertTrue(eye.m_213877_());
        var controller = eye.getAnimatableInstanceCache().getManager().getAnimationControllers().get("prayer_eye_idle");
        controller.process();
        assertEquals(RawAnimation.begin().thenLoop("animation.zer000.idle"), controller.getCurrentRawAnimation());
    }
}
