/*
 * Projectile for thrown gemstone knives that keeps the stack it was thrown from and a synced foil
 * flag. An entity hit deals a normal hit scaled by motion, then a second hit of a separate damage
 * type that starts at 5 and drops by one per hit. Each hit also adds 300 to life, which removes
 * the knife at 6000. Pickup repairs only knives held in the main hand. life, damage and the stack
 * are saved and loaded under matching keys.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class GemstoneThrowingKnivesShootEntity extends BaseAbstractArrowEntity {
    /**
     * Registered in m_8097_ with false; a knife built from a shooter then sets it to the m_41790_
     * value of its thrown stack.
     */
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(GemstoneThrowingKnivesShootEntity.class, EntityDataSerializers.f_135035_);
    private static final ItemStack DEFAULT_ARROW_STACK = new ItemStack(Items.f_41852_);
    /**
     * The shooter constructor and loading both replace this stack. It is read for the enchantment
     * bonus on every entity hit and written under "Arrow" on save.
     */
    private ItemStack arrowItem = new ItemStack(Items.f_41852_);

    public GemstoneThrowingKnivesShootEntity(EntityType<? extends GemstoneThrowingKnivesShootEntity> type, Level worldIn) {
        super(type, worldIn, DEFAULT_ARROW_STACK);
    }

    public GemstoneThrowingKnivesShootEntity(Level worldIn, LivingEntity shooter, ItemStack arrowItemStack) {
        super(BravirenVillageEntityType.GEMSTONE_THROWING_KNIVES_SHOOT.get(), shooter, worldIn, arrowItemStack);
        this.arrowItem = arrowItemStack.m_41777_();
        this.f_19804_.m_135381_(ID_FOIL, arrowItemStack.m_41790_());
    }

    protected ItemStack m_7941_() {
        return this.arrowItem.m_41777_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ID_FOIL, false);
    }

    @Override
    public void m_6123_(Player player) {
        // Continues only when the level's f_46443_ is false, at least one of f_36703_ or
        // m_36797_() holds, and f_36706_ is not positive. The superclass pickup is never called
        // here.
        if (this.m_9236_().f_46443_ || !(this.f_36703_ || this.m_36797_()) || this.f_36706_ > 0) {
            return;
        }

        // Picking up a landed knife repairs the knives held in the main hand
        ItemStack itemMainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        if (itemMainhand.m_41720_() == BravirenVillageItems.GEMSTONE_THROWING_KNIVES.get()) {
            // With another item in the main hand, or a value of 0 from m_41773_, nothing is
            // repaired and the knife is not removed, so it stays where it lies.
            if (itemMainhand.m_41773_() >= 1) {
                player.m_21120_(InteractionHand.MAIN_HAND).m_41622_(-1, player, (user) -> {
                    user.m_21190_(player.m_7655_());
                });
                this.m_146870_();
            }
        }

    }

    public int life = 0;
    /**
     * Amount of the second hit: it goes 5, 4, 3, 2, 1, and from the sixth hit on that hit is
     * skipped.
     */
    public int damage = 5;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // From 0, life reaches 6000 after 6000 calls and the next call removes the knife. A hit at
        // life 5800 raises it to 6100, so the following call removes it.
        if (this.life >= 6000) {
            this.m_146870_();
        } else {
            ++this.life;
        }

    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_();

        float attackDamage = 2.0F;
        if (entity instanceof LivingEntity livingTarget) {
            attackDamage += EnchantmentHelper.m_44833_(this.arrowItem, livingTarget.m_6336_());
        }

        Entity shooterEntity = this.m_19749_();
        DamageSource damagesource = this.m_269291_().m_269525_(this, shooterEntity == null ? this : shooterEntity);
        SoundEvent soundevent = SoundEvents.f_12514_;
        // The amount is 2, plus the m_44833_ bonus for arrowItem against a living target's
        // m_6336_(), plus twice m_20184_().m_82553_(). With no bonus and 1.5 from that call, the
        // hit is 2 + 3 = 5. The enchantment and m_7761_ steps run only when this returns true for
        // a living target.
        if (entity.m_6469_(damagesource, (attackDamage + (float) this.m_20184_().m_82553_() * 2.0F))) {
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity) entity;
                if (shooterEntity instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity, shooterEntity);
                    EnchantmentHelper.m_44896_((LivingEntity) shooterEntity, livingentity);
                }
                this.m_7761_(livingentity);
            }
        }

        // Extra damage that ignores the hurt cooldown, weakening with each hit
        if (this.damage > 0) {

            // Built from the BYPASSES_COOLDOWN_SHOOT entry of the level's Registries.f_268580_
            // registry. It is applied whether or not the first m_6469_ call succeeded.
            DamageSource bypassesCooldownDamageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, shooterEntity);
            entity.m_6469_(bypassesCooldownDamageSource, this.damage);
            if (shooterEntity instanceof LivingEntity) {
                ((LivingEntity) shooterEntity).m_21335_(entity);
            }
            --this.damage;
        }

        // Twenty hits on a fresh knife add the full 6000 by themselves.
        this.life += 300;

        // Each axis gets its own negative factor, the vertical one ten times the others. The
        // result goes back through m_20256_ on every entity hit.
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));

        this.m_5496_(soundevent, 1.0F, 1.0F);
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12316_;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.life = compound.m_128451_("Life");
        this.damage = compound.m_128451_("Damage");
        // The stack is replaced only when an "Arrow" entry of tag type 10 exists; otherwise
        // arrowItem keeps the value set at construction.
        if (compound.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(compound.m_128469_("Arrow"));
        }

    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Life", this.life);
        compound.m_128405_("Damage", this.damage);
        compound.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));

    }

    protected float m_6882_() {
        return 1.2f;
    }

}
