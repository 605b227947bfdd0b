/*
 * Shared base for the hag raiders: it sets base attribute values, sounds, a reach box that can
 * take in a ridden entity, a synced coven flag and a set of countdown timers. Each call to m_8107_
 * counts the timers down and restarts the idle animation every 40 calls. It also makes a melee hit
 * when the melee timer is clear and the target touches the box from m_292684_, and sets the coven
 * flag from how many hags are near. A hit sends byte 4 through m_7605_, and m_7822_ turns that
 * byte and ids 11 to 17 into timer values and animation starts. The timers, counters and coven
 * flag go into NBT and are read back under the same keys.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public abstract class BaseHagEntity extends Raider implements FindEntity, BravirenVillageEntity {
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState spell1AnimationState = new AnimationState();
    public AnimationState spell2AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    protected BaseHagEntity(EntityType<? extends BaseHagEntity> entityType, Level level) {
        super(entityType, level);
        // Both closed wooden doors and unpassable rails get a value of 0.0F here, set once when
        // the hag is built.
        m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // The sums give 121 for f_22276_ and 12 for each of f_22284_ and f_22281_, next to 0.4 for
        // f_22279_ and 32 for f_22277_.
        builder = builder.m_22268_(Attributes.f_22279_, 0.4);
        builder = builder.m_22268_(Attributes.f_22276_, (double) 10 + 111);
        builder = builder.m_22268_(Attributes.f_22284_, (double)10 + 2);
        builder = builder.m_22268_(Attributes.f_22281_, (double)10 + 2);
        builder = builder.m_22268_(Attributes.f_22277_, (double)32.0F);
        return builder;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    /**
     * When m_20202_ returns an entity, the box takes the widest x and z bounds of the two boxes
     * but keeps this hag's own y bounds. Otherwise it is this hag's own box alone.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04f) - 0.6f, 0.0, Math.sqrt(2.04f) - 0.6f);
        return aabb1.m_82377_(0.25,0.25,0.25);
    }

    /**
     * Empty body, so the wave number and flag passed in have no effect here.
     */
    public void m_7895_(int wave, boolean unused) {
    }

    public boolean m_7490_() {
        return false;
    }

    /**
     * The four sound methods each return a fixed hag sound from BravirenVillageSounds, whatever
     * the damage source.
     */
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.HAG_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.HAG_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.HAG_DEATH;
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.HAG_LAUGH_1;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Only Forge's water type is ruled out; every other fluid type keeps the parent's answer.
        if (type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_7327_(Entity target) {
        // The extra sound is skipped when m_20067_ is true, but the call to super runs either way,
        // and its result is returned.
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, this.m_5720_(), 1.0F, 1.0F);
        }
        return super.m_7327_(target);
    }

    /**
     * Returns 1.65 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.65F;
    }

    /**
     * The double timers below are counted down by 1 in m_8107_ and set to fixed values in m_7822_.
     */
    public int spell = 0;
    public double aiSpell = 0;
    public double mirror;
    public double meleeTick;
    public double attackTick;
    public double attackOtherTick;
    public double conjurSpirve;
    public int covens = 0;
    public int step = 0;
    public int invisibility = 0;
    public double invisibilityTick;

    private int idleTick;
    /**
     * Synced boolean kept in the entity data. It gets its default in m_8097_, and a change to it
     * leads to a call to m_6210_ in m_7350_.
     */
    private static final EntityDataAccessor<Boolean> COVEN = SynchedEntityData.m_135353_(BaseHagEntity.class, EntityDataSerializers.f_135035_);

    public boolean isCoven() {
        return this.m_20088_().m_135370_(COVEN);
    }

    public void setCoven(boolean coven) {
        this.m_20088_().m_135381_(COVEN, coven);
    }

    /**
     * Gives the same answer as isCoven.
     */
    public boolean isCovens() {
        return this.isCoven();
    }

    private boolean melee;
    private int animTick;

    public void setMelee(boolean melee) {
        this.melee = melee;
    }

    public void setAnimTick(int animTick) {
        this.animTick = animTick;
    }

    public void setAnimationState(String name) {
        // Only the name "dead" does anything; any other name, null included, is ignored.
        if ("dead".equals(name)) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
    }

    /**
     * Each key written here must match the key read in m_7378_. melee and animTick are not
     * written, so after a reload they keep their field defaults.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("IdleTick",this.idleTick);
        compoundTag.m_128405_("Covens",this.covens);
        compoundTag.m_128405_("Spell",this.spell);
        compoundTag.m_128347_("AiSpell",this.aiSpell);
        compoundTag.m_128347_("Mirror",this.mirror);
        compoundTag.m_128347_("MeleeTick",this.meleeTick);
        compoundTag.m_128347_("AttackTick",this.attackTick);
        compoundTag.m_128347_("AttackOtherTick",this.attackOtherTick);
        compoundTag.m_128347_("ConjurSpirve",this.conjurSpirve);
        compoundTag.m_128405_("Step",this.step);
        compoundTag.m_128405_("Invisibility",this.invisibility);
        compoundTag.m_128347_("InvisibilityTick",this.invisibilityTick);
        compoundTag.m_128379_("IsCoven",this.isCoven());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.covens = compoundTag.m_128451_("Covens");
        this.spell = compoundTag.m_128451_("Spell");
        this.aiSpell = compoundTag.m_128459_("AiSpell");
        this.mirror = compoundTag.m_128459_("Mirror");
        this.meleeTick = compoundTag.m_128459_("MeleeTick");
        this.attackTick = compoundTag.m_128459_("AttackTick");
        this.attackOtherTick = compoundTag.m_128459_("AttackOtherTick");
        this.conjurSpirve = compoundTag.m_128459_("ConjurSpirve");
        this.step = compoundTag.m_128451_("Step");
        this.invisibility = compoundTag.m_128451_("Invisibility");
        this.invisibilityTick = compoundTag.m_128459_("InvisibilityTick");
        // When the key is missing from the tag, setCoven gets whatever m_128471_ returns for it.
        // m_8107_ sets the flag again on its next run anyway.
        this.setCoven(compoundTag.m_128471_("IsCoven"));
    }


    protected void m_8097_() {
        super.m_8097_();
        // COVEN starts as false. super runs first so its own entries are set up before this one is
        // added.
        this.m_20088_().m_135372_(COVEN, false);
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Compared by identity of the accessor, so only a COVEN change leads to the call to
        // m_6210_.
        if (COVEN.equals(accessor)) {
            this.m_6210_();
        }
        super.m_7350_(accessor);
    }

    public void m_8107_() {
        super.m_8107_();
        // Runs only when m_188503_(900) returns exactly 1 and f_20919_ is 0. It then passes 3 to
        // m_5634_.
        if (f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0){
            this.m_5634_(3);
        }
        if (this.idleTick > 0) {
            this.idleTick--;
        }
        // The idle animation starts again once idleTick reaches 0. It is skipped while f_20919_ is
        // non-zero, so idleTick stays at 0 until that field is back to 0.
        if (this.idleTick <= 0 && this.f_20919_ == 0) {
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 40;
        }
        // The melee hit needs a target, a true m_217066_ and m_148306_ check on it, and its box
        // touching the reach box from m_292684_.
        if (this.meleeTick <= 0 && this.m_5448_() != null && this.m_217066_(this.m_5448_())
                && this.m_21574_().m_148306_(this.m_5448_())
                && m_292684_().m_82381_(m_5448_().m_20191_()) && this.m_21574_().m_148306_(this.m_5448_())) {
            m_6674_(InteractionHand.MAIN_HAND);
            this.m_7327_(this.m_5448_());
            // meleeTick is set to 20 before byte 4 is sent, so no second hit can happen until that
            // count has run down.
            meleeTick = 20;
            this.m_9236_().m_7605_(this, (byte) 4);
        }
        // Each timer is lowered only while it is above 0. A timer at 0 stays at 0, and one set to
        // 20 takes 20 calls to clear.
        if (this.meleeTick > 0) {
            this.meleeTick -= 1;
        }
        if (this.attackTick > 0) {
            this.attackTick -= 1;
        }
        if (this.attackOtherTick > 0) {
            this.attackOtherTick -= 1;
        }
        if (this.mirror > 0) {
            this.mirror -= 1;
        }
        if (this.conjurSpirve > 0) {
            this.conjurSpirve -= 1;
        }
        // The search box reaches 16 blocks past this hag's box on every axis. Three or more hags
        // found sets the coven flag, and fewer clears it, on every call.
        List<BaseHagEntity> list = this.m_9236_().m_45976_(BaseHagEntity.class,
                this.m_20191_().m_82377_(16.0, 16.0, 16.0));
        this.setCoven(list.size() >= 3);
        // While invisibility is 1 and there is a target, an effect lasting 20 with level 0 is
        // added again on each call. This only happens when f_46443_ is false.
        if (this.invisibility == 1 && this.m_5448_() != null && !this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0));
        }
        // A boat this hag sits in is only acted on when m_5912_ is true. The boat's m_38369_ value
        // goes to m_19998_, each chest slot from 0 up to m_6643_ is taken out and passed to
        // m_19983_, and then m_146870_ runs on the boat.
        if (this.m_20202_() instanceof Boat boat && this.m_5912_()) {
            m_6674_(InteractionHand.MAIN_HAND);
            m_8127_();
            m_19998_(boat.m_38369_());
            if (boat instanceof ChestBoat chestBoat) {
                for (int i = 0; i < chestBoat.m_6643_(); i++) {
                    m_19983_(chestBoat.m_8016_(i));
                }
            }
            boat.m_146870_();
        }
        // The same steps for a minecart, with the fixed Items.f_42449_ passed to m_19998_ in place
        // of the boat's value.
        if (this.m_20202_() instanceof Minecart minecart && this.m_5912_()) {
            m_6674_(InteractionHand.MAIN_HAND);
            m_8127_();
            m_19998_(Items.f_42449_);
            minecart.m_146870_();
        }
    }

    public void m_7822_(byte id) {
        if (id == 4) {
            this.meleeTick = 20;
            int attackRandom = this.f_19796_.m_188503_(30);
            // Results from 16 upward start attack1, and 15 or below start attack2.
            if (attackRandom > 15) {
                this.attack1AnimationState.m_216977_(this.f_19797_);
            } else {
                this.attack2AnimationState.m_216977_(this.f_19797_);
            }
        } else if (id == 11) {
            // Every id from 11 to 17 clears invisibility except 16, which turns it on with
            // invisibilityTick 240. Ids 13 and 14 set their timers without starting spell1 or
            // spell2.
            this.attackTick = 120;
            this.invisibility = 0;
            this.spell1AnimationState.m_216977_(this.f_19797_);
        } else if (id == 12) {
            this.attackTick = 120;
            this.mirror = 120;
            this.invisibility = 0;
            this.spell2AnimationState.m_216977_(this.f_19797_);
        } else if (id == 13) {
            this.attackTick = 30;
            this.invisibility = 0;
        } else if (id == 14) {
            this.attackOtherTick = 60;
            this.invisibility = 0;
            this.step = 0;
            this.spell2AnimationState.m_216977_(this.f_19797_);
        } else if (id == 15) {
            this.attackTick = 60;
            this.aiSpell = 240;
            this.invisibility = 0;
            this.spell2AnimationState.m_216977_(this.f_19797_);
        } else if (id == 16) {
            this.attackOtherTick = 40;
            this.invisibility = 1;
            this.invisibilityTick = 240;
            this.spell2AnimationState.m_216977_(this.f_19797_);
        } else if (id == 17) {
            this.conjurSpirve = 1200;
            // Id 17 also sets conjurSpirve to 1200 and covens to 1.
            this.attackTick = 60;
            this.invisibility = 0;
            this.covens = 1;
            this.spell2AnimationState.m_216977_(this.f_19797_);
        }else {
            // Any other id, 4 through 17 excepted, is handled by Raider.
            super.m_7822_(id);
        }
    }
}
