/*
 * A fox subclass that keeps its colour type and its owner in its own synced entity data, and
 * replaces the fox's goals with a short set. The attack and revenge goals in that set only start
 * once an owner is stored. Taming writes the owner id, which makes isTame true and unlocks those
 * goals. The colour is rolled when the fox first spawns, and both values are saved to and read
 * back from the entity's tag.
 */
package com.braviren.jerotesvillage.entity.Animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import java.util.Optional;
import java.util.UUID;

/**
 * The rustle fox: a fox of the second round world, red (type 1), pink (2) or snow (3), that skips
 * the vanilla fox's target goals (FoxMixin) and fights only once tamed (AnimalMeleeAttackGoal). On
 * April 1 a joining player is given one, tamed to him (WeatherEvent).
 */
public class RustleFoxEntity extends Fox {
    /**
     * Synced so the client knows the colour; m_8097_ gives it a default of 1.
     */
    private static final EntityDataAccessor<Integer> FOX_TYPE = SynchedEntityData.m_135353_(RustleFoxEntity.class, EntityDataSerializers.f_135028_);
    /**
     * An empty value means the fox is untamed; isTame and getOwnerUUID both read it.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(RustleFoxEntity.class, EntityDataSerializers.f_135041_);

    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState sleepAnimationState = new AnimationState();
    public AnimationState jumpAnimationState = new AnimationState();
    public AnimationState wantAttackAnimationState = new AnimationState();

    public RustleFoxEntity(EntityType<? extends Fox> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Movement speed 0.3, health 10, attack damage 2 and a follow range of 32, added on top of the
     * basic mob attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22281_, 2.0D).m_22268_(Attributes.f_22277_, 32.0D);
    }

    /**
     * Both synced values are registered here with defaults. A fox that is neither spawned nor
     * loaded from a tag therefore stays red and untamed.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FOX_TYPE, 1);
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
    }

    /**
     * The fox's own goal setup is not called, so only these goals are registered.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The start check first requires an owner, so an untamed fox never begins this attack,
        // even when it has a target. The check only gates starting; it does not stop a goal that
        // is already running.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            public boolean m_8036_() {
                return RustleFoxEntity.this.isTame() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // The same owner check applies here, so an untamed fox does not turn on whatever hurt it.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return RustleFoxEntity.this.isTame() && super.m_8036_();
            }
        });
    }

    /** 1 red, 2 pink, 3 snow. */
    public int getFoxType() {
        return this.f_19804_.m_135370_(FOX_TYPE);
    }

    /**
     * Stores the value as given, without clamping it into 1 to 3.
     */
    public void setFoxType(int type) {
        this.f_19804_.m_135381_(FOX_TYPE, type);
    }

    /**
     * The fox counts as tame exactly when an owner id is stored.
     */
    public boolean isTame() {
        return this.getOwnerUUID() != null;
    }

    /**
     * Unwraps the optional, giving null when no owner is set.
     */
    public UUID getOwnerUUID() {
        return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }

    /** Becomes the player's: it no longer hunts on its own. */
    public void tame(Player player) {
        // The owner is stored first, which is what unlocks the attack and revenge goals. The
        // target is then cleared, so the fox does not keep chasing whatever it was after before it
        // was tamed.
        this.f_19804_.m_135381_(OWNER_UUID, Optional.ofNullable(player.m_20148_()));
        this.m_6710_(null);
        this.m_21530_();
    }

    /** A new fox is red, pink or snow at random. */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // A draw below 3 plus one gives the type. For example, a draw of 0 gives 1 (red) and a
        // draw of 1 gives 2 (pink). The type is set before the call is handed on to the fox's own
        // spawn setup.
        this.setFoxType(1 + this.m_217043_().m_188503_(3));
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // The owner key is written only when an owner is set, so an untamed fox saves just its
        // type.
        super.m_7380_(tag);
        tag.m_128405_("FoxType", this.getFoxType());
        if (this.getOwnerUUID() != null) {
            tag.m_128362_("Owner", this.getOwnerUUID());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without this key leaves the default type of 1 in place.
        if (tag.m_128441_("FoxType")) {
            this.setFoxType(tag.m_128451_("FoxType"));
        }
        // Reads the owner only if a UUID entry exists under "Owner"; otherwise the owner stays as
        // it was.
        if (tag.m_128403_("Owner")) {
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(tag.m_128342_("Owner")));
        }
    }
}
