package com.braviren.jerotesvillage.entity.Animal;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.level.Level;

/**
 * The purple sand camel: a camel of the purple sands (its brain is a camel's, PurpleSandCamelAi)
 * that besides the camel's own poses sits when told to, eats and strikes with two attacks
 * (Modelpurple_sand_camel plays these states).
 */
public class PurpleSandCamelEntity extends Camel {
    /**
     * These states carry no logic of their own in this class. They are public fields so the model
     * can read them and play the sit, eat and two attack poses alongside the camel's own.
     */
    public AnimationState tameSitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState eatAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();

    public PurpleSandCamelEntity(EntityType<? extends Camel> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Builds on Mob.m_21552_() with three fixed values and one added attribute left at its
        // default. All other values come from that base.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 32.0D).m_22268_(Attributes.f_22279_, 0.09D).m_22268_(Attributes.f_22281_, 4.0D).m_22266_(Attributes.f_22288_);
    }
}
