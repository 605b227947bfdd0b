/*
 * A magic bolt that, after it damages a living entity, latches onto it, sits at the middle of its
 * box and carries it onward along the bolt's flight direction until its lifetime cut-off. Synced
 * fields hold whether it has latched (USEFUL), the target's UUID for the server and numeric id for
 * clients, and the facing at impact. m_5790_ rolls damage, fills those fields and records the
 * impact velocity. m_8119_ then uses them each update to place the bolt and drag the target. Every
 * path that calls m_146870_ first calls lastBreak for a leaf-particle burst, and save and load
 * mirror the synced fields plus the three hit speeds.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow.Magic;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutThrowEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class VineboltEntity extends MagicAboutThrowEntity implements MagicAbout {
    /**
     * m_5790_ sets this true after a damaging hit; while it is true, further entity hits are
     * ignored and m_8119_ pins the bolt to its target.
     */
    public static final EntityDataAccessor<Boolean> USEFUL = SynchedEntityData.m_135353_(VineboltEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Target as a UUID, which getTarget resolves through the ServerLevel; an empty Optional means
     * no target.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_TARGET_UUID = SynchedEntityData.m_135353_(VineboltEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Target's numeric id, which getTarget uses on the client side; -1 means unknown, and m_8119_
     * fills it from the resolved target while it is still -1.
     */
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.m_135353_(VineboltEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Yaw and pitch copied at impact and passed to m_19915_ so the stuck bolt keeps its impact
     * facing.
     */
    private static final EntityDataAccessor<Float> DATA_RELATIVE_YAW = SynchedEntityData.m_135353_(VineboltEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_RELATIVE_PITCH = SynchedEntityData.m_135353_(VineboltEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Holds twice the negated impact velocity; m_8119_ sets the target's motion to minus one ninth
     * of each, so an impact velocity of (1.8, 0, 0) stores x as -3.6 and drives the target at 0.4
     * along x, the way the bolt was flying.
     */
    private double xHitSpeed = 0.0f;
    private double yHitSpeed = 0.0f;
    private double zHitSpeed = 0.0f;

    public VineboltEntity(EntityType<? extends VineboltEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * spellLevelDamage is what getSpellLevel returns, and m_5790_ turns it into the dice count for
     * damage.
     */
    public VineboltEntity(int spellLevelDamage, Level level, LivingEntity shooter) {
        super(BravirenVillageEntityType.PROJECTILE_VINEBOLT.get(), shooter, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    public VineboltEntity(int spellLevelDamage, Level level, double d0, double d1, double d2) {
        super(BravirenVillageEntityType.PROJECTILE_VINEBOLT.get(), d0, d1, d2, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    public boolean isUseful() {
        return this.m_20088_().m_135370_(USEFUL);
    }

    public void setUseful(boolean useful) {
        this.m_20088_().m_135381_(USEFUL, useful);
    }

    @Nullable
    public Entity getTarget() {
        // f_46443_ marks the client side: the server looks the target up by UUID, the client by
        // synced id; a null UUID or an id of -1 or less gives null without a lookup.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.getTargetUUID();
            return uuid == null ? null : ((ServerLevel)this.m_9236_()).m_8791_(uuid);
        } else {
            int id = this.getTargetId();
            return id <= -1 ? null : (this.m_9236_().m_6815_(id));
        }
    }

    /**
     * Writes only the UUID; the numeric id is separate and has to be reset to -1 by the caller
     * when clearing, as the dead-target branch in m_8119_ does.
     */
    public void setTarget(@Nullable Entity target) {
        if (target != null) {
            this.setTargetUUID(target.m_20148_());
        } else {
            this.setTargetUUID(null);
        }
    }

    @Nullable
    public UUID getTargetUUID() {
        return this.m_20088_().m_135370_(DATA_TARGET_UUID).orElse(null);
    }

    public void setTargetUUID(@Nullable UUID uuid) {
        this.m_20088_().m_135381_(DATA_TARGET_UUID, Optional.ofNullable(uuid));
    }

    public int getTargetId() {
        return this.m_20088_().m_135370_(DATA_TARGET_ID);
    }

    public void setTargetId(int id) {
        this.m_20088_().m_135381_(DATA_TARGET_ID, id);
    }

    public float getRelativeYaw() {
        return this.m_20088_().m_135370_(DATA_RELATIVE_YAW);
    }

    public float getRelativePitch() {
        return this.m_20088_().m_135370_(DATA_RELATIVE_PITCH);
    }

    public void setRelativeYaw(float yaw) {
        this.m_20088_().m_135381_(DATA_RELATIVE_YAW, yaw);
    }

    public void setRelativePitch(float pitch) {
        this.m_20088_().m_135381_(DATA_RELATIVE_PITCH, pitch);
    }


    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsUseful", this.isUseful());
        // Target is written only when present, which is how load tells a missing target apart.
        if (this.getTargetUUID() != null) {
            compoundTag.m_128362_("Target", this.getTargetUUID());
        }
        compoundTag.m_128350_("RelativeYaw", getRelativeYaw());
        compoundTag.m_128350_("RelativePitch", getRelativePitch());
        compoundTag.m_128347_("XHitSpeed", xHitSpeed);
        compoundTag.m_128347_("YHitSpeed", yHitSpeed);
        compoundTag.m_128347_("ZHitSpeed", zHitSpeed);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setUseful(compoundTag.m_128471_("IsUseful"));
        // Without a Target key the target is cleared explicitly; the numeric id is not saved and
        // stays at its default -1 until m_8119_ fills it from the resolved entity.
        if (compoundTag.m_128403_("Target")) {
            this.setTargetUUID(compoundTag.m_128342_("Target"));
        } else {
            this.setTargetUUID(null);
        }
        this.setRelativeYaw(compoundTag.m_128457_("RelativeYaw"));
        this.setRelativePitch(compoundTag.m_128457_("RelativePitch"));
        this.xHitSpeed = compoundTag.m_128459_("XHitSpeed");
        this.yHitSpeed = compoundTag.m_128459_("YHitSpeed");
        this.zHitSpeed = compoundTag.m_128459_("ZHitSpeed");
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(USEFUL, false);
        this.m_20088_().m_135372_(DATA_TARGET_UUID, Optional.empty());
        this.m_20088_().m_135372_(DATA_TARGET_ID, -1);
        this.m_20088_().m_135372_(DATA_RELATIVE_YAW, 0.0F);
        this.m_20088_().m_135372_(DATA_RELATIVE_PITCH, 0.0F);
    }

    @Override
    public void m_8119_() {
        // The target is resolved before super.m_8119_ so the same reference drives the
        // follow-and-drag step below.
        Entity entity = this.getTarget();
        // Lets the synced id catch up with the UUID, for instance after a load, where only the
        // UUID comes back.
        if (entity != null && this.getTargetId() == -1) {
            this.setTargetId(entity.m_19879_());
        }

        super.m_8119_();
        // Once stuck, the bolt follows the target's centre and drags it along
        if (this.isUseful() && entity != null) {
            // Zero velocity and m_20242_(true), as at impact, keep the bolt's own motion from
            // carrying it off the target.
            this.m_20256_(Vec3.f_82478_);
            this.m_20242_(true);
            double d0 = entity.m_20185_();
            // Y is the target's feet plus half its height; for a target 1.8 tall standing at y 64
            // the bolt sits at y 64.9.
            double d1 = entity.m_20186_() + entity.m_20206_() / 2.0;
            double d2 = entity.m_20189_();
            // The previous-position fields are overwritten as well, so the bolt has no motion left
            // between its old and new spot.
            this.f_19854_ = d0;
            this.f_19855_ = d1;
            this.f_19856_ = d2;
            this.m_6034_(d0, d1, d2);

            // These copy the target's own fields with the same half-height offset on y, keeping
            // the bolt in step with the target.
            this.f_19790_ = entity.f_19790_;
            this.f_19791_ = entity.f_19791_ + entity.m_20206_() / 2.0;
            this.f_19792_ = entity.f_19792_;
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();

            // Types flagged by isNoSpecialKnockback are not dragged; others have their motion
            // replaced every update, as in the xHitSpeed example.
            if (entity instanceof LivingEntity livingEntity && !EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                livingEntity.m_6853_(false);
                livingEntity.f_19864_ = true;
                livingEntity.m_20334_(-xHitSpeed / 9, -yHitSpeed / 9, -zHitSpeed / 9);
            }
            if (this.m_9236_().f_46443_) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), d0, d1, d2, 0.0, 0.0, 0.0);
            }
            // The margin of 5 below getMaxLife (1205) ends the bolt at life 1200; a hit sets life
            // to 1080, so if life rises by one per update a stuck bolt lasts about 120 updates.
            if (life >= getMaxLife() - 5) {
                lastBreak();
                this.m_146870_();
                // Return so the checks below don't run on a bolt that has already ended.
                return;
            }
        }
        if (!this.m_9236_().f_46443_) {
            // When m_6084_ is false for the target, all target state is cleared before ending, so
            // no stale id or UUID is left behind.
            if (entity != null && !entity.m_6084_()) {
                this.setTarget(null);
                this.setTargetId(-1);
                this.setUseful(false);
                lastBreak();
                this.m_146870_();
                return;
            }
            // The bolt also ends once it is more than 60 units from the entity m_19749_ returns.
            if (this.m_19749_() != null && this.m_20270_(this.m_19749_()) > 60) {
                lastBreak();
                this.m_146870_();
                return;
            }
        }
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
        }
        // Same lifetime cut-off for a bolt still in flight.
        if (life >= getMaxLife() - 5) {
            lastBreak();
            this.m_146870_();
        }
    }

    /**
     * Runs only when the level is a ServerLevel, so on the client it does nothing; it sends 40
     * leaf particles at the bolt, each with a random offset of -1 to 1 per axis and speed 0.1.
     */
    public void lastBreak() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            Vec3 pos = this.m_20182_();
            int count = 40;
            for (int i = 0; i < count; i++) {
                double dx = (this.f_19796_.m_188500_() - 0.5) * 2;
                double dy = (this.f_19796_.m_188500_() - 0.5) * 2;
                double dz = (this.f_19796_.m_188500_() - 0.5) * 2;

                serverLevel.m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, dx, dy, dz,0.1);
            }
        }
    }

    protected Item getDefaultItem() {
        return Items.f_41852_;
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult entityHitResult) {
        // A bolt that has latched ignores further hits, and only the server deals damage and sets
        // state.
        if (this.isUseful()) return;
        if (this.m_9236_().f_46443_) return;
        Entity entity = entityHitResult.m_82443_();
        if (entity instanceof LivingEntity livingEntity) {
            DamageSource damageSource = AttackFind.findDamageType(this,DamageTypes.f_268530_,this,this.m_19749_());
            // The first rollDice argument is 4 + (spell level - 5), so spell level 7 gives 6; 12
            // is the second argument.
            boolean flag = livingEntity.m_6469_(damageSource, Main.rollDice((4+ (this.getSpellLevel() - 5)), 12, livingEntity.m_217043_()));
            // Only a hit that m_6469_ accepts latches the bolt; otherwise it bursts and ends.
            if (flag) {
                // Life 1080 leaves 120 before the 1200 cut-off in m_8119_.
                this.life = 1080;
                this.setUseful(true);
                this.setTarget(livingEntity);
                this.setTargetId(livingEntity.m_19879_());
                this.addHurtUUID(entity.m_20148_());
                this.setRelativeYaw(this.m_146908_());
                this.setRelativePitch(this.m_146909_());
                Vec3 vec = this.m_20184_();
                // Velocity must be read here, before the next lines zero it; the doubled, negated
                // values are what m_8119_ later divides by 9.
                this.xHitSpeed = -vec.f_82479_ * 2;
                this.yHitSpeed = -vec.f_82480_ * 2;
                this.zHitSpeed = -vec.f_82481_ * 2;
                this.m_20256_(Vec3.f_82478_);
                this.m_20242_(true);
                // Snaps the bolt to the middle of the target's box, the same point m_8119_ keeps
                // it at.
                this.m_6034_(livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2.0, livingEntity.m_20189_());
                this.m_19915_(this.getRelativeYaw(), this.getRelativePitch());
            } else {
                lastBreak();
                this.m_146870_();
            }
        }
    }
    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        // A living entity hit goes to m_5790_ only while not latched; any other hit, or any hit
        // once latched, sends event byte 3 from the server and ends the bolt.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityHitResult = (EntityHitResult) hitResult;
            Entity entity = entityHitResult.m_82443_();
            if (entity instanceof LivingEntity) {
                if (!this.isUseful()) {
                    this.m_5790_((EntityHitResult) hitResult);
                    return;
                }
            }
        }
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte)3);
        }
        lastBreak();
        this.m_146870_();
    }

    /**
     * Lifetime cap; m_8119_ ends the bolt 5 below it, at 1200.
     */
    public int getMaxLife() {
        return 1205;
    }
    protected float m_7139_() {
        return 0.0F;
    }

    /**
     * Returns the spellLevelDamage given to the constructor.
     */
    @Override
    public int getSpellLevel() {
        return spellLevelDamage;
    }
}
