/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The library's general helpers: mob sizes, dice, nearby spawn spots, sight, sweeps and the
 * library's own saved data on an entity. What acts on blocks (fire, ice, falling or broken
 * blocks) changes nothing here: the stand-in level holds no terrain to change.
 */
public class Main {
    private Main() { }

    // ---- sizes: by the larger of the mob's width and height
    private static float size(Entity entity) {
        return Math.max(entity.m_20205_(), entity.m_20206_());
    }

    /** Small: up to 1 block (chickens, cats). */
    public static boolean mobSizeSmall(Entity entity) {
        return size(entity) <= 1.0F;
    }

    /** Medium: up to 2.2 blocks (people). */
    public static boolean mobSizeMedium(Entity entity) {
        float s = size(entity);
        return s > 1.0F && s <= 2.2F;
    }

    /** Large: up to 4 blocks (golems). */
    public static boolean mobSizeLarge(Entity entity) {
        float s = size(entity);
        return s > 2.2F && s <= 4.0F;
    }

    /** Giant: more than 4 blocks. */
    public static boolean mobSizeGiant(Entity entity) {
        return size(entity) > 4.0F;
    }

    public static float mobWidth(Entity entity) {
        return entity.m_20205_();
    }

    public static float mobHeight(Entity entity) {
        return entity.m_20206_();
    }

    // ---- chance
    /** A whole number from min to max, both included. */
    public static int randomReach(RandomSource random, int min, int max) {
        return max <= min ? min : min + random.m_188503_(max - min + 1);
    }

    /** The sum of count dice with sides sides each (count 2, sides 6: 2 to 12). */
    public static float rollDice(double count, int sides, RandomSource random) {
        int sum = 0;
        for (int i = 0; i < (int) count; i++) {
            sum += 1 + random.m_188503_(Math.max(1, sides));
        }
        return sum;
    }

    // ---- places
    /** A spot on a block within range blocks (horizontally) of the entity (see onBlock). */
    public static BlockPos findSpawnPositionNearFillOnBlock(LivingEntity entity, int range) {
        return onBlock(entity.m_9236_(), entity.m_20183_(), entity.m_217043_(), range);
    }

    /** A spot on a block within range blocks (horizontally) of pos (a BlockPos, or an entity's position). */
    public static BlockPos findSpawnPositionNearFillOnBlock(Level level, Object pos, int range) {
        BlockPos center = pos instanceof BlockPos p ? p : pos instanceof Entity e ? e.m_20183_() : BlockPos.f_121853_;
        return onBlock(level, center, level == null ? RandomSource.m_216327_() : level.m_213780_(), range);
    }

    public static BlockPos findSpawnPositionNearFill(LivingEntity entity, int range) {
        return findSpawnPositionNearFillOnBlock(entity, range);
    }

    private static BlockPos near(BlockPos center, RandomSource random, int range) {
        int r = Math.max(0, range);
        return center.m_7918_(random.m_188503_(2 * r + 1) - r, 0, random.m_188503_(2 * r + 1) - r);
    }

    /**
     * In a random column near the centre, from one above the centre's height down to the top of the
     * ground: that spot when it is free; where the column has none another column, and after 10 the centre.
     */
    private static BlockPos onBlock(Level level, BlockPos center, RandomSource random, int range) {
        for (int tries = 0; level != null && tries < 10; tries++) {
            BlockPos pos = near(center, random, range).m_7494_();
            while (pos.m_123342_() > level.m_141937_() && !level.m_8055_(pos.m_7495_()).m_280555_()) pos = pos.m_7495_();
            if (pos.m_123342_() > level.m_141937_() && !level.m_8055_(pos).m_280555_()) return pos;
        }
        return center;
    }

    // ---- sight
    /** Whether seer sees target: in its line of sight and not invisible. */
    public static boolean canSee(LivingEntity seer, Object target) {
        return target instanceof Entity entity && seer.m_142582_(entity) && !entity.m_20145_();
    }

    public static boolean hasLineOfSightEntity(LivingEntity seer, Object target) {
        return target instanceof Entity entity && seer.m_142582_(entity);
    }

    /** Whether a spot is in sight of the mob: nothing stands between them here. */
    public static boolean hasLineOfSightPos(Object pos, Mob mob) {
        return pos != null;
    }

    /** Whether the spot lies within angle degrees either side of where the mob faces. */
    public static boolean canSeeAngle(Mob mob, Vec3 pos, double angle) {
        double dx = pos.f_82479_ - mob.m_20185_();
        double dz = pos.f_82481_ - mob.m_20189_();
        double toward = Math.toDegrees(Math.atan2(-dx, dz));
        double diff = ((toward - mob.m_146908_()) % 360.0D + 540.0D) % 360.0D - 180.0D;
        return Math.abs(diff) <= angle;
    }

