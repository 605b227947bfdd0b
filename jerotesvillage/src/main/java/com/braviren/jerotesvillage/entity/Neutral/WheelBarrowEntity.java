/*
 * A pathfinding mob that adds no goals of its own and holds only its attributes and the two
 * settings made in its constructor.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The wheelbarrow: a cart standing in the world like the unicycle, with no goals of its own.
 */
public class WheelBarrowEntity extends PathfinderMob {
    public WheelBarrowEntity(EntityType<? extends WheelBarrowEntity> type, Level world) {
        super(type, world);
        // Both steps run in the constructor, so every new instance starts with f_21364_ at 0.
        this.f_21364_ = 0;
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22278_, 0.7D);
    }
}
