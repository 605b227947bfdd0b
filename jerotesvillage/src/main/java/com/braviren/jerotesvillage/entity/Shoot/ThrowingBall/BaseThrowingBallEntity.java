package com.braviren.jerotesvillage.entity.Shoot.ThrowingBall;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A thrown ball that carries its item. It hurts what it hits for baseDamage plus speedDamage times
 * its speed, then bounces back (half speed, the other way) until it has bounced addMaxBackCount
 * times; after that it drops its item where it stopped.
 */
public class BaseThrowingBallEntity extends ThrowableItemProjectile {
    public double baseDamage;
    public double speedDamage;
    public int addMaxBackCount;
    public int backCount;

    public BaseThrowingBallEntity(EntityType<? extends BaseThrowingBallEntity> type, Level level) {
        super(type, level);
    }

    public BaseThrowingBallEntity(EntityType<? extends BaseThrowingBallEntity> type, LivingEntity thrower, Level level) {
        super(type, thrower, level);
    }

    public BaseThrowingBallEntity(EntityType<? extends BaseThrowingBallEntity> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42452_;
    }

    /** The damage of a hit at the ball's present speed. */
    public float hitDamage() {
        // Speed is the length of m_20184_. Example: baseDamage 2, speedDamage 4 and a speed of 1.5
        // give 2 + 4 * 1.5 = 8. All fields start at 0, so a ball that was never set up deals 0.
        return (float) (this.baseDamage + this.speedDamage * this.m_20184_().m_82553_());
    }

    /** What the ball does to an entity it hits besides the damage (nothing for a plain ball). */
    public void hitEffect(Entity target) {
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        // hitEffect runs only when m_6469_ accepts the hit. bounceOrDrop runs either way.
        if (target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), this.hitDamage())) {
            this.hitEffect(target);
        }
        this.bounceOrDrop();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.bounceOrDrop();
    }

    /** Bounces back while bounces are left; else drops the item and goes away (server only). */
    public void bounceOrDrop() {
        if (this.m_9236_().f_46443_) {
            return;
        }
        // With the default addMaxBackCount of 0, the first hit drops the item. Each bounce halves
        // and reverses the velocity, so (1, 0, 0) becomes (-0.5, 0, 0).
        if (this.backCount < this.addMaxBackCount) {
            this.backCount++;
            this.m_20256_(this.m_20184_().m_82490_(-0.5D));
        } else {
            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }
}
