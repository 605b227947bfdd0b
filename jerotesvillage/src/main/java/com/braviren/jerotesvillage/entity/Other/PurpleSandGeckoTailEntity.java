/*
 * A Mob that takes 10 damage whenever a player interacts with it, whenever a living entity other
 * than a PurpleSandGeckoEntity or another tail pushes into it, and on every update once its own
 * counter passes 1200. It also carries a synced baby flag, saved as IsBaby, that triggers m_6210_
 * when it changes. It drops a target that is no longer alive or is a player matching m_7500_ or
 * m_5833_. heyAnimationState is refreshed each update while m_6084_ holds.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandGeckoEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PurpleSandGeckoTailEntity extends Mob implements BravirenEntity {

    public AnimationState heyAnimationState = new AnimationState();
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(PurpleSandGeckoTailEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts updates since spawning and is saved under HurtTick, so a reloaded tail keeps its
     * progress toward 1200.
     */
    private int dieTick;

    public PurpleSandGeckoTailEntity(EntityType<? extends PurpleSandGeckoTailEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Starts from Mob.m_21552_, sets f_22279_, f_22281_ and f_22277_ to 0, and sets f_22276_ to 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22276_, 1);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0D);
        return builder;
    }

    protected void m_8097_() {
        super.m_8097_();
        // The baby flag defaults to false and lives in synced entity data, so m_6162_ reads the
        // same value on both sides.
        this.m_20088_().m_135372_(DATA_BABY_ID, false);
    }
    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }
    public void m_6863_(boolean baby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, baby);
    }
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to the baby flag calls m_6210_ before the base class handles the update.
        if (DATA_BABY_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsBaby", this.m_6162_());
        compoundTag.m_128405_("HurtTick", dieTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.m_6863_(compoundTag.m_128471_("IsBaby"));
        dieTick = compoundTag.m_128451_("HurtTick");
    }


    public void m_8119_() {
        super.m_8119_();
        dieTick++;
        // The dropped tail dies on its own after a minute
        if(dieTick > 1200){
            // From the update where dieTick reaches 1201, this repeats on every update, with the
            // tail itself credited as the source.
            m_6469_(this.m_269291_().m_269333_(this), 10);
        }
        if (this.m_6084_()) {
            this.heyAnimationState.m_216982_(this.f_19797_);
        }
    }

    public void m_8107_() {
        super.m_8107_();
        if (this.m_5448_() != null) {
            // The target is cleared once it is no longer alive, or when it is a Player for whom
            // m_7500_ or m_5833_ is true.
            if (!this.m_5448_().m_6084_() ||this.m_5448_() instanceof Player _player && (_player.m_7500_() || _player.m_5833_())) {
                this.m_6710_(null);
            }
        }
    }

    protected void m_7324_(Entity _pushEntity) {
        // PurpleSandGeckoEntity instances and other tails can push it without harm. Any other
        // LivingEntity deals 10 damage credited to itself, and the normal push still runs
        // afterwards.
        if(_pushEntity instanceof LivingEntity entity && (!(_pushEntity instanceof PurpleSandGeckoEntity) && !(_pushEntity instanceof PurpleSandGeckoTailEntity))) {
            this.m_6469_(this.m_269291_().m_269333_(entity), 10);
        }
        super.m_7324_(_pushEntity);
    }

    public InteractionResult m_6071_(Player _player, InteractionHand _hand) {
        // Every interaction costs 10 damage credited to the player, whatever the hand, and the
        // base result is still returned.
        this.m_6469_(this.m_269291_().m_269075_(_player), 10);
        return super.m_6071_(_player,_hand);
    }

}
