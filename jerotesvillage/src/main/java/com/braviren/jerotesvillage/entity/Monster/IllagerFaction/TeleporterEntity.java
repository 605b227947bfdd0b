/*
 * Drives a spell-casting illager that never attacks directly and instead moves entities around
 * with teleport spells. Each tick it first resolves any pending spell once its spell timer has run
 * out. It then shows particles and applies short self-effects while the timer is still positive.
 * Finally it may schedule a new spell when no cast is running and the cooldown is clear. The
 * pending spell is a synced integer (TELEPORT_USE) and is saved as "TeleportUse". The spell-4
 * partner is kept as both a live reference and a UUID so it survives saving and reloading.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.goal.BravirenAttackAvoidEntityGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.entity.Boss.OminousBannerProjectionEntity;
import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.List;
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class TeleporterEntity extends SpellIllagerEntity implements SpellUseEntity {
    public TeleporterEntity(EntityType<? extends TeleporterEntity> entityType, Level world) {
        super(entityType, world);
        this.f_21364_ = 25;
        this.m_21553_(false);
    }

    /**
     * Overridden with an empty body, so the parent's version of this hook does not run for this
     * entity.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * Starts from the Monster base attribute set and overrides five attributes with this entity's
     * own values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34);
        builder = builder.m_22268_(Attributes.f_22276_, 48.0);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        return builder;
    }
    /**
     * Goal priorities: lower numbers win, so floating and door opening (0) come before keeping
     * clear of living entities (1) and before wandering or looking around. Retaliation against
     * attackers excludes fellow Raiders, and players are targeted ahead of villagers and iron
     * golems.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAttackAvoidEntityGoal(this, LivingEntity.class,8.0F, 0.6D, 1D));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{Raider.class})).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false) {
            // Suppresses player targeting on Peaceful difficulty and otherwise defers to the
            // normal nearest-target check.
            public boolean m_8036_() {
                if (TeleporterEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }
    @Nullable
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.TELEPORTER_AMBIENT;
    }
    @Nullable
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TELEPORTER_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.TELEPORTER_HURT;
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.TELEPORTER_CHEER;
    }

    protected SoundEvent m_7894_() {
        return BravirenVillageSounds.TELEPORTER_TELEPORT;
    }

    public SpellcasterIllager.IllagerSpell customSpell() {
        return SpellcasterIllager.IllagerSpell.FANGS;
    }

    /**
     * Scales every teleport distance below; at the default level 1, spells 1 and 3 use 16 and
     * spells 2 and 4 use 12.
     */
    public int getSpellLevel() {
        return spellLevel;
    }

    public int spellLevel = 1;

    @Nullable
    private LivingEntity teamFind;
    @Nullable
    private UUID teamFindUUID;

    @Nullable
    public LivingEntity getTeamFind() {
        // Resolves the UUID lazily, and only on a server level. If the entity is missing or not a
        // LivingEntity the result stays null, and the lookup is retried on the next call.
        if (this.teamFind == null && this.teamFindUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.teamFindUUID);
            if (entity instanceof LivingEntity) {
                this.teamFind = (LivingEntity)entity;
            }
        }

        return this.teamFind;
    }

    /**
     * Keeps the reference and the UUID in step; passing null clears both.
     */
    public void setTeamFind(@Nullable LivingEntity livingEntity) {
        this.teamFind = livingEntity;
        this.teamFindUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }


    // Pending teleport spell: 0 none, 1-4 teleports, 5 summon and retreat
    private static final EntityDataAccessor<Integer> TELEPORT_USE = SynchedEntityData.m_135353_(TeleporterEntity.class, EntityDataSerializers.f_135028_);

    public void setTeleportUse(int value) {
        this.m_20088_().m_135381_(TELEPORT_USE, value);
    }

    public int getTeleportUse() {
        return this.m_20088_().m_135370_(TELEPORT_USE);
    }


    /**
     * TeamFind is written only when a partner exists, which matches the presence check in the
     * reader.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("TeleportUse", this.getTeleportUse());
        if (this.teamFindUUID != null) {
            compoundTag.m_128362_("TeamFind", this.teamFindUUID);
        }
        this.m_252802_(compoundTag);
    }

    /**
     * A tag without "TeleportUse" reads as 0, so no spell is left pending. The cached teamFind
     * reference is not restored here; getTeamFind rebuilds it from the UUID on first use.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setTeleportUse(compoundTag.m_128451_("TeleportUse"));
        if (compoundTag.m_128403_("TeamFind")) {
            this.teamFindUUID = compoundTag.m_128342_("TeamFind");
        }

        this.m_253224_(compoundTag);

    }

    /**
     * Registers the synced spell id with default 0, meaning nothing is pending.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(TELEPORT_USE, 0);
    }

    /**
     * Runs in three phases. When the spell timer is zero or below, the stored mode is carried out.
     * While the timer is positive, casting visuals and effects are produced. Last, a new spell may
     * be scheduled.
     */
    public void m_8107_() {
        super.m_8107_();
        if (this.getSpellTick() <= 0) {
            // Mode 1 moves this entity itself relative to its target, at up to level times 16.
            // Sound pitch is drawn from 0.8 up to just under 1.2.
            if (this.getTeleportUse() == 1) {
                if (this.m_5448_() != null) {
                    OtherSpellFind.TeleportStoneTeleport(this, this, m_5448_(), getSpellLevel() * 16, false, false);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORTER_TELEPORT, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            } else if (this.getTeleportUse() == 2) {
                // Modes 2 and 3 only act on targets whose health is under five times this
                // entity's. For example, with 48 health the target must have less than 240, so
                // very sturdy targets are left alone.
                if (this.m_5448_() != null && this.m_5448_().m_21223_() < this.m_21223_() * 5.0F) {
                    // Mode 2 passes the target as the entity to move and this entity as the
                    // reference, at range level times 12.
                    OtherSpellFind.TeleportStoneTeleport(this, m_5448_(), this, getSpellLevel() * 12, false, false);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORTER_TELEPORT, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        this.m_9236_().m_6263_(null, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), BravirenSounds.TELEPORT, this.m_5448_().m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            } else if (this.getTeleportUse() == 3) {
                if (this.m_5448_() != null && this.m_5448_().m_21223_() < this.m_21223_() * 5.0F) {
                    // Mode 3 passes the target in both positions with both flags set, at range
                    // level times 16.
                    OtherSpellFind.TeleportStoneTeleport(this, m_5448_(), m_5448_(), getSpellLevel() * 16, true, true);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORTER_TELEPORT, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        this.m_9236_().m_6263_(null, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), BravirenSounds.TELEPORT, this.m_5448_().m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            } else if (this.getTeleportUse() == 4) {
                // Mode 4 needs both a current target and a partner weaker than five times this
                // entity's health.
                if (this.m_5448_() != null && this.getTeamFind() != null && this.getTeamFind().m_21223_() < this.m_21223_() * 5.0F) {
                    boolean near = true;
                    float distances = 2.0F;
                    // The partner is dropped close (distance 2, near = true) unless it fights at
                    // range without a melee weapon, is a spellcaster, is below a fifth of its max
                    // health, or is a Mob busy with a different target. In any of those cases it
                    // gets level times 12 and near = false.
                    if ((this.getTeamFind() instanceof RangedAttackMob && !InventoryEntity.isMeleeWeapon(this.getTeamFind().m_21205_())) || this.getTeamFind() instanceof SpellcasterIllager || this.getTeamFind().m_21223_() < this.getTeamFind().m_21233_() / 5.0F || this.getTeamFind() instanceof Mob mob && (mob.m_5448_() != null && mob.m_5448_() != this.m_5448_()) ) {
                        near = false;
                        distances = this.getSpellLevel() * 12;
                    }
                    // A partner that already has its own target is sent toward that target rather
                    // than toward this entity's.
                    if (this.getTeamFind() instanceof Mob mob && mob.m_5448_() != null) {
                        OtherSpellFind.TeleportStoneTeleport(this, this.getTeamFind(), mob.m_5448_(), distances, false, near);
                    } else {
                        OtherSpellFind.TeleportStoneTeleport(this, this.getTeamFind(), m_5448_(), distances, false, near);
                    }
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORTER_TELEPORT, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        if (this.getTeamFind() != null) {
                            this.m_9236_().m_6263_(null, this.getTeamFind().m_20185_(), this.getTeamFind().m_20186_(), this.getTeamFind().m_20189_(), BravirenSounds.TELEPORT, this.getTeamFind().m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                    }

                }
            } else if (this.getTeleportUse() == 5) {
                // Mode 5 picks one of four allied types in equal quarters of a random float. For
                // example, 0.6 falls under 0.75 and spawns a javelin thrower. The summon joins
                // this entity's scoreboard team and inherits its target.
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    PlayerTeam teams = this.m_5647_();
                    Mob mobEntity = null;
                    float chance = this.m_217043_().m_188501_();
                    if (chance < 0.25F) {
                        mobEntity = BravirenVillageEntityType.EXPLORER.get().m_262496_(serverLevel, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                    } else if (chance < 0.5F) {
                        mobEntity = BravirenVillageEntityType.EXECUTIONER.get().m_262496_(serverLevel, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                    } else if (chance < 0.75F) {
                        mobEntity = BravirenVillageEntityType.JAVELIN_THROWER.get().m_262496_(serverLevel, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                    } else {
                        mobEntity = BravirenVillageEntityType.DEFECTOR.get().m_262496_(serverLevel, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                    }
                    if (mobEntity != null) {
                        if (teams != null) {
                                serverLevel.m_6188_().m_6546_(mobEntity.m_20149_(), teams);
                        }
                        if (this.m_5448_() != null) {
                            mobEntity.m_6710_(this.m_5448_());
                        }
                        serverLevel.m_8767_(BravirenVillageParticleTypes.TARGET.get(), mobEntity.m_20185_(), mobEntity.m_20186_() + 0.1D, mobEntity.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!this.m_20145_()) {
                        serverLevel.m_8767_(BravirenVillageParticleTypes.TELEPORT_STONE_TELEPORT_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORTER_AWAY, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // After the summon, the caster removes itself from the level. The sound above is
                // played first because it uses this entity's position.
                this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
            }
            // On the server the mode and partner are cleared every time the timer is not positive.
            // Because this happens before the scheduling block further down, a spell chosen later
            // in the same tick is kept.
            if (!this.m_9236_().m_5776_()) {
                this.setTeleportUse(0);
                this.setTeamFind(null);
            }
        }

        if (this.getSpellTick() > 0) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // While modes 2 to 4 charge, the caster faces the entity about to be moved, and 32
                // particles mark it so the effect can be seen before it lands.
                if (this.getTeleportUse() == 2 || this.getTeleportUse() == 3) {
                    if (this.m_5448_() != null) {
                        this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);

                        for(int l = 0; l < 32; ++l) {
                            serverLevel.m_8767_(ParticleTypes.f_123760_, this.m_5448_().m_20208_(0.5D), this.m_5448_().m_20187_(), this.m_5448_().m_20262_(0.5D), 0, this.m_5448_().m_217043_().m_188583_(), 0.0D, this.m_5448_().m_217043_().m_188583_(), 0.0D);
                        }

                    }
                }
                if (this.getTeleportUse() == 4) {
                    if (this.getTeamFind() != null) {
                        this.m_21563_().m_24960_(this.getTeamFind(), 360.0F, 360.0F);

                        for(int l = 0; l < 32; ++l) {
                            serverLevel.m_8767_(ParticleTypes.f_123760_, this.getTeamFind().m_20208_(0.5D), this.getTeamFind().m_20187_(), this.getTeamFind().m_20262_(0.5D), 0, this.getTeamFind().m_217043_().m_188583_(), 0.0D, this.getTeamFind().m_217043_().m_188583_(), 0.0D);
                        }

                    }
                }

            }
            for(int l = 0; l < 32; ++l) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + this.m_217043_().m_188500_() * 2.0D, this.m_20189_(), this.m_217043_().m_188583_(), 0.0D, this.m_217043_().m_188583_());
            }
            // Four effects of 5 ticks each are reapplied every tick while the timer is positive,
            // so they run out a few ticks after the cast ends.
            if (!this.m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 5, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 5, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 5, 0));
            }
        }
        // Scheduling is skipped while m_33736_ reports true, while the one-shot cooldown is
        // positive, or while m_21525_ is true.
        if (!this.m_33736_() && this.getSpellOneTick() <= 0 && !this.m_21525_()) {
            // Candidates for spell 4 are living entities within 32 blocks on each axis. The
            // filters drop this entity, its target, anything targeting it, anything that is
            // neither a raider nor allied, anything with health of five times ours or more, banner
            // projections and bitter-cold altars.
            List<LivingEntity> listRaider = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            listRaider.removeIf((entity) -> {
                return this.m_5448_() == entity || entity == this || entity instanceof Mob mob && mob.m_5448_() == this || (!EntityFactionFind.isRaider(entity) && !entity.m_7307_(this));
            });
            listRaider.removeIf((entity) -> {
                return entity.m_21223_() >= this.m_21223_() * 5.0F;
            });
            listRaider.removeIf((entity) -> {
                return entity instanceof OminousBannerProjectionEntity;
            });
            listRaider.removeIf((entity) -> {
                return entity instanceof BitterColdAltarEntity;
            });

            // Branches are tried in priority order and only the first that matches fires. For
            // example, with 48 max health, dropping below 16 while a target is set always chooses
            // summon-and-retreat, with a 120-tick timer. Each branch sets the cooldown to 120 and
            // broadcasts its own entity event byte, 12 to 16.
            if (this.m_21223_() < this.m_21233_() / 3.0F && this.m_5448_() != null) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpellTick(120);
                    this.setTeleportUse(5);
                    this.setSpellOneTick(120);
                }
                this.m_9236_().m_7605_(this, (byte)16);
            } else if (this.m_5448_() != null && (this.m_20270_(this.m_5448_()) < 4.0F || this.m_21223_() < this.m_21233_() && this.m_20270_(this.m_5448_()) < 6.0F) && this.m_217043_().m_188501_() < 0.8F) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpellTick(60);
                    this.setTeleportUse(1);
                    this.setSpellOneTick(120);
                }
                this.m_9236_().m_7605_(this, (byte)12);
            } else if (this.m_5448_() != null && this.m_217043_().m_188501_() < 0.65F && !listRaider.isEmpty() && this.getTeamFind() == null) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpellTick(60);
                    this.setTeleportUse(4);
                    // Every candidate is assigned in turn, so the last entry of the filtered list
                    // ends up as the partner.
                    for (LivingEntity raider : listRaider) {
                        this.setTeamFind(raider);
                    }
                    this.setSpellOneTick(120);
                }
                this.m_9236_().m_7605_(this, (byte)15);
            } else if (this.m_5448_() != null && this.m_217043_().m_188501_() < 0.6F && this.m_20270_(this.m_5448_()) < 18.0F && this.m_5448_().m_21223_() < this.m_21223_() * 5.0F) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpellTick(60);
                    this.setTeleportUse(2);
                    this.setSpellOneTick(120);
                }
                this.m_9236_().m_7605_(this, (byte)13);
            } else if (this.m_5448_() != null && this.m_5448_().m_21223_() < this.m_21223_() * 5.0F) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpellTick(60);
                    this.setTeleportUse(3);
                    this.setSpellOneTick(120);
                }
                this.m_9236_().m_7605_(this, (byte)14);
            }
        }

    }

    /**
     * Damage from sources that m_6673_ accepts passes through unchanged. Otherwise, when hit while
     * m_33736_ is true, the pending spell and partner are cancelled, event 17 is broadcast and the
     * damage is multiplied by 2.5. For example, 4 becomes 10.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
       if (m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        } else if (this.m_33736_()) {
           if (!this.m_9236_().m_5776_()) {
               this.setSpellTick(0);
               this.setTeleportUse(0);
               this.setTeamFind(null);
           }
           this.m_9236_().m_7605_(this, (byte)17);
            return super.m_6469_(damagesource, amount * 2.5F);
        }
        return super.m_6469_(damagesource, amount);
    }
}
