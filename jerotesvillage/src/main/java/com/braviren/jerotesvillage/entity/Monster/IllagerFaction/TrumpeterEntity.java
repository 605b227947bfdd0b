/*
 * A melee illager that holds a weapon in the main hand and the horn item Items.f_220219_ in the
 * off hand, fights with standard movement and targeting goals, and blows the horn now and then to
 * cast a spell. One counter, blowTick, drives the cycle: m_8107_ counts it down, starts a blow at
 * 1 when the horn and a target are present, plays the blow at 0, then casts SpellEvent.OminousHorn
 * at -30 and resets to 360. Bytes 11 and 12 passed to m_7605_ repeat the start and the reset in
 * m_7822_, so blowTick and the animation states match. While blowTick is below 1, melee hits are
 * refused and horizontal motion is damped.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.google.common.collect.Maps;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TrumpeterEntity extends MeleeIllagerEntity implements SpellUseEntity {


    /**
     * Byte 4 starts this state when the main hand is empty and itemAttackAnimationState otherwise;
     * byte 11 stops both and starts blowAttackAnimationState.
     */
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState itemAttackAnimationState = new AnimationState();
    public AnimationState blowAttackAnimationState = new AnimationState();

    public TrumpeterEntity(EntityType<? extends TrumpeterEntity> type, Level levelIn) {
        super(type, levelIn);
        this.f_21364_ = 25;
        this.m_21553_(false);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attributeSupplier$builder = Monster.m_33035_();
        attributeSupplier$builder = attributeSupplier$builder.m_22268_(Attributes.f_22279_, 0.32D);
        attributeSupplier$builder = attributeSupplier$builder.m_22268_(Attributes.f_22276_, 32.0D);
        attributeSupplier$builder = attributeSupplier$builder.m_22268_(Attributes.f_22284_, 4.0D);
        attributeSupplier$builder = attributeSupplier$builder.m_22268_(Attributes.f_22281_, 6.0D);
        attributeSupplier$builder = attributeSupplier$builder.m_22268_(Attributes.f_22277_, 32.0D);
        return attributeSupplier$builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HoldGroundAttackGoal(this, 10.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // Declines to start targeting players on PEACEFUL difficulty and otherwise defers to the
        // parent check, so the trumpeter never picks players as targets there.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (TrumpeterEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.TRUMPETER_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TRUMPETER_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        if (this.m_21275_(damageSourceIn)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.TRUMPETER_HURT;
        }
    }

    @Override
    public SoundEvent m_7930_() {
        return BravirenVillageSounds.TRUMPETER_CHEER;
    }


    /**
     * The item is always Items.f_42383_; only whether it gets the f_44977_ enchantment, and at
     * what level, varies.
     */
    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {
        ItemStack itemstack = new ItemStack(Items.f_42383_);
        Raid raid = this.m_37885_();
        int i = 1;
        // The level is 1 up to the wave that raid.m_37724_ returns for NORMAL, then 2; if that
        // returns 5, wave 5 gives 1 and wave 6 gives 2.
        if (pWave > raid.m_37724_(Difficulty.NORMAL)) {
            i = 2;
        }

        // A random float in [0, 1) is compared with raid.m_37783_(), so a value of 0.25 enchants
        // about a quarter of the time.
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44977_, i);
            EnchantmentHelper.m_44865_(map, itemstack);
        }

        this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
    }

    @Override
    public void m_7023_(Vec3 p_21280_) {
        super.m_7023_(p_21280_);
        // During a blow, the x and z velocity left after the parent call is cut to 5% while y is
        // kept, so the trumpeter nearly stands still but still falls.
        if (this.blowTick < 1) {
            this.m_20256_(this.m_20184_().m_82542_(0.05D, 1.0D, 0.05D));
        }
    }

    /**
     * Scales every OminousHorn argument; level 2 passes 60, 2, 24, 4 and 32.
     */
    public int spellLevel = 1;
    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    // Counts down to the next horn blow; values below 1 mean a blow is in progress.
    public int blowTick = 10;

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128405_("BlowTick", this.blowTick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // CompoundTag returns 0 for an absent key. A tag without SpellLevel keeps the default
        // level; one without BlowTick loads blowTick 0, which means a blow in progress.
        if (compound.m_128441_("SpellLevel")) {
            this.spellLevel = compound.m_128451_("SpellLevel");
        }
        this.blowTick = compound.m_128451_("BlowTick");
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Values above 1 count down to 1 and then wait there. Values from 0 down to -29 count down
        // by one each call, so a blow spans 30 calls.
        if (this.blowTick > 1) {
            --this.blowTick;
        } else if (this.blowTick < 1 && this.blowTick > -30) {
            --this.blowTick;
        }
        // Only a value of exactly 1 can start a blow, and only with the horn in the off hand and a
        // non-null m_5448_(); otherwise the counter keeps waiting at 1.
        if (this.blowTick == 1 && this.m_21206_().m_150930_(Items.f_220219_) && this.m_5448_() != null) {
            this.blowTick = 0;
            this.m_9236_().m_7605_(this, (byte)11);
        }
        // This block runs only on the call that set 0 at the step above, because later calls
        // decrement before reaching it, so the sound plays once per blow; the pitch ranges from
        // 0.8 to 1.2.
        if (this.blowTick == 0) {
            this.m_6672_(InteractionHand.OFF_HAND);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TRUMPETER_BLOW, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // Reached 30 calls after the blow starts, or at once if a loaded tag held -30 or lower.
        // The reset to 360 gives 359 calls of countdown before the counter waits at 1 again.
        if (this.blowTick <= -30) {
            this.blowTick = 360;
            this.m_9236_().m_7605_(this, (byte)12);
            //새로운트럼펫임팩트
            SpellEvent.OminousHorn(this, this.getSpellLevel() * 30, this.getSpellLevel(), this.getSpellLevel() * 12, this.getSpellLevel() + 2, 32);
        }
        // Runs only while the counter is above 1, outside a blow, and only when f_20935_ holds the
        // horn item that m_6672_ was given at 0.
        if (this.blowTick > 1 && this.f_20935_.m_150930_(Items.f_220219_)) {
            this.m_5810_();
        }
    }
    @Override
    public boolean m_7327_(Entity pEntity) {
        // No melee hit during a blow, and no byte 4 either, so no attack animation starts.
        if (this.blowTick < 1) {
            return false;
        } else {
            // Byte 4 goes out before the hit is resolved, so the swing animation plays even when
            // the parent returns false; the attack sound needs both a hit and a non-silent entity.
            this.m_9236_().m_7605_(this, (byte)4);
            boolean flag = super.m_7327_(pEntity);
            if (flag && !this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TRUMPETER_ATTACK, 1.0F, 1.0F);
            }
            return flag;
        }
    }

    @Override
    public void m_7822_(byte pId) {
        // Byte 4 picks the swing animation by whether the main hand is empty.
        if (pId == 4) {
            if (this.m_21205_().m_41619_()) {
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else {
                this.itemAttackAnimationState.m_216977_(this.f_19797_);
            }
        }  else if (pId == 11) {
            // Sets blowTick to 0 here too, so the m_7023_ damping and the m_7327_ refusal follow
            // the blow wherever this byte is handled.
            this.blowTick = 0;
            this.attackAnimationState.m_216973_();
            this.itemAttackAnimationState.m_216973_();
            this.blowAttackAnimationState.m_216977_(this.f_19797_);
        } else if (pId == 12) {
            // Sets the same 360 reset as m_8107_.
            this.blowTick = 360;
        } else {
            super.m_7822_(pId);
        }

    }

    /**
     * Ignores weaponRandom; the same item as in m_7895_, but never enchanted.
     */
    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(Items.f_42383_);
    }

    /**
     * Ignores offhandRandom and always gives the horn item that m_8107_ checks before starting a
     * blow.
     */
    @Override
    public ItemStack createSpawnOffhand(float offhandRandom) {
        return new ItemStack(Items.f_220219_);
    }
}
