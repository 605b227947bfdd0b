package com.braviren.jerotesvillage.spell;

import java.util.List;

import com.braviren.braviren.util.AttackFind;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/** What the mod's own spells (OtherSpellList, OtherSpellFind) share: hurting around a point, moving and summoning mobs. */
final class SpellHelp {
    /**
     * Static helpers only, so the constructor is private.
     */
    private SpellHelp() { }

    /** Hurts each living entity within radius of the centre, save the caster and its allies; true if one was hurt. */
    static boolean hurtAround(LivingEntity caster, Entity centre, double radius, ResourceKey<DamageType> type, float amount) {
        // A missing caster, centre or world hurts no one and reports false.
        if (caster == null || centre == null || caster.m_9236_() == null) {
            return false;
        }
        boolean hurt = false;
        // The box query is only a coarse cut. The predicate keeps entities whose distance to
        // centre is at most radius plus their own m_20205_(). It drops the caster and anything
        // m_7307_ reports for it.
        List<LivingEntity> list = caster.m_9236_().m_6443_(LivingEntity.class, centre.m_20191_().m_82400_(radius),
                e -> e != caster && !caster.m_7307_(e) && e.m_20270_(centre) <= radius + e.m_20205_());
        for (LivingEntity e : list) {
            // The |= keeps hurting the rest after the first hit. Writing hurt = hurt || ... would
            // short-circuit and skip every later entity.
            hurt |= e.m_6469_(AttackFind.findDamageType(caster, type, caster), amount);
        }
        return hurt;
    }

    /** Moves who to a random spot around the anchor: within distance when near, else between half of it and it. */
    static void teleportAround(LivingEntity caster, LivingEntity who, Entity anchor, double distance, boolean near) {
        if (who == null || anchor == null) {
            return;
        }
        // caster is not null-checked here and must not be null, since it supplies the random
        // source.
        var random = caster.m_217043_();
        double angle = random.m_188501_() * Math.PI * 2.0D;
        // For distance 8, near picks a radius from 0 to 8, otherwise from 4 to 8. Y is copied from
        // the anchor with no ground search.
        double r = near ? random.m_188501_() * distance : distance * (0.5D + random.m_188501_() * 0.5D);
        who.m_6021_(anchor.m_20185_() + Math.cos(angle) * r, anchor.m_20186_(), anchor.m_20189_() + Math.sin(angle) * r);
    }

    /**
     * Summons between min and max mobs of the mod's entity id within radius of the anchor, on the
     * server; they take the caster's target. Nothing is summoned when that id is not registered.
     */
    static boolean summon(LivingEntity caster, Entity anchor, String id, int min, int max, double radius) {
        if (caster == null || anchor == null) {
            return false;
        }
        Level level = caster.m_9236_();
        // Client-side worlds return false, so only the server adds entities.
        if (level == null || level.m_5776_()) {
            return false;
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("jerotesvillage", id));
        if (type == null) {
            return false;
        }
        var random = caster.m_217043_();
        // For min 1 and max 3 the draw has three values, giving 1 to 3 mobs. When max is below
        // min, the bound becomes 1 and exactly min mobs are made.
        int count = min + random.m_188503_(Math.max(0, max - min) + 1);
        boolean any = false;
        for (int i = 0; i < count; i++) {
            Entity e = type.m_20615_(level);
            if (e == null) {
                // A failed create stops the loop. Mobs already added stay, and the result still
                // says whether any were.
                return any;
            }
            double angle = random.m_188501_() * Math.PI * 2.0D;
            double r = random.m_188501_() * radius;
            e.m_6034_(anchor.m_20185_() + Math.cos(angle) * r, anchor.m_20186_(), anchor.m_20189_() + Math.sin(angle) * r);
            // The target is copied only when both are Mobs and the caster currently has one.
            if (e instanceof Mob mob && caster instanceof Mob owner && owner.m_5448_() != null) {
                mob.m_6710_(owner.m_5448_());
            }
            any |= level.m_7967_(e);
        }
        return any;
    }
}
