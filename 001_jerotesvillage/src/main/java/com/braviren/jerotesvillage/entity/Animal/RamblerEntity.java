/*
 * Defines a neutral, breedable animal whose goals, attribute values, sounds, food set and anger
 * state all live in this class. m_8099_ fills the goal selector f_21345_ and the target selector
 * f_21346_ in priority order, and createAttributes supplies base values for registration. The
 * NeutralMob methods keep the remaining anger time and the anger target UUID in two plain fields.
 * m_8107_ feeds them to m_21666_ on the server, and the two tag methods pass the same tag to
 * m_21678_ and m_147285_ so the anger state round-trips with the entity.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.AnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.AnimalPanicGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RamblerEntity extends Animal implements BravirenVillageEntity, NeutralMob {

    /**
     * The tempt goal and m_6898_ both use this one ingredient, so the items that lure this animal
     * are exactly the items m_6898_ accepts.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42405_, Items.f_303642_, Items.f_42210_, Items.f_41865_, Items.f_42211_, BravirenVillageBlocks.BRIGHT_GRASS.get(), BravirenVillageBlocks.TALL_BRIGHT_GRASS.get());

    public RamblerEntity(EntityType<RamblerEntity> entityType, Level world) {
        super(entityType, world);

    }


    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win in the goal selector, so floating comes first, and melee attack and
        // panic share priority 1 ahead of breeding, tempting, following a parent, strolling and
        // looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new AnimalMeleeAttackGoal(this, 1.3D, true));
        this.f_21345_.m_25352_(1, new AnimalPanicGoal(this, 1.3D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliation is tried first. Players are targeted next only if they pass the method
        // reference m_21674_. The reset goal at priority 4 runs last.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and overrides seven attribute values. The builder is returned
        // unbuilt, so the caller registers it.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.15D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)16.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)8.0F);
        builder = builder.m_22268_(Attributes.f_22282_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)5.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RAMBLER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.RAMBLER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RAMBLER_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Every step plays the walk sound at volume 0.15 and pitch 1.0, whatever block is
        // underfoot.
        this.m_5496_(BravirenVillageSounds.RAMBLER_WALK, 0.15F, 1.0F);
    }

    protected float m_6121_() {
        // Returns a fixed 0.6 in place of the inherited value.
        return 0.6F;
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    public @Nullable RamblerEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The partner is ignored. The offspring is always created from the RAMBLER entity type in
        // the given server level.
        return BravirenVillageEntityType.RAMBLER.get().m_20615_(serverLevel);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // When m_6162_ is true the result is 0.55, exactly half of the 1.1 used otherwise.
        return this.m_6162_() ? 0.55F : 1.1F;
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // The attack sound plays before super.m_7327_ decides the hit, so it is heard even when
        // the hit fails, but only when m_20067_ is false.
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.RAMBLER_ATTACK, 1.0F, 1.0F);
        }
        return super.m_7327_(entity);
    }

    public void m_8107_() {
        super.m_8107_();
        // The f_46443_ check guards the cast to ServerLevel, which holds only for the server-side
        // level.
        if(!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Writes the anger fields into the same tag the superclass just filled.
        this.m_21678_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Reads the anger fields back after the superclass load, using this entity's level.
        this.m_147285_(this.m_9236_(), compoundTag);
    }

    /**
     * Remaining anger time, held only in this field and not in synced entity data.
     */
    private int remainingPersistentAngerTime;
    /**
     * m_6825_ draws a new anger duration from this range, which is built from the pair 20 and 39.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    @Nullable
    private UUID persistentAngerTarget;

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Delegates to getBreedOffspring, so both breeding entry points yield the same RAMBLER
        // type.
        return this.getBreedOffspring(serverLevel, ageableMob);
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Override
    public void m_6825_() {
        // Samples PERSISTENT_ANGER_TIME with the entity's own random source f_19796_ and stores
        // the result through m_7870_.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public @Nullable UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        // Passing null clears the stored anger target.
        this.persistentAngerTarget = target;
    }
}
