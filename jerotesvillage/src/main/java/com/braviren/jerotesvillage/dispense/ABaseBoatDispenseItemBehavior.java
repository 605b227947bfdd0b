/*
 * Dispenses a mod boat or chest boat of a fixed ABaseBoatType. m_7498_ computes a spawn point just
 * past the dispenser's facing side, builds the entity, and places it either on fluid directly in
 * front or on fluid one block below an empty space in front. If neither case holds, it hands the
 * stack to a plain DefaultDispenseItemBehavior. On success it adds the entity to the level and
 * consumes one item, and m_6823_ plays level event 1000 at the dispenser.
 */
package com.braviren.jerotesvillage.dispense;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatEntity;
import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;
import com.braviren.jerotesvillage.entity.Other.ABaseChestBoatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class ABaseBoatDispenseItemBehavior extends DefaultDispenseItemBehavior {
   private final DefaultDispenseItemBehavior defaultDispenseItemBehavior = new DefaultDispenseItemBehavior();
   private final ABaseBoatType type;
   private final boolean isChestBoat;

   public ABaseBoatDispenseItemBehavior(ABaseBoatType type, boolean isChestBoat) {
      this.type = type;
      this.isChestBoat = isChestBoat;
   }

   /**
    * With this single-argument form, the behaviour always creates a plain boat rather than a chest
    * boat.
    */
   public ABaseBoatDispenseItemBehavior(ABaseBoatType type) {
      this(type, false);
   }

   public ItemStack m_7498_(BlockSource source, ItemStack stack) {
      Direction direction = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
      Level level = source.m_7727_();
      // The offset is 0.5625 plus half the width of the f_20552_ entity type, so the boat's centre
      // starts far enough along the facing to clear the dispenser block.
      double offset = 0.5625 + (double)EntityType.f_20552_.m_20678_() / 2.0;
      double x = source.m_7096_() + (float)direction.m_122429_() * offset;
      // The vertical offset is nonzero only when the dispenser faces up or down, and then moves by
      // 1.125 blocks.
      double y = source.m_7098_() + (double)((float)direction.m_122430_() * 1.125F);
      double z = source.m_7094_() + (float)direction.m_122431_() * offset;
      BlockPos blockpos = source.m_7961_().m_121945_(direction);
      double subY;

      Entity entity;
      if(isChestBoat)
      {
         entity = new ABaseChestBoatEntity(level, offset, x, y);
         ((ABaseChestBoatEntity) entity).setModBoatType(this.type);
      }
      else
      {
         entity = new ABaseBoatEntity(level, offset, x, y);
         ((ABaseBoatEntity) entity).setModBoatType(this.type);
      }

      entity.m_146922_(direction.m_122435_());
      // Float on fluid in front, or drop onto fluid one block below an empty space
      if (((Boat) entity).canBoatInFluid(level.m_6425_(blockpos))) {
         subY = 1.0D;
      } else {
         // Falls back when the block in front is not air or when the fluid beneath it cannot carry
         // a boat; no entity is added in that case.
         if (!level.m_8055_(blockpos).m_60795_() || !((Boat) entity).canBoatInFluid(level.m_6425_(blockpos.m_7495_()))) {
            return this.defaultDispenseItemBehavior.m_6115_(source, stack);
         }

         subY = 0.0D;
      }

      ((Boat) entity).m_6034_(x, y + subY, z);
      level.m_7967_(entity);
      // Only one item is removed, so a stack of several boats can be dispensed again.
      stack.m_41774_(1);
      return stack;
   }

   protected void m_6823_(BlockSource source) {
      source.m_7727_().m_46796_(1000, source.m_7961_(), 0);
   }
}
