/*
 * Runs a stationary mob that calls bounty hunters. While waiting, it locks onto a nearby entity
 * that carries the wanted-order effect and counts up to a summon. At the summon it spawns hunters
 * around itself and passes them its target and its team. A synced called flag divides the waiting
 * phase from the called phase, and it controls pushing, particles and vanishing on contact with a
 * hunter. The counters and the bomb flag are saved to NBT, and bomb decides in the death tick
 * whether it explodes. If it is left alone it vanishes once its lifetime counter runs out.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorBountyHunterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

public class MerorLocatorEntity extends PathfinderMob implements BravirenEntity {
    /**
     * Synced called flag, false until the first hunter really spawns. Both sides read it, and
     * changing it triggers a size refresh.
     */
    private static final EntityDataAccessor<Boolean> CALL = SynchedEntityData.m_135353_(MerorLocatorEntity.class, EntityDataSerializers.f_135035_);


    public MerorLocatorEntity(EntityType<? extends MerorLocatorEntity> type, Level world) {
        super(type, world);
        // Step height 0 and no experience reward; required persistence keeps it loaded, matching
        // the never-despawn override below.
        this.m_274367_(0.0F);
        this.f_21364_ = 0;
        m_21530_();
        m_6862_(false);
    }

    /**
     * Runs when another entity is pushed against this one. Once called, touching a bounty hunter
     * bursts 60 particles that follow its velocity with 0.1 less vertical speed, then removes it
     * with no death tick and so no explosion. Offsets are (random*4-1)*width, spanning -1 to 3
     * widths.
     */
    protected void m_7324_(@NotNull Entity p_19917_) {
        if (p_19917_ instanceof MerorBountyHunterEntity && this.isCall()) {
            Vec3 vec3 = m_20184_();
            for (int i = 0; i < 60; ++i) {
                float x = (this.f_19796_.m_188501_() * 4.0F - 1.0F) * m_20205_() * 1.0F;
                float z = (this.f_19796_.m_188501_() * 4.0F - 1.0F) * m_20205_() * 1.0F;
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR.get(), m_20185_() + x, m_20186_() + m_20188_() + x, m_20189_() + z, vec3.f_82479_, vec3.f_82480_ - 0.1D, vec3.f_82481_);
            }
            this.m_146870_();
        }
        super.m_7324_(p_19917_);
    }

    /**
     * Pushable only after calling, so it stays put while it is still waiting.
     */
    public boolean m_6094_() {
        return super.m_6094_() && this.isCall();
    }

    /**
     * Never despawns because of distance from players.
     */
    public boolean m_6785_(double p_33360_) {
        return false;
    }

    /**
     * Other entities collide with it only while it is alive.
     */
    public boolean m_5829_() {
        return m_6084_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_5448_() != null) {
            // Dead targets, and players in creative or spectator mode, are dropped so the hunters
            // are not handed an invalid target.
            if (!this.m_5448_().m_6084_() ||
                    (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
                this.m_6710_(null);
            }
        }
        // Searches a box grown by 32 blocks each way, but only when there is no target or the
        // target has lost the effect. The inner check also needs no target, so a target that lost
        // the effect is kept. With no target, the first listed entity that has the effect is
        // chosen.
        if (this.m_5448_() == null || !this.m_5448_().m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get()))  {
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));

            // mindd keeps its start value, so the distance test admits every listed entity and
            // list order decides the choice.
            double mindd = Double.MAX_VALUE;
            for (LivingEntity livingEntity : list) {
                if (livingEntity != null && livingEntity != this && !(this.m_20280_(livingEntity) > mindd)) {
                    if (this.m_5448_() == null && livingEntity.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
                        this.m_6710_(livingEntity);
                    }
                }
            }
        }
        // callTick stops at 300 ticks, 15 seconds at 20 ticks per second. It is saved, so a reload
        // resumes the countdown.
        if (this.callTick < 300) this.callTick++;
        // While waiting, a tick has about a one-in-eight chance (nextInt(8)==1) to emit a rising
        // locator particle at a random point on its body.
        if (!this.isCall() && this.f_19796_.m_188503_(8) == 1) {
            this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR_LOCATOR.get()
                    , this.m_20208_(0.2D), this.m_20187_(), this.m_20262_(0.2D)
                    , 0.0D, 0.05D, 0.0D);
        }
        // Summoning runs only on the server. If no spot is found within 32 blocks or the spawn
        // fails, nothing changes and the attempt repeats next tick, because callTick stays at 300
        // and the flag stays false.
        if (!this.isCall() && this.callTick >= 300) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                PlayerTeam playerteam = this.m_5647_();
                BlockPos pos = Main.findSpawnPositionNearFillOnBlock(this, 32);
                MerorBountyHunterEntity hunter = null;
                if (pos != null) {
                    hunter = BravirenVillageEntityType.MEROR_BOUNTY_HUNTER.get().m_262496_(serverLevel, pos, MobSpawnType.EVENT);
                }
                if (hunter != null) {
                    // The flag is set only once a hunter exists, which stops further summons.
                    // Setting bomb to 1 means this locator will not explode when it later dies.
                    if (!this.m_9236_().f_46443_) this.setCall(true);
                    this.bomb = 1;
                    if (this.m_5448_() != null) {
                        hunter.m_6710_(this.m_5448_());
                    }
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_TELEPORT, this.m_5720_(), 5.0F, 1.0F);
                    }
                    // Hunters join the locator's scoreboard team by UUID, so team rules treat them
                    // as its allies.
                    if (playerteam != null) {
                        serverLevel.m_6188_().m_6546_(hunter.m_20149_(), playerteam);
                    }
                    // A small random number of extra hunters, each placed within 4 blocks. A
                    // failed spot or spawn is skipped with no retry, and these do not affect the
                    // called flag.
                    int random = f_19796_.m_216339_(1, 4);
                    for(int i=0;i<random;i++) {
                        pos = Main.findSpawnPositionNearFillOnBlock(this, 4);
                        MerorBountyHunterEntity hunters = null;
                        if (pos != null) {
                            hunters = BravirenVillageEntityType.MEROR_BOUNTY_HUNTER.get().m_262496_(serverLevel, pos, MobSpawnType.EVENT);
                        }
                        if (hunters != null) {
                            if (this.m_5448_() != null) {
                                hunters.m_6710_(this.m_5448_());
                            }
                            if (playerteam != null) {
                                serverLevel.m_6188_().m_6546_(hunters.m_20149_(), playerteam);
                            }
                        }
                    }
                }
            }
        }
        // Lifetime: at 6000 ticks, 5 minutes, it vanishes with the same particle burst as hunter
        // contact, again skipping the death tick.
        if (this.dieTick < 6000) this.dieTick++;
        if (this.dieTick == 6000) {
            Vec3 vec3 = m_20184_();
            for (int i = 0; i < 60; ++i) {
                float x = (this.f_19796_.m_188501_() * 4.0F - 1.0F) * m_20205_() * 1.0F;
                float z = (this.f_19796_.m_188501_() * 4.0F - 1.0F) * m_20205_() * 1.0F;
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR.get(), m_20185_() + x, m_20186_() + m_20188_() + x, m_20189_() + z, vec3.f_82479_, vec3.f_82480_ - 0.1D, vec3.f_82481_);
            }
            this.m_146870_();
        }
        // While airborne and falling, vertical speed is cut to a fifth each tick, so -0.5 becomes
        // -0.1 and it drifts down. fallTick plays the flying sound once every 20 falling ticks.
        Vec3 vec3 = m_20184_();
        if (!m_20096_() && vec3.f_82480_ < 0.0D) {
            this.m_20256_(vec3.m_82542_(1.0D, 0.2D, 1.0D));
            this.fallTick++;
            if (!this.m_20067_() && this.fallTick >= 20) {
                this.m_5496_(BravirenVillageSounds.MEROR_LOCATOR_FLY, 1.0F, 1.0F);
                this.fallTick = 0;
            }
        }
        super.m_8107_();
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource p_33346_) {
        // Damage that isMerorAttack does not accept plays the toughness sound instead of the
        // normal hurt sound.
        if (!EntityAndItemFind.isMerorAttack(p_33346_)) return BravirenVillageSounds.MEROR_TOUGHNESS;
        return BravirenVillageSounds.MEROR_LOCATOR_HURT;
    }

    @Override
    public SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_LOCATOR_DEATH;
    }

    @Override
    public boolean m_7301_(MobEffectInstance p_21026_) {
        // Refuses this one effect outright; every other effect follows the default rules.
        if (p_21026_.m_19544_() == MobEffects.f_19614_) return false;
        return super.m_7301_(p_21026_);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Returns immune for the listed damage types and tags before the default check.
        if (source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_) ||
                source.m_276093_(DamageTypes.f_268440_) || source.m_269533_(DamageTypeTags.f_268549_) ||
                source.m_269533_(DamageTypeTags.f_268581_) || source.m_276093_(DamageTypes.f_268752_) ||
                source.m_269533_(DamageTypeTags.f_268725_) || source.m_276093_(DamageTypes.f_268612_) ||
                source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(DamageTypes.f_268641_)) {
            return true;
        }
        return super.m_6673_(source);
    }

    @Override
    @NotNull
    public InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        if(item == BravirenVillageItems.SPIRVE_PINCER.get()) {
            player.m_6674_(hand);
            itemstack.m_41622_(1, player, (player1) -> { player1.m_21190_(hand); });
            this.bomb = 1;
            this.m_6469_(this.m_269291_().m_269075_(player), 300.0F);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void m_8097_() {
        // CALL must be registered here with default false before isCall or setCall can read it.
        super.m_8097_();
        this.m_20088_().m_135372_(CALL, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // Recomputes the bounding box whenever the called flag changes, on either side.
        if (CALL.equals(dataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(dataAccessor);
    }

    public boolean isCall() {
        return this.m_20088_().m_135370_(CALL);
    }

    public void setCall(boolean bool) {
        this.m_20088_().m_135381_(CALL, bool);
    }

    /**
     * Falling ticks since the last flying sound.
     */
    private int fallTick = 0;

    /**
     * Counts 0 to 300 toward the summon.
     */
    private int callTick;

    /**
     * Counts 0 to 6000 toward the timed vanish.
     */
    private int dieTick;

    /**
     * 0 means explode on death; summoning or the pincer set it to 1.
     */
    private int bomb = 0;

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("DieTick", this.dieTick);
        compound.m_128405_("CallTick", this.callTick);
        compound.m_128379_("IsCall", this.isCall());
        compound.m_128405_("FallTick", this.fallTick);
        compound.m_128405_("Bomb", this.bomb);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        this.dieTick = compound.m_128451_("DieTick");
        this.callTick = compound.m_128451_("CallTick");
        // Loading goes through setCall, so the restored called state reaches clients.
        this.setCall(compound.m_128471_("IsCall"));
        this.fallTick = compound.m_128451_("FallTick");
        this.bomb = compound.m_128451_("Bomb");
    }

    /**
     * Zero movement speed keeps it from walking; it has 6 maximum health, no armor, 24 follow
     * range and no knockback resistance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22276_, (double)6.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)1.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)24.0F);
        builder = builder.m_22268_(Attributes.f_22278_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.8D);

        return builder;
    }

    /**
     * Replaces the default death tick. After 20 ticks, on the server and if not already removed,
     * an undefused locator explodes with power 6. The explosion sets fire only when the
     * mob-griefing rule is on and breaks no blocks. It then sends entity event 60 and is removed
     * as killed.
     */
    public void m_6153_() {
        ++this.f_20919_;
        boolean can = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            if (this.bomb == 0) {
                this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.0F, can, Level.ExplosionInteraction.NONE);
            }
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

}
