/*
 * Checks five ranged weapons against one scene that is rebuilt before each test: a shooter at (0,
 * 64, 0) and a target player four blocks along z. Each test arms the shooter with hold and fires
 * with use. flyUntilHit then ticks the level until the target's health drops and returns the
 * projectile's speed at the start of that tick, from which the expected damage is worked out.
 * loadAndPlace makes a new level every time, so no entity from one test is left over in the next.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessSpearEntity;
import com.braviren.jerotesvillage.entity.Shoot.Other.PurpleSandAlchemyBombEntity;
import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.VineThrowingBallEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each weapon, used by a player facing a target four blocks away, makes its projectile, which
 * flies and hurts the target with the damage its code computes.
 */
class ProjectileWeaponsFlightTest {
    /**
     * Reassigned by loadAndPlace before every test, so each test sees only the entities it
     * creates.
     */
    private ServerLevel level;
    private Player shooter;
    private Player target;

    @BeforeEach
    void loadAndPlace() {
        StandInModLoader.load(false);
        this.level = new ServerLevel();
        this.shooter = new Player();
        this.shooter.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        this.level.m_7967_(this.shooter);
        this.target = new Player();
        // Same x and y as the shooter, four blocks along z, and both use yaw 0. The shot therefore
        // travels straight along z into the target.
        this.target.m_7678_(0.0D, 64.0D, 4.0D, 0.0F, 0.0F);
        this.level.m_7967_(this.target);
    }

    /**
     * Both hands are set every time. The off hand carries the ammunition, or f_41583_ for weapons
     * that take none.
     */
    private void hold(ItemStack weapon, ItemStack offHand) {
        this.shooter.m_21008_(InteractionHand.MAIN_HAND, weapon);
        this.shooter.m_21008_(InteractionHand.OFF_HAND, offHand);
    }

    /** Uses the weapon in hand and, for a drawn one, lets it go after the ticks held. */
    private void use(int held) {
        // The stack is read back from the hand, so the calls below act on exactly what the shooter
        // holds.
        ItemStack weapon = this.shooter.m_21120_(InteractionHand.MAIN_HAND);
        weapon.m_41682_(this.level, this.shooter, InteractionHand.MAIN_HAND);
        // The release gets the remaining use time. For a weapon whose m_41779_ is D, releasing
        // after 15 held ticks passes D - 15. When held is 0 there is no release call at all.
        if (held > 0) weapon.m_41674_(this.level, this.shooter, weapon.m_41779_() - held);
    }

    /** Ticks until the target is hurt; returns the projectile's speed at the start of that tick. */
    private double flyUntilHit(Class<? extends Entity> kind) {
        // At most 40 ticks. After that the AssertionError below names the projectile class.
        for (int i = 0; i < 40; i++) {
            // The projectile is looked up again on every tick. orElseThrow fails the test if none
            // of that kind is left before the target is hurt.
            Entity shot = this.level.entities().stream().filter(kind::isInstance).findFirst().orElseThrow();
            // Speed is read before the tick because the hit happens during the tick, and the
            // damage checks need the speed the projectile had going into it.
            double speed = shot.m_20184_().m_82553_();
            this.level.tickEntities();
            // The target starts at full health, so any drop below m_21233_ marks the tick of the
            // hit.
            if (this.target.m_21223_() < this.target.m_21233_()) return speed;
        }
        throw new AssertionError("the " + kind.getSimpleName() + " never hurt the target");
    }

    @Test
    void powerBowArrowHurtsBySpeedTimesItsBaseDamage() {
        ItemStack bow = new ItemStack(BravirenVillageItems.WILDERNESS_BOW.get());
        bow.m_41663_(Enchantments.f_44988_, 2);
        hold(bow, new ItemStack(Items.f_42412_, 5));
        use(15);
        // The arrow is captured right after release so its base damage can be read after the
        // flight.
        AbstractArrow arrow = (AbstractArrow) this.level.entities().stream().filter(e -> e instanceof AbstractArrow).findFirst().orElseThrow();

        double speed = flyUntilHit(AbstractArrow.class);

        // power II adds 1.5 to the arrow's 2 (WildernessBow)
        assertEquals(3.5D, arrow.m_36789_(), 1.0E-9D);
        // The expected health is 20 minus ceil(speed × 3.5). For example, a speed of 2.9 gives
        // ceil(10.15) = 11, leaving 9.
        assertEquals(20.0F - (float) Math.ceil(speed * 3.5D), this.target.m_21223_(), 1.0E-4F);
        // Five arrows went into the off hand; one shot leaves four.
        assertEquals(4, this.shooter.m_21206_().m_41613_());
    }

