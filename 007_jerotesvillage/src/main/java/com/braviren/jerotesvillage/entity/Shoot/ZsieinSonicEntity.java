/*
 * A projectile that damages living entities near it on behalf of its owner each tick, then moves
 * itself by adding a fixed power vector to its motion. The directional constructors turn a
 * direction into xPower, yPower and zPower of length 0.1. m_8119_ filters the entities in a box
 * grown by 3 on each axis and passes each one to doHurtAll, which works out damage from the
 * owner's attribute and enchantments, cuts health directly, pushes the target and may put a shield
 * item on cooldown. The power vector is saved under "power", sent to clients in the spawn packet
 * and scaled to length 0.1 again on arrival.
 */
package com.braviren.jerotesvillage.entity.Shoot;

import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.minecraft.world.entity.decoration.ArmorStand;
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

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class ZsieinSonicEntity extends Projectile implements ItemSupplier , FindEntity {
    /**
     * Synced item slot: m_8097_ registers it with ItemStack.f_41583_ as the default, and only
     * setItem writes to it.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(ZsieinSonicEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Acceleration added to motion on every moving tick; it stays zero unless a directional
     * constructor, m_7378_ or m_141965_ sets it.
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
    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The direction is divided by its length and scaled to 0.1, so (3, 0, 4) has length 5 and
        // gives power (0.06, 0, 0.08).
        double d0 = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A zero direction would divide by zero, so the power is left at zero and the projectile
        // gets no push of its own.
        if (d0 != 0.0D) {
            this.xPower = dx / d0 * 0.1D;
            this.yPower = dy / d0 * 0.1D;
            this.zPower = dz / d0 * 0.1D;
        }

    }
    public ZsieinSonicEntity(EntityType<? extends ZsieinSonicEntity> entityType, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(entityType, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    public ZsieinSonicEntity(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        this(BravirenVillageEntityType.ZSIEIN_SONIC.get(), shooter, dx, dy, dz, level);
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, int x, float y, int u, int v, int light) {
    }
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
    public void m_6123_(Player player) {
        // Passes the player on to super only when m_150171_ holds for the player or there is no
        // owner.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }
    /**
     * Returns false without doing anything unless the owner is a LivingEntity that has attribute
     * f_22281_; its return value comes from the second damage call near the end.
     */
    private boolean doHurtAll(Entity entity){
        if(this.m_19749_()==null){
            return false;
        }
        if(!(this.m_19749_() instanceof LivingEntity)){
            return false;
        }
        LivingEntity owner = ((LivingEntity) this.m_19749_());
        if(owner.m_21051_(Attributes.f_22281_)==null){
            return false;
        }
        // Off HARD difficulty, players that pass creativePlayer are left untouched.
        if(this.m_9236_().m_46791_()!= Difficulty.HARD) {
            if (creativePlayer(entity)) {
                return false;
            }
        }
        // Base damage is the owner's f_22281_ value, and for living targets the bonus
        // EnchantmentHelper.m_44833_ gives for the owner's m_21205_ item against the target's
        // m_6336_ is added.
        float i= (float) owner.m_21133_(Attributes.f_22281_);
        if (entity instanceof LivingEntity) {
            i += EnchantmentHelper.m_44833_(owner.m_21205_(), ((LivingEntity)entity).m_6336_());
        }

        int j = EnchantmentHelper.m_44914_(owner);
        // A positive level from m_44914_ goes to m_20254_ times four, so level 2 passes 8.
        if (j > 0) {
            entity.m_20254_(j * 4);
        }
        if (entity instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)entity;
            // Health and max health are read before the first damage call, so the health cut below
            // starts from the value before that hit.
            float health=livingentity.m_21223_();
            float maxHealth=livingentity.m_21233_();
            entity.m_6469_(this.m_269291_().m_269333_(owner), i);
            if (!this.m_9236_().f_46443_) {
                //假扣血
                if(health-i-maxHealth/20<0){
                    livingentity.m_21153_(0);
                }
                else{
                    livingentity.m_21153_(health - i - maxHealth / 20);
                }
            }

            // The offset from the projectile to the target is divided by 3 and passed to m_20334_,
            // so an offset of (3, 0, -6) passes (1, 0, -2).
            double d0 = livingentity.m_20185_() - this.m_20185_();
            double d1 = livingentity.m_20186_() - this.m_20186_();
            double d2 = livingentity.m_20189_() - this.m_20189_();
            livingentity.m_20334_(d0/3,d1/3,d2/3);
        }
        if(entity instanceof Player){
            Player player = (Player)entity;
            // For a player, the item from m_21211_ is checked only while m_6117_ is true;
            // otherwise the empty stack goes in and the shield check fails.
            this.maybeDisableShield(player,owner.m_21205_(),player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
        }
        else{
            if (!entity.m_9236_().m_5776_()) {
                // Non-players get 200 added to their persistent "JERO_VARIANT_ZSIEIN" double, but
                // only when m_5776_ is false for their level.
                entity.getPersistentData().m_128347_("JERO_VARIANT_ZSIEIN", entity.getPersistentData().m_128459_("JERO_VARIANT_ZSIEIN") + 200);
            }
        }
        //造成伤害
        boolean flag = entity.m_6469_(owner.m_269291_().m_269333_(owner), i);
        // Only when this second hit lands are m_19970_ and m_21335_ called on the owner.
        if (flag) {
            owner.m_19970_(owner,entity);
            owner.m_21335_(entity);
        }
        return flag;
    }
    private void maybeDisableShield(Player player, ItemStack attackerItem, ItemStack usedItem) {
        // Both stacks must be non-empty and the used one must be Items.f_42740_; that item then
        // gets a 100-tick cooldown and event byte 30 is sent to the player.
        if (!attackerItem.m_41619_() && !usedItem.m_41619_() && usedItem.m_150930_(Items.f_42740_)) {
            player.m_36335_().m_41524_(Items.f_42740_, 100);
            this.m_9236_().m_7605_(player, (byte)30);
        }
    }
    protected boolean creativePlayer(Entity entity) {
        // True for a ServerPlayer whose game mode is CREATIVE or SPECTATOR, or for any Player
        // whose m_150110_().f_35937_ is set or whose m_5833_() is true.
        return entity instanceof ServerPlayer && (((ServerPlayer)entity).f_8941_.m_9290_() == GameType.CREATIVE || ((ServerPlayer)entity).f_8941_.m_9290_() == GameType.SPECTATOR)
                ||
                entity instanceof Player&&(((Player) entity).m_150110_().f_35937_ ||((Player) entity).m_5833_());
    }
    public void m_8119_() {
        //死就销毁
        if(m_19749_()==null||!m_19749_().m_6084_()||this.m_20270_(m_19749_())>64){
            // m_146870_ is called when the owner is gone, fails m_6084_, or is more than 64 away,
            // yet the rest of this tick still runs; the owner null checks below cover the first
            // case.
            this.m_146870_();
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(3D, 3D, 3D));
        for (LivingEntity entity:list) {
            if(entity==null){
                continue;
            }
            if(m_19749_()==null){
                continue;
            }
            if(this.m_20280_(entity)>64){
                continue;
            }
            if(entity==m_19749_()){
                continue;
            }
            // Allies under m_7307_ are spared, unless the owner is a Mob whose m_5448_() is this
            // very entity.
            if(m_19749_().m_7307_(entity)&&!((m_19749_() instanceof Mob)&&!(m_19749_() instanceof Mob&&((Mob) m_19749_()).m_5448_()!=entity))){
                continue;
            }
            if(entity instanceof ArmorStand&& ((ArmorStand) entity).m_31677_()){
                continue;
            }
            if(entity instanceof Mob){
                Mob zsiein = (Mob) entity;
                // Mobs whose type passes isZsiein are skipped unless their m_5448_() is the owner.
                if(isZsiein(zsiein.m_6095_())&&((Mob) entity).m_5448_()!=m_19749_()){
                    continue;
                }
            }
            if(this.m_9236_().m_46791_()!= Difficulty.HARD) {
                if (creativePlayer(entity)) {
                    continue;
                }
            }
            // The sound plays once for each entity passed to doHurtAll, whether or not its damage
            // landed.
            this.doHurtAll(entity);
            if(!m_20067_()) {
                //播放声音
                this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
            }
        }
        Entity owner=this.m_19749_();
        // Movement runs on the client always, and on the server only when the owner is null or
        // fails m_213877_, and m_46805_ holds for the current block position.
        if (this.m_9236_().f_46443_ || (owner == null || !owner.m_213877_()) && this.m_9236_().m_46805_(this.m_20183_())) {
            super.m_8119_();
            if(shouldBurn()){
                this.m_20254_(1);
            }
            HitResult hitresult;
            // Any non-MISS hit from m_278158_, filtered by m_5603_, goes to m_6532_, which here
            // only defers to super.
            hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hitresult.m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hitresult);
            }
            this.m_20101_();
            Vec3 vec3 = this.m_20184_();
            // The next position uses the motion from before this tick's power is added; the new
            // motion only moves the projectile on the next tick.
            double d0 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;
            ProjectileUtil.m_37284_(this, 0.2F);
            float f1;
            if (this.m_20069_()) {
                for(int i = 0; i < 4; ++i) {
                    float f = 0.25F;
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, d0 - vec3.f_82479_ * 0.25D, d1 - vec3.f_82480_ * 0.25D, d2 - vec3.f_82481_ * 0.25D, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                }

                f1 = this.getLiquidInertia();
            } else {
                f1 = this.getInertia();
            }
            // Both inertias are 1.0 here, so the power adds up with no damping: starting from
            // rest, motion is 0.3 along the direction after three ticks.
            this.m_20256_(vec3.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_(f1));
            ParticleOptions particleoptions = this.getTrailParticle();
            if (particleoptions != null) {
                this.m_9236_().m_7106_(particleoptions, d0, d1 + 0.5D, d2, 0.0D, 0.0D, 0.0D);
            }
            this.m_6034_(d0, d1, d2);
        }
    }
    protected boolean m_5603_(Entity entity) {
        // Also excludes entities whose f_19794_ flag is set.
        return super.m_5603_(entity) && !entity.f_19794_;
    }
    public boolean m_6087_() {
        return false;
    }
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Any damage is refused, so the projectile cannot be hurt or knocked away.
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
        // Items.f_41852_ without m_41782_ is not stored, leaving the slot as it was; any other
        // stack is stored as a single-count copy.
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }
    }
    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // An empty slot reads as a fresh Items.f_41852_ stack, so callers never get the empty
        // stack back.
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        ItemStack itemstack = this.getItemRaw();
        if (!itemstack.m_41619_()) {
            compoundTag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }

        // Power is saved as a three-element list built by m_20063_.
        compoundTag.m_128365_("power", this.m_20063_(this.xPower, this.yPower, this.zPower));
    }
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemstack);
        // The list must pass both type checks and hold exactly three entries; otherwise the power
        // keeps whatever value it had before loading.
        if (compoundTag.m_128425_("power", 9)) {
            ListTag listtag = compoundTag.m_128437_("power", 6);
            if (listtag.size() == 3) {
                this.xPower = listtag.m_128772_(0);
                this.yPower = listtag.m_128772_(1);
                this.zPower = listtag.m_128772_(2);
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
        Entity entity = this.m_19749_();
        // The owner's id goes into the packet, or 0 when there is no owner; the power vector is
        // sent in the velocity field.
        int i = entity == null ? 0 : entity.m_19879_();
        return new ClientboundAddEntityPacket(this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), i, new Vec3(this.xPower, this.yPower, this.zPower), 0.0D);

    }
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        double d0 = packet.m_131503_();
        double d1 = packet.m_131504_();
        double d2 = packet.m_131505_();
        // The received vector is scaled to length 0.1 like the constructor's, so (0, 0.2, 0)
        // becomes (0, 0.1, 0); a zero vector leaves the power unchanged.
        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
        if (d3 != 0.0D) {
            this.xPower = d0 / d3 * 0.1D;
            this.yPower = d1 / d3 * 0.1D;
            this.zPower = d2 / d3 * 0.1D;
        }

    }
}
