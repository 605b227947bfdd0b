/*
 * A wolf subclass with larger stats and a goal list rebuilt without calling the wolf's own. It
 * sits on order, follows its owner, breeds and fights. Three target goals decide what it attacks:
 * whatever hurt it, whatever hurt its owner, and whatever its owner hit.
 */
package com.braviren.jerotesvillage.entity.Animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The wilderness wolf: a large wolf of the wilderness (drawn at 1.4 times a wolf's size), tamable as a wolf is; it strikes back at what hurts it.
 */
public class WildernessWolfEntity extends Wolf {
    public WildernessWolfEntity(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /**
     * Health 20, movement speed 0.3 and attack damage 5, added on top of the basic mob attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5.0D);
    }

    /**
     * The wolf's goal setup is not called, so only the goals below run. Lower numbers take
     * priority over higher ones.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // This ranks above attacking, following and strolling, so a wolf that has been ordered to
        // sit keeps its place.
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        // It starts following once its owner is 10 blocks away and stops when it is within 2.
        this.f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Defends the owner: first it targets whatever hurt the owner, then, at the next rank,
        // whatever the owner attacked.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        // It shares priority 1 with defending the owner, so taking revenge on its own attacker
        // also ranks above chasing what the owner hit.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }
}
