package com.braviren.jerotesvillage.entity.in;

import java.util.List;
import java.util.function.Consumer;

import com.braviren.jerotesvillage.world.inventory.MobInventoryGUIMenu;
import com.braviren.jerotesvillage.world.inventory.SuchInventoryMenu;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every mob of this mod implements it. Its static helpers hold what the mod's mobs, items and
 * handlers share: random ranges, who may hit whom, the two halves of a melee hit, sight checks,
 * the families of the mod's mobs (by their entity type id) and the size classes of mobs.
 */
public interface BravirenVillageEntity {

    // ------------------------------------------------------------------ the mob's own

    /** Its sweep after a melee hit (the library's, Main.sweepAttack). */
    default void sweepAttack(LivingEntity attacker) { com.braviren.braviren.util.Main.sweepAttack(attacker); }

    /** Puts its riders down (the library's, Main.destroyRides). */
    default void destroyRides(net.minecraft.world.entity.PathfinderMob mob) { com.braviren.braviren.util.Main.destroyRides(mob); }

    // ------------------------------------------------------------------ numbers

    /** A random whole number in [min, max] (both ends included). */
    static int randomReach(RandomSource random, int min, int max) {
        if (max <= min) return min;
        if (random == null) return min;
        return min + random.m_188503_(max - min + 1);
    }

    // ------------------------------------------------------------------ who may hit whom

    /** Whether the attacker must not hurt the target: itself, a teammate, its owner or its owner's pets. */
    static boolean FindCanNotAttack(Entity attacker, Entity target) {
        if (attacker == null || target == null) return true;
        if (attacker == target) return true;
        if (attacker.m_7307_(target) || target.m_7307_(attacker)) return true;
        LivingEntity attackerOwner = attacker instanceof OwnableEntity o ? o.m_269323_() : null;
        LivingEntity targetOwner = target instanceof OwnableEntity o ? o.m_269323_() : null;
        if (attackerOwner != null && (attackerOwner == target || attackerOwner == targetOwner)) return true;
        if (targetOwner != null && targetOwner == attacker) return true;
        return false;
    }

    /** As {@link #FindCanNotAttack(Entity, Entity)}, and also the entity that is the hit itself (a projectile or summon). */
    static boolean FindCanNotAttack(Entity attacker, Entity target, Entity source) {
        if (target != null && target == source) return true;
        if (source instanceof OwnableEntity o && o.m_269323_() == target && target != null) return true;
        return FindCanNotAttack(attacker, target);
    }

    /** A tamed mob of the owner wants to attack a target unless the target is its owner's or the owner himself. */
    static boolean wantsToAttack(LivingEntity mob, LivingEntity target, LivingEntity owner) {
        if (target == null || target == owner || target == mob) return false;
        if (target instanceof OwnableEntity o && o.m_269323_() != null && o.m_269323_() == owner) return false;
        if (target instanceof Player p && owner instanceof Player o && !o.m_7099_(p)) return false;
        return true;
    }

    /** The start of a melee hit: the attacker swings and faces the target. */
    static void attackBegin(Entity attacker, Entity target) {
        if (attacker instanceof LivingEntity living) {
            living.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
            living.m_21335_(target);
        }
    }

    /**
     * The hit itself: the attacker's attack damage times damageMultiple plus extraDamage, and a
     * knockback of knockbackMultiple; ignoreCooldown lets the hit land while the target is still
     * invulnerable from a previous one. Returns whether the target was hurt.
     */
    static boolean attackAfter(Entity attacker, Entity target, float damageMultiple, float knockbackMultiple, boolean ignoreCooldown, float extraDamage) {
        if (attacker == null || target == null) return false;
        DamageSource source;
        if (attacker instanceof Player player) source = attacker.m_269291_().m_269075_(player);
        else if (attacker instanceof LivingEntity living) source = attacker.m_269291_().m_269333_(living);
        else source = attacker.m_269291_().m_269264_();
        return attackAfterCustomDamage(attacker, target, source, damageMultiple, knockbackMultiple, ignoreCooldown, extraDamage);
    }

