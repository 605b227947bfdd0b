/*
 * Defines a Wonderlin fighter that does not trade. It spawns with RAMBLER_LEATHER_HELMET on the
 * head, and createSpawnWeapon returns a STONE_SPEAR. Its base values are higher than the
 * merchant's: f_22276_ 20, f_22281_ 4 and f_21364_ 15. It copies the merchant's priority-1 spell
 * and ranged goals but puts BravirenMeleeAttackGoal alone at priority 2, with no avoid goal.
 */
package com.braviren.jerotesvillage.entity.Neutral.Wonderlin;

import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIVMagicAttackGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WonderlinWarriorEntity extends BaseWonderlinEntity {

    public WonderlinWarriorEntity(EntityType<? extends WonderlinWarriorEntity> entityType, Level level) {
        super(entityType, level);
        // Sets f_21364_ to 15, three times the merchant's 5.
        this.f_21364_ = 15;
    }
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // Only the head slot is filled here, and no chance roll is made.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.RAMBLER_LEATHER_HELMET.get()), randomSource);
    }
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        // Places the stack with m_8061_ on every call.
        this.m_8061_(equipmentSlot, itemStack);

    }
    /**
     * Same five attributes as the merchant, raising f_22276_ from 14 to 20 and f_22281_ from 2 to
     * 4.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder Builder = Mob.m_21552_();
        Builder = Builder.m_22268_(Attributes.f_22279_, 0.32D);
        Builder = Builder.m_22268_(Attributes.f_22276_, 20.0D);
        Builder = Builder.m_22268_(Attributes.f_22282_, 0.0D);
        Builder = Builder.m_22268_(Attributes.f_22281_, 4D);
        Builder = Builder.m_22268_(Attributes.f_22277_, 32D);

        return Builder;
    }

    @Override
    protected void m_8099_() {
        // Base goals come first; the priority-1 goals below match the merchant's, with the same
        // arguments.
        super.m_8099_();


        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(),60, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(),180, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15, meleeOrRangeDistance()));

        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4 ,40, 12));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0 ,60, 12, meleeOrRangeDistance()));
        // Takes the priority-2 slot that the merchant gives to the base class's
        // WonderlinMeleeAttackGoal and WonderlinAvoidGoal.
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2, true));

    }

    @Override
    public boolean canRush() {
        return true;
    }
    @Override
    public ItemStack createSpawnWeapon(float DifficultyMount) {
        // Returns a new STONE_SPEAR stack on every call, whatever DifficultyMount is.
        return new ItemStack(BravirenVillageItems.STONE_SPEAR.get());

    }



}
