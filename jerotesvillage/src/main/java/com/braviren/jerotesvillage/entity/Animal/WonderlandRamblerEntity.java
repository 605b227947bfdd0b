/*
 * A rambler subclass that sets its own health and speed and creates its young from its own
 * registered entity type. Its goals and all its other behaviour are inherited from RamblerEntity.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The wonderland rambler: a rambler of the wonderland that grazes, flees when hurt, breeds and keeps its young near.
 */
public class WonderlandRamblerEntity extends RamblerEntity {
    public WonderlandRamblerEntity(EntityType<? extends RamblerEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Health 16 and movement speed 0.2, added on top of the basic mob attributes. The wilderness
     * rambler has the same speed but 24 health.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }


    /** Its young is one of its own kind. */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // The partner is not used. The child is created in the given level from the
        // WONDERLAND_RAMBLER registry entry, and the cast expects that entry to build this class.
        // A null from the creating call passes through the cast unchanged.
        return (WonderlandRamblerEntity) BravirenVillageEntityType.WONDERLAND_RAMBLER.get().m_20615_(level);
    }
}
