/*
 * Thrown spear that raises rings of BiteVinesEntity around itself after its first hit. The hit
 * override arms the vines flag, jumping the counter to 59 when the synced loyalty value is above
 * 0. Each update then advances vinesLife toward 100 and spawns rings at fixed counts.
 * createVinesEntity drops each vine onto a supporting block below its point. vinesLife and vines
 * are saved under "VinesLife" and "Vines", so a reloaded spear resumes its schedule.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.entity.Other.BiteVinesEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ThrownMountainRealmFlagSpearEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get());
    private static final EntityType<ThrownMountainRealmFlagSpearEntity> type = BravirenVillageEntityType.PROJECTILE_THROW_MOUNTAIN_REALM_FLAG_SPEAR.get();

    public ThrownMountainRealmFlagSpearEntity(EntityType<? extends ThrownMountainRealmFlagSpearEntity> entityType, Level level) {
        super(entityType, level, item, 15);
    }

    public ThrownMountainRealmFlagSpearEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 15);
    }

    /**
     * Counts updates since arming and stops at 100, so each exact-value check in the update fires
     * once as the counter passes it.
     */
    public int vinesLife = 0;
    public boolean vines = false;
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.vinesLife = compoundTag.m_128451_("VinesLife");
        this.vines = compoundTag.m_128471_("Vines");
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("VinesLife", vinesLife);
        compoundTag.m_128379_("Vines", vines);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The base update runs first, and the counter only moves after a hit has set vines.
        if (vines && vinesLife < 100) {
            vinesLife++;
        }
        // Without loyalty the schedule is 8 vines at 10 (radius 1.5), 8 at 25 (2.5), 8 at 40 (3.5)
        // and 24 at 60, making 48 in all.
        if (vinesLife == 10) {
            for (int n = 0; n < 8; n++) {
                // Each ring places 8 vines 45 degrees apart from a base angle of 4 radians, and
                // this first ring is turned a further 0.4π. For n = 0 the angle is about 5.26
                // radians, putting the vine 1.5 blocks out along its cosine and sine.
                float angle = 4 + ((n * (float) Math.PI * 2) / 8) + (float) Math.PI * 0.4F;
                double x = m_20185_() + Mth.m_14089_(angle) * 1.5;
                double z = m_20189_() + Mth.m_14031_(angle) * 1.5;
                // The search runs from one block above the spear's height downward, and the angle
                // becomes the vine's facing.
                createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
            }
        }
        if (vinesLife == 25){
            for (int n = 0; n < 8; n++) {
                float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                double x = m_20185_() + Mth.m_14089_(angle) * 2.5;
                double z = m_20189_() + Mth.m_14031_(angle) * 2.5;
                createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
            }
        }
        if (vinesLife == 40){
            for (int n = 0; n < 8; n++) {
                float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                double x = m_20185_() + Mth.m_14089_(angle) * 3.5;
                double z = m_20189_() + Mth.m_14031_(angle) * 3.5;
                createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
            }
        }
        if (vinesLife == 60){

            // A loyal spear reaches 60 straight from the 59 set on hit, skipping 10, 25 and 40.
            // Its three rings, 24 vines, therefore all appear on its next update.
            byte loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
            if (loyalty > 0) {
                for (int n = 0; n < 8; n++) {
                    float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                    double x = m_20185_() + Mth.m_14089_(angle) * 1.5;
                    double z = m_20189_() + Mth.m_14031_(angle) * 1.5;
                    createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
                }
                for (int n = 0; n < 8; n++) {
                    float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                    double x = m_20185_() + Mth.m_14089_(angle) * 2.5;
                    double z = m_20189_() + Mth.m_14031_(angle) * 2.5;
                    createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
                }
                for (int n = 0; n < 8; n++) {
                    float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                    double x = m_20185_() + Mth.m_14089_(angle) * 3.5;
                    double z = m_20189_() + Mth.m_14031_(angle) * 3.5;
                    createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
                }
            }
            else {
                for (int n = 0; n < 8; n++) {
                    float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                    double x = m_20185_() + Mth.m_14089_(angle) * 1.5;
                    double z = m_20189_() + Mth.m_14031_(angle) * 1.5;
                    createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
                }
                for (int n = 0; n < 8; n++) {
                    float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                    double x = m_20185_() + Mth.m_14089_(angle) * 2.5;
                    double z = m_20189_() + Mth.m_14031_(angle) * 2.5;
                    createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
                }
                for (int n = 0; n < 8; n++) {
                    float angle = 4 + ((n * (float) Math.PI * 2) / 8);
                    double x = m_20185_() + Mth.m_14089_(angle) * 3.5;
                    double z = m_20189_() + Mth.m_14031_(angle) * 3.5;
                    createVinesEntity(x, z, m_20186_(), m_20186_() + 1, angle);
                }
            }
        }
    }

    /**
     * Finds a standing spot for one vine in column (x, z). Starting at the block containing topY,
     * it steps down while the block Y is at least floor(startY) - 1. It stops at the first block
     * whose lower neighbour passes m_60783_ for its UP face. With startY 64.3 it tries blocks 65,
     * 64 and 63; if none has such support, no vine is spawned.
     */
    private void createVinesEntity(double x, double z, double startY, double topY, float yaw) {
        BlockPos blockPos = BlockPos.m_274561_(x, topY, z);
        boolean found = false;
        double yOffset = 0.0D;

        do {
            BlockPos belowPos = blockPos.m_7495_();
            BlockState belowState = this.m_9236_().m_8055_(belowPos);
            if (belowState.m_60783_(this.m_9236_(), belowPos, Direction.UP)) {
                // A non-empty chosen block lifts the vine to the top of that block's collision
                // shape, so it stands on a partial block rather than at its base.
                if (!this.m_9236_().m_46859_(blockPos)) {
                    BlockState state = this.m_9236_().m_8055_(blockPos);
                    VoxelShape shape = state.m_60812_(this.m_9236_(), blockPos);
                    if (!shape.m_83281_()) {
                        yOffset = shape.m_83297_(Direction.Axis.Y);
                    }
                }
                found = true;
                break;
            }
        } while ((blockPos = blockPos.m_7495_()).m_123342_() >= Mth.m_14107_(startY) - 1);

        if (found) {
            BiteVinesEntity biteVines = new BiteVinesEntity((EntityType<? extends BiteVinesEntity>) BravirenVillageEntityType.BITE_VINES.get(), this.m_9236_());
            // yaw arrives in radians and is converted to degrees for the vine.
            biteVines.m_146922_(yaw * (180F / (float)Math.PI));
            biteVines.m_6034_(x, (double)blockPos.m_123342_() + yOffset, z);
            // Only a living owner is passed on; a missing or non-living owner leaves the vine
            // without one.
            if (this.m_19749_() != null) {
                if(this.m_19749_() instanceof LivingEntity) {
                    biteVines.setOwner((LivingEntity) this.m_19749_());
                }
            }
            this.m_9236_().m_7967_(biteVines);
            // A game event is emitted at the vine's final position once it has been added.
            this.m_9236_().m_214171_(GameEvent.f_157810_, new Vec3(x, (double)blockPos.m_123342_() + yOffset, z), GameEvent.Context.m_223717_(this));
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);

        // Only the first hit arms the vines; later hits leave both fields unchanged.
        if (!vines) {
            byte loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
            if (loyalty > 0) {
                // 59 makes the next update increment to 60, the step that spawns all rings.
                vinesLife = 59;
            }
            vines = true;
        }
    }
}