    @Test
    void loadedCrossbowShootsAtItsOwnPower() {
        hold(new ItemStack(BravirenVillageItems.VILLAGER_METAL_CROSSBOW.get()), new ItemStack(Items.f_42412_, 5));
        // The first use draws for 30 ticks and releases, which loads the crossbow. The second use
        // has no release and fires the loaded bolt.
        use(30);
        use(0);
        AbstractArrow bolt = (AbstractArrow) this.level.entities().stream().filter(e -> e instanceof AbstractArrow).findFirst().orElseThrow();

        // VillagerMetalCrossbow shoots at 3.5; a player's bolt is critical
        assertEquals(3.5D, bolt.m_20184_().m_82553_(), 0.1D);
        double speed = flyUntilHit(AbstractArrow.class);
        int damage = (int) Math.ceil(speed * 2.0D);
        float lost = 20.0F - this.target.m_21223_();
        // A critical bolt can deal more than ceil(speed × 2), so the allowed range runs from
        // damage to damage + damage / 2 + 1. For example, speed 3.4 gives damage 7, and a loss
        // from 7 to 11 passes.
        assertTrue(lost >= damage && lost <= damage + damage / 2 + 1, "lost " + lost + " for a bolt at " + speed);
    }

    @Test
    void thrownSpearHurtsByItsDamage() {
        // The off hand is empty because the spear itself is thrown.
        hold(new ItemStack(BravirenVillageItems.WILDERNESS_SPEAR.get()), ItemStack.f_41583_);
        use(20);

        flyUntilHit(ThrownWildernessSpearEntity.class);

        // The spear's loss is a fixed 14 points with no speed term, so flyUntilHit's return value
        // goes unused here.
        assertEquals(20.0F - 14.0F, this.target.m_21223_(), 1.0E-4F);
    }

    @Test
    void slingshotBallHurtsByBaseAndSpeedDamage() {
        hold(new ItemStack(BravirenVillageItems.WOODEN_SLINGSHOT.get()), new ItemStack(BravirenVillageItems.VINE_THROWING_BALL.get(), 5));
        // The test makes no release call for the slingshot; the ball has to exist right after use.
        use(0);
        VineThrowingBallEntity ball = (VineThrowingBallEntity) this.level.entities().stream().filter(e -> e instanceof VineThrowingBallEntity).findFirst().orElseThrow();

        double speed = flyUntilHit(VineThrowingBallEntity.class);

        // The expected loss is baseDamage + speedDamage × speed, with both fields read off this
        // ball and no rounding. For example, 2 + 1.5 × 1.2 = 3.8 would leave 16.2.
        assertEquals(20.0F - (float) (ball.baseDamage + ball.speedDamage * speed), this.target.m_21223_(), 1.0E-3F);
    }

    @Test
    void bombExplodesOnTheTarget() {
        hold(new ItemStack(BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get()), ItemStack.f_41583_);
        use(0);

        flyUntilHit(PurpleSandAlchemyBombEntity.class);

        // The target's last damage source must carry the tag f_268415_, checked through m_269533_.
        // If it doesn't, the message prints that source.
        assertTrue(this.target.m_21225_().m_269533_(DamageTypeTags.f_268415_), "hurt by " + this.target.m_21225_());
        // Once the target is hurt, no bomb entity may remain in the level.
        assertTrue(this.level.entities().stream().noneMatch(e -> e instanceof PurpleSandAlchemyBombEntity));
    }
}
