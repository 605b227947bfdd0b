/*
 * Adds a mouse variant on top of BrightMouseEntity that now and then chews the block it stands on
 * and keeps a dust counter tied to the ground under it. On each AI step the dust counter falls
 * fast under the two conditions checked first, or climbs slowly on industrial residual soil. A
 * cooldown then decides when a 90-step chew starts, and the chewed position lives in synced entity
 * data. A chew started on the server is mirrored on clients through entity event 10. Ending a chew
 * plays a sound, drops an item, emits a game event and sends -1 for the chewed position.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;

public class RuinsMouseEntity extends BrightMouseEntity {
    /**
     * Chewed block position, kept in synced entity data so the client-side copy of a chew uses the
     * same position as the server.
     */
    private static final EntityDataAccessor<BlockPos> TEETH_BLOCK_POS = SynchedEntityData.m_135353_(RuinsMouseEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Cooldown until the next chew attempt; it starts at 20 and is reset to 6000–11999 each time a
     * chew starts.
     */
    private int teethNeedTick = 20;
    /**
     * Remaining chew steps: 90 when a chew starts, 1 triggers the finishing effects, 0 means idle.
     */
    private int teethUseTick;
    /**
     * Starts at 1800; rises by one per step on residual soil up to 2400 and drops by 120 per step
     * under the first AI-step conditions.
     */
    private int dustTick = 1800;

    public RuinsMouseEntity(EntityType<? extends BrightMouseEntity> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0D);
        return builder;
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RUINS_MOUSE_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.RUINS_MOUSE_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RUINS_MOUSE_DEATH;
    }

    @Override
    protected float m_6121_() {
        return 0.1F;
    }

    @Override
    @Nullable
    public RuinsMouseEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.RUINS_MOUSE.get().m_20615_(serverLevel);
    }

    public int getDustTick() {return this.dustTick;}

    public int getTeethUseTick() {return this.teethUseTick;}

    public void setTeethBlockPos(BlockPos pos) { this.f_19804_.m_135381_(TEETH_BLOCK_POS, pos); }

    public BlockPos getTeethBlockPos() { return this.f_19804_.m_135370_(TEETH_BLOCK_POS);}

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // This key uses a lower-case t here and in the read method; the two must match or the
        // value reloads as 0.
        compoundTag.m_128405_("TeethNeedTick", this.teethNeedTick);
        compoundTag.m_128405_("teethUseTick", this.teethUseTick);
        compoundTag.m_128405_("DustTick", this.dustTick);
        // The position is stored as three int tags and rebuilt from the same three keys on load.
        compoundTag.m_128405_("TeethBlockPosX", this.getTeethBlockPos().m_123341_());
        compoundTag.m_128405_("TeethBlockPosY", this.getTeethBlockPos().m_123342_());
        compoundTag.m_128405_("TeethBlockPosZ", this.getTeethBlockPos().m_123343_());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Missing keys read back as 0, so a mouse loaded without these tags may start a chew on
        // its first eligible step.
        this.teethNeedTick = compoundTag.m_128451_("TeethNeedTick");
        this.teethUseTick = compoundTag.m_128451_("teethUseTick");
        this.dustTick = compoundTag.m_128451_("DustTick");

        int teeth_x = compoundTag.m_128451_("TeethBlockPosX");
        int teeth_y = compoundTag.m_128451_("TeethBlockPosY");
        int teeth_z = compoundTag.m_128451_("TeethBlockPosZ");
        this.setTeethBlockPos(new BlockPos(teeth_x, teeth_y, teeth_z));
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default position must be registered here before the getter, setter or save code
        // touches the accessor.
        this.m_20088_().m_135372_(TEETH_BLOCK_POS, BlockPos.f_121853_);
    }



    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.m_20070_() || this.m_20072_()) {
            // The check comes before the subtraction, so 50 becomes -70; from 1800 it takes 15
            // steps to reach 0.
            if (dustTick > 0) this.dustTick -= 120;
        } else {
            // Gains dust only when the block at the m_20097_ position is the residual soil block.
            if (this.m_9236_().m_8055_(m_20097_()).m_60713_(BravirenVillageBlocks.INDUSTRIAL_RESIDUAL_SOIL.get())) {
                if (this.dustTick < 2400) this.dustTick++;
            }
        }

        // From 2 this branch drops the counter to 1, and the check below then finishes the chew in
        // the same step.
        if (this.teethUseTick > 1) {
            this.teethUseTick--;
            if (this.getTeethBlockPos() != null) {
                // The chew continues only while the m_203193_ value to the stored position's
                // centre is under 3.0; otherwise it ends early with the same effects as a full
                // chew.
                if (this.m_20097_().m_203193_(this.getTeethBlockPos().m_252807_()) < 3.0) {
                    // A stage is sent only when the block's m_60800_ value is strictly between 0
                    // and 10. With integer division, (80-85)*8/80 gives 0, 40 gives 4, and 2 gives
                    // 78*8/80 = 7.
                    if (!(this.m_9236_().m_8055_(this.getTeethBlockPos()).m_60800_(m_9236_(), this.getTeethBlockPos()) >= 10.0F || this.m_9236_().m_8055_(this.getTeethBlockPos()).m_60800_(m_9236_(), this.getTeethBlockPos()) <= 0.0F))
                        m_9236_().m_6801_(m_19879_(), this.getTeethBlockPos(), (80 - this.teethUseTick) * 8 / 80);
                } else {
                    // Zeroing here stops both this branch and the ==1 check from running again for
                    // this chew.
                    this.teethUseTick = 0;
                    this.m_5496_(BravirenVillageSounds.RUINS_MOUSE_TEETH, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    this.m_19998_(Items.f_42499_);
                    this.m_146850_(GameEvent.f_157810_);
                    // Sending -1 for this entity id and position ends the stage values sent above.
                    if (this.getTeethBlockPos() != null) m_9236_().m_6801_(this.m_19879_(), this.getTeethBlockPos(), -1);
                }
            }
        }
        // Reached after a full countdown; it mirrors the early-exit effects above.
        if (this.teethUseTick == 1) {
            this.teethUseTick--;
            this.m_5496_(BravirenVillageSounds.RUINS_MOUSE_TEETH, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            this.m_19998_(Items.f_42499_);
            this.m_146850_(GameEvent.f_157810_);
            if (this.getTeethBlockPos() != null) m_9236_().m_6801_(this.m_19879_(), this.getTeethBlockPos(), -1);
        }
        // Only the server decides when a chew starts, and only while the mouse is alive; clients
        // learn of it through event 10.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            --this.teethNeedTick;
            // Needs a spent cooldown and a block value of at least 1.5 or below 0. While the check
            // fails, the cooldown stays at or below 0 and the check repeats every step.
            if (this.teethNeedTick <= 0 && (this.m_9236_().m_8055_(m_20097_()).m_60800_(m_9236_(), m_20097_()) >= 1.5D || this.m_9236_().m_8055_(m_20097_()).m_60800_(m_9236_(), m_20097_()) < 0.0F)) {
                // Air blocks and positions holding fluid are skipped.
                if (!this.m_9236_().m_8055_(m_20097_()).m_60795_() && this.m_9236_().m_6425_(m_20097_()).m_76178_()) {
                    // nextInt(6000)+6000 gives a cooldown of 6000 to 11999 steps.
                    this.teethNeedTick = this.f_19796_.m_188503_(6000) + 6000;

                    // Starting at 90 makes the stage formula give 0 for the first steps, until the
                    // counter falls to 80.
                    this.teethUseTick = 90;
                    this.setTeethBlockPos(this.m_20097_());
                    // Byte 10 is handled by the entity event method below, which repeats this
                    // start on the receiving side.
                    this.m_9236_().m_7605_(this, (byte) 10);
                }
            }
        }
    }

    @Override
    public void m_7822_(byte eventId) {
        // The position is taken from the receiving side's own copy of the mouse's position.
        if (eventId == 10) {
            this.teethUseTick = 90;
            this.setTeethBlockPos(this.m_20097_());
        } else {
            super.m_7822_(eventId);
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType type, @Nullable SpawnGroupData groupData, @Nullable CompoundTag compoundTag) {
        // The chew position starts at the spawn position instead of the registered default.
        this.setTeethBlockPos(m_20097_());
        return super.m_6518_(levelAccessor, difficulty, type, groupData, compoundTag);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {return getBreedOffspring(level, otherParent);}

}
