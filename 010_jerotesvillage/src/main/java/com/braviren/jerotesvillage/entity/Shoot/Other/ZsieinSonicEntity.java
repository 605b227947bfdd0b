/*
 * Defines a projectile that pushes itself along a fixed direction and damages living entities
 * around it as it flies. The push is held in xPower, yPower and zPower, a vector of length 0.1 set
 * by the direction constructors or rebuilt from the spawn packet, and added to the velocity on
 * every update. On each update m_8119_ first finds nearby targets, filters them by owner, faction
 * and game mode, and hands each to doHurtAll, which scales damage from the owner's attributes and
 * from strength. strength, the push and the synced item are written to and read back from a
 * CompoundTag.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ZsieinSonicEntity extends Projectile implements ItemSupplier {
    /**
     * Synced item stack, given an empty default in m_8097_ and read by getItemRaw and m_7846_.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(ZsieinSonicEntity.class, EntityDataSerializers.f_135033_);

    public double xPower;
    public double yPower;
    public double zPower;
    public float strength;

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        ItemStack itemstack = this.getItemRaw();
        if (!itemstack.m_41619_()) {
            compoundTag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }

        compoundTag.m_128365_("power", this.m_20063_(new double[]{this.xPower, this.yPower, this.zPower}));
        compoundTag.m_128350_("Strength", this.strength);
    }

    /**
     * A missing "Strength" key reads as 0, so percentage in doHurtAll then falls to its floor of
     * 5.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemstack);
        ListTag listtag;
        // The push is restored only from a list of doubles (tag type 9 holding type 6) with
        // exactly three entries; otherwise the fields keep their current values.
        if (compoundTag.m_128425_("power", 9) && (listtag = compoundTag.m_128437_("power", 6)).size() == 3) {
            this.xPower = listtag.m_128772_(0);
            this.yPower = listtag.m_128772_(1);
            this.zPower = listtag.m_128772_(2);
        }

        this.strength = compoundTag.m_128457_("Strength");
    }

    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, Level level) {

        super((EntityType)entityType, level);
    }

    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, double x, double y, double z, Level level) {
        this(entityType, (Level)level);
        this.m_6034_(x, y, z);
    }

    /**
     * The direction is normalised and scaled to length 0.1, so (3, 0, 4) with length 5 gives a
     * push of (0.06, 0, 0.08); a zero direction leaves the push at zero and the projectile only
     * drifts with its velocity.
     */
    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, double x, double y, double z, double directionX, double directionY, double directionZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(directionX * directionX + directionY * directionY + directionZ * directionZ);
        if (d0 != 0.0D) {
            this.xPower = directionX / d0 * 0.1D;
            this.yPower = directionY / d0 * 0.1D;
            this.zPower = directionZ / d0 * 0.1D;
        }

    }

    /**
     * Starts at the shooter's position, records the shooter as owner and copies its rotation.
     */
    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, LivingEntity shooter, double directionX, double directionY, double directionZ, Level level) {
        this(entityType, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), directionX, directionY, directionZ, level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    /**
     * Only this constructor sets strength and supplies the registered entity type; the other
     * constructors leave strength at 0.
     */
    public ZsieinSonicEntity(float strength, Level worldIn, LivingEntity livingEntityIn, double x, double y, double z) {
        this(BravirenVillageEntityType.ZSIEIN_SONIC.get(), livingEntityIn, x, y, z ,worldIn);
        this.strength = strength;
    }

    /**
     * Accepts squared distances below 16384, that is within 128 blocks.
     */
    public boolean m_6783_(double distance) {
        return distance < 16384.0D;
    }

    protected ClipContext.Block getClipType() {
        return ClipContext.Block.COLLIDER;
    }

    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
    }

    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

    }

    /**
     * Hands the touching player to the parent only when that player is the owner or there is no
     * owner.
     */
    public void m_6123_(Player entityIn) {
        if (this.m_150171_(entityIn) || this.m_19749_() == null) {
            super.m_6123_(entityIn);
        }
    }

    /**
     * Returns false with no effect when there is no owner, the owner is not a LivingEntity, the
     * owner has no attack damage attribute, or the target is a creative or spectator player
     * outside Hard difficulty. The target must be a LivingEntity, because it is cast before any
     * type check.
     */
    private boolean doHurtAll(Entity target) {
        if(m_19749_() == null) {
            return false;
        }else {
            if(m_19749_() instanceof LivingEntity livingEntity) {
                if(livingEntity.m_21051_(Attributes.f_22281_) != null) {
                    if (m_9236_().m_46791_() != Difficulty.HARD) {
                        if (creativePlayer(target)){
                            return false;
                        }
                    }
                    // Damage is the owner's attack damage plus the enchantment bonus of its held
                    // item against the target's mob type; knockback likewise adds the owner's
                    // knockback enchantment level.
                    float damage = (float)livingEntity.m_21133_(Attributes.f_22281_) + EnchantmentHelper.m_44833_(livingEntity.m_21205_(), ((LivingEntity) target).m_6336_());
                    float knock = (float)livingEntity.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(livingEntity);
                    int fire = EnchantmentHelper.m_44914_(livingEntity);

                    if (fire > 0) {
                        // Each level of the owner's fire enchantment adds four seconds of burning.
                        target.m_20254_(4 * fire );
                    }
                    // A SecondRounderGolemEntity target sends entity event 12, plays its block
                    // sound unless silent, and discards this projectile, yet it still takes the
                    // damage below.
                    if (target instanceof SecondRounderGolemEntity secondRounderGolemEntity) {
                        if (!secondRounderGolemEntity.m_20067_()) {
                            secondRounderGolemEntity.m_9236_().m_6263_(null, secondRounderGolemEntity.m_20185_(), secondRounderGolemEntity.m_20186_(), secondRounderGolemEntity.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BLOCK, secondRounderGolemEntity.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }

                        secondRounderGolemEntity.m_9236_().m_7605_(secondRounderGolemEntity, (byte) 12);
                        this.m_146870_();
                    }
                    if (target instanceof LivingEntity livingEntity2) {
                        float f1 = livingEntity2.m_21223_();
                        float f2 = livingEntity2.m_21233_();
                        // percentage is strength / 2 clamped to 5..100: strength 40 gives 20, so
                        // damageall = damage + 0.2 × max health; strength 4 gives 5, and 300 gives
                        // 100.
                        float percentage = Math.max(this.strength/2,5) ;
                        percentage = Math.min(percentage, 100);
                        float damageall = damage + f2 * (percentage/100)  ;

                        // The heavy path, triple hurt plus a direct health cut, applies to targets
                        // that are neither golem nor player, or to any target while
                        // WorldEvent.ZsieinExtremelyInfectedAbove holds; otherwise only plain
                        // damage is dealt.
                        if ((!(target instanceof SecondRounderGolemEntity) && !(target instanceof Player)) || WorldEvent.ZsieinExtremelyInfectedAbove(target.m_9236_())) {
                            target.m_6469_(this.m_269291_().m_269333_(livingEntity), damage * 3);
                            if (!m_9236_().f_46443_) {
                                // Health is set straight to 0 when the cut would go below zero,
                                // but only if the target still has health.
                                if (livingEntity2.m_21223_() - damageall < 0) {
                                    if(livingEntity2.m_21223_() > 0) {
                                        livingEntity2.m_21153_(0);
                                    }
                                } else {
                                    // Uses the health left after the hurt call, so the damage from
                                    // the hurt call above is added to the cut.
                                    livingEntity2.m_21153_(livingEntity2.m_21223_() - (damageall));
                                }
                            }
                        } else {
                            target.m_6469_(this.m_269291_().m_269333_(livingEntity), damage);
                        }

                        if(knock > 0) {
                            // Target velocity is replaced with half its offset from the
                            // projectile, and the projectile keeps 60% of its horizontal speed.
                            livingEntity2.m_20334_((double) (livingEntity2.m_20185_() - this.m_20185_()) / 2, (double) (livingEntity2.m_20186_() - this.m_20186_()) / 2, (double) (livingEntity2.m_20189_() - this.m_20189_()) / 2);
                            m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
                        }
                    }
                }else {
                    return false;
                }
            }else {
                return false;
            }
        }
        // On the server, each successful hit on a non-player adds 200 to the target's persisted
        // "jerotesvillage_variant_zsiein_discard" counter.
        if (!(target instanceof Player) && !target.m_9236_().m_5776_()) {
            target.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", target.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard")  + 200D);
        }
        return true;
    }

    protected boolean creativePlayer(Entity entity) {
        return entity instanceof Player player && (player.m_150110_().f_35937_ || player.m_5833_());
    }
    public void m_8119_() {
        // The projectile is discarded when its owner is gone, dead or more than 64 blocks away.
        if (this.m_19749_() == null || !this.m_19749_().m_6084_() || this.m_20270_(this.m_19749_()) > 64) {
            this.m_146870_();
        }
        // Candidates are living entities within the bounding box grown by 3 blocks on every side,
        // then kept only if within 8 blocks (squared distance 64) and allowed by
        // AttackFind.FindCanNotAttack.
        List<LivingEntity> livingEntitys = m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82377_(3.0D, 3.0D, 3.0D));
        for(LivingEntity attack : livingEntitys){

            if(attack != null && m_19749_() instanceof LivingEntity livingEntityOwner && !(m_20280_(attack) > 64.0D) && !AttackFind.FindCanNotAttack(livingEntityOwner,attack)) {
                // Mobs of the Zsiein faction are hit only while their target is this projectile's
                // owner; non-mobs in creative or spectator mode are skipped outside Hard
                // difficulty.
                if(attack instanceof Mob zsiein) {
                    if(OtherEntityFactionFind.isZsiein(zsiein.m_6095_())) {
                        if(zsiein.m_5448_() != m_19749_()) {
                            continue;
                        }
                    }
                }else {
                    if (m_9236_().m_46791_() != Difficulty.HARD && creativePlayer(attack)){
                        continue;
                    }
                }
                // The sound plays for each passing candidate whether or not doHurtAll dealt
                // damage.
                this.doHurtAll(attack);
                if (!this.m_20067_()) {
                    this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
                }
            }
        }

        Entity entity = this.m_19749_();
        // The client always runs the movement; the server runs it only when the owner is absent or
        // not removed and the chunk at the current position is loaded.
        if (this.m_9236_().f_46443_ || (entity == null || !entity.m_213877_()) && this.m_9236_().m_46805_(this.m_20183_())) {
            super.m_8119_();
            if (this.shouldBurn()) {
                this.m_20254_(1);
            }


            // Hits on the move vector go to m_6532_, which adds nothing to the parent, so damage
            // comes only from the area sweep above.
            HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hitresult.m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hitresult);
            }


            this.m_20101_();
            Vec3 vec3 = this.m_20184_();
            // The next position is computed before the velocity changes, so this update moves by
            // the old velocity.
            double d5 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;
            ProjectileUtil.m_37284_(this, 0.2F);
            float f;
            // In water, four trail particles are spawned a quarter step behind the new position.
            if (this.m_20069_()) {
                for(int i = 0; i < 4; ++i) {
                    float f1 = 0.25F;
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, d5 - vec3.f_82479_ * 0.25D, d1 - vec3.f_82480_ * 0.25D, d2 - vec3.f_82481_ * 0.25D, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                }
                f = this.getLiquidInertia();
            } else {
                f = this.getInertia();
            }




            // With inertia 1.0 the push is added in full each update, so from rest and a push of
            // length 0.1 the speed grows to 0.1, 0.2, 0.3 over the first three updates.
            this.m_20256_(vec3.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_((double)f));
            ParticleOptions particleoptions = this.getTrailParticle();
            if (particleoptions != null) {
                this.m_9236_().m_7106_(particleoptions, d5, d1 + 0.5D, d2, 0.0D, 0.0D, 0.0D);
            }

            this.m_6034_(d5, d1, d2);
        }
    }

    protected boolean m_5603_(Entity entity) {
        // Entities without physics are never hit by the move-vector check.
        return super.m_5603_(entity) && !entity.f_19794_;
    }

    public boolean m_6087_() {
        return false;
    }

    /**
     * Always refuses damage, so the projectile cannot be shot down or broken by hits.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.ZSIEIN_SONIC.get();
    }

    protected boolean shouldBurn() {
        return false;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public void setItem(ItemStack itemStack) {
        // Stores a single-count copy unless the stack is plain air with no tag.
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }

    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to a new ZSIEIN_SNOIC stack when no item was set.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.ZSIEIN_SNOIC.get()) : itemstack;
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    @Override
    public float m_6143_() {
        return 1F;
    }

    public float m_213856_() {
        return 1F;
    }
    public Packet<ClientGamePacketListener> m_5654_() {
        Entity entity = this.m_19749_();
        int i = entity == null ? 0 : entity.m_19879_();
        // The owner's entity id, or 0 without one, and the push vector travel in the spawn
        // packet's owner and velocity fields.
        return new ClientboundAddEntityPacket(this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), i, new Vec3(this.xPower, this.yPower, this.zPower), (double)0.0F);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        double d0 = packet.m_131503_();
        double d1 = packet.m_131504_();
        double d2 = packet.m_131505_();
        // Normalising again restores the length-0.1 push on the client from the velocity sent by
        // m_5654_.
        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
        if (d3 != 0.0D) {
            this.xPower = d0 / d3 * 0.1D;
            this.yPower = d1 / d3 * 0.1D;
            this.zPower = d2 / d3 * 0.1D;
        }

    }

}
