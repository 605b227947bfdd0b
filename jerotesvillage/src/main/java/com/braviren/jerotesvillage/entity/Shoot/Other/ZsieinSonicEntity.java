/*
 * A projectile that speeds up along a stored power vector every tick and hurts the living entities
 * around it while its owner, read through m_19749_, is present. Each call of m_8119_ first
 * discards it when the owner is missing, fails m_6084_ or is farther than 64, then scans nearby
 * living entities and passes eligible ones to doHurtAll, then moves. doHurtAll takes damage from
 * the owner's f_22281_ attribute and gives golem, Zsiein and Meror machine targets their own
 * handling. The power vector is saved to NBT and sent in the spawn packet, and the client rescales
 * it from there.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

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
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ZsieinSonicEntity extends Projectile implements ItemSupplier {
    /**
     * Synced item stack, registered empty in m_8097_, written by setItem and read through
     * getItemRaw and m_7846_.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(ZsieinSonicEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Added to the velocity on every moving tick. The constructors and m_141965_ scale the
     * direction to length 0.1, so direction (3, 0, 4) has length 5 and gives powers (0.06, 0,
     * 0.08). Values loaded from NBT are used as stored.
     */
    public double xPower;
    public double yPower;
    public double zPower;

    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, double x, double y, double z, Level level) {
        this(entityType, level);
        this.m_6034_(x, y, z);
    }

    /**
     * A zero direction skips the scaling and leaves every power at 0, so the projectile then never
     * speeds up.
     */
    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0) {
            this.xPower = dirX / length * 0.1;
            this.yPower = dirY / length * 0.1;
            this.zPower = dirZ / length * 0.1;
        }

    }

    /**
     * Starts at the shooter's coordinates, registers the shooter with m_5602_ and takes the
     * shooter's two rotation values through m_19915_.
     */
    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, LivingEntity shooter, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dirX, dirY, dirZ, level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    public ZsieinSonicEntity(Level level, LivingEntity shooter, double dirX, double dirY, double dirZ) {
        this(BravirenVillageEntityType.ZSIEIN_SONIC.get(), shooter, dirX, dirY, dirZ, level);
    }
    /**
     * True for any distance below 16384.0, so 16383.9 passes and 16384.0 fails.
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

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
    }

    /**
     * Forwards to super when m_150171_ holds for the player or no owner is set. Otherwise it does
     * nothing.
     */
    public void m_6123_(Player player) {
        if (this.m_150171_(player)) {
            super.m_6123_(player);
        } else if (this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    /**
     * Returns false when the owner is null, is not a LivingEntity or lacks the f_22281_ attribute.
     * It also returns false below HARD difficulty when creativePlayer matches the target.
     * Otherwise the return value is the result of the final hurt call.
     */
    private boolean doHurtAll(Entity target) {
        if (this.m_19749_() == null) {
            return false;
        } else if (this.m_19749_() instanceof LivingEntity livingEntity) {
            if (livingEntity.m_21051_(Attributes.f_22281_) == null) {
                return false;
            } else {
                if (this.m_9236_().m_46791_() != Difficulty.HARD && this.creativePlayer(target)) {
                    return false;
                } else {
                    // Base damage is the owner's attribute value. For living targets the m_44833_
                    // bonus of the owner's m_21205_ item against the target's m_6336_ is added.
                    float damage = (float) livingEntity.m_21133_(Attributes.f_22281_);
                    if (target instanceof LivingEntity) {
                        damage += EnchantmentHelper.m_44833_(livingEntity.m_21205_(), ((LivingEntity) target).m_6336_());
                    }

                    int fireAspect = EnchantmentHelper.m_44914_(livingEntity);
                    if (fireAspect > 0) {
                        // Each level counts four, so level 2 passes 8 to m_20254_.
                        target.m_20254_(fireAspect * 4);
                    }
                    // A golem target gets the block sound, only when m_20067_ is false, and entity
                    // event 12, and the projectile is discarded. The rest of this call still runs,
                    // so the golem is still damaged below.
                    if(target instanceof SecondRounderGolemEntity secondRounderGolem){
                        if (!secondRounderGolem.m_20067_()) {
                            secondRounderGolem.m_9236_().m_6263_(null, secondRounderGolem.m_20185_(), secondRounderGolem.m_20186_(), secondRounderGolem.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BLOCK, secondRounderGolem.m_5720_(), 10.0F, 0.8F + f_19796_.m_188501_() * 0.4F);
                        }

                        secondRounderGolem.m_9236_().m_7605_(secondRounderGolem, (byte) 12);
                        this.m_146870_();
                    }
                    if (target instanceof LivingEntity livingEntity1) {
                        float BeforehealN = livingEntity1.m_21223_();
                        float HealthMax = livingEntity1.m_21233_();
                        if(BravirenVillageEntity.isMerorMachine(livingEntity1.m_6095_()) || BravirenVillageEntity.isZsiein(livingEntity1.m_6095_())){
                            // Meror machine and Zsiein types take triple damage and skip the
                            // direct health change.
                            target.m_6469_(this.m_269291_().m_269333_(livingEntity), damage * 3);
                        } else {
                            target.m_6469_(this.m_269291_().m_269333_(livingEntity), damage);
                            if (!this.m_9236_().f_46443_) {
                                // Health is set from the value read before the hit: before minus
                                // damage minus a twentieth of max, floored at 0. With health 20,
                                // max 20 and damage 6 this gives 20 - 6 - 1 = 13, whatever the
                                // hurt call just did.
                                if (BeforehealN - damage - HealthMax / 20.0F < 0.0F) {
                                    livingEntity1.m_21153_(0.0F);
                                } else {
                                    livingEntity1.m_21153_(BeforehealN - damage - HealthMax / 20.0F);
                                }
                            }
                        }
                        // The pushed velocity is a third of the offset from the projectile to the
                        // target, so a target 3 further along x gets 1.0 on x.
                        livingEntity1.m_20334_((livingEntity1.m_20185_() - this.m_20185_()) / 3.0D, (livingEntity1.m_20186_() - this.m_20186_()) / 3.0D, (livingEntity1.m_20189_() - this.m_20189_()) / 3.0D);
                    }

                    if (target instanceof Player player) {
                        // The shield check gets the player's m_21211_ item only while m_6117_
                        // holds, and an empty stack otherwise.
                        this.maybeDisableShield(player, livingEntity.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
                    }else if (!target.m_9236_().m_5776_()) {
                        // create a data to record discard probability
                        target.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", target.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") + 200);
                    }
                    // A second hurt call, with a source built from the owner's own m_269291_.
                    // Living targets therefore pass through m_6469_ twice per call, and only this
                    // call sets the return value and triggers m_19970_ and m_21335_.
                    boolean hurt = target.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), damage);
                    if (hurt) {
                        livingEntity.m_19970_(livingEntity, target);
                        livingEntity.m_21335_(target);
                    }

                    return hurt;
                }
            }
        }else {
            return false;
        }
    }

    private void maybeDisableShield(Player player, ItemStack attackerItem, ItemStack usedItem) {
        // Needs a non-empty attacker item and a used item that is Items.f_42740_. That item then
        // gets 100 through m_36335_, and entity event 30 is broadcast.
        if (!attackerItem.m_41619_() && !usedItem.m_41619_() && usedItem.m_150930_(Items.f_42740_)) {
            player.m_36335_().m_41524_(Items.f_42740_, 100);
            this.m_9236_().m_7605_(player, (byte) 30);
        }

    }

    protected boolean creativePlayer(Entity entity) {
        // True for a ServerPlayer whose f_8941_ mode is CREATIVE or SPECTATOR, or for any Player
        // with the f_35937_ flag of m_150110_ set or m_5833_ true.
        return entity instanceof ServerPlayer && (((ServerPlayer) entity).f_8941_.m_9290_() == GameType.CREATIVE || ((ServerPlayer) entity).f_8941_.m_9290_() == GameType.SPECTATOR) || entity instanceof Player && (((Player) entity).m_150110_().f_35937_ || ((Player) entity).m_5833_());
    }

    public void m_8119_() {
        if (this.m_19749_() == null || !this.m_19749_().m_6084_() || this.m_20270_(this.m_19749_()) > 64.0F) {
            // No return follows, so the scan and the movement below still run in the tick that
            // discards it.
            this.m_146870_();
        }
        // Candidates come from the bounding box grown by 3 on each axis. The m_20280_ check at
        // most 64 then filters them again.
        List<LivingEntity> totalEntities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(3.0D, 3.0D, 3.0D));
        for (var attack : totalEntities) {
            if(attack != null && this.m_19749_() instanceof LivingEntity owner) {
                if(this.m_20280_(attack) <= 64.0D && !BravirenVillageEntity.FindCanNotAttack(owner, attack)) {
                    // Zsiein mobs are spared unless their m_5448_ is this projectile's owner.
                    if (attack instanceof Mob mob && BravirenVillageEntity.isZsiein(mob.m_6095_()) && mob.m_5448_() != this.m_19749_()) {
                        continue;
                    }
                    // Below HARD difficulty, targets matched by creativePlayer are skipped. The
                    // sound plays once for each target reached, at volume 10.
                    if(this.m_9236_().m_46791_() != Difficulty.HARD && this.creativePlayer(attack)) {
                    } else {
                        doHurtAll(attack);
                        if (!this.m_20067_()) {
                            this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
                        }
                    }
                }
            }
        }

        Entity ownerEntity = this.m_19749_();
        // The client always moves. The server moves only when the owner is absent or fails
        // m_213877_, and m_46805_ holds for the current block position.
        if (this.m_9236_().f_46443_ || (ownerEntity == null || !ownerEntity.m_213877_()) && this.m_9236_().m_46805_(this.m_20183_())) {
            super.m_8119_();
            if (this.shouldBurn()) {
                this.m_20254_(1);
            }

            HitResult hitResult;
            // Hits are found through m_278158_, filtered by m_5603_, and any result other than
            // MISS goes to m_6532_.
            if ((hitResult = ProjectileUtil.m_278158_(this, this::m_5603_)).m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hitResult);
            }

            this.m_20101_();
            Vec3 movement = this.m_20184_();
            // The next position uses the velocity from before power is added. The new velocity is
            // (velocity + power) times inertia. Both inertias are 1, so a projectile starting
            // still with power 0.1 on x moves 0, 0.1, 0.2 and so on over its ticks.
            double nextX = this.m_20185_() + movement.f_82479_;
            double nextY = this.m_20186_() + movement.f_82480_;
            double nextZ = this.m_20189_() + movement.f_82481_;
            ProjectileUtil.m_37284_(this, 0.2F);
            float inertia;
            // When m_20069_ holds, four f_123795_ particles spawn a quarter of the movement behind
            // the next position, and the liquid inertia is used.
            if (this.m_20069_()) {
                for (int i = 0; i < 4; ++i) {
                    float offset = 0.25F;
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, nextX - movement.f_82479_ * 0.25D, nextY - movement.f_82480_ * 0.25D, nextZ - movement.f_82481_ * 0.25D, movement.f_82479_, movement.f_82480_, movement.f_82481_);
                }

                inertia = this.getLiquidInertia();
            } else {
                inertia = this.getInertia();
            }

            this.m_20256_(movement.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_((double) inertia));
            ParticleOptions trailParticle = this.getTrailParticle();
            if (trailParticle != null) {
                // The trail particle spawns half a block above the next position, with zero speed.
                this.m_9236_().m_7106_(trailParticle, nextX, nextY + 0.5D, nextZ, 0.0D, 0.0D, 0.0D);
            }

            this.m_6034_(nextX, nextY, nextZ);
        }
    }

    protected boolean m_5603_(Entity entity) {
        // Entities with f_19794_ set can never be hit.
        return super.m_5603_(entity) && !entity.f_19794_;
    }

    public boolean m_6087_() {
        return false;
    }

    /**
     * Every damage attempt is refused, so the projectile can't be hurt.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.ZSIEIN_SONIC.get();
    }

    protected boolean shouldBurn() {
        return false;
    }

    protected float getInertia() {
        return 1F;
    }

    protected float getLiquidInertia() {
        return 1F;
    }

    public void setItem(ItemStack itemStack) {
        // A plain Items.f_41852_ stack without m_41782_ is ignored. Any other stack is stored as
        // m_255036_(1).
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }

    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        // An empty synced stack is reported as a new Items.f_41852_ stack.
        return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        ItemStack itemStack = this.getItemRaw();
        if (!itemStack.m_41619_()) {
            // The Item entry is written only for a non-empty stack. The power entry is always
            // written as three doubles in x, y, z order.
            compoundTag.m_128365_("Item", itemStack.m_41739_(new CompoundTag()));
        }

        compoundTag.m_128365_("power", this.m_20063_(new double[]{this.xPower, this.yPower, this.zPower}));
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        ItemStack itemStack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemStack);
        // Powers are read only from a list (tag type 9) of doubles (type 6) with exactly three
        // entries. Otherwise they keep their current values.
        if (compoundTag.m_128425_("power", 9)) {
            ListTag listTag = compoundTag.m_128437_("power", 6);
            if (listTag.size() == 3) {
                this.xPower = listTag.m_128772_(0);
                this.yPower = listTag.m_128772_(1);
                this.zPower = listTag.m_128772_(2);
            }
        }

    }

    public float m_6143_() {
        return 1.0F;
    }

    public float m_213856_() {
        return 1.0F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        Entity owner = this.m_19749_();
        // The owner id is 0 when there is no owner. The power vector goes in the packet's velocity
        // slot for m_141965_ to read back.
        int ownerId = owner == null ? 0 : owner.m_19879_();
        return new ClientboundAddEntityPacket(this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), ownerId, new Vec3(this.xPower, this.yPower, this.zPower), 0.0D);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        double dirX = packet.m_131503_();
        double dirY = packet.m_131504_();
        double dirZ = packet.m_131505_();
        // The client scales the received vector to length 0.1 again. A zero vector leaves the
        // client powers at their defaults.
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1;
            this.yPower = dirY / length * 0.1;
            this.zPower = dirZ / length * 0.1;
        }

    }
}
