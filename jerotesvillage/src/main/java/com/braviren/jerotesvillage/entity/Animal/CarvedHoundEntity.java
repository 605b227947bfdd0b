/*
 * A wolf subclass with its own stats and its own short goal list. Its goals float, fight, stroll
 * and look about. It picks targets from whoever hurt it first, then from nearby monsters. Its
 * stats come from createAttributes, which builds on the basic mob attribute set.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.CarvedEntity;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The copper carved company's hound: a carved wolf (it wears a wolf's collar once tamed, see
 * CarvedHoundCollarLayer) that the company summons to guard its villagers (CopperCarvedCompany),
 * and that fights the monsters near it and whoever hurts it.
 */
public class CarvedHoundEntity extends Wolf implements CarvedEntity {
    public CarvedHoundEntity(EntityType<? extends Wolf> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Movement speed 0.3, maximum health 20 and attack damage 4, added on top of the basic mob
     * attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22281_, 4.0D);
    }

    /**
     * The wolf's own goal setup is never called here, so only the goals added below are registered
     * for this entity.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The true flag keeps it chasing its target even after it loses sight of it.
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Lower numbers rank first, so taking revenge on whoever hurt it is chosen before hunting
        // the nearest monster.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // With false, a monster can be chosen as a target without being in line of sight.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Monster.class, false));
    }
}