    /** The living entity the player looks at (within 10 degrees of its facing) within reach, nearest first; or null. */
    public static net.minecraft.world.entity.Entity getTargetedEntity(Player player, double reach) {
        if (player.m_9236_() == null) {
            return null;
        }
        LivingEntity best = null;
        double bestDistance = reach * reach;
        List<?> found = player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(reach));
        for (Object o : found) {
            if (o instanceof LivingEntity living && living != player && player.m_20280_(living) <= bestDistance
                    && canSeeAngle(player, new Vec3(living.m_20185_(), living.m_20186_(), living.m_20189_()), 10.0D)) {
                bestDistance = player.m_20280_(living);
                best = living;
            }
        }
        return best;
    }

    private static boolean canSeeAngle(Player player, Vec3 pos, double angle) {
        double dx = pos.f_82479_ - player.m_20185_();
        double dz = pos.f_82481_ - player.m_20189_();
        double toward = Math.toDegrees(Math.atan2(-dx, dz));
        double diff = ((toward - player.m_146908_()) % 360.0D + 540.0D) % 360.0D - 180.0D;
        return Math.abs(diff) <= angle;
    }

    public static boolean isInFluid(LivingEntity entity) {
        return entity.m_20069_();
    }

    // ---- fighting
    /**
     * The sweep after a melee hit: every other living entity within a block of the attacker's
     * target (or of the attacker, without one) that it may attack takes half its attack damage.
     */
    public static void sweepAttack(Object attacker) {
        if (!(attacker instanceof LivingEntity living) || living.m_9236_() == null) {
            return;
        }
        Entity center = living.m_5448_() != null ? living.m_5448_() : living;
        float damage = (float) living.m_21133_(Attributes.f_22281_) * 0.5F;
        List<?> found = living.m_9236_().m_45976_(LivingEntity.class, center.m_20191_().m_82400_(1.0D));
        for (Object o : found) {
            if (o instanceof LivingEntity hurt && hurt != living && hurt != living.m_5448_() && !AttackFind.FindCanNotAttack(living, hurt)) {
                hurt.m_6469_(living.m_269291_().m_269333_(living), damage);
            }
        }
    }

    /** Breaks the blocks in the mob's box (above its feet) softer than the given hardness and not unbreakable; true if one broke. */
    public static boolean BlockDestroy(Object mob, float hardness) {
        if (!(mob instanceof Mob m) || !(m.m_9236_() instanceof ServerLevel level)) return false;
        net.minecraft.world.phys.AABB box = m.m_20191_();
        boolean any = false;
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_) + 1, (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_))) {
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
            float h = state.m_60800_(level, pos);
            if (!state.m_60795_() && h >= 0 && h < hardness) any |= level.m_46953_(pos, true, m);
        }
        return any;
    }

    /**
     * A mob that fights (is aggressive) gets out of the boat or minecart it was put in: it swings,
     * gets off, drops the vehicle's item and the vehicle is gone.
     */
    public static void destroyRides(PathfinderMob mob) {
        if (!mob.m_5912_()) {
            return;
        }
        if (mob.m_20202_() instanceof net.minecraft.world.entity.vehicle.Boat boat) {
            mob.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
            mob.m_8127_();
            mob.m_19998_(boat.m_38369_());
            boat.m_146870_();
        } else if (mob.m_20202_() instanceof net.minecraft.world.entity.vehicle.Minecart minecart) {
            mob.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
            mob.m_8127_();
            mob.m_19998_(net.minecraft.world.item.Items.f_42449_);
            minecart.m_146870_();
        }
    }

    /** Moves a part of a many-part mob to where the mob is. */
    public static void updatePart(Object part, Object parent) {
        if (part instanceof Entity p && parent instanceof Entity e) {
            p.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
        }
    }

    /** The library's own saved data on an entity (kept with the entity's persistent data). */
    public static CompoundTag getBravirenPersistentData(Entity entity) {
        return entity.getPersistentData();
    }

    // ---- blocks (the stand-in level holds no terrain, so these change nothing)
    public static void igniteBlock(Object level, BlockPos pos, Object entity) { }

    public static void placeFire(Object level, BlockPos pos, Object entity) { }

    public static void freezeBlock(Object level, BlockPos pos, Object entity) { }

    public static void extinguishFire(Object level, BlockPos pos, Object entity) { }

    public static void spawnUnevenBlockByPos(ServerLevel level, BlockPos pos, float strength) { }

    public static void spawnFallingBlockByPos(ServerLevel level, BlockPos pos) { }

    public static void spawnMinecraftFallingBlockByPos(ServerLevel level, BlockPos pos) { }

    // ---- screens: the library's own inventory screens (the build's callers open their mob inventories through
    // the mod's own BravirenVillageEntity, which names the mod's menus; these keep the library's signatures)
    public static void openSuchInventoryGui(ServerPlayer player, Object mob) { }

    public static void openMobInventoryGui(ServerPlayer player, Object mob, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, boolean a7, boolean a8, boolean a9) { }
}
