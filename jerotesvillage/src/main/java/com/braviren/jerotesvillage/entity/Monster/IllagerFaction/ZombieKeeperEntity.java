/*
 * Defines a raid-capable melee illager that targets players, villagers and iron golems, holds a
 * horsewhip and leads zombie villagers on leashes. On any spawn other than a conversion, the
 * parent finalization runs first. Three bound zombie villagers are then spawned at its spot,
 * leashed to it, and put on its scoreboard team if it has one. Raid buffs give it a fresh whip
 * that may carry an enchantment whose level rises in later waves. Sounds reuse the explorer set,
 * with a shield-block sound when a hit is blocked.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.google.common.collect.Maps;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.entity.Monster.BoundZombieVillagerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.PlayerTeam;

public class ZombieKeeperEntity extends MeleeIllagerEntity {

    public ZombieKeeperEntity(EntityType<? extends ZombieKeeperEntity> entityType, Level world) {
        super(entityType, world);
        this.f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource r, DifficultyInstance d) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the monster base attributes: speed 0.35, health 24, armor 2, attack 5 and
        // follow range 32.
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Holding ground and melee attack share priority 1, so neither outranks the other;
        // floating sits above both at 0.
        this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, 10.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0f, 1.0f));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliates against any attacker except raiders and alerts nearby allies; this outranks
        // every other targeting goal.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                // Player targeting is refused on Peaceful, while the villager and golem goals
                // still run.
                if (ZombieKeeperEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.EXPLORER_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.EXPLORER_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        // A blocked hit plays the shield-block sound instead of the explorer hurt sound.
        if (this.m_21275_(damageSourceIn)) {
            return SoundEvents.f_12346_;
        }
        return BravirenVillageSounds.EXPLORER_HURT;
    }

    @Override
    public SoundEvent m_7930_() {
        return BravirenVillageSounds.EXPLORER_CHEER;
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        // Each time the buff is applied, the main hand is replaced with a fresh whip.
        ItemStack itemstack = new ItemStack(BravirenVillageItems.SPIRVE_HORSEWHIP.get());
        Raid raid = this.m_37885_();
        int i = 1;
        // Level 2 once the wave number exceeds the raid's group count for Normal difficulty. For
        // example, with a count of 5, wave 6 gets level 2 and wave 5 gets level 1.
        if (wave > raid.m_37724_(Difficulty.NORMAL)) {
            i = 2;
        }
        // The whip is enchanted only when a random float is at most the raid's enchant odds, and
        // the new map holds just this one enchantment.
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44977_, i);
            EnchantmentHelper.m_44865_(map, itemstack);
        }
        this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
    }


    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        boolean b = super.m_7327_(entityIn);
        // The attack sound plays only on a landed hit and only when the keeper is not silent.
        if (b && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.EXPLORER_ATTACK, 1.0F, 1.0F);
        }
        return b;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        spawnGroupData = super.m_6518_(serverLevelAccessor, difficultyInstance, spawnType, spawnGroupData, tag);
        // Conversion spawns skip the escort, so a mob converting into a keeper brings no new
        // zombie villagers.
        if (spawnType != MobSpawnType.CONVERSION) {
            // The team is read once before the loop; with no team, the zombies stay teamless.
            PlayerTeam scoreboardteam = (PlayerTeam) this.m_5647_();
            for (int i = 0; i < 3; i++) {
                // Each of the three is spawned as an EVENT spawn at the block above the keeper's
                // on-position. A null result is skipped and the loop continues.
                BoundZombieVillagerEntity boundZombieVillager = BravirenVillageEntityType.BOUND_ZOMBIE_VILLAGER.get().m_262496_(serverLevelAccessor.m_6018_(),
                        this.m_20097_().m_7494_(), MobSpawnType.EVENT);
                if (boundZombieVillager != null) {
                    // Leashed to the keeper, with the flag that sends the leash attachment to
                    // clients.
                    boundZombieVillager.m_21463_(this, true);
                    if (this.m_9236_() instanceof ServerLevel serverWorld && scoreboardteam != null) {
                        // Team membership is keyed by the zombie's UUID string, since the
                        // scoreboard names non-player entries by string.
                        serverWorld.m_6188_().m_6546_(boundZombieVillager.m_20149_(), scoreboardteam);
                    }
                }
            }
        }
        return spawnGroupData;
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // The spawn weapon is always the whip, whatever the roll.
        return new ItemStack(BravirenVillageItems.SPIRVE_HORSEWHIP.get());
    }

}
