/*
 * A neutral, breedable animal that switches between a flesh form and a slower, tougher stone form,
 * with the flag synced through the entity data under STONE. Right-clicking the stone form with an
 * item from the ItemTags.f_271360_ tag can crack it through drops(), which scatters random items
 * from dropItemStack and starts the stoneTick countdown. While not stone, m_8107_ counts stoneTick
 * down each call and turns the beast back to stone once it reaches zero. setStone is the one place
 * that swaps the f_22284_ and f_22279_ attribute values, so every change of form goes through it.
 * m_6469_ scales incoming damage by source while in stone form, and the anger fields back the
 * NeutralMob methods.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.AnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.AnimalPanicGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SandstoneBeastEntity extends Animal implements BravirenVillageEntity, NeutralMob {

    public AnimationState idleAnimationState  = new AnimationState();
    public AnimationState attackAnimationState  = new AnimationState();

    /**
     * A single-item ingredient used both by the TemptGoal and by m_6898_; dropItemStack can also
     * hand back this same item in its 0.4975–0.5 band.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42415_);

    /**
     * Synced form flag; its default of false is registered in m_8097_, and m_7350_ reacts whenever
     * it changes.
     */
    private static final EntityDataAccessor<Boolean> STONE = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Countdown while in flesh form; drops() sets it to 72000, and m_7380_/m_7378_ save and
     * restore it under "StoneTick".
     */
    private int stoneTick;

    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Range from which m_6825_ picks a new value for remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public SandstoneBeastEntity(EntityType<SandstoneBeastEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Priority 0 is the lowest number here, and SandstoneBeastFloatGoal only runs while the
        // beast is not stone.
        this.f_21345_.m_25352_(0, new SandstoneBeastFloatGoal());
        // The melee goal and the panic goal share priority 1.
        this.f_21345_.m_25352_(1, new AnimalMeleeAttackGoal(this, 1.4, true));
        this.f_21345_.m_25352_(1, new AnimalPanicGoal(this, 1.4));

        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The this::m_21674_ method reference acts as the filter deciding which players this goal
        // may pick.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true,
              false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * The f_22284_ value of 4.0 and the f_22279_ value of 0.25 equal what setStone(false) writes
     * back, so edit both places together or cracking the stone form will leave different stats
     * than a fresh spawn.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.25F);
        builder = builder.m_22268_(Attributes.f_22276_, (double)40F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)4.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2);
        builder = builder.m_22268_(Attributes.f_22281_, (double)6F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.85);
        return builder;
    }


    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SANDSTONE_BEAST_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 400;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SANDSTONE_BEAST_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SANDSTONE_BEAST_DEATH;
    }

    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.SANDSTONE_BEAST_WALK, 0.15F, 1.0F);
    }


    @Override
    protected float m_6121_() {
        return 0.6F;
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    @Nullable
    public SandstoneBeastEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.SANDSTONE_BEAST.get().m_20615_(serverLevel);
    }

    @Override
    public void m_6863_(boolean baby) {
        // Passes -42000 to m_146762_ when the flag is true and 0 otherwise.
        this.m_146762_(baby ? -42000 : 0);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Event byte 4 goes to m_7822_, which starts attackAnimationState; the sound plays only
        // when m_20067_ is false.
        this.m_9236_().m_7605_(this, (byte)4);
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.SANDSTONE_BEAST_ATTACK, 1.0F, 1.0F);
        }
        return super.m_7327_(entity);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Turns back into stone once the cooldown after mining has run out
        if (!this.isStone()){
            if (this.stoneTick > 0){
                this.stoneTick -= 1;
            }

            // Only server-side, non-m_6162_ beasts re-harden, so a beast for which m_6162_ holds
            // keeps counting but stays in flesh form.
            if (this.stoneTick <= 0 && !this.m_6162_() && !this.m_9236_().f_46443_){
                if (this.m_9236_() instanceof ServerLevel projectileLevel) {
                    // Twelve particle bursts of count 1 with zero spread and speed, around the
                    // body and half a block above m_20187_.
                    for(int i = 0; i < 12; ++i) {
                        projectileLevel.m_8767_(ParticleTypes.f_123797_, this.m_20208_(1.0D),
                              this.m_20187_() + 0.5, ((Entity) this).m_20262_(1.0D), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
                this.m_9236_().m_6269_((Player)null, this, SoundEvents.f_12447_, ((Entity) this).m_5720_(), 5.0F, 1F);
                this.setStone(true);
            }
        }


        if (!this.m_9236_().f_46443_) {
            // Runs on the server every call, whatever the form.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        // True only while stone and while m_6084_ also holds.
        return this.isStone() && this.m_6084_();
    }

    public boolean isStone() {
        return this.m_20088_().m_135370_(STONE);
    }

    /**
     * Writes the synced flag, then rewrites the base attribute values: 16 and 0.16 for stone, 4
     * and 0.25 for flesh.
     */
    public void setStone(boolean stone) {
        this.m_20088_().m_135381_(STONE, stone);

        if (stone){
            this.m_21051_(Attributes.f_22284_).m_22100_(16);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.16);
        }else {
            this.m_21051_(Attributes.f_22284_).m_22100_(4);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25);
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);

        compoundTag.m_128379_("IsStone", this.isStone());
        compoundTag.m_128405_("StoneTick", this.stoneTick);

        this.m_21678_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        // Going through setStone rather than only reading the flag puts the attribute values back
        // in line with the loaded form.
        this.setStone(compoundTag.m_128471_("IsStone"));
        this.stoneTick = compoundTag.m_128451_("StoneTick");

        this.m_147285_(this.m_9236_(), compoundTag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Defines the synced flag with false, so a new beast starts in flesh form until its
        // stoneTick countdown, which starts at 0, turns it to stone.
        this.m_20088_().m_135372_(STONE, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change of form calls m_6210_ before the parent handler runs.
        if (STONE.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);

        // Needs a tagged item, stone form, not m_6162_ and the server side; otherwise the parent
        // handling applies.
        if (itemStack.m_204117_(ItemTags.f_271360_) && this.isStone()
              && !this.m_6162_() && !this.m_9236_().f_46443_){
            //break animation
            player.m_6674_(interactionHand);
            this.m_9236_().m_6269_((Player)null, this, SoundEvents.f_12442_, ((Entity) this).m_5720_(), 5.0F, 1F);
            // i1 is the cracking threshold base: 1 for any tagged item, or the value read from a
            // PickaxeItem's m_43314_().m_6624_(), truncated to int.
            int i1 = 1;
            if (itemStack.m_41720_() instanceof PickaxeItem pickaxeItem){
                i1 = (int) pickaxeItem.m_43314_().m_6624_();
            }
            // Math.max keeps the threshold at least 2, so a plain tagged item (i1 = 1) succeeds
            // only on a roll below 2, while a pickaxe giving i1 = 4 succeeds on rolls below 4.
            // SUCCESS is returned whether or not the roll succeeds.
            if (this.f_19796_.m_216339_(1, 8) < Math.max(2, i1)){
                this.drops();
                // The held stack takes 1 damage only when the crack succeeds, and the callback
                // passes the hand to m_21190_.
                itemStack.m_41622_(1, player, (entityIn) -> {
                    entityIn.m_21190_(interactionHand);
                });
            }
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, interactionHand);
    }



    /**
     * Leaves stone form first, so the attributes drop back to 4 and 0.25 before the countdown of
     * 72000 starts.
     */
    public void drops(){
        this.setStone(false);

        this.m_21226_();
        this.stoneTick = 72000;

        // The item count is one more than a roll between 1 and 5, so with the roll at 3 four
        // stacks are spawned.
        int i = 1 + this.f_19796_.m_216339_(1, 5);
        for(int j = 0; j < i; ++j) {
            float f1 = this.f_19796_.m_188501_();
            // Each stack gets its own float, mapped to an item by dropItemStack, and is placed 0.2
            // above m_20188_ with a small random nudge added to its motion.
            ItemEntity item = this.m_5552_(this.dropItemStack(f1), 1.0F);
            if (item != null) {
                item.m_6034_(this.m_20185_(), this.m_20188_() + 0.2, this.m_20189_());
                item.m_20256_(item.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F), (double)(this.f_19796_.m_188501_() * 0.2F), (double)((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F)));
            }
        }
    }

    /**
     * Checks thresholds from the top down, so each band runs from its own bound to the previous
     * one: 0.9 gives PURPLE_SAND, 0.746 falls in the thin 0.745–0.75 band, 0.6 falls in the
     * 0.5–0.65 band, and anything at or below 0.38 gives PURPLE_SANDSTONE.
     */
    public ItemStack dropItemStack(float chance){
        if (chance > 0.85){
            return new ItemStack(BravirenVillageItems.PURPLE_SAND.get());
        }else if (chance > 0.8){
            return new ItemStack(Items.f_151050_);
        }else if (chance > 0.75){
            return new ItemStack(Items.f_151051_);
        }else if (chance > 0.745){
            return new ItemStack(Items.f_151053_);
        }else if (chance > 0.65){
            return new ItemStack(Items.f_42413_);
        }else if (chance > 0.5){
            return new ItemStack(Items.f_42484_);
        }else if (chance > 0.4975){
            return new ItemStack(Items.f_42415_);
        }else if (chance > 0.495){
            return new ItemStack(Items.f_42616_);
        }else if (chance > 0.46){
            return new ItemStack(Items.f_42534_);
        }else if (chance > 0.43){
            return new ItemStack(Items.f_42451_);
        }else if (chance > 0.4){
            return new ItemStack(Items.f_42692_);
        }else if (chance > 0.38){
            return new ItemStack(Items.f_151049_);
        }else {
            return new ItemStack(BravirenVillageItems.PURPLE_SANDSTONE.get());
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Flesh form skips every branch below and takes full damage.
        if (this.isStone()){
            // The first two damage types checked are refused outright and return false.
            if (damageSource.m_276093_(DamageTypes.f_268585_)) {
                return false;
            }
            else if (damageSource.m_276093_(DamageTypes.f_268469_)){
                return false;
            }
            else if (damageSource.m_276093_(DamageTypes.f_268671_)){
                // One named type and the DamageTypeTags.f_268745_ tag both deal a quarter: a hit
                // of 8 becomes 2.
                return super.m_6469_(damageSource, amount / 4);
            }
            else if (damageSource.m_269533_(DamageTypeTags.f_268745_)) {
                return super.m_6469_(damageSource, amount / 4);
            }else if (damageSource.m_7639_() instanceof LivingEntity){
                // Pickaxe hits deal full damage to the stone form
                return (damageSource.m_276093_(DamageTypes.f_268566_) || damageSource.m_276093_(DamageTypes.f_268464_)) &&
                      ((LivingEntity)damageSource.m_7639_()).m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof PickaxeItem ?
                      super.m_6469_(damageSource, amount) : super.m_6469_(damageSource, amount / 2);
            }
            else {
                // Sources that match none of the above are halved, so 8 becomes 4.
                return super.m_6469_(damageSource, amount / 2);
            }
        }

        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_7822_(byte id) {
        // Byte 4 is the value broadcast by m_7327_; any other byte goes to the parent handler.
        if (id == 4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        }else{
            super.m_7822_(id);
        }

    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Draws a fresh value from PERSISTENT_ANGER_TIME using the entity's own random source.
     */
    public void m_6825_() {
        this.m_7870_(
                PERSISTENT_ANGER_TIME.m_214085_(f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return this.getBreedOffspring(serverLevel, ageableMob);
    }

    class SandstoneBeastFloatGoal extends FloatGoal {
        public SandstoneBeastFloatGoal() {
            super(SandstoneBeastEntity.this);
        }

        @Override
        public boolean m_8036_() {
            // Stone form keeps the goal from starting even where the parent goal would allow it.
            return super.m_8036_() && !SandstoneBeastEntity.this.isStone();
        }
    }
}
