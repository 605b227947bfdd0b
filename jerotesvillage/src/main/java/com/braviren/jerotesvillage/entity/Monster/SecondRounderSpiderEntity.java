/*
 * A custom spider monster with its own attribute values, target goals, rider placement and a
 * per-spider colour that is synced to clients and saved with the entity. When it first spawns, it
 * may get a skeleton rider, a randomised follow range and a random colour. Save and load keep the
 * colour under the key "Color", and the default of 1 is only kept until the spawn step replaces
 * it.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.SecondRoundBaseMonsterEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SecondRounderSpiderEntity extends Spider implements BravirenVillageEntity, SecondRoundBaseMonsterEntity{
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(SecondRounderSpiderEntity.class, EntityDataSerializers.f_135028_);

    public SecondRounderSpiderEntity(EntityType<? extends SecondRounderSpiderEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Sets the reward value inherited from the mob base class, 10 for this spider.
        this.f_21364_ = 10;
    }

    /**
     * Starts from the plain mob attribute set, so only the five values set here differ from the
     * mob defaults; the last one, 35, is the base that the spawn-time modifier later scales.
     */
    public static AttributeSupplier.Builder m_33815_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34D);
        builder = builder.m_22268_(Attributes.f_22276_, 28);
        builder = builder.m_22268_(Attributes.f_22284_, 2);
        builder = builder.m_22268_(Attributes.f_22281_, 4);
        builder = builder.m_22268_(Attributes.f_22277_, 35);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both helper goals run at priority 1 ahead of the nearest-target goal. Their predicate
        // accepts any non-null living entity, so the goals themselves decide which targets
        // qualify.
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity -> {
            return livingEntity instanceof LivingEntity;
        })));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity -> {
            return livingEntity instanceof LivingEntity;
        })));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
    }

    @Override
    protected void m_19956_(Entity pPassenger, Entity.MoveFunction pCallback) {
        Vec3 vec3 = this.m_292590_(pPassenger);
        pCallback.m_20372_(pPassenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    @Override
    public float m_6049_(Entity p_20310_) {
        // The fixed -0.75 is multiplied by scale, so a spider at scale 2 lowers its rider by 1.5.
        return this.m_292595_(p_20310_) * this.m_6134_();
    }
    protected float m_292595_(Entity p_297831_) {
        return -0.75F;
    }

    public Vec3 m_292590_(Entity p_297586_) {
        // The vertical vector is unaffected by the Y rotation, which converts the body yaw from
        // degrees to radians. With height 0.9 and scale 1, the final rider y becomes the spider's
        // y plus 0.9, minus 0.75, which is 0.15.
        return (new Vec3(this.m_292594_(p_297586_, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity p_297782_, EntityDimensions p_296364_, float p_298156_) {
        return new Vector3f(0.0F, p_296364_.f_20378_, 0.0F);
    }

    public void setColor(int pColor) {
        this.m_20088_().m_135381_(COLOR, Integer.valueOf(pColor));
    }

    public int getColor() {
        return this.m_20088_().m_135370_(COLOR);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Color", this.getColor());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // If the tag has no "Color" entry, the colour becomes 0 rather than the default of 1.
        this.setColor(pCompound.m_128451_("Color"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the synced colour with a default of 1; the spawn step later replaces it.
        this.m_20088_().m_135372_(COLOR, 1);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        RandomSource randomSource = pLevel.m_213780_();
        Entity entity;
        // Gives a 1-in-40 chance, when nextInt(40) returns 1, of creating a skeleton at the
        // spider's position and yaw, preparing it for spawn and making it ride this spider.
        if (randomSource.m_188503_(40) == 1 && (entity = BravirenVillageEntityType.SECOND_ROUNDER_SKELETON.get().m_20615_(this.m_9236_())) != null) {
            entity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
            ((SecondRounderSkeletonEntity) entity).m_6518_(pLevel, pDifficulty, pReason, null, null);
            entity.m_20329_(this);
        }
        RandomSource pickupRandom = pLevel.m_213780_();
        // Adds a triangular random fraction between about -0.115 and 0.115 of the base value 35 to
        // the follow range, so the range stays within about 4 blocks of 35. Each call adds another
        // modifier.
        this.m_21051_(Attributes.f_22277_).m_22125_(new AttributeModifier("Random spawn bonus", randomSource.m_216328_(0.0D, 0.11485000000000001D), AttributeModifier.Operation.MULTIPLY_BASE));
        // Gives a 5% chance of setting the left-handed flag.
        if (pickupRandom.m_188501_() < 0.05F){
            this.m_21559_(true);
        } else {
            this.m_21559_(false);
        }
        // Picks any 24-bit RGB value, 0 to 0xffffff inclusive, and passes the incoming spawn data
        // through unchanged.
        this.setColor(pLevel.m_213780_().m_216339_(0x000000, 0xffffff));
        return pSpawnData;
    }
}
