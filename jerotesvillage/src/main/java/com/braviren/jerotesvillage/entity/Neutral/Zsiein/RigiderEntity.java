package com.braviren.jerotesvillage.entity.Neutral.Zsiein;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The Rigider: a Zsiein that other Zsieins within 64 blocks take as their school's leader when no
 * variant Zsiein is near (ZsieinEntity.followAiStep); it never follows another Rigider itself.
 */
public class RigiderEntity extends ZsieinEntity {
    public RigiderEntity(EntityType<? extends RigiderEntity> entityType, Level level) {
        super(entityType, level);
    }

    /** Every attribute that ZsieinEntity scales with the world's Zsiein affinity is present. */
    public static AttributeSupplier.Builder createAttributes() {
        // These are the base values that resetAbout scales. With affinity 100, max health gains
        // 0.001*60*100 = 6 and armor gains 0.0005*8*100 = 0.4.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 60.0);
        builder = builder.m_22268_(Attributes.f_22282_, 1.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5);
        builder = builder.m_22268_(Attributes.f_22284_, 8.0);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        return builder;
    }
}
