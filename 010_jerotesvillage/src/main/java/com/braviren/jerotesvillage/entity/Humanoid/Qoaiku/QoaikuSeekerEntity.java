/*
 * Sets up a Qoaiku variant. m_213945_ rolls each of four armor slots separately, and
 * createSpawnWeapon and createSpawnOffhand turn a float f into items by threshold bands.
 * createAttributes starts from m_21552_() and sets five attribute values on the builder. The two
 * createSpawn methods override QoaikuEntity hooks, and their callers supply f.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Qoaiku;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class QoaikuSeekerEntity extends QoaikuEntity {

    public QoaikuSeekerEntity(EntityType<? extends QoaikuSeekerEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // Each slot goes through its own maybeWearArmor roll, so a spawn can end up with anything
        // from no pieces to the full set of four.
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.QOAIKU_HELMET.get()), randomSource);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.QOAIKU_CHESTPLATE.get()), randomSource);
        maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.QOAIKU_LEGGINGS.get()), randomSource);
        maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.QOAIKU_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        // The piece is equipped only when the m_188501_ draw is below 0.9F. A draw of 0.9F or
        // higher leaves the slot untouched.
        if (randomSource.m_188501_() < 0.9F) {
            this.m_8061_(equipmentSlot, itemStack);
        }

    }
    public static AttributeSupplier.Builder createAttributes() {
        // Each m_22268_ result is assigned back to builder before the next call, so all five
        // values build up on the one chain that is returned.
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);
        return builder;
    }

    @Override
    public ItemStack createSpawnWeapon(float f) {
        // Bands are tested from the top with a strict greater-than. f = 0.9 gives the spike, 0.85
        // exactly falls through to the knife, 0.5 exactly gives the dagger, and 0.25 or below
        // gives the trident.
        if(f > 0.85){
            return new ItemStack(BravirenVillageItems.QOAIKU_SPIKE.get());
        }
        else if(f > 0.5){
            return new ItemStack(BravirenVillageItems.QOAIKU_KNIFE.get());
        }
        else if(f > 0.25){
            return new ItemStack(BravirenVillageItems.QOAIKU_DAGGER.get());
        }
        return new ItemStack(BravirenVillageItems.QOAIKU_TRIDENT.get());
    }

    @Override
    public ItemStack createSpawnOffhand(float f) {
        // Only f at or below 0.3 returns the round shield. Above that, an Items.f_41852_ stack is
        // returned.
        if(f > 0.3){
            return new ItemStack(Items.f_41852_);
        }
        return new ItemStack(BravirenVillageItems.QOAIKU_ROUND_SHIELD.get());
    }
}
