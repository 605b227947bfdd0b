package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The rust beetle's target goal: once in randomInterval ticks it takes as its target the nearest
 * entity of the given class (that passes the predicate, if any) within 16 blocks that carries
 * iron or other metal armor or a held metal item: the rust beetle eats metal.
 */
public class RustBeetleNearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final int randomInterval;
    private final boolean mustSee;
    private final Predicate<LivingEntity> selector;
    /**
     * The nearest match from the last check. The start method reads it, so it holds only right
     * after a check that returned true.
     */
    private LivingEntity found;

    public RustBeetleNearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.mustSee = mustSee;
        this.selector = selector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    /** Whether the entity wears or holds metal (an item whose id names iron, gold, chain, netherite or metal). */
    static boolean carriesMetal(LivingEntity entity) {
        // Worn slots are checked first, then both hands, and any single metal item is enough.
        for (ItemStack stack : entity.m_6168_()) if (isMetal(stack)) return true;
        return isMetal(entity.m_21205_()) || isMetal(entity.m_21206_());
    }

    private static boolean isMetal(ItemStack stack) {
        // Null or empty stacks never count as metal.
        if (stack == null || stack.m_41619_()) return false;
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return false;
        String path = id.m_135815_();
        // This is a plain substring match on the id path, so "iron_sword" and "iron_nugget" both
        // count.
        return path.contains("iron") || path.contains("gold") || path.contains("chain") || path.contains("netherite") || path.contains("metal");
    }

    @Override
    public boolean m_8036_() {
        // With an interval of 10 a scan runs on about one call in ten. An interval of 0 or less
        // scans on every call.
        if (this.randomInterval > 0 && this.mob.m_217043_().m_188503_(this.randomInterval) != 0) return false;
        if (this.mob.m_9236_() == null) return false;
        // The box is the mob's bounds grown by 16 on every side, so candidates lie in a cube, not
        // a sphere.
        List<T> list = this.mob.m_9236_().m_45976_(this.targetType, this.mob.m_20191_().m_82400_(16.0D));
        double best = Double.MAX_VALUE;
        // It is cleared before the scan so a failed check never leaves an old target behind.
        this.found = null;
        for (T entity : list) {
            if (entity == null || entity == this.mob || !entity.m_6084_()) continue;
            // Creative and spectator players are skipped.
            if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) continue;
            if (this.selector != null && !this.selector.test(entity)) continue;
            if (!carriesMetal(entity) || BravirenVillageEntity.FindCanNotAttack(this.mob, entity)) continue;
            if (this.mustSee && !this.mob.m_142582_(entity)) continue;
            // Squared distances are only compared with each other, so no root is needed.
            double distance = this.mob.m_20280_(entity);
            if (distance < best) {
                best = distance;
                this.found = entity;
            }
        }
        return this.found != null;
    }

    @Override
    public void m_8056_() {
        // Uses the entity found by the check that just returned true.
        this.mob.m_6710_(this.found);
    }
}
