/*
 * A melee monster whose synced attack counter spaces out its attacks. It ignores some damage
 * sources outright and randomly ignores hits that are small compared with the f_22276_ attribute.
 * Its goals float, attack in melee, look around and stroll, and its targeting goals go after
 * attackers, players and iron golems. While the f_46132_ game rule is true, each m_8107_ call on
 * the server tries to place SLIDER_MARK blocks at four points around its feet.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class SliderEntity extends Monster implements BravirenVillageEntity {

    /**
     * ATTACK_TICK is saved, loaded and synced. It drops by one per server m_8107_ call down to
     * -10, and an attack resets it to 10.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SliderEntity.class, EntityDataSerializers.f_135028_);

    public SliderEntity(EntityType<? extends SliderEntity> type, Level level) {
        super(type, level);
        m_274367_(3.1f);
        this.f_21364_ = 20;
    }

    /**
     * Lower numbers take precedence. The player and iron golem target goals share priority 2.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6D));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 18);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24);
        builder = builder.m_22268_(Attributes.f_22278_, 0.95d);
        return builder;
    }

    /**
     * Steps play SLIDER_AMBIENT quietly at volume 0.15. Every sound hook below returns that same
     * sound.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.SLIDER_AMBIENT, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SLIDER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SLIDER_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SLIDER_AMBIENT;
    }

    /**
     * Tag f_268549_ and the two listed damage types are rejected outright. Next, unless
     * MagicResistance(source) is true or the source has tag f_268738_, the amount is compared with
     * the current f_22276_ value. With that value at 18, a hit of 10 (below 13.5) is dropped 75%
     * of the time. A hit of 20 (below 27) is dropped 50% of the time, and a hit of 30 always
     * reaches super.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }

        if (!BravirenVillageEntity.MagicResistance(source)) {
            if (!source.m_269533_(DamageTypeTags.f_268738_)) {
                if (amount < this.m_21133_(Attributes.f_22276_) * 0.75D) {
                    if (this.f_19796_.m_188501_() < 0.75F) {
                        return false;
                    }
                } else if (amount < this.m_21133_(Attributes.f_22276_) * 1.5D) {
                    if (this.f_19796_.m_188501_() < 0.5F) {
                        return false;
                    }
                }
            }
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Returns 0.4 for every pose and every set of dimensions.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.4F;
    }

    public void setAttackTick(int m) {
        this.m_20088_().m_135381_(ATTACK_TICK, m);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * AttackTick is stored under the key m_7378_ reads, so a reloaded mob resumes its cooldown.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AttackTick", this.getAttackTick());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAttackTick(tag.m_128451_("AttackTick"));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
    }

    /**
     * Math.max keeps the counter at -10 or above. After an attack sets 10, it takes 20 calls to
     * reach -10 again.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
            if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                BlockState blockstate = BravirenVillageBlocks.SLIDER_MARK.get().m_49966_();
                // For i from 0 to 3, i%2*2-1 gives -1, 1, -1, 1 for x and i/2%2*2-1 gives -1, -1,
                // 1, 1 for z. Each is scaled by 0.25, so the four points are the corners at ±0.25
                // around the position, floored to the entity's block Y.
                for (int i = 0; i < 4; ++i) {
                    int j = Mth.m_14107_(this.m_20185_() + (double) ((float) (i % 2 * 2 - 1) * 0.25F));
                    int k = Mth.m_14107_(this.m_20186_());
                    int l = Mth.m_14107_(this.m_20189_() + (double) ((float) (i / 2 % 2 * 2 - 1) * 0.25F));
                    BlockPos blockpos = new BlockPos(j, k, l);
                    // A mark is placed only where the existing state passes m_60795_ and the mark
                    // passes m_60710_ at that spot. Each placement also emits a game event tied to
                    // this mob.
                    if (this.m_9236_().m_8055_(blockpos).m_60795_() && blockstate.m_60710_(this.m_9236_(), blockpos)) {
                        this.m_9236_().m_46597_(blockpos, blockstate);
                        this.m_9236_().m_220407_(GameEvent.f_157797_, blockpos, GameEvent.Context.m_223719_(this, blockstate));
                    }
                }
            }
        }
    }

    /**
     * Attacks are refused while the counter is above -10. The server sets it to 10 before calling
     * super, so even a failed attack restarts the cooldown. A successful hit plays SLIDER_AMBIENT
     * at full volume unless m_20067_() is true.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if (this.getAttackTick() > -10) {
            return false;
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(10);
            }
            boolean f = super.m_7327_(entity);
            if (f && !this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.SLIDER_AMBIENT, 1.0F, 1.0F);
            }
            return f;
        }
    }
}