    /** As {@link #attackAfter}, with the given damage source. */
    static boolean attackAfterCustomDamage(Entity attacker, Entity target, DamageSource source, float damageMultiple, float knockbackMultiple, boolean ignoreCooldown, float extraDamage) {
        if (attacker == null || target == null || source == null) return false;
        float damage = extraDamage;
        if (attacker instanceof LivingEntity living) {
            AttributeInstance attack = living.m_21051_(Attributes.f_22281_);
            if (attack != null) damage += (float) attack.m_22135_() * damageMultiple;
        }
        if (ignoreCooldown) target.f_19802_ = 0;
        boolean hurt = damage > 0 && target.m_6469_(source, damage);
        if (hurt && knockbackMultiple > 0 && target instanceof LivingEntity livingTarget) {
            double dx = attacker.m_20185_() - target.m_20185_();
            double dz = attacker.m_20189_() - target.m_20189_();
            if (dx * dx + dz * dz > 1.0E-4D) livingTarget.m_147240_(knockbackMultiple, dx, dz);
        }
        if (hurt && attacker instanceof LivingEntity living) living.m_21335_(target);
        return hurt;
    }

    /** Whether the damage is a close hit by the entity that caused it (not a projectile, spell or the world). */
    static boolean isMeleeDamage(DamageSource source) {
        return source != null && source.m_7639_() != null && source.m_7640_() == source.m_7639_()
                && (source.m_276093_(DamageTypes.f_268566_) || source.m_276093_(DamageTypes.f_268464_));
    }

