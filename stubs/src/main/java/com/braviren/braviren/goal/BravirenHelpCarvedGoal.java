/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** A carved mob's or villager's guard goal: it helps its allies (team or faction) against who hurt them. */
public class BravirenHelpCarvedGoal extends BravirenHelpAlliesGoal<LivingEntity> {
    public BravirenHelpCarvedGoal(PathfinderMob mob) {
        super(mob, LivingEntity.class, false, false, living -> true);
    }
}
