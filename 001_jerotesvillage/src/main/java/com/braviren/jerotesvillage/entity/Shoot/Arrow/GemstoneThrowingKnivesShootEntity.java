/*
 * Throwing-knife projectile built on BaseAbstractArrowEntity that keeps a synced boolean flag and
 * a stored stack, which it saves and loads under the "Arrow" tag. Each entity hit deals a base hit
 * scaled by the knife's speed, then an extra hit from a budget that starts at 5 and drops by one
 * per hit. Afterwards the knife bounces back from the target. A tick counter removes the knife at
 * 6000, and each entity hit adds 300 to it, so every hit shortens the knife's remaining life.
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
     * Synced flag, registered as false in m_8097_ and set from the thrower's stack by the
     * three-argument constructor, so the value chosen at throw time is what clients see.
     */
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(GemstoneThrowingKnivesShootEntity.class, EntityDataSerializers.f_135035_);

    private static final ItemStack DEFAULT_ARROW_STACK = new ItemStack(Items.f_41852_);
    /**
     * Stack kept for this projectile and written and read under the "Arrow" compound tag, so it
     * survives a save and reload.
     */
    private ItemStack arrowItem = new ItemStack(Items.f_41852_);


    public GemstoneThrowingKnivesShootEntity(EntityType<? extends GemstoneThrowingKnivesShootEntity> type, Level level) {
        super(type, level, DEFAULT_ARROW_STACK);
    }

    public GemstoneThrowingKnivesShootEntity(Level pLevel, LivingEntity livingEntity, ItemStack arrowstack) {
        super(BravirenVillageEntityType.GEMSTONE_THROWING_KNIVES_SHOOT.get(), livingEntity, pLevel, arrowstack);
        this.arrowItem = arrowstack.m_41777_();
        this.f_19804_.m_135381_(ID_FOIL, arrowstack.m_41790_());
    }

    protected ItemStack m_7941_() {
        return super.m_7941_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    // Picking up a landed knife repairs one point of the held knives instead of giving an item
    public void m_6123_(Player pPlayer) {
        // Acts only when f_46443_ is false, one of the two state checks holds and f_36706_ is 0 or
        // below.
        if (!this.m_9236_().f_46443_ && ((f_36703_) || this.m_36797_()) && this.f_36706_ <= 0) {
            // Needs the gemstone throwing knives in the main hand with m_41773_ of at least 1;
            // with any other item or a value of 0 nothing happens and the knife stays in the
            // world.
            if(pPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == BravirenVillageItems.GEMSTONE_THROWING_KNIVES.get() && pPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41773_() >= 1) {
                pPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41622_(-1, pPlayer, (p_27997_) -> {
                    p_27997_.m_21190_(pPlayer.m_7655_());
                });
                // Removed only after the held knives were changed, so a failed pickup leaves the
                // knife to be tried again on a later touch.
                this.m_146870_();
            }
        }
    }
    /**
     * Ticks lived. m_8119_ adds 1 per tick and each entity hit adds 300, so the knife is removed
     * sooner after hits. For example, 4 hits at tick 1000 bring the counter to 2200, leaving 3800
     * ticks.
     */
    private int life = 0;
    /**
     * Extra-hit budget used in m_5790_: the hits deal 5, 4, 3, 2 and 1, and after the fifth hit
     * there is no extra hit.
     */
    private int damage = 5;
    public void m_8119_() {
        super.m_8119_();

        // Uses >= rather than == because a hit can push the counter past 6000 without it ever
        // equalling 6000.
        if(life >= 6000) {
            this.m_146870_();
        }else{
            life++;
        }

    }


    protected void m_5790_(EntityHitResult hitResult) {
        Entity target = hitResult.m_82443_();
        // Base damage is 2, plus an enchantment bonus against the target's type when the target is
        // living.
        float f = 2.0F;
        if (target instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)target;
            f += EnchantmentHelper.m_44833_(m_307069_(), livingentity.m_6336_());
        }
        Entity entity = this.m_19749_();
        // With no owner, the projectile itself is given as the cause.
        DamageSource damagesource = this.m_269291_().m_269525_(this, entity==null?this:entity);
        SoundEvent soundevent = SoundEvents.f_12514_;

        // Adds twice the velocity length, so at speed 1.5 with no bonus the hit is 2 + 3 = 5.
        if (target.m_6469_(damagesource, f + (float)this.m_20184_().m_82553_()*2)) {
            if (target instanceof LivingEntity livingentity) {
                if(entity instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity, entity);
                    EnchantmentHelper.m_44896_((LivingEntity)entity, livingentity);
                }
                this.m_7761_(livingentity);

            }
        }

        // The extra hit uses a separate damage type and is tried whether or not the first hit was
        // accepted.
        if(damage > 0) {
            DamageSource magic = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, entity);
            target.m_6469_(magic, damage);
            if (entity instanceof LivingEntity) {
                ((LivingEntity) entity).m_21335_(target);
            }
            damage--;
        }
        this.life += 300;
        // Multiplying by negative factors reverses the motion and keeps 1% of the horizontal speed
        // and 10% of the vertical speed, so the knife bounces back off the target.
        this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
        float volume = 1.0F;
        this.m_5496_(soundevent, volume, (float)1.0);
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12316_;
    }

    public boolean m_6087_() {
        return false;
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Type 10 is a compound tag, so a save without one keeps the stack set at construction.
        if (pCompound.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(pCompound.m_128469_("Arrow"));
        }

    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));
    }

    protected float m_6882_() {
        return 1.2F;
    }
}
