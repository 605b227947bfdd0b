/*
 * Defines a bucketable squid built on GlowSquid that leaves an effect cloud behind when struck by
 * a mob, and that every 40 ticks puts effects on nearby players who are aiming at it. Bucket state
 * lives in the synced FROM_BUCKET flag. Save and load store it under "FromBucket", and the bucket
 * hooks reuse those same methods to carry the full entity data in the item. Each AI step first
 * clears invalid targets, then runs the player scan.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlueShimmerSquidEntity extends GlowSquid implements BravirenEntity, Bucketable {

    /**
     * This synced slot is registered against this class, and m_8097_ must define it before
     * m_27487_ or m_27497_ use it.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(BlueShimmerSquidEntity.class, EntityDataSerializers.f_135035_);


    public BlueShimmerSquidEntity(EntityType<? extends BlueShimmerSquidEntity> entityType, Level level) {
        super(entityType, level);
    }


    public static AttributeSupplier.Builder m_29988_() {
        // Starts from the base mob attribute set and overrides four values, reassigning the
        // builder after each call.
        AttributeSupplier.Builder attributes = Mob.m_21552_();

        attributes = attributes.m_22268_(Attributes.f_22279_, 0.7);
        attributes = attributes.m_22268_(Attributes.f_22276_, 10);
        attributes = attributes.m_22268_(Attributes.f_22281_, 1);
        attributes = attributes.m_22268_(Attributes.f_22277_, 16);

        return attributes;
    }


    @Override
    public boolean m_8023_() {
        // A squid released from a bucket passes this check even when the parent's check fails.
        return super.m_8023_() || this.m_27487_();
    }


    @Override
    public boolean m_6785_(double actions) {
        // Always false for bucket-released or m_8077_ squids. Otherwise the parent decides.
        return !this.m_27487_() && !this.m_8077_() && super.m_6785_(actions);
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The parent defines its synced entries first, and FROM_BUCKET then starts as false.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }


    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }


    @Override
    public void m_27497_(boolean value) {
        this.f_19804_.m_135381_(FROM_BUCKET, value);
    }


    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key must match the one read in m_7378_, because the bucket hooks reuse both methods.
        tag.m_128379_("FromBucket", this.m_27487_());
    }


    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_27497_(tag.m_128471_("FromBucket"));
    }


    @Override
    public void m_6872_(ItemStack stack) {
        // Bucketable.m_148822_ writes its data first. Then the full save data is merged into the
        // stack's tag and set back on the stack.
        Bucketable.m_148822_(this, stack);
        CompoundTag compoundtag = stack.m_41784_();
        this.m_7380_(compoundtag);
        stack.m_41739_(compoundtag);
    }


    @Override
    public void m_142278_(CompoundTag tag) {
        // Reverses m_6872_ by running Bucketable's read followed by the full load.
        Bucketable.m_148825_(this, tag);
        this.m_7378_(tag);
    }


    @Override
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.BLUE_SHIMMER_SQUID_BUCKET.get());
    }


    @Override
    public SoundEvent m_142623_() {
        return SoundEvents.f_144159_;
    }


    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // super.m_6071_ is evaluated on every call, even when the bucket interaction succeeds,
        // because orElse receives an already-computed value.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // When m_6673_ is true for the source, the parent's result is returned as is and no cloud
        // is made.
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else if (super.m_6469_(source, amount) && this.m_21188_() != null) {
            // The cloud is created only by the server-side level.
            if(!this.m_9236_().f_46443_) {
                this.spawnInkEffect();
            }
            return true;
        }
        return false;
    }


    private void spawnInkEffect() {
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        // The squid is recorded as the cloud's owner.
        cloud.m_19718_(this);
        cloud.m_19724_(ParticleTypes.f_175826_);
        cloud.m_19712_(2.0F);
        cloud.m_19734_(60);
        // The per-tick radius change is derived from 2.0 minus the cloud's current radius, divided
        // by its duration of 60.
        cloud.m_19738_((2.0F - cloud.m_19743_()) / cloud.m_19748_());
        // Entities inside the cloud receive both effects for 240 ticks at amplifier 0.
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19610_, 240, 0));
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19619_, 240, 0));
        this.m_9236_().m_7967_(cloud);
    }


    @Override
    public void m_8107_() {
        super.m_8107_();
        if(this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_()) {
                this.m_6710_(null);
            } else if (this.m_5448_() instanceof Player player) {
                if (player.m_7500_() || player.m_5833_()) {
                    this.m_6710_(null);
                }
            }
        }
        // Players are gathered every tick from the hitbox grown by 8 blocks on each side, but the
        // list is only acted on when the tick check below passes.
        List<Player> list = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
        if(!list.isEmpty()) {
            // For example, tick 80 applies the effects and tick 81 skips them. Because the effects
            // last 120 ticks, a player who keeps aiming gets them renewed every 40 ticks.
            if(this.f_19797_ % 40 == 0) {
                // Keeps only players for whom Main.getTargetedEntity, with a range of 16, returns
                // this squid.
                list.removeIf(player -> Main.getTargetedEntity(player, 16.0D) != this);

                for(Player player : list) {
                    if (player != null && this.m_20270_(player) <= 64.0F) {
                        // The effects are applied only on the server, with the squid named as
                        // their source.
                        if (!this.m_9236_().f_46443_) {
                            player.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 120, 0), this);
                            player.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 120, 0), this);
                        }
                    }
                }
            }
        }
    }


}
