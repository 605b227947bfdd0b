/*
 * Defines a breedable water animal that swims with its own move control, paths over both water and
 * land, and can be scooped into a bucket. The goals added in m_8099_ drive its behaviour: it
 * panics and flees the malignasaur or pufferfish first, then breeds, follows the gemstone-fragment
 * lure, trails its parents and wanders. The synced FROM_BUCKET flag is the one piece of shared
 * state. m_8097_ defines it, the save, load and bucket hooks copy it through the "FromBucket" tag,
 * and m_8023_ and m_6785_ read it. Breeding goes through m_27563_, which can add several offspring
 * built by getBreedOffspring.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.BenthictMoveControl;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class BenthictEntity extends Animal implements Bucketable, BravirenEntity {

    public AnimationState idleAnimationState = new AnimationState();
    /**
     * Only ocean gemstone fragments match. The tempt goal and m_6898_ both use this ingredient, so
     * changing it changes both what lures the animal and what it accepts for breeding.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(BravirenVillageItems.OCEAN_GEMSTONE_FRAGMENTS.get());
    /**
     * The flag is registered against this class so it gets its own synced slot. It must be defined
     * in m_8097_ before any get or set touches it.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(BenthictEntity.class, EntityDataSerializers.f_135035_);


    public BenthictEntity(EntityType<? extends BenthictEntity> entity, Level world) {
        super(entity, world);
        this.f_21342_ = new BenthictMoveControl(this);
        // A zero malus on water path nodes lets the pathfinder route through water at no extra
        // cost.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }


    @Override
    protected void m_8099_() {
        // Lower numbers win, so the priority-1 panic and malignasaur-avoid goals preempt breeding,
        // tempting and wandering.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.1D));
        // Flees a malignasaur within 32 blocks, using 1.6 and 1.4 as the two speed modifiers.
        // Candidates are filtered by EntitySelector.f_20408_.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.1D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D) );
    }


    @Override
    public void m_7023_(Vec3 vec3) {
        // The custom swim movement runs only when m_6109_ and m_20069_ both hold. In every other
        // case the parent movement handles the input.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vec3);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Halving the velocity each tick acts as drag. Without new input, a speed of 0.4 falls
            // to 0.2 and then to 0.1.
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
            // With no target, the velocity gets a 0.005 downward nudge each tick, so an idle
            // animal slowly sinks. For example, a vertical 0.1 halves to 0.05 and then becomes
            // 0.045.
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(vec3);
        }
    }


    @Override
    public void m_27563_(ServerLevel server, Animal partner) {
        // The loop bound comes from Main.randomReach with bounds 1 and 3, and the loop condition
        // calls it again on every pass.
        for(int i = 0; i < Main.randomReach(this.m_217043_(), 1, 3); ++i) {
            AgeableMob baby = this.getBreedOffspring(server, partner);
            // A null offspring ends the whole loop, so no further babies are made after the first
            // failure.
            if (baby == null) {
                return;
            }
            baby.m_6863_(true);
            // Each offspring is placed at this parent's position with zero yaw and pitch.
            baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            // m_277117_ receives both parents and the baby before the baby is added to the level.
            this.m_277117_(server, partner, baby);
            server.m_47205_(baby);
        }
    }


    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }


    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns this animal. Any other fluid type falls back to the parent's rule.
        if(type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }


    @Override
    public boolean m_6914_(LevelReader reader) {
        return reader.m_45784_(this);
    }


    @Override
    public int m_8100_() {
        return 120;
    }


    @Override
    public boolean m_6063_() {
        return false;
    }


    @Override
    protected PathNavigation m_6037_(Level level) {
        // Amphibious navigation pairs with the zero water malus, so paths can cross both water and
        // land.
        return new AmphibiousPathNavigation(this, level);
    }


    @Override
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.BENTHICT_BUCKET.get());
    }


    @Override
    public SoundEvent m_142623_() {
        return BravirenVillageSounds.BENTHICT_AMBIENT;
    }


    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BENTHICT_AMBIENT;
    }


    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BENTHICT_DEATH;
    }


    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.BENTHICT_HURT;
    }


    @Override
    protected float m_6121_() {
        return 0.4F;
    }


    @Nullable
    public BenthictEntity getBreedOffspring(ServerLevel server, AgeableMob partner) {
        // Builds a fresh entity of the registered type and ignores the partner. A null result from
        // creation is what stops the loop in m_27563_.
        return BravirenVillageEntityType.BENTHICT.get().m_20615_(server);
    }


    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }


    public static AttributeSupplier.Builder createAttributes() {

        // Starts from the base mob attribute set and overrides five values. Each m_22268_ call
        // returns the builder, which is reassigned before the next call.
        AttributeSupplier.Builder attributes = Mob.m_21552_();

        attributes = attributes.m_22268_(Attributes.f_22279_, 0.28);
        attributes = attributes.m_22268_(Attributes.f_22276_, 4);
        attributes = attributes.m_22268_(Attributes.f_22281_, 1);
        attributes = attributes.m_22268_(Attributes.f_22277_, 20);
        attributes = attributes.m_22268_(Attributes.f_22278_, 0.0);

        return attributes;
    }


    @Override
    public boolean m_8023_() {
        // A bucket-released animal passes this check even when the parent's check fails.
        return super.m_8023_() || this.m_27487_();
    }


    @Override
    public boolean m_6785_(double actions) {
        // Returns false whenever the animal came from a bucket or m_8077_ holds. Only otherwise is
        // the parent asked, with the same argument.
        return !this.m_27487_() && !this.m_8077_() && super.m_6785_(actions);
    }


    @Override
    protected void m_8097_() {
        // The parent runs first so its synced entries exist before FROM_BUCKET is added with a
        // default of false.
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }


    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }


    @Override
    public void m_27497_(boolean value) {
        this.f_19804_.m_135381_(FROM_BUCKET, value);
    }


    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The "FromBucket" key must match the one read in m_7378_. The bucket hooks reuse both
        // methods, so a mismatch would break bucket round trips as well as world saves.
        tag.m_128379_("FromBucket", this.m_27487_());
    }


    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_27497_(tag.m_128471_("FromBucket"));
    }


    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The bucket interaction is tried first, and the normal result is used only when the
        // bucket step yields nothing. super.m_6071_ still runs on every call, because orElse takes
        // a value that has already been computed.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }


    @Override
    public void m_6872_(ItemStack stack) {
        // Bucketable.m_148822_ runs first. Then everything m_7380_ saves is written into the
        // stack's tag and set back, so the bucket carries the full entity data, FromBucket
        // included.
        Bucketable.m_148822_(this, stack);
        CompoundTag compoundtag = stack.m_41784_();
        this.m_7380_(compoundtag);
        stack.m_41739_(compoundtag);
    }


    @Override
    public void m_142278_(CompoundTag tag) {
        // Mirrors m_6872_: Bucketable's own read happens first, then the full m_7378_ load from
        // the same tag.
        Bucketable.m_148825_(this, tag);
        this.m_7378_(tag);
    }


    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_6084_()) {
            // While m_6084_ holds, the idle animation is started from the current tick count on
            // every AI step.
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // Drops the current target once it no longer passes m_6084_, or when it is a player for
        // whom m_7500_ or m_5833_ returns true.
        if(this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_()) {
                this.m_6710_(null);
            } else if (this.m_5448_() instanceof Player player) {
                if (player.m_7500_() || player.m_5833_()) {
                    this.m_6710_(null);
                }
            }
        }
    }


    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Routes this request to getBreedOffspring, so both breeding paths create the same entity
        // type.
        return this.getBreedOffspring(level, mob);
    }


}
