/*
 * Models a breedable, neutral animal that alternates between a hardened stone shell and a softer,
 * mobile state. While stone, incoming damage is cut, it moves more slowly and it will not float. A
 * player using an item from one tag can crack the shell: on a random roll, drops() gives
 * experience and loot and starts a cooldown. Once that cooldown runs out, aiStep-style ticking in
 * m_8107_ re-hardens the beast. The stone flag and an attack-animation id with its countdown are
 * synced entity data. The server writes them, and the client reacts in m_7350_ by starting or
 * stopping the attack AnimationState.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.AnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.AnimalPanicGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.ExperienceOrb;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class SandstoneBeastEntity extends Animal implements BravirenVillageEntity, NeutralMob {

    /**
     * Only started or stopped on the client, from m_7350_, when the synced ANIM_STATE changes.
     */
    public AnimationState attackAnimationState = new AnimationState();

    /**
     * Shared by the tempt goal and the breeding-food test in m_6898_, so both accept exactly the
     * same item.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42415_);
    /**
     * Synced stone flag; always change it through setStone so the attribute base values stay in
     * step with it.
     */
    private static final EntityDataAccessor<Boolean> STONE = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Animation id: 0 means none and 1 means attack, as mapped by getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Server-side countdown for the attack animation; m_8107_ resets ANIM_STATE to 0 when it
     * reaches 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cooldown before hardening, counted down only while not stone and kept on this side only
     * (saved to NBT, not synced). It starts at 0, so a fresh adult that is not stone hardens on
     * its first server tick.
     */
    private int stoneTick;
    /**
     * Loot table id rolled by drops(); it is saved and loaded, so each beast can carry its own
     * table.
     */
    public String stoneDropItem = "jerotesvillage:gameplay/jerotesvillage_other/sandstone_beast_stone_drop";
    @javax.annotation.Nullable
    private UUID persistentAngerTarget;
    /**
     * Range that m_6825_ draws a fresh anger duration from on each call.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public SandstoneBeastEntity(EntityType<SandstoneBeastEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8099_() {
        // Priority 0, ahead of all other goals, but the subclass refuses to start while the beast
        // is stone.
        this.f_21345_.m_25352_(0, new SandstoneBeastFloatGoal());
        // The attack and panic goals share priority 1, so whichever starts first holds its control
        // flags until it stops.
        this.f_21345_.m_25352_(1, new AnimalMeleeAttackGoal(this, 1.4, true));
        this.f_21345_.m_25352_(1, new AnimalPanicGoal(this, 1.4));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players are only chosen as targets when they pass the m_21674_ predicate, which ties
        // this goal to the NeutralMob anger state.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * f_22284_ is 4 and f_22279_ is 0.25 here; setStone(false) restores exactly these two base
     * values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 40D);
        builder = builder.m_22268_(Attributes.f_22284_, 4D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22281_, 6D);
        builder = builder.m_22268_(Attributes.f_22277_, 20D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.85D);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SANDSTONE_BEAST_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 400;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SANDSTONE_BEAST_HURT;
    }

    @Override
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

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    @javax.annotation.Nullable
    public SandstoneBeastEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.SANDSTONE_BEAST.get().m_20615_(serverLevel);
    }

    @Override
    public void m_6863_(boolean baby) {
        // Babies get -42000 and adults 0.
        this.m_146762_(baby ? -42000 : 0);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Only the server starts the animation: 10 ticks of ANIM_TICK and state 1, which the
        // client then picks up through the synced data.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        // The animation is set even when the super call reports no hit; only the sound depends on
        // its result.
        boolean attacked = super.m_7327_(entity);
        if (attacked) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.SANDSTONE_BEAST_ATTACK, 1.0f, 1.0f);
            }
        }
        return attacked;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // Counts down and clamps at 0, so with 10 set on attack the state resets to 0 on the
            // tenth server tick.
            this.setAnimTick(Math.max(0, this.getAnimTick()-1));
        }
        // Runs on every tick while the countdown is at 0, rewriting 0 repeatedly.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // Once the cooldown runs out, an adult beast hardens back into stone
        if (!this.isStone()) {
            // The cooldown only ticks while the shell is broken. Example: after drops() sets
            // 72000, the beast stays soft for 72000 ticks, an hour at 20 ticks per second.
            if (this.stoneTick > 0)
                this.stoneTick--;
            // Babies never harden, but their cooldown still counts down, so an adult that was a
            // baby hardens at once if it had already reached 0.
            if (this.stoneTick <= 0 && !this.m_6162_() && !this.m_9236_().f_46443_) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 12; ++i) {
                        serverLevel.m_8767_(ParticleTypes.f_123797_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D),1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
                // Plays the sound at the beast's position for nearby players, with volume 5 and
                // pitch 1.
                this.m_9236_().m_6269_(null, this, SoundEvents.f_12447_, this.m_5720_(), 5.0F, 1.0F);
                this.setStone(true);
            }
        }
        if (!this.m_9236_().f_46443_) {
            // The cast relies on the client-side check just above; it passes the server level and
            // true on every server tick.
            this.m_21666_((ServerLevel) this.m_9236_(), true);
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
        return this.isStone() && m_6084_();
    }

    public boolean isStone() {
        return this.f_19804_.m_135370_(STONE);
    }

    public void setStone(boolean stone) {
        this.f_19804_.m_135381_(STONE, stone);
        // Stone sets the f_22284_ base value to 16 (four times the default 4) and f_22279_ to 0.16
        // (down from 0.25).
        if (stone) {
            this.m_21051_(Attributes.f_22284_).m_22100_(16);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.16D);
        } else {
            this.m_21051_(Attributes.f_22284_).m_22100_(4);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25D);
        }
    }

    public void setAnimTick(int tick) {
        this.f_19804_.m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.f_19804_.m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animation) {
        // Any name other than "attack" maps to 0, which makes the client stop all animations.
        this.setAnimationState(this.getAnimationState(animation));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack")) {
            return 0x001;
        }
        return 0x000;
    }

    /**
     * Builds a new one-element list on each call; add any new AnimationState here so the stop
     * helpers cover it.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        return list;
    }

    /**
     * Compares by reference, so only that exact instance keeps running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animationState: this.getAllAnimations()) {
            if (animationState != exception) {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animationState: this.getAllAnimations()) {
            animationState.m_216973_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The animation id itself is not saved; after loading it stays at its default 0.
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128379_("IsStone", this.isStone());
        tag.m_128405_("StoneTick", this.stoneTick);
        tag.m_128359_("StoneDropItem", this.stoneDropItem);
        this.m_21678_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAnimTick(tag.m_128451_("AnimTick"));
        // Goes through setStone so the stone attribute values are applied again after loading, not
        // just the flag.
        this.setStone(tag.m_128471_("IsStone"));
        this.stoneTick = tag.m_128451_("StoneTick");
        this.stoneDropItem = tag.m_128461_("StoneDropItem");
        this.m_147285_(this.m_9236_(), tag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults: no animation, no countdown, not stone. Combined with stoneTick 0, an adult
        // hardens on its first server tick.
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(STONE, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Acts only on the client. State 0 stops every animation; state 1 restarts the attack
        // animation at the current tick count and stops the others.
        if(ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) switch (this.f_19804_.m_135370_(ANIM_STATE)) {
            case 0x000 -> {
                this.stopAllAnimation();
            }
            case 0x001 -> {
                this.attackAnimationState.m_216982_(this.f_19797_);
                this.stopMostAnimation(this.attackAnimationState);
            }
        }

        // The super call runs after the client reaction, for every key.
        super.m_7350_(key);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Only a non-baby beast that is stone, handled on the server, takes this path; otherwise
        // interaction falls through to super, for example feeding.
        if (itemStack.m_204117_(ItemTags.f_271360_) && this.isStone() && !this.m_6162_() && !this.m_9236_().f_46443_) {
            player.m_6674_(interactionHand);
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12442_, this.m_5720_(), 5.0F, 1.0F);
            // Pickaxe tier plus efficiency level raises the chance to break the stone shell
            int toolPower = 1;
            // A tagged item that is not a PickaxeItem keeps power 1, which gives the lowest
            // chance. For a pickaxe, the tier value is cast to int and the enchantment level is
            // added to it.
            if (itemStack.m_41720_() instanceof PickaxeItem pickaxeItem) {
                toolPower = (int) pickaxeItem.m_43314_().m_6624_() + pickaxeItem.getEnchantmentLevel(itemStack, Enchantments.f_44984_);
            }
            // The shell breaks when randomReach, called with the bounds 1 and 12, returns a value
            // below toolPower. A higher power passes more often.
            if (BravirenVillageEntity.randomReach(this.m_217043_(), 1, 12) < toolPower) {
                this.drops();
                itemStack.m_41622_(1, player, (living) -> {
                    player.m_21190_(interactionHand);
                });
            }
            // SUCCESS is returned even when the roll fails, so a miss still uses up the
            // interaction and the swing.
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, interactionHand);
    }

    public void drops() {
        // Clears the stone flag first, which restores the normal attribute values before any loot
        // spawns.
        this.setStone(false);
        // The experience amount goes through the Forge experience-drop event, so listeners may
        // change it before the orb spawns.
        int reward = ForgeEventFactory.getExperienceDrop(this, this.f_20888_ ,this.m_213860_());
        ExperienceOrb.m_147082_((ServerLevel) this.m_9236_(), this.m_20182_(), reward);
        // Starts the cooldown that m_8107_ counts down before the beast hardens again.
        this.stoneTick = 72000;
        // The loot table is rolled once for each count, so each iteration may produce any number
        // of stacks.
        int dropCount = 1 + BravirenVillageEntity.randomReach(this.m_217043_(), 1, 5);
        if (this.m_9236_() instanceof ServerLevel) {
            for (int i = 0; i < dropCount; i++) {
                // The coordinates are truncated to int, and the y is taken from m_20188_ plus 0.2.
                // This block position supplies the origin, block state and block entity for the
                // loot context.
                BlockPos blockPos = new BlockPos((int) this.m_20185_(), (int) (this.m_20188_() + 0.2), (int) this.m_20189_());
                // Looks up the table named by stoneDropItem through the server's loot data and
                // rolls it with a fresh parameter set each time. The named table must exist for a
                // drop to occur.
                Iterator<ItemStack> iterator = this.m_9236_().m_7654_().m_278653_().m_278676_(new ResourceLocation(stoneDropItem)).m_287195_(new LootParams.Builder((ServerLevel) this.m_9236_()).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(blockPos)).m_287286_(LootContextParams.f_81461_, this.m_9236_().m_8055_(blockPos)).m_287289_(LootContextParams.f_81462_, this.m_9236_().m_7702_(blockPos)).m_287235_(LootContextParamSets.f_81410_)).iterator();
                while (iterator.hasNext()) {
                    ItemStack drop = iterator.next();
                    ItemEntity itemEntity = this.m_5552_(drop, 1F);
                    // Stacks the spawn call refuses, returned as null, are skipped.
                    if (itemEntity == null) continue;
                    // Nudges each drop by a random amount: the x and z changes are differences of
                    // two random floats times 0.1, and the y change is one random float times 0.2,
                    // so the item pops upward and scatters slightly.
                    itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F, (this.f_19796_.m_188501_()) * 0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F));
                }
            }
        }
    }

    /**
     * Checks the thresholds from highest to lowest and returns on the first match. Example: 0.496
     * falls through to the band above 0.495. Any value at or below 0.38 gets purple sandstone, and
     * above 0.85 gets purple sand.
     */
    public ItemStack dropItemStack(float dropItem) {
        if (dropItem > 0.85) {
            return new ItemStack(BravirenVillageItems.PURPLE_SAND.get());
        }
        if (dropItem > 0.8) {
            return new ItemStack(Items.f_151050_);
        }
        if (dropItem > 0.75) {
            return new ItemStack(Items.f_151051_);
        }
        if (dropItem > 0.745) {
            return new ItemStack(Items.f_151053_);
        }
        if (dropItem > 0.65) {
            return new ItemStack(Items.f_42413_);
        }
        if (dropItem > 0.5) {
            return new ItemStack(Items.f_42484_);
        }
        if (dropItem > 0.4975) {
            return new ItemStack(Items.f_42415_);
        }
        if (dropItem > 0.495) {
            return new ItemStack(Items.f_42616_);
        }
        if (dropItem > 0.46) {
            return new ItemStack(Items.f_42534_);
        }
        if (dropItem > 0.43) {
            return new ItemStack(Items.f_42451_);
        }
        if (dropItem > 0.4) {
            return new ItemStack(Items.f_42692_);
        }
        if (dropItem > 0.38) {
            return new ItemStack(Items.f_151049_);
        } else {
            return new ItemStack(BravirenVillageItems.PURPLE_SANDSTONE.get());
        }
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Only the stone shell changes damage: two damage types are ignored completely, and two
        // tags are cut to a quarter. Example: 8 damage from a tagged source becomes 2.
        if (this.isStone()) {
            if (damagesource.m_276093_(DamageTypes.f_268585_)) {
                return false;
            }
            if (damagesource.m_276093_(DamageTypes.f_268469_)) {
                return false;
            }
            if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
                return super.m_6469_(damagesource, amount / 4);
            }
            if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
                return super.m_6469_(damagesource, amount / 4);
            }
            // Melee from an attacker holding a PickaxeItem in the main hand bypasses the shell and
            // deals full damage. This assumes isMeleeDamage only passes sources whose causing
            // entity is a LivingEntity.
            if (BravirenVillageEntity.isMeleeDamage(damagesource) && ((LivingEntity) damagesource.m_7639_()).m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof PickaxeItem) {
                return super.m_6469_(damagesource, amount);
            }
            // Every other source on stone is halved, so 8 becomes 4.
            return super.m_6469_(damagesource, amount / 2);
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }

    @Override
    public void m_6825_() {
        // Draws a new duration from the range on each call, so repeated provocation re-rolls it
        // rather than adding to it.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @javax.annotation.Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID angryAt) {
        this.persistentAngerTarget = angryAt;
    }

    @javax.annotation.Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

    /**
     * An inner class, so it can read the outer beast's stone flag.
     */
    private class SandstoneBeastFloatGoal extends FloatGoal {
        public SandstoneBeastFloatGoal() {
            super(SandstoneBeastEntity.this);
        }

        @Override
        public boolean m_8036_() {
            // While stone, the beast does not float and can sink in liquid.
            return super.m_8036_() && !SandstoneBeastEntity.this.isStone();
        }
    }

}
