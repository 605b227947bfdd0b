/*
 * Sets up a ranged Serpon caster that keeps a synced spell-tick counter. Its goal setup adds a
 * fire ranged-attack goal and an avoid goal. On each m_6504_ call it casts either a fireball or
 * flames through SpellEvent, sets the tick to 10 or 20 on the server and broadcasts an event byte.
 * m_8107_ lowers the tick by one per call on the server, and isMagicUseStyle reports whether it is
 * above zero. The tick and spellLevel are saved to and loaded from NBT. The caster refuses any
 * stack that canEquip accepts for any of six slots, and it always spawns in the full wizard armor
 * set.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FireRangeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SerponFlameWizardEntity extends SerponEntity implements RangedAttackMob, SpellUseEntity {
    /**
     * Registered against this class and given its starting 0 in m_8097_, which has to run before
     * any get or set on it.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(SerponFlameWizardEntity.class, EntityDataSerializers.f_135028_);


    public SerponFlameWizardEntity(EntityType<? extends SerponFlameWizardEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 30;
    }

    @Override
    public boolean m_7243_(ItemStack itemStack) {
        // A stack that any of the six slots accepts is refused before the parent check, so only
        // stacks that no slot accepts reach super.m_7243_.
        if(itemStack.canEquip(EquipmentSlot.HEAD, this))return false;
        if(itemStack.canEquip(EquipmentSlot.CHEST, this))return false;
        if(itemStack.canEquip(EquipmentSlot.LEGS, this))return false;
        if(itemStack.canEquip(EquipmentSlot.FEET, this))return false;
        if(itemStack.canEquip(EquipmentSlot.MAINHAND, this))return false;
        if(itemStack.canEquip(EquipmentSlot.OFFHAND, this))return false;

        return super.m_7243_(itemStack);
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SERPON_WIZARD_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_WIZARD_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.SERPON_WIZARD_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.SERPON_WIZARD_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        // The random source is not used, so all four wizard pieces are always set.
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.40D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 40D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 5D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);

        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both goals are added at the same priority, 0.
        this.f_21345_.m_25352_(0, new FireRangeAttackGoal(this, 1.05D, 50, 20.0F));
        this.f_21345_.m_25352_(0, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 8.0F, 1.0D, 1.2D));    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {

        // The fireball branch runs when the draw is above 0.5 or when the target is more than 8.0
        // away, so flames are cast only at close range. For example, at distance 5 with a draw of
        // 0.3 it casts flames, and at distance 10 it always casts a fireball.
        if(this.m_217043_().m_188501_() > 0.5F || this.m_20270_(target) > 8.0F) {
            if (!this.m_9236_().m_5776_()) {
                // Only the server writes the synced tick: 10 after a fireball and 20 after flames.
                this.setSpellTick(10);
            }
            this.m_9236_().m_7605_(this, (byte)11);
            // With the default spellLevel of 3, the fourth argument is 18, and the flames call
            // below also gets 18.
            SpellEvent.SerponFireball(this, target, this.getSpellLevel(), this.getSpellLevel() * 6, this.getSpellLevel(), 0.0F, 1, 3F, false);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_FIREBALL, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        else {
            if (!this.m_9236_().m_5776_()) {
                this.setSpellTick(20);
            }
            this.m_9236_().m_7605_(this, (byte)12);
            SpellEvent.SerponFlames(this, target, this.getSpellLevel(), this.getSpellLevel() * 6, 3.0F, 6, 0.8F, 15, false, false);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_FLAMES, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
    }

    /**
     * Defaults to 3 and scales both spells. It is not synced and is kept only through NBT.
     */
    public int spellLevel = 3;

    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    public void setSpellTick(int spellTick) {
        this.m_20088_().m_135381_(SPELL_TICK, spellTick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public boolean isMagicUseStyle() {
        // Stays true for as many m_8107_ calls as the last cast set, for example 10 calls after a
        // fireball.
        return this.getSpellTick() > 0;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // These keys must match the ones m_7378_ reads back.
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        this.m_252802_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        // The restored tick goes through setSpellTick, so the synced value matches the saved one.
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.m_253224_(compoundTag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
    }


    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // Lowers the tick by one per call and clamps it at 0, so 20 reaches 0 after 20 calls
            // and then stays there.
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }
    }
}
