/*
 * Defines a thrown bola built on BaseSpearEntity, with each constructor passing a fixed 1.0 value
 * along with an item stack. It implements ItemSupplier, and its m_7846_ returns a bright bola
 * stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BrightBolaEntity extends BaseSpearEntity implements ItemSupplier {

    public BrightBolaEntity(EntityType<? extends BrightBolaEntity> entityType, Level level) {
        // item is declared below this constructor, but as a static field it is set when the class
        // loads, so it already holds a stack when this runs.
        super(entityType, level, item, 1.0F);
    }

    private static final ItemStack item = new ItemStack(BravirenVillageItems.BRIGHT_BOLA.get());

    private static final EntityType<BrightBolaEntity> type = BravirenVillageEntityType.BRIGHT_BOLA.get();

    public BrightBolaEntity(Level worldIn, LivingEntity owner, ItemStack stack) {
        super(worldIn, owner, stack, type, 1.0F);
    }

    /**
     * Builds a new stack on each call instead of returning the static item, so each caller gets
     * its own object.
     */
    public ItemStack m_7846_() {
        return new ItemStack(BravirenVillageItems.BRIGHT_BOLA.get());
    }
}
