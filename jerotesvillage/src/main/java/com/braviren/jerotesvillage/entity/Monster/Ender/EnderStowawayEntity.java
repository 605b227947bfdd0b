/*
 * An EnderMan subclass whose behaviour branches on a tier read from its displayed name: only a
 * name that strips to "Elite" enables the melee goal, halves incoming damage, raises dodge chances
 * and speeds up the cooldown. Incoming damage and each m_7327_ call may trigger m_32529_, which
 * picks a random point up to 32 away on x and z and hands it to m_32543_. That method either moves
 * to the point or, when hurtsTick is zero or below, calls findTeleport to land near the current
 * target. hurtsTick is shared state: m_6469_ sets it to 120 after a heavy hit, m_8107_ counts it
 * down, and it is saved under HurtsTick.
 */
package com.braviren.jerotesvillage.entity.Monster.Ender;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.goal.BloodsuckerMeleeAttackGoal;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

import org.jetbrains.annotations.NotNull;

public class EnderStowawayEntity extends EnderMan implements BravirenEntity {

    /**
     * Cooldown that blocks the target-seeking teleport while above zero. m_8107_ subtracts 1 per
     * call, plus 10 more for an Elite, so an Elite at 120 drops 11 per call and reaches 0 on the
     * 11th call, while others need 120 calls. The Elite step can leave it negative, for example 5
     * becomes -5, which still counts as cleared.
     */
    private int hurtsTick;

    public EnderStowawayEntity(EntityType<? extends EnderStowawayEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }

    /**
     * Starts from Mob.m_21552_; each m_22268_ call returns a builder that is reassigned before the
     * next call.
     */
    public static AttributeSupplier.Builder m_32541_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 45.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        return builder;
    }

    @Override
    public boolean isFactionWith(Entity entity) {
        // Anything that is not a LivingEntity is never in the faction; living ones are decided by
        // OtherEntityFactionFind.
        return entity instanceof LivingEntity && OtherEntityFactionFind.isFactionEnderStowawayCollective((LivingEntity) entity);
    }

    @Override
    public String getFactionTypeName() {
        return "ender_stowaway_collective";
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        // Only entities named "Elite" use the melee attack goal
        this.f_21345_.m_25352_(1, new BloodsuckerMeleeAttackGoal(this, 1.2D, true) {
            @Override
            public boolean m_8036_()
            {
                String tier = ChatFormatting.m_126649_(EnderStowawayEntity.this.m_7755_().getString());
                if(!"Elite".equals(tier))
                {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_()
            {
                String tier = ChatFormatting.m_126649_(EnderStowawayEntity.this.m_7755_().getString());
                if(!"Elite".equals(tier))
                {
                    return false;
                }
                return super.m_8045_();
            }
        });
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Persisted so the teleport cooldown survives a save and reload; m_7378_ reads it back
        // under the same key.
        compoundTag.m_128405_("HurtsTick", hurtsTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.hurtsTick = compoundTag.m_128451_("HurtsTick");
    }

    @Override
    public boolean m_213824_()
    {
        return true;
    }

    /**
     * Builds the reach box used by m_217066_. If m_20202_ returns an entity, the box spans both
     * bounding boxes on x and z but keeps this entity's own y range. m_82377_ is then applied with
     * sqrt(2.04) - 0.6, about 1.428 - 0.6 = 0.828, on x and z, and again with 0.25 on every axis.
     */
    protected AABB m_292684_() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        }
        else {
            aabb = this.m_20191_();
        }
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return aabb1.m_82377_(0.25D, 0.25D, 0.25D);
    }

    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // Compares the target's bounding box with the box from m_292684_ through m_82381_.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        String tier = ChatFormatting.m_126649_(this.m_7755_().getString());
        // The Elite step comes before the common decrement, and each step is guarded, so a value
        // already at or below zero is left as it is.
        if("Elite".equals(tier))
        {
            if(this.hurtsTick > 0)
            {
                this.hurtsTick -= 10;
            }
        }
        if(this.hurtsTick > 0)
        {
            this.hurtsTick--;
        }

        // Clears the target when it fails m_6084_, or when it is a Player for whom m_7500_ or
        // m_5833_ holds.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))
        {
            this.m_6710_(null);
        }
    }

    @Override
    public boolean m_7327_(Entity entity)
    {
        // m_32529_ is tried whatever super returned. An Elite tries it when the random float
        // exceeds 0.15, about 85% of calls, and others when it exceeds 0.7, about 30%; the attack
        // result is returned unchanged.
        boolean attacked = super.m_7327_(entity);
        String tier = ChatFormatting.m_126649_(this.m_7755_().getString());
        if("Elite".equals(tier))
        {
            if(this.m_217043_().m_188501_() > 0.15F)
            {
                this.m_32529_();
            }
        }
        else if(this.m_217043_().m_188501_() > 0.7F)
        {
            this.m_32529_();
        }
        return attacked;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float f) {
        // Sources for which m_6673_ holds skip all dodge and scaling logic and go straight to the
        // superclass.
        if(this.m_6673_(damageSource))
        {
            return super.m_6469_(damageSource, f);
        }
        String tier = ChatFormatting.m_126649_(this.m_7755_().getString());
        // Because of operator precedence, the second tag counts only for an Elite: the test is tag
        // f_268549_, or tag f_268581_ while Elite, or either listed damage type. For these sources
        // a successful m_32529_ cancels the damage, and a failed one falls through to the handling
        // below.
        if(damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268581_) && "Elite".equals(tier) || damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_))
        {
            boolean dodged = this.m_32529_();
            if(dodged)
            {
                return false;
            }
        }
        if("Elite".equals(tier))
        {
            // Halving happens before the heavy-hit check, so an Elite needs twice the raw damage
            // to set hurtsTick.
            f *= 0.5F;
        }
        // With a target set, sources without tag f_268738_ can be dodged outright: the method
        // returns false after m_32529_ even if that call fails. Example: an Elite at 20 health
        // taking 30 raw damage (15 after halving) passes 15 < 200 and dodges on a roll above 0.25,
        // about 75% of the time.
        if (!damageSource.m_269533_(DamageTypeTags.f_268738_)) {
            if (this.m_5448_() != null) {
                if("Elite".equals(tier))
                {
                    if (f < this.m_21223_() * 10 && this.m_217043_().m_188501_() > 0.25F) {
                        this.m_32529_();
                        return false;
                    }
                }
                else if (f < this.m_21223_() * 5 && this.m_217043_().m_188501_() > 0.7F) {
                    this.m_32529_();
                    return false;
                }
            }
        }
        boolean f2 = super.m_6469_(damageSource, f);
        // Health is read after the hit lands. Example: at 45 health a 20-point hit leaves 25, and
        // 20 > 25/3 ≈ 8.3, so hurtsTick becomes 120 and target-seeking teleports pause.
        if(f2)
        {
            if(f > this.m_21223_() / 3)
            {
                this.hurtsTick = 120;
            }
        }
        return f2;
    }

    /**
     * Passes the damage to the superclass only when the thrown potion's item resolves to
     * Potions.f_43599_ with an empty effect list; every other potion returns false and deals no
     * damage.
     */
    private boolean m_186272_(DamageSource damageSource, ThrownPotion thrownPotion, float amount) {
        boolean flag = false;
        ItemStack itemstack = thrownPotion.m_7846_();
        Potion potion = PotionUtils.m_43579_(itemstack);
        List<MobEffectInstance> list = PotionUtils.m_43547_(itemstack);
        boolean flag1 = potion == Potions.f_43599_ && list.isEmpty();
        if (flag1) {
            return super.m_6469_(damageSource, amount);
        }
        return flag;
    }

    protected boolean m_32529_() {
        // Runs only where m_5776_ is false and m_6084_ holds; otherwise it reports failure. x and
        // z get an offset from -32 up to just under 32, and y gets an integer offset from -32 to
        // 31.
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            double d0 = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            double d1 = this.m_20186_() + (double)(this.f_19796_.m_188503_(64) - 32);
            double d2 = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            return this.m_32543_(d0, d1, d2);
        } else {
            return false;
        }
    }

    /**
     * Returns whether a move happened. find is the value a random float must beat before
     * findTeleport is used: 0.25 normally, about 75%, and 0.025 for an Elite, about 97.5%.
     */
    private boolean m_32543_(double x, double y, double z) {
        float find = 0.25F;
        String tier = ChatFormatting.m_126649_(this.m_7755_().getString());
        if("Elite".equals(tier))
        {
            find = 0.025F;
        }
        BlockPos.MutableBlockPos blockPos$mutableBlockPos = new BlockPos.MutableBlockPos(x, y, z);

        // Walks down from the chosen point until a block passes m_280555_ or the level's m_141937_
        // height is reached.
        while(blockPos$mutableBlockPos.m_123342_() > this.m_9236_().m_141937_() && !this.m_9236_().m_8055_(blockPos$mutableBlockPos).m_280555_()) {
            blockPos$mutableBlockPos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = this.m_9236_().m_8055_(blockPos$mutableBlockPos);
        boolean flag = blockstate.m_280555_();
        boolean flag1 = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        // Proceeds only if that block passes m_280555_ and its fluid is not in FluidTags.f_13131_;
        // flag &! flag1 parses as flag & !flag1.
        if (flag &! flag1) {
            // The Forge event is posted with the random coordinates even when the target-seeking
            // branch is taken, so cancelling it blocks both branches.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
            if (event.isCanceled()) return false;
            // The starting position is kept so the game event below is emitted where the entity
            // left from.
            Vec3 vec3 = this.m_20182_();
            boolean flag2;
            // Sometimes teleports next to the current target instead of the random spot
            if(this.m_217043_().m_188501_() > find && this.m_5448_() != null && this.hurtsTick <= 0)
            {
                // findTeleport always returns true, so this branch always reports success and
                // plays the sound.
                flag2 = findTeleport(this.m_5448_());
            }
            else
            {
                flag2 = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
            }
            if (flag2) {
                this.m_9236_().m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(this));
                if (!this.m_20067_()) {
                    // The sound plays twice: through the level at f_19854_, f_19855_, f_19856_,
                    // and again through m_5496_.
                    this.m_9236_().m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
            }

            return flag2;
        } else {
            return false;
        }
    }

    public boolean findTeleport(LivingEntity entity)
    {
        // The first pick is followed by up to 16 re-picks while Main.canSee(this, entity) holds,
        // and only the last pick is used.
        int maxFind = 16;
        BlockPos summonPos;
        summonPos = Main.findSpawnPositionNearFillOnBlock(entity, 4);
        // Picks a new spot near the target while the target can still see this entity
        for(int find = 0; find < maxFind && Main.canSee(this, entity); find++) {
            summonPos = Main.findSpawnPositionNearFillOnBlock(entity, 4);
        }
        // Moves to the chosen block's integer coordinates through m_6021_ and reports success
        // whatever spot was picked.
        this.m_6021_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_());
        return true;
    }
}