    /** Whether the damage is magic (spells, potions, thorns): the hits magic resistance reduces. */
    static boolean MagicResistance(DamageSource source) {
        return source != null && (source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268530_) || source.m_276093_(DamageTypes.f_268467_));
    }

    /** Whether the damage comes from a meror (the mod's machine makers) or one of their machines. */
    static boolean isMerorAttack(DamageSource source) {
        if (source == null) return false;
        Entity cause = source.m_7639_();
        Entity direct = source.m_7640_();
        return cause != null && (isMeror(cause.m_6095_()) || isMerorMachine(cause.m_6095_()))
                || direct != null && (isMeror(direct.m_6095_()) || isMerorMachine(direct.m_6095_()));
    }

    // ------------------------------------------------------------------ sight

    /** Whether the looker faces the target (the target is in the front half of its view). */
    static boolean canSee(Entity looker, Entity target) {
        if (looker == null || target == null) return false;
        return canSeeAngle(looker, target.m_20182_(), 90);
    }

    /** Whether the entity faces the position (it lies in the front half of its view). */
    static boolean canSee(Vec3 pos, Entity target) {
        return canSeeAngle(target, pos, 90);
    }

    /** Whether the position lies within angle degrees of the looker's view direction. */
    static boolean canSeeAngle(Entity looker, Vec3 pos, double angle) {
        if (looker == null || pos == null) return false;
        Vec3 view = looker.m_20252_(1.0F);
        Vec3 eye = looker.m_20299_(1.0F);
        if (view == null || eye == null) return false;
        Vec3 to = pos.m_82546_(eye);
        double length = to.m_82553_();
        if (length < 1.0E-6D) return true;
        double cos = view.m_82541_().m_82526_(to.m_82490_(1.0D / length));
        return cos >= Math.cos(Math.toRadians(angle));
    }

    /** Whether nothing solid stands between the two entities' eyes. */
    static boolean hasLineOfSightEntity(LivingEntity looker, Entity target) {
        return looker != null && target != null && looker.m_142582_(target);
    }

    /** Whether the target cannot see: it is blind or in darkness. */
    static boolean targetBlindnessTrue(LivingEntity target) {
        return target != null && (target.m_21023_(MobEffects.f_19610_) || target.m_21023_(MobEffects.f_216964_));
    }

    /** The entity the player looks at within range, or null. */
    static Entity getTargetedEntity(Player player, double range) {
        if (player == null) return null;
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 view = player.m_20252_(1.0F);
        if (eye == null || view == null) return null;
        Level level = player.m_9236_();
        if (level == null) return null;
        AABB box = player.m_20191_().m_82400_(range);
        Vec3 end = eye.m_82549_(view.m_82541_().m_82490_(range));
        Entity best = null;
        double bestDistance = range * range;
        for (Entity entity : level.m_45933_(player, box)) {
            if (entity == null || !entity.m_6087_()) continue;
            AABB grown = entity.m_20191_().m_82400_(0.3D);
            Vec3 at = grown.m_82383_(eye) ? eye : grown.m_82371_(eye, end).orElse(null);
            double distance = at == null ? Double.MAX_VALUE : eye.m_82557_(at);
            if (distance <= bestDistance && player.m_142582_(entity)) {
                best = entity;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Whether the player looks through a scoping item of this mod. */
    static boolean isOtherScoping(Player player) {
        return player != null && player.m_6117_() && !player.m_21211_().m_41619_()
                && "jerotesvillage".equals(itemNamespace(player.m_21211_().m_41720_()));
    }

    private static String itemNamespace(net.minecraft.world.item.Item item) {
        ResourceLocation id = item == null ? null : ForgeRegistries.ITEMS.getKey(item);
        return id == null ? null : id.m_135827_();
    }

    // ------------------------------------------------------------------ families (by entity type id)

    private static String path(EntityType<?> type) {
        if (type == null) return "";
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return id == null ? "" : id.m_135815_();
    }

    private static boolean ours(EntityType<?> type) {
        if (type == null) return false;
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return id != null && "jerotesvillage".equals(id.m_135827_());
    }

    private static boolean has(EntityType<?> type, String... words) {
        if (!ours(type)) return false;
        String path = path(type);
        for (String word : words) if (path.contains(word)) return true;
        return false;
    }

    static boolean isCarved(EntityType<?> type) { return has(type, "carved"); }
    static boolean isMeror(EntityType<?> type) { return has(type, "meror") && !isMerorMachine(type); }
    static boolean isMerorMachine(EntityType<?> type) { return has(type, "meror_machine", "meror_golem", "meror_cube", "meror_trap", "cleaning_robot"); }
    static boolean isMachine(EntityType<?> type) { return isMerorMachine(type) || isSecondRounderMachine(type) || has(type, "golem", "robot", "machine", "animated_armor"); }
    static boolean isSecondRounder(EntityType<?> type) { return has(type, "second_rounder") && !isSecondRounderMachine(type); }
    static boolean isSecondRounderMachine(EntityType<?> type) { return has(type, "second_rounder_golem"); }
    static boolean isZsiein(EntityType<?> type) { return has(type, "zsiein", "rigider", "scavenger", "bloodsucker"); }
    static boolean isWonderlin(EntityType<?> type) { return has(type, "wonderlin"); }
    static boolean isSerpon(EntityType<?> type) { return has(type, "serpon"); }
    static boolean isSerponFaction(EntityType<?> type) { return has(type, "serpon"); }
    static boolean isHag(EntityType<?> type) { return has(type, "hag"); }
    static boolean isChibao(EntityType<?> type) { return has(type, "chibao"); }
    static boolean isQoaiku(EntityType<?> type) { return has(type, "qoaiku"); }
    static boolean isResurrecter(EntityType<?> type) { return has(type, "resurrecter", "sediment"); }
    static boolean isWildernessGiant(EntityType<?> type) { return has(type, "wilderness_giant"); }
    static boolean isBoss(EntityType<?> type) {
        return has(type, "corrosiver", "purple_sand_hag", "second_rounder_golem", "variant_zsiein", "bright_land_beast",
                "tyrant_of_the_mountain_realm", "gemstone_malignasaur", "celestial_coilvine") || type != null && (type == EntityType.f_20565_ || type == EntityType.f_20496_ || type == EntityType.f_217015_);
    }
    /** Mobs that a shock's knockback (being thrown aback) does not move. */
    static boolean isAbackAwayImmune(EntityType<?> type) { return isBoss(type) || isWildernessGiant(type); }
    /** Mobs that no special knockback moves. */
    static boolean isNoSpecialKnockback(EntityType<?> type) { return isBoss(type) || isWildernessGiant(type) || isMerorMachine(type); }

    static boolean isRaider(LivingEntity entity) { return entity instanceof Raider; }

    /** Zsiein and their fog and plague do not touch them. */
    static boolean isZsieinAboutImmune(LivingEntity entity) { return entity != null && (isZsiein(entity.m_6095_()) || isMachine(entity.m_6095_()) || entity.m_6336_() == net.minecraft.world.entity.MobType.f_21641_); }
    static boolean isZsieinVariantImmune(LivingEntity entity) { return entity != null && (isZsiein(entity.m_6095_()) || isBoss(entity.m_6095_())); }

    /** The faction of a mob: the family name of its type, or "" for none. */
    static String getFaction(LivingEntity entity) {
        if (entity == null) return "";
        EntityType<?> type = entity.m_6095_();
        if (isCarved(type)) return "carved";
        if (isMeror(type) || isMerorMachine(type)) return "meror";
        if (isSecondRounder(type) || isSecondRounderMachine(type)) return "second_rounder";
        if (isZsiein(type)) return "zsiein";
        if (isWonderlin(type)) return "wonderlin";
        if (isSerponFaction(type)) return "serpon";
        if (isHag(type)) return "hag";
        if (isChibao(type)) return "chibao";
        if (isQoaiku(type)) return "qoaiku";
        if (isResurrecter(type)) return "resurrecter";
        if (isRaider(entity)) return "raider";
        return "";
    }

    /** Whether the two mobs belong to the same faction. */
    static boolean isFaction(LivingEntity one, LivingEntity two) {
        if (one == null || two == null) return false;
        String a = getFaction(one);
        return !a.isEmpty() && a.equals(getFaction(two));
    }

    /** Whether the mob is one of a piglin resident detachment (a piglin of this mod's villages). */
    static boolean isFactionPiglinResidentDetachment(LivingEntity entity) { return entity != null && has(entity.m_6095_(), "piglin"); }

    /** Whether the entity is humanoid: players, villagers, illagers, piglins and the mod's people. */
    static boolean targetHumanoid(Entity entity) {
        if (entity instanceof Player || entity instanceof net.minecraft.world.entity.npc.AbstractVillager || entity instanceof net.minecraft.world.entity.monster.AbstractIllager) return true;
        if (!(entity instanceof LivingEntity living)) return false;
        return living.m_6336_() == net.minecraft.world.entity.MobType.f_21643_ || isSecondRounder(living.m_6095_()) || isMeror(living.m_6095_()) || has(living.m_6095_(), "carved_villager") || isSerpon(living.m_6095_());
    }

    // ------------------------------------------------------------------ sizes

    static double mobWidth(Entity entity) { return entity == null ? 0.0D : entity.m_20205_(); }
    static int mobHeight(Entity entity) { return entity == null ? 0 : (int) Math.ceil(entity.m_20206_()); }
    static boolean mobSizeSmall(Entity entity) { return entity != null && entity.m_20205_() <= 0.7F && entity.m_20206_() <= 1.0F; }
    static boolean mobSizeMedium(Entity entity) { return entity != null && !mobSizeSmall(entity) && entity.m_20205_() <= 1.0F && entity.m_20206_() <= 2.2F; }
    static boolean mobSizeLarge(Entity entity) { return entity != null && !mobSizeSmall(entity) && !mobSizeMedium(entity) && entity.m_20205_() <= 2.5F && entity.m_20206_() <= 4.0F; }
    static boolean mobSizeGiant(Entity entity) { return entity != null && !mobSizeSmall(entity) && !mobSizeMedium(entity) && !mobSizeLarge(entity); }

    // ------------------------------------------------------------------ world

    /**
     * Breaks the blocks in the mob's box that are softer than strength (and not unbreakable);
     * returns whether any broke.
     */
    static boolean BlockDestroy(Mob mob, float strength) {
        if (mob == null || !(mob.m_9236_() instanceof ServerLevel level)) return false;
        AABB box = mob.m_20191_();
        boolean any = false;
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_) + 1, (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_))) {
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
            if (state == null || state.m_60795_()) continue;
            float hardness = state.m_60800_(level, pos);
            if (hardness >= 0 && hardness < strength) any |= level.m_46953_(pos, true, mob);
        }
        return any;
    }

    /** A position on solid ground with air above within range of the entity, or its own position. */
    static BlockPos findSpawnPositionNearFillOnBlock(LivingEntity entity, int range) {
        BlockPos origin = entity.m_20183_();
        Level level = entity.m_9236_();
        RandomSource random = entity.m_217043_();
        for (int tries = 0; tries < 16 && level != null; tries++) {
            int x = origin.m_123341_() + randomReach(random, -range, range);
            int z = origin.m_123343_() + randomReach(random, -range, range);
            for (int dy = range; dy >= -range; dy--) {
                BlockPos pos = new BlockPos(x, origin.m_123342_() + dy, z);
                net.minecraft.world.level.block.state.BlockState below = level.m_8055_(pos.m_7495_());
                net.minecraft.world.level.block.state.BlockState at = level.m_8055_(pos);
                if (below != null && !below.m_60795_() && (at == null || at.m_60795_())) return pos;
            }
        }
        return origin;
    }

    /** Whether no living mob of that type is already within 128 blocks of the player (so a boss may spawn). */
    static boolean BossSpawnFind(EntityType<?> type, Player player) {
        if (player == null || player.m_9236_() == null) return false;
        List<LivingEntity> list = player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(128.0D));
        for (LivingEntity living : list) if (living != null && living.m_6095_() == type && living.m_6084_()) return false;
        return true;
    }

    /** A falling block of the block at pos (it leaves its place and falls). */
    static void spawnFallingBlockByPos(ServerLevel level, BlockPos pos) {
        net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
        if (state == null || state.m_60795_()) return;
        FallingBlockEntity.m_201971_(level, pos, state);
    }

    /** Moves a body part (an armor stand that carries a piece of the mob's hitbox) onto its owner. */
    static void updatePart(Entity part, Entity owner) {
        if (part == null || owner == null) return;
        part.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        part.m_146922_(owner.m_146908_());
    }

    // ------------------------------------------------------------------ screens

    /**
     * Opens the mob inventory menu (world.inventory.MobInventoryGUIMenu, screen
     * client.gui.MobInventoryGUIScreen) over a mob for the player, through Forge's NetworkHooks. The
     * buffer holds what the menu reads: the mob's block position, a byte and the mob's id (so the
     * menu binds to the mob's hand and armour slots), then two empty names (the screen shows the
     * mob's own faction). canPutAll lets any item into the armour slots; canUse lets the player
     * change the slots.
     */
    static void openMobInventoryGui(ServerPlayer player, LivingEntity mob, boolean canPutAll, boolean canUse) {
        if (player == null || mob == null) return;
        Consumer<FriendlyByteBuf> data = buf -> {
            buf.m_130064_(mob.m_20183_());
            buf.writeByte(0);
            buf.m_130130_(mob.m_19879_());
            buf.m_130070_("");
            buf.m_130070_("");
        };
        NetworkHooks.openScreen(player, new MenuProvider() {
            public Component m_5446_() {
                return mob.m_5446_();
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player opener) {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                data.accept(buf);
                return new MobInventoryGUIMenu(id, inventory, buf, canPutAll, canUse);
            }
        }, data);
    }

    /**
     * The same with the library's eight flags: this mod's menu takes the first two (canPutAll,
     * canUse); the others are the library's own screen's.
     */
    static void openMobInventoryGui(ServerPlayer player, LivingEntity mob, boolean canPutAll, boolean canUse, boolean a4, boolean a5, boolean a6, boolean a7, boolean a8, boolean a9) {
        openMobInventoryGui(player, mob, canPutAll, canUse);
    }

    /**
     * Opens the inventory menu of the mob (world.inventory.SuchInventoryMenu over its own saddle,
     * armour and chest slots) for the player; the buffer holds the mob's id.
     */
    static void openSuchInventoryGui(ServerPlayer player, LivingEntity mob) {
        if (player == null || mob == null) return;
        Consumer<FriendlyByteBuf> data = buf -> buf.m_130130_(mob.m_19879_());
        NetworkHooks.openScreen(player, new MenuProvider() {
            public Component m_5446_() {
                return mob.m_5446_();
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player opener) {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                data.accept(buf);
                return new SuchInventoryMenu(id, inventory, buf);
            }
        }, data);
    }
}
