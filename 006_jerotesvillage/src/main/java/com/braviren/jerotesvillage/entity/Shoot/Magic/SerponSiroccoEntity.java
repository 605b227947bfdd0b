/*
 * Spell projectile that hits living entities in a small area, both on direct contact and in pulses
 * while it lives. On contact (m_5790_) and on every fifth tick of its 40-tick life (m_8119_), it
 * collects LivingEntity instances in its bounding box grown by 1 on each axis. It skips the owner,
 * far targets, allies and some armor stands, tries the damage, and pushes the target away from the
 * projectile. Both paths need a non-null owner, and spellLevelDamage scales every roll.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class SerponSiroccoEntity extends MagicShootEntity {
    /**
     * Damage level: the roll multiplier is this plus one, so the default of 1 doubles each roll.
     */
    private int spellLevelDamage = 1;

    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
    }

    public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> shootEntityType, Level world) {
        super(shootEntityType, world);
    }

    /**
     * Places the entity at the given point and scales the acceleration to length 0.1: accel (3, 0,
     * 4) has length 5 and gives powers (0.06, 0, 0.08). A zero vector leaves the powers as the
     * two-argument constructor set them.
     */
    public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> shootEntityType, double shooterX, double shooterY, double shooterZ, double accelX, double accelY, double accelZ, Level world) {
        this(shootEntityType, world);
        this.m_7678_(shooterX, shooterY, shooterZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d != 0.0D) {
            this.xPower = accelX / d * 0.1D;
            this.yPower = accelY / d * 0.1D;
            this.zPower = accelZ / d * 0.1D;
        }
    }

    /**
     * Used when a shooter casts the spell; the shooter and acceleration go to MagicShootEntity and
     * only the damage level is kept here.
     */
    public SerponSiroccoEntity(int spellLevelDamage, Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(BravirenVillageEntityType.SERPON_SIROCCO.get(), shooter, accelX, accelY, accelZ, worldIn);
        this.spellLevelDamage = spellLevelDamage;
    }

    public static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, int combinedLight, float x, int y, int u, int v) {
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            // Targets come from the bounding box grown by 1 on every axis, so anything in that
            // area is hit, not only the entity in hitResult.
            List<LivingEntity> entityList = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1D, 1D, 1D));
            for (LivingEntity entity : entityList) {
                // A null owner skips every target, so an ownerless projectile deals no area
                // damage.
                if (entity != null && this.m_19749_() != null) {
                    // Skipped: an m_20280_ value above 64, the owner itself, and entities m_7307_
                    // accepts. The exception is an owner that is a Mob whose m_5448_ is that
                    // entity, so a mob still hits an ally it is targeting.
                    if (this.m_20280_(entity) > 64 || entity == this.m_19749_() || this.m_19749_().m_7307_(entity) && (!(this.m_19749_() instanceof Mob) || this.m_19749_() instanceof Mob && ((Mob)this.m_19749_()).m_5448_() != entity)) {
                        continue;
                    }
                    // Armor stands for which m_31677_ is true are left alone.
                    if(entity instanceof ArmorStand && (ArmorStand)entity instanceof ArmorStand && ((ArmorStand) entity).m_31677_()){
                        continue;
                    }
                    Entity owner = this.m_19749_();
                    DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, owner);
                    DamageSource plr_damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), this, owner);
                    DamageSource mob_damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this, owner);
                    // The first try uses the f_268684_ type with (spellLevelDamage + 1) times a
                    // draw from 1 to 8; at level 2 that is 3 to 24. If m_6469_ returns false, a
                    // second try follows with a 1-to-6 draw and a type chosen by whether the owner
                    // is a Player.
                    if (!entity.m_6469_(damagesource, (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1,8))) {
                        if(this.m_19749_() instanceof Player){
                            entity.m_6469_(plr_damagesource, (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1,6));
                        }else{
                            entity.m_6469_(mob_damagesource, (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1,6));
                        }
                    } else if (owner instanceof LivingEntity ) {
                        // Only a successful first try reaches m_19970_ with the owner and the
                        // target.
                        this.m_19970_((LivingEntity)owner, entity);
                    }
                    // The push grows with distance: a target 3 blocks further along x than the
                    // projectile gets an x value of 1.0.
                    entity.m_20334_((entity.m_20185_() - this.m_20185_())/3, (entity.m_20186_() - this.m_20186_())/3, (entity.m_20189_() - this.m_20189_())/3); // knockback

                    // The sound plays once per target hit, not once per call, unless m_20067_ is
                    // true.
                    if (!this.m_20067_()) {
                        this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
                    }
                }
            }
        }
    }
    /**
     * Ticks counted by m_8119_; once it reaches 40 the entity calls m_146870_.
     */
    private int life = 0;

    @Override
    public void m_6123_(Player player) {
        // The superclass m_6123_ runs only when m_150171_ accepts the player or there is no owner;
        // for any other player this call does nothing.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Each tick spawns 40 particles, two per iteration, at heights randomised by up to 0.5
        // either way; the first set is raised by a further 0.5.
        for(int i = 0 ; i < 20; i++) {
            m_9236_().m_7106_(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), m_20208_(1), m_20227_((2.0D * this.f_19796_.m_188500_() - 1.0D) * 0.5D) + 0.5D, m_20262_(1), 0.0D,0.0D,0.0D);
            m_9236_().m_7106_(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), m_20208_(0.25), m_20227_((2.0D * this.f_19796_.m_188500_() - 1.0D) * 0.5D), m_20262_(0.25), 0.0D,0.0D,0.0D);
        }
        // life is checked before it grows, so pulses fall on life 0, 5, ..., 35. That is eight
        // pulses before the tick at 40 reaches m_146870_.
        if(life >= 40){
            this.m_146870_();
        }else{
            // damage nearby entities every 5 ticks
            if(life % 5 == 0) {
                List<LivingEntity> entityList = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1D, 1D, 1D));


                for (LivingEntity entity : entityList) {
                    if (entity != null && this.m_19749_() != null) {
                        // Same filters as in m_5790_.
                        if (this.m_20280_(entity) > 64 || entity == this.m_19749_() || this.m_19749_().m_7307_(entity) && (!(this.m_19749_() instanceof Mob) || this.m_19749_() instanceof Mob && ((Mob)this.m_19749_()).m_5448_() != entity)) {
                            continue;
                        }
                        if(entity instanceof ArmorStand && (ArmorStand)entity instanceof ArmorStand && ((ArmorStand) entity).m_31677_()){
                            continue;
                        }
                        Entity owner = this.m_19749_();
                        DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, owner);
                        DamageSource mob_damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this, owner);
                        // Unlike m_5790_, the fallback here always uses the f_268433_ type,
                        // whether or not the owner is a Player.
                        if (!entity.m_6469_(damagesource, (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1,8))) {
                            entity.m_6469_(mob_damagesource, (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1,6));
                        } else if (owner instanceof LivingEntity ) {
                            this.m_19970_((LivingEntity)owner, entity);
                        }
                        entity.m_20334_((entity.m_20185_() - this.m_20185_())/3, (entity.m_20186_() - this.m_20186_())/3, (entity.m_20189_() - this.m_20189_())/3); // knockback

                        if (!this.m_20067_()) {
                            this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
                        }
                    }
                }
            }
            // Counts only while below 40, so life stays at 40 once reached.
            life += 1;
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Ignores every source and amount, so nothing can damage the projectile itself.
        return false;
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to a new stack of Items.f_41852_ when the raw item is m_41619_.
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.8f;
    }
}
