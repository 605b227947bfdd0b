/*
 * A raid-faction melee mob whose hostility is a synced boolean. It turns hostile only while other
 * active raiders are nearby, or always when the config flag forces it. Every frame of the AI step
 * recomputes that flag on the server. The attack, retaliation and targeting goals all check the
 * flag before they start, so a defector with no raider allies around does nothing hostile and
 * moves away from an active raid. The flag is saved to and restored from entity NBT, and it also
 * shows as particles and a redone size calculation.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.google.common.collect.Maps;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.goal.FollowSlaverySupervisorGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DefectorEntity extends MeleeIllagerEntity{
    /**
     * Synced to clients so that both sides agree on hostility for particles and dimensions. It is
     * registered with a default of false, so a fresh defector is peaceful until the AI step finds
     * raider allies.
     */
    private static final EntityDataAccessor<Boolean> MUST_ENEMY = SynchedEntityData.m_135353_(DefectorEntity.class, EntityDataSerializers.f_135035_);

    public DefectorEntity(EntityType<? extends DefectorEntity> type, Level worldIn) {
        super(type, worldIn);
        // Experience dropped on death.
        this.f_21364_ = 5;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance localDifficulty) {

    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base monster attributes and overrides five of them.
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22281_, 3);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, this, 10.0f));
        // Attack goal that never starts or continues while not hostile, so a mob that turns
        // peaceful mid-fight stops chasing on the next goal check.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1D, true){
            @Override
            public boolean m_8036_() {
                if (!isMustEnemy()) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (!isMustEnemy()) {
                    return false;
                }
                return super.m_8045_();
            }
        } );
        this.f_21345_.m_25352_(2, new FollowSlaverySupervisorGoal(this, 1.1f));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliation is ignored for hits from Raider instances and only fires while hostile, so a
        // peaceful defector takes damage without fighting back.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{Raider.class}){
            @Override
            public boolean m_8036_() {
                if (!isMustEnemy()) {
                    return false;
                }
                return super.m_8036_();
            }
        }).m_26044_(new Class[0]));
        // Each of the three target goals below refuses to start on Peaceful difficulty or while
        // not hostile; once a target is chosen, these overrides are not consulted again.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (DefectorEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                if (!isMustEnemy()) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<AbstractVillager>(this, AbstractVillager.class, true) {
            @Override
            public boolean m_8036_() {
                if (DefectorEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                if (!isMustEnemy()) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<IronGolem>(this, IronGolem.class, true) {
            @Override
            public boolean m_8036_() {
                if (DefectorEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                if (!isMustEnemy()) {
                    return false;
                }
                return super.m_8036_();
            }
        });
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.DEFECTOR_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DEFECTOR_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // A blocked source plays the vanilla sound instead of the custom hurt sound.
        if (this.m_21275_(source)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.DEFECTOR_HURT;
        }
    }

    @Override
    public SoundEvent m_7930_() {
        return BravirenVillageSounds.DEFECTOR_AMBIENT;
    }

    @Override
    public boolean m_37882_() {
        // The inherited check can only pass while the defector is hostile.
        return isMustEnemy() && super.m_37882_();
    }

    /**
     * Always false, whatever the state.
     */
    public boolean m_7490_() {
        return false;
    }

    /**
     * Ignores its argument, so this state can never be set on a defector.
     */
    public void m_37899_(boolean p_37900_) {

    }

    @Override
    public boolean m_37888_() {
        return false;
    }

    @Override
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

        // Widens each horizontal side by sqrt(2.04) minus 0.6, about 1.428 minus 0.6, so about
        // 0.828. It then widens every side by another 0.5, so one side grows about 1.33
        // horizontally and 0.5 vertically.
        AABB aabb3 = aabb.m_82377_(Math.sqrt(2.04F) - (double)0.6F, 0.0D, Math.sqrt(2.04F) - (double)0.6F);
        return aabb3.m_82377_(0.5D, 0.5D, 0.5D);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // Melee reach is a plain box overlap with the target's bounding box, using the widened
        // attack box above.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    @Override
    public void m_7895_(int p_37836_, boolean p_37837_) {
        ItemStack itemstack = new ItemStack(BravirenVillageItems.SPIRVE_STUB.get());
        Raid raid = this.m_37885_();
        int i = 1;
        if (p_37836_ > raid.m_37724_(Difficulty.NORMAL)) {
            i = 2;
        }

        // The enchantment is added only when a random float in [0,1) is at or below the raid's
        // odds value, so odds of 0 still pass on an exact 0 roll.
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44982_, Integer.valueOf(i));
            EnchantmentHelper.m_44865_(map, itemstack);
        }

        // The weapon is always replaced, enchanted or not.
        this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
    }

    public boolean isMustEnemy() {
        return this.m_20088_().m_135370_(MUST_ENEMY);
    }

    public void setMustEnemy(boolean val) {
        this.m_20088_().m_135381_(MUST_ENEMY, val);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsMustEnemy", isMustEnemy());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key reads back as false, so older saves load as peaceful.
        setMustEnemy(compound.m_128471_("IsMustEnemy"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Must be defined here, before any read in the AI step or goals, or reading the accessor
        // fails.
        this.m_20088_().m_135372_(MUST_ENEMY, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // A change in hostility triggers a dimension refresh, on whichever side receives the
        // update, before the parent handler runs.
        if (MUST_ENEMY.equals(pKey)) {
            this.m_6210_();
        }

        super.m_7350_(pKey);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Looks for allies in a box widened by 16 blocks on every side.
        List<Mob> listTeam = this.m_9236_().m_45976_(Mob.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
        // Keeps only raiders as judged by the shared faction helper, and leaves out other
        // defectors, so two defectors cannot keep each other hostile.
        listTeam.removeIf(entity -> !EntityFactionFind.isRaider(entity) || entity instanceof DefectorEntity);
        // Also drops mobs with AI turned off or under any of the three holding or enslavement
        // effects, so disabled raiders do not count as support.
        listTeam.removeIf(entity -> entity.m_21525_() || entity.m_21023_(BravirenMobEffects.HOLD_MOB.get()) || entity.m_21023_(BravirenMobEffects.ANESTHETIZED_HOLD.get())|| entity.m_21023_(BravirenMobEffects.ENSLAVEMENT.get()));
        // Peaceful only when no qualifying ally remains and the config does not force attack. The
        // flag is written only on the server and reaches clients through the synced data.
        if (listTeam.isEmpty() && !OtherMainConfig.DefectorMustAttack) {
            if (!this.m_9236_().f_46443_) {
                this.setMustEnemy(false);
            }
        } else {
            if (!this.m_9236_().f_46443_) {
                this.setMustEnemy(true);
            }
        }
        // Runs on both sides, but only the client-side level call gives visible particles. It
        // gives one particle per hostile frame.
        if (isMustEnemy()) {
            addParticlesAroundSelf(ParticleTypes.f_123769_);
        }
        // A non-hostile defector inside a raid area drops its target and last attacker, then heads
        // for a random land spot up to 64 blocks away at speed 1.3, moving away from the raid.
        // A new spot is picked only once the current path is finished.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (serverLevel.m_8843_(this.m_20097_()) && !isMustEnemy()) {
                this.m_6710_(null);
                this.m_6703_(null);
                Vec3 vec3 = LandRandomPos.m_148521_(this, 64, 48, this.m_20182_());
                if (vec3 != null && this.m_21573_().m_26571_()) {
                    this.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.3);
                }
            }
        }

    }

    public void addParticlesAroundSelf(ParticleOptions pParticleOption) {
        // Each velocity part is a Gaussian sample times 0.02, so the particle mostly drifts
        // slowly.
        double d0 = this.f_19796_.m_188583_() * 0.02D;
        double d1 = this.f_19796_.m_188583_() * 0.02D;
        double d2 = this.f_19796_.m_188583_() * 0.02D;
        // Spawns at a random horizontal point within the mob's width, at eye height.
        this.m_9236_().m_7106_(pParticleOption, this.m_20208_(1.0D), this.m_20188_(), this.m_20262_(1.0D), d0, d1, d2);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // A random float above 0.75, about one attack in four, makes the attack fail, so the
        // target takes no damage.
        if (m_217043_().m_188501_() > 0.75F) {
            if (m_9236_() instanceof ServerLevel serverLevel) {
                // One Gaussian drift per failed attack is shared by all 32 particles; only the
                // spawn positions differ.
                double d0 = this.m_217043_().m_188583_() * 0.02D;
                double d1 = this.m_217043_().m_188583_() * 0.02D;
                double d2 = this.m_217043_().m_188583_() * 0.02D;
                for(int i = 0; i < 32; ++i) {
                    // A count of 0 makes the server use the three offsets as a velocity scaled by
                    // the final 1.0, instead of as a spread.
                    serverLevel.m_8767_(ParticleTypes.f_123769_, this.m_20208_(1.0D), this.m_20188_(), this.m_20262_(1.0D), 0, d0, d1, d2, 1.0D);
                }
            }
            // Reports the attack as failed to the caller.
            return false;
        } else {
            return super.m_7327_(pEntity);
        }
    }

    @Override
    public ItemStack createSpawnWeapon(float convertChance) {
        // Always the same unenchanted weapon; the conversion chance argument is unused here.
        return new ItemStack(BravirenVillageItems.SPIRVE_STUB.get());
    }
}
