/*
 * A player-targeting goal that checks the owning GemstoneMalignasaurEntity's level difficulty
 * before searching for a target. The owner is stored apart from the mob the goal runs for, and the
 * difficulty is read from the owner's level.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

// Player targeting that stays off on peaceful difficulty.
class GemstoneMalignasaurEntityClosure extends NearestAttackableTargetGoal<Player> {
final GemstoneMalignasaurEntity owner;

GemstoneMalignasaurEntityClosure(GemstoneMalignasaurEntity owner, Mob mob, Class targetType, boolean mustSee) {
super(mob, targetType, mustSee);
this.owner = owner;
}

@Override
public boolean m_8036_() {
    // On peaceful, this returns false without calling the inherited check, so no player search
    // takes place.
    return owner.m_9236_().m_46791_() == Difficulty.PEACEFUL ? false : super.m_8036_();
}
}
