package com.braviren.jerotesvillage.entity.Animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The wonderland li cat: a small cat of the wonderland (drawn at 0.8 times a cat's size), tamable as a cat is; it strikes back at what hurts it.
 */
public class WonderlandLiCatEntity extends Cat {
    public WonderlandLiCatEntity(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    /**
     * Base stats for this type: 10 health, 0.3 speed and 3 attack damage. Any attribute not set
     * here keeps the builder's default.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    /** How wild it still is, as its tooltip shows it: 1 while untamed, 0 once tamed. */
    public int getCatWild() {
        return this.m_21824_() ? 0 : 1;
    }

    /**
     * This replaces the cat's goal list without calling super, so none of the cat's own goals are
     * added. Lower numbers win when two goals compete. The target list holds only the strike-back
     * goal.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }
}
