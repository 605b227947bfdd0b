/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.util.AttackFind;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;

/**
 * What the four ways a spellcaster fights share. A way runs only for a caster (SpellUseEntity)
 * whose combat style is its number and that has spells to cast (its main or additional list),
 * while it holds no ranged weapon (the bow, crossbow, throw, javelin and spear goals shoot those)
 * and its target lives, may be attacked and stands farther than meleeOrRangeDistance (nearer,
 * melee takes over). It keeps the target in view and walks up to it at speedModifier until it is
 * within castingDistance and in sight; the spells are cast by the caster's spell goals.
 */
abstract class MagicCombatGoal extends Goal {
    protected final PathfinderMob mob;
    private final int combatStyle;
    private final double speedModifier;
    private final float castingDistance;
    private final float meleeOrRangeDistance;

    MagicCombatGoal(PathfinderMob mob, int combatStyle, double speedModifier, float castingDistance, float meleeOrRangeDistance) {
        this.mob = mob;
        this.combatStyle = combatStyle;
        this.speedModifier = speedModifier;
        this.castingDistance = castingDistance;
        this.meleeOrRangeDistance = meleeOrRangeDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        if (!(this.mob instanceof SpellUseEntity caster) || caster.getCombatStyle() != this.combatStyle
                || caster.SelfMainSpellList().isEmpty() && caster.SelfAddSpellList().isEmpty()
                || holdsRangedWeapon(this.mob.m_21205_()) || holdsRangedWeapon(this.mob.m_21206_())
                || target == null || !target.m_6084_() || AttackFind.FindCanNotAttack(this.mob, target)) {
            return false;
        }
        return this.mob.m_20280_(target) > (double) (this.meleeOrRangeDistance * this.meleeOrRangeDistance);
    }

    private static boolean holdsRangedWeapon(ItemStack stack) {
        return InventoryEntity.isBow(stack) || InventoryEntity.isCrossbow(stack) || InventoryEntity.isThrow(stack)
                || InventoryEntity.isRangeJavelin(stack) || InventoryEntity.isRangeSpear(stack);
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        PathNavigation navigation = this.mob.m_21573_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (navigation == null) {
            return;
        }
        if (this.mob.m_20280_(target) > (double) (this.castingDistance * this.castingDistance) || !this.mob.m_142582_(target)) {
            navigation.m_5624_(target, this.speedModifier);
        } else {
            navigation.m_26573_();
        }
    }

    @Override
    public void m_8041_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26573_();
        }
    }
}
