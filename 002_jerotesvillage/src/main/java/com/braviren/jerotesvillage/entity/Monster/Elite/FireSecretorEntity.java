/*
 * A flying elite monster that attacks from range with fire-oil bombs or smoke missiles, turns fire
 * damage into absorption, and explodes when it dies. The constructor sets path-type weights and a
 * custom move control, which pairs with the flying navigation from m_6037_, and m_8099_ registers
 * its movement and targeting goals. m_6504_ picks a spell and sends event byte 11 or 12, and
 * m_7822_ turns those into animation starts; m_6667_ sends 13 for a particle. m_6469_ filters
 * damage and sets fallTick, which m_8107_ counts down. spellLevel scales the spells and the death
 * explosion, and is saved with idleTick and fallTick.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.control.FireSecretorMoveControl;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FireRangeAttackGoal;
import com.braviren.jerotesvillage.goal.FlyingRandomStrollGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class FireSecretorEntity extends Monster implements EliteEntity, RangedAttackMob, BravirenVillageEntity, FireAbsorptionEntity, SpellUseEntity {
    public FireSecretorEntity(EntityType<? extends FireSecretorEntity> entityType, Level world) {
        super(entityType, world);
        // Gives each block path type a weight through m_21441_: water -1, lava 8, and both fire
        // types 0.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_274367_(1.1F);
        this.f_21364_ = 50;
        this.f_21342_ = new FireSecretorMoveControl(this, 10, false);
    }

    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win, so the avoid goal at 0 can take over from the ranged attack at 1, and
        // both strolls at 2 and 3 run only when neither is active.
        this.f_21345_.m_25352_(0, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 8.0F, 1, 1.2));
        this.f_21345_.m_25352_(1, new FireRangeAttackGoal(this, 1.25F, 60, 20.0F));
        this.f_21345_.m_25352_(2, new FlyingRandomStrollGoal(this, 0.8, 20));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0F, 0));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        // Only the player target goal checks difficulty: on PEACEFUL it never starts, while the
        // three other priority-2 target goals still run.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            public boolean m_8036_() {
                return FireSecretorEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL ? false : super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    @Override
    public void m_6504_(LivingEntity livingEntity, float p_33319_) {
        int smokeRoll = 2;
        int range = 16;
        // Smoke missile only on a low roll and when the target is farther than 8 blocks; otherwise oil bombs
        if(this.f_19796_.m_216339_(1,range)>smokeRoll||this.m_20270_(livingEntity)<=8){
            // Random count from m_216339_(1,3), passed to the oil-bomb spell as its num argument.
            int num = this.f_19796_.m_216339_(1,3);
            int spellLevel = this.getSpellLevel();
            // Byte 11 is the value m_7822_ maps to fireAnimationState, so the throw animation
            // starts alongside the spell.
            this.m_9236_().m_7605_(this,(byte) 11);
            // At the default spellLevel of 3 the first numeric arguments are 3, 9 and 3. For
            // example, with the target 12 blocks away, a roll of 1 or 2 fires the smoke missile
            // instead; a roll above 2, or any roll at 8 blocks or closer, lands here.
            SpellEvent.SecreteFireOilBomb(this,livingEntity, spellLevel,spellLevel*3,spellLevel,0.0F,num,3F,false);
            if (!this.m_20067_()) {
                // With m_188501_ giving a float from 0 up to 1, the pitch 1 / (r * 0.4 + 0.8) runs
                // from 1.25 down to about 0.83.
                this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_OIL, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
        }else{
            int spellLevel = this.getSpellLevel();
            // Byte 12 starts smokeAnimationState in m_7822_.
            this.m_9236_().m_7605_(this,(byte) 12);
            // At spellLevel 3 this passes 3, 9, 1, 9, 3 followed by fixed values.
            SpellEvent.SmokeMissile(this,livingEntity, spellLevel,spellLevel*3,1,spellLevel*3,spellLevel,3,0,1,3,false);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_SMOKE, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
        }
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_6785_(double p_33373_) {
        return false;
    }

    @Override
    public double FireAbsorptionPercentage() {
        // Percentage handed to SpellEvent.FireAbsorption by m_6469_ when fire-tagged damage is
        // absorbed.
        return 80;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and overrides six attributes; callers must register the
        // returned builder for this entity type.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, 102F);
        builder = builder.m_22268_(Attributes.f_22281_, 4F);
        builder = builder.m_22268_(Attributes.f_22277_, 64F);
        builder = builder.m_22268_(Attributes.f_22284_, 12);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    public boolean m_6060_() {
        return false;
    }

    /**
     * The four animation states are started by m_7822_, m_8107_ and m_6153_, and m_6153_ stops all
     * but the dead one on each death tick.
     */
    public AnimationState fireAnimationState = new AnimationState();

    public AnimationState smokeAnimationState = new AnimationState();

    public AnimationState idleAnimationState = new AnimationState();

    public AnimationState deadAnimationState = new AnimationState();

    @Override
    public void m_7822_(byte b) {
        // The else below belongs only to the b == 13 test, so bytes 11 and 12 also reach
        // super.m_7822_ after starting their animation.
        if (b == 11) {
            this.fireAnimationState.m_216977_(this.f_19797_);
        }
        if (b == 12) {
            this.smokeAnimationState.m_216977_(this.f_19797_);
        }
        if (b == 13) {
            if (!this.m_20145_()) {
                // Spawns the particle half a block above the bounding-box value f_82292_, skipped
                // when m_20145_ is true.
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0);
            }
        }
        else {
            super.m_7822_(b);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FIRE_SECRETOR_AMBIENT;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource p_33034_) {
        return BravirenVillageSounds.FIRE_SECRETOR_HURT;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FIRE_SECRETOR_DEATH;
    }

    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // The checks run in order and each early false drops the damage; only the final branch
        // passes damage to super.
        if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        else if (damagesource.m_7639_() == this || damagesource.m_7639_() != null && damagesource.m_7639_() instanceof SecreteFireOilBombEntity && ((SecreteFireOilBombEntity) damagesource.m_7639_()).m_19749_() == this) {
            return false;
        }
        else if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
            // Fire-tagged damage is never applied; it is handed to FireAbsorption with 80 percent
            // and 0.25, and the sound only plays when that call returns true.
            if (SpellEvent.FireAbsorption(this,amount,this.FireAbsorptionPercentage(),0.25F)) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.FIRE_ABSORPTION, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            return false;
        }
        else {
            // Set before super runs, so even damage the parent rejects gives 15 ticks in which
            // m_8107_ calls m_20242_(false).
            this.fallTick = 15;
            if (damagesource.m_276093_(DamageTypes.f_268565_)) {
                // This one damage type is cut to a third, e.g. 9 becomes 3 before the parent
                // handles it.
                return super.m_6469_(damagesource,amount / 3);
            }
            return super.m_6469_(damagesource, amount);
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance p_21196_) {
        // Refuses one specific effect and defers every other effect to super.
        return p_21196_.m_19544_() == MobEffects.f_19610_ ? false : super.m_7301_(p_21196_);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // m_188503_(900) == 1 hits about once in 900 ticks; requiring f_20919_ == 0 stops this,
        // like the idle restart, once m_6153_ starts counting death ticks.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3);
        }
        this.m_20095_();
        if (this.idleTick > 0) this.idleTick --;
        // Restarts the idle animation every 40 ticks while f_20919_ is 0; idleTick is saved so the
        // cycle resumes after loading.
        if (this.idleTick <= 0 && this.f_20919_ == 0) {
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 40;
        }
        if (this.fallTick > 0) {
            this.m_20242_(false);
            this.fallTick--;
        }
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
            // Scales only the downward vertical speed while airborne, e.g. -0.5 becomes -0.4, so
            // the descent is slowed.
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.8D, 1.0D));
        }
        // Sound and particles below run only where f_46443_ is true, the same flag under which
        // m_5552_ drops nothing.
        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(800) == 1 && !this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_() + 0.5D, this.m_20186_() + 0.5D, this.m_20189_() + 0.5D, BravirenVillageSounds.FIRE_SECRETOR_BURN, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }
            // Two particles of one type per tick, plus one of another type half a block higher.
            for(int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
            this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5D), this.m_20187_()+0.5D, this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public boolean m_142535_(float p_148859_, float p_148860_, DamageSource p_148861_) {
        // Returns false for every input, and m_7840_ has an empty body, so neither runs inherited
        // logic.
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean p_29370_, BlockState p_29371_, BlockPos p_29372_) {
    }

    @Override
    public boolean m_6126_() {
        return true;
    }

    /**
     * Default level 3; m_6504_ multiplies it by 3 for some spell values, and m_6667_ uses it for
     * the explosion strength (9 at level 3).
     */
    public int spellLevel= 3;

    @Override
    public int getSpellLevel(){
        return this.spellLevel;
    }

    private int idleTick;

    /**
     * Written by m_6469_ and counted down in m_8107_.
     */
    public int fallTick;

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // The key names here must match those read back in m_7378_.
        nbt.m_128405_("SpellLevel", this.spellLevel);
        nbt.m_128405_("IdleTick", this.idleTick);
        nbt.m_128405_("FallTick", this.fallTick);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.spellLevel = nbt.m_128451_("SpellLevel");
        this.idleTick = nbt.m_128451_("IdleTick");
        this.fallTick = nbt.m_128451_("FallTick");
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack itemStack, float offsetY) {
        // Empty stacks and calls where f_46443_ is true produce no entity and return null.
        if (itemStack.m_41619_()) {
            return null;
        }
        if (this.m_9236_().f_46443_) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double)offsetY, this.m_20189_(), itemStack);
        itemEntity.m_32060_();
        // Only the FIRE_SECRETOR_ADHESIVE item gets m_146915_(true); other drops keep the default.
        if(itemEntity.m_32055_().m_41720_() == BravirenVillageItems.FIRE_SECRETOR_ADHESIVE.get()){
            itemEntity.m_146915_(true);
        }
        // When captureDrops() returns a list, the item goes there instead of being added to the
        // level directly.
        if (this.captureDrops() != null) {
            this.captureDrops().add(itemEntity);
        } else {
            this.m_9236_().m_7967_(itemEntity);
        }
        return itemEntity;
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        // Explodes only when a target is set and its m_6084_ is true, and only where f_46443_ is
        // false; super.m_6667_ runs in every case.
        if (this.m_5448_() != null &&this.m_5448_().m_6084_()) {
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_7605_(this, (byte) 13);
                boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_BOMB, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
                }
                // Strength is getSpellLevel() * 3, and the boolean comes from the f_46132_ game
                // rule.
                this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getSpellLevel() * 3, flag, Level.ExplosionInteraction.MOB);
            }
        }
        super.m_6667_(damageSource);
    }

    public void m_6153_() {
        // f_20919_ starts at 0, so the dead animation starts only on the first death tick, before
        // the increment.
        if (this.f_20919_ <= 0) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        this.f_20919_++;
        this.idleAnimationState.m_216973_();
        this.fireAnimationState.m_216973_();
        this.smokeAnimationState.m_216973_();
        // After 20 death ticks, on the side where m_5776_ is false, it sends byte 60 and removes
        // itself with KILLED, unless m_213877_ already reports it removed.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_()) {
            if (!this.m_213877_()) {
                this.m_9236_().m_7605_(this,(byte)60);
                this.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }
}
