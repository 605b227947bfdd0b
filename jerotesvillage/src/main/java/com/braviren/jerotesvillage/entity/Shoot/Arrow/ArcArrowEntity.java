/*
 * Defines an arrow with base damage 3.5 that adds a particle trail. Its m_8119_ override first
 * runs the inherited m_8119_, then spawns particles unless m_213877_() is true. BaseArrowEntity
 * checks for this class on hit to pick DamageTypes.f_268450_ as the damage type and, under some
 * level conditions, summon a lightning bolt at the target.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ArcArrowEntity extends BaseArrowEntity{

    public static final ItemStack item = new ItemStack(BravirenVillageItems.ARC_ARROW.get());

    private static final EntityType<ArcArrowEntity> type = BravirenVillageEntityType.ARC_ARROW.get();

    public ArcArrowEntity(EntityType<? extends ArcArrowEntity> entityType, Level level) {
        super(entityType, level, item, 3.5D);
    }


    public ArcArrowEntity(Level levelIn, LivingEntity shooter, ItemStack stack) {
        super(levelIn, shooter, stack, type, 3.5D);
    }

    public ArcArrowEntity(Level levelIn, double x, double y, double z, ItemStack stack) {
        super(levelIn, x, y, z, stack, type, 3.5D);
    }


    public void m_8119_() {
        super.m_8119_();

        if (!this.m_213877_()) {
            // When f_36703_ or m_36797_() holds, the moving trail is skipped. Three particles are
            // placed using m_20208_(0.5D) and m_20262_(0.5D) only if f_36703_ is set, so
            // m_36797_() alone spawns nothing.
            if (this.f_36703_ || this.m_36797_()) {
                if (this.f_36703_) {
                    for(int i = 0; i < 3; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, 0, 0);
                    }
                }

            } else {
                Vec3 vector3d = this.m_20184_();
                double d0 = vector3d.f_82479_;
                double d1 = vector3d.f_82480_;
                double d2 = vector3d.f_82481_;

                // Four particles are spaced along the m_20184_() vector. For a vector of (2,0,0)
                // they sit at x, x+0.5, x+1.0 and x+1.5, and each gets (-2, 0.2, 0) as its motion,
                // the reversed vector plus 0.2 on the vertical component.
                for(int i = 0; i < 4; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_() + d0 * (double)i / 4.0D, this.m_20186_() + d1 * (double)i / 4.0D, this.m_20189_() + d2 * (double)i / 4.0D, -d0, -d1 + 0.2D, -d2);
                }
            }
        }
    }


}
