package com.braviren.jerotesvillage.entity.Monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;

/**
 * The witch scholar: a witch given to study (drawn a little smaller than a witch), who fights as
 * witches do.
 */
public class WitchScholarEntity extends Witch {
    public WitchScholarEntity(EntityType<? extends Witch> type, Level level) {
        super(type, level);
    }

    /**
     * Calls Monster's base builder directly rather than the Witch's and sets two values on it;
     * everything else is inherited from Witch unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 26.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }
}
