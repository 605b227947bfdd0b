/*
 * Sets up a Serpon soldier variant. It rolls helmet and chestplate at a 0.5F threshold and sets
 * six attribute values on the m_21552_() builder. It also adds a player-targeting goal after the
 * inherited ones and maps a float f to spawn items by threshold bands.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.goal.SerponAttackTargetPlayerGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SerponColonialSoldierEntity extends SerponEntity {

    public SerponColonialSoldierEntity(EntityType<? extends SerponColonialSoldierEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // Only the head and chest slots are rolled here, each with its own independent draw.
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SERPON_HELMET.get()), randomSource);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_CHESTPLATE.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        // The threshold is 0.5F, against 0.9F in the Qoaiku seeker, so each piece is equipped only
        // when the draw falls below one half.
        if (randomSource.m_188501_() < 0.5F) {
            this.m_8061_(equipmentSlot, itemStack);
        }

    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 40.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // super.m_8099_() runs first, so the inherited goals are registered before
        // SerponAttackTargetPlayerGoal is added to f_21346_ at priority 2 for Player targets.
        super.m_8099_();
        this.f_21346_.m_25352_(2, new SerponAttackTargetPlayerGoal<>(this, Player.class, true));
    }

    @Override
    public ItemStack createSpawnWeapon(float f) {
        // Bands are checked from the top with a strict greater-than. f = 0.8 gives the sword, 0.7
        // the blowpipe, 0.6 exactly the dagger, and 0.3 or less the pike.
        if(f > 0.75){
            return new ItemStack(BravirenVillageItems.SERPON_SWORD.get());
        }
        else if(f > 0.6){
            return new ItemStack(BravirenVillageItems.SERPON_BLOWPIPE.get());
        }
        else if(f > 0.3){
            return new ItemStack(BravirenVillageItems.SERPON_DAGGER.get());
        }
        return new ItemStack(BravirenVillageItems.SERPON_PIKE.get());
    }

    @Override
    public ItemStack createSpawnOffhand(float f) {
        // The spiked shield is returned only when f is at most 0.4. Otherwise an Items.f_41852_
        // stack comes back.
        if(f > 0.4){
            return new ItemStack(Items.f_41852_);
        }
        return new ItemStack(BravirenVillageItems.SERPON_SPIKED_SHIELD.get());
    }
}
