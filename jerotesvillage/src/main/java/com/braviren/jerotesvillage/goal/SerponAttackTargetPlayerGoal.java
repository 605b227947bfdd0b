package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

/**
 * The Serpons' player targeting: they go for players who are not in creative or spectator mode and
 * who are not tolerated by them (the player's own mob, if the Serpon is tamed by one, is never
 * targeted).
 */
public class SerponAttackTargetPlayerGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    public SerponAttackTargetPlayerGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        // Non-players always pass. A player passes only outside creative and spectator mode.
        super(mob, targetType, 10, mustSee, false, (LivingEntity target) -> !(target instanceof Player player) || !(player.m_7500_() || player.m_5833_()));
    }

    @Override
    public boolean m_8036_() {
        // A mob with any owner never looks for targets through this goal.
        if (this.f_26135_ instanceof net.minecraft.world.entity.OwnableEntity ownable && ownable.m_269323_() != null) {
            return false;
        }
        return super.m_8036_();
    }
}
