package com.braviren.jerotesvillage.entity.Other;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A humanoid test mob (drawn with the old braviren skin and its name always shown) for trying poses
 * and armour; it only looks at players.
 */
public class TestEntity extends PathfinderMob {
    public TestEntity(EntityType<? extends TestEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Starts from the Mob defaults and sets two bases, 0.25 and 20.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 20.0D);
    }

    @Override
    protected void m_8099_() {
        // This is the only goal, at priority 1 with range 8.0, so nothing here lets it walk or
        // attack.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }
}
