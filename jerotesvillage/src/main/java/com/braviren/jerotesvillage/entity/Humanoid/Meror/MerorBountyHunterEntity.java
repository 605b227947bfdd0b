/*
 * Defines a Meror-family bounty hunter that spawns in a full armor set and only picks up the three
 * token items. Each tick the update applies effects on first engaging a target, in water and when
 * burning. It also runs a runAwayTick countdown that calls transportSoon and then transport on the
 * hunter itself; killing a wanted player, or seeing its wanted target dead, calls transport at
 * once. The counters are saved and loaded with the entity.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Meror;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class MerorBountyHunterEntity extends MerorEntity {
    private int shieldCoolDown;

    public MerorBountyHunterEntity(EntityType pEntityType, Level world) {
        super(pEntityType,world);
        this.f_21364_ = 20;
    }

    public boolean m_7243_(ItemStack itemStack) {
        // Only the three token items count as wanted, so every other dropped item is ignored.
        return itemStack.m_41720_()== BravirenVillageItems.MEROR_TOKEN_M.get()
                || itemStack.m_41720_()== BravirenVillageItems.MEROR_TOKEN_E.get()
                || itemStack.m_41720_()== BravirenVillageItems.MEROR_TOKEN_R.get();
    }

    protected boolean m_7808_(ItemStack newItem, ItemStack currentItem) {
        // Returning false means a picked-up item never replaces current equipment.
        return false;
    }

    protected void m_213945_(RandomSource pRandom, DifficultyInstance difficultyInstance) {
        // Every armor slot is filled on each call; the random source reaches maybeWearArmor but
        // does not decide anything there.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.MEROR_BOUNTY_HUNTER_HELMET.get()),pRandom);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.MEROR_BOUNTY_HUNTER_CHESTPLATE.get()),pRandom);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.MEROR_BOUNTY_HUNTER_LEGGINGS.get()),pRandom);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.MEROR_BOUNTY_HUNTER_BOOTS.get()),pRandom);
    }

    protected void m_7581_(ItemEntity itemEntity) {
        // Picked-up items go into the inventory rather than equipment slots.
        InventoryCarrier.m_219611_(this, this, itemEntity);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource pRandom) {
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0.37);
        builder = builder.m_22268_(Attributes.f_22276_,40);
        builder = builder.m_22268_(Attributes.f_22284_ ,0.0);
        builder = builder.m_22268_(Attributes.f_22281_,4.0);
        builder = builder.m_22268_(Attributes.f_22277_,128.0);
        builder = builder.m_22268_(Attributes.f_22282_,0.0);
        builder = builder.m_22268_(Attributes.f_22278_,0.0);
        return builder;
    }

    /**
     * hasMerorSword is used as a flag: 1 when ready to buff on the next target, 0 after the buff
     * has been given for the current one.
     */
    private int hasMerorSword = 1;
    private int runAwayTick = 1;

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("ShieldCoolDown",this.shieldCoolDown);
        pCompound.m_128405_("HasMerorSword",this.hasMerorSword);
        pCompound.m_128405_("RunAwayTick",this.runAwayTick);

    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.shieldCoolDown = pCompound.m_128451_("ShieldCoolDown");
        this.hasMerorSword = pCompound.m_128451_("HasMerorSword");
        this.runAwayTick = pCompound.m_128451_("RunAwayTick");
    }

    public void m_8107_() {
        super.m_8107_();

        // The stimulant effect (600 ticks) is given once per target: the flag drops to 0 here and
        // returns to 1 below only after the target is cleared.
        if (this.m_5448_()!=null && this.hasMerorSword == 1) {
            this.hasMerorSword=0;

            if (!this.m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_STIMULIN.get(),600,0));
            }
        }

        // These effects are applied server-side and only while absent, so a running 12000-tick
        // effect is not reapplied every tick.
        if (this.m_204029_(FluidTags.f_13131_) && !this.m_21023_(MobEffects.f_19608_) && !this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19608_,12000,0));
        }

        if ((this.m_6060_() || this.m_21225_()!=null && this.m_21225_().m_269533_(DamageTypeTags.f_268745_))
                && !this.m_21023_(MobEffects.f_19607_) && !this.m_9236_().f_46443_){
            this.m_7292_(new MobEffectInstance(MobEffects.f_19607_,12000,0));
        }

        if (this.m_5448_() == null && this.hasMerorSword == 0) {
            this.hasMerorSword=1;
        }

        // Once a targeted player with the wanted-order effect is no longer alive, the hunter
        // transports away.
        if (this.m_5448_() instanceof Player player1
                && player1.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())
                && !player1.m_6084_()){
            transport(this);
        }

        // runAwayTick counts down one per tick until -24000 unless the hunter has a custom name. A
        // named hunter with no target that is at -10 or below climbs back by 10 per tick, stopping
        // at 0; for example -100 takes 10 ticks.
        if ((this.runAwayTick > -24000 && !this.m_8077_()) ) {
            --this.runAwayTick;
        } else if (this.runAwayTick <= -10 && this.m_5448_()==null){
            this.runAwayTick+=10;
        }

        // Below a quarter of max health, 120 more is taken each tick, making 121 in all. Starting
        // from 0, that reaches -21600 in 179 ticks instead of 21600.
        if (this.m_21223_() < this.m_21233_() / 4){
            this.runAwayTick-=120;
        }

        // The -21600 mark is reached before -24000, so transportSoon runs for a stretch before
        // transport is called.
        if (this.runAwayTick<=-21600){
            this.transportSoon(this);
        }

        if (this.runAwayTick<=-24000){
            this.transport(this);
        }

    }

    @Override
    public void m_5993_(Entity pKilled, int score, DamageSource damageSource) {
        if (pKilled instanceof Player player1
                && player1.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
            this.transport(this);
        }
        super.m_5993_(pKilled, score, damageSource);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData, @Nullable CompoundTag pDataTag) {
        // Freshly spawned hunters start their countdown at 0, replacing the field default of 1.
        this.runAwayTick = 0;
        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnGroupData, pDataTag);
    }

    public ItemStack createSpawnWeapon(float RandomFloat) {
        ItemStack itemstack;
        // A roll above 0.75 gives the long knife, 0.35 to 0.75 the pistol, and 0.35 or less the
        // dagger; for example 0.5 gives the pistol.
        if (RandomFloat>0.75) {
            itemstack = new ItemStack(BravirenVillageItems.MEROR_LONG_KNIFE.get());
        } else if (RandomFloat>0.35) {
            itemstack = new ItemStack(BravirenVillageItems.MEROR_IMPACT_PISTOL.get());
        } else {
            itemstack = new ItemStack(BravirenVillageItems.MEROR_DAGGER.get());
        }
        return itemstack;
    }

    public ItemStack createSpawnOffhand(float RandomFloat, float RandomWeapon) {
        ItemStack itemstack;
        // Only the second argument is read: a dagger for 0.35 or less, otherwise the stack is
        // built from a vanilla item constant.
        if (RandomWeapon>0.35) {
            itemstack = new ItemStack(Items.f_41852_);
        } else {
            itemstack = new ItemStack(BravirenVillageItems.MEROR_DAGGER.get());
        }
        return itemstack;
    }

}
