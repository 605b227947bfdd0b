package com.braviren.jerotesvillage.entity.Neutral.WildernessGiantSkeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The wilderness giant skeleton (its spawn egg is WILDERNESS_GIANT_SKELETON_SPAWN_EGG). The
 * sediment held-item layer, which the skeleton's renderers share, checks for it to give its hands
 * their own offset.
 */
public class WildernessGiantSkeletonEntity extends Monster {
    public WildernessGiantSkeletonEntity(EntityType<? extends WildernessGiantSkeletonEntity> type, Level level) {
        super(type, level);
    }

    /** A monster's attributes (the registry gives them to its type). */
    public static AttributeSupplier.Builder createAttributes() {
        // The Monster base builder is returned unchanged, so any stat of this skeleton that should
        // differ must be chained onto this call.
        return Monster.m_33035_();
    }
}
