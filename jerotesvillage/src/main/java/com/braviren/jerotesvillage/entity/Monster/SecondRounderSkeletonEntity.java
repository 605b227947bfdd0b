package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The Second Rounders' skeleton. Its renderer picks one of eight textures from the three skin flags
 * and scales a giant by 1.75; a cured Second Rounder zombie whose initial type names this entity
 * turns into one and passes on its skin flags and giant flag (newSpawn 1 keeps them from being
 * rolled again). Second Rounder zombies and skeletons do not fight each other (EntityAboutEvent).
 */
public class SecondRounderSkeletonEntity extends AbstractSkeleton implements WickedRidiculeCallsEntity {
    private static final EntityDataAccessor<Boolean> DATA_SKIN_A_ID = SynchedEntityData.m_135353_(SecondRounderSkeletonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_B_ID = SynchedEntityData.m_135353_(SecondRounderSkeletonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_C_ID = SynchedEntityData.m_135353_(SecondRounderSkeletonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GIANT = SynchedEntityData.m_135353_(SecondRounderSkeletonEntity.class, EntityDataSerializers.f_135035_);
    /** Zero until the look has been rolled (or copied over on conversion); then 1. */
    public int newSpawn;

    public SecondRounderSkeletonEntity(EntityType<? extends SecondRounderSkeletonEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_SKIN_A_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_B_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_C_ID, false);
        this.m_20088_().m_135372_(GIANT, false);
    }

    public boolean isSkinA() {
        return this.m_20088_().m_135370_(DATA_SKIN_A_ID);
    }

    @Override
    public boolean isSkinB() {
        return this.m_20088_().m_135370_(DATA_SKIN_B_ID);
    }

    public boolean isSkinC() {
        return this.m_20088_().m_135370_(DATA_SKIN_C_ID);
    }

    public boolean isGiant() {
        return this.m_20088_().m_135370_(GIANT);
    }

    public void setSkinA(boolean skinA) {
        this.m_20088_().m_135381_(DATA_SKIN_A_ID, skinA);
    }

    public void setSkinB(boolean skinB) {
        this.m_20088_().m_135381_(DATA_SKIN_B_ID, skinB);
    }

    public void setSkinC(boolean skinC) {
        this.m_20088_().m_135381_(DATA_SKIN_C_ID, skinC);
    }

    /** A giant has twice the health and attack and climbs full blocks; the size follows the flag. */
    public void setGiant(boolean giant) {
        this.m_20088_().m_135381_(GIANT, giant);
        if (giant) {
            this.m_21051_(Attributes.f_22276_).m_22100_(40.0D);
            this.m_21153_(40.0F);
            this.m_21051_(Attributes.f_22281_).m_22100_(4.0D);
            this.m_274367_(1.1F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(2.0D);
            this.m_274367_(0.6F);
        }
        this.m_6210_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("NewSpawn", this.newSpawn);
        compoundTag.m_128379_("IsSkinA", this.isSkinA());
        compoundTag.m_128379_("IsSkinB", this.isSkinB());
        compoundTag.m_128379_("IsSkinC", this.isSkinC());
        compoundTag.m_128379_("IsGiant", this.isGiant());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.newSpawn = compoundTag.m_128451_("NewSpawn");
        this.setSkinA(compoundTag.m_128471_("IsSkinA"));
        this.setSkinB(compoundTag.m_128471_("IsSkinB"));
        this.setSkinC(compoundTag.m_128471_("IsSkinC"));
        if (compoundTag.m_128471_("IsGiant")) {
            this.setGiant(true);
            // setGiant heals a giant to 40, so the saved health is read again over it.
            if (compoundTag.m_128425_("Health", 99)) {
                this.m_21153_(compoundTag.m_128457_("Health"));
            }
        }
    }

    /** A natural spawn rolls its look once: 5% are giants, each skin flag comes up at 20%. */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        if (spawnType != MobSpawnType.CONVERSION && this.newSpawn == 0) {
            if (level.m_213780_().m_188501_() < 0.05F) {
                this.setGiant(true);
            }
            this.setSkinA(level.m_213780_().m_188501_() < 0.2F);
            this.setSkinC(level.m_213780_().m_188501_() < 0.2F);
            this.newSpawn = 1;
        }
        return data;
    }
}
