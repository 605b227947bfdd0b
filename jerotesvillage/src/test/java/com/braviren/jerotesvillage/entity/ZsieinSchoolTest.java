/*
 * Checks how zsiein gather around a variant zsiein: a rigider finds a variant 20 blocks off in one
 * follow step, a rigider can attach to the variant another passed over so both variants report
 * followers, and a variant's own tick takes a nearby wolf's target off it. Each test loads the mod
 * set afresh and places its entities on the line z = 0 at height 64.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WildernessWolfEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.RigiderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A zsiein (here a rigider) with a variant zsiein within 64 blocks takes the variant as its school's leader. */
class ZsieinSchoolTest {
    @Test
    void rigiderFollowsANearbyVariant() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        VariantZsieinEntity variant = BravirenVillageEntityType.VARIANT_ZSIEIN.get().m_20615_(level);
        variant.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(variant);
        RigiderEntity rigider = BravirenVillageEntityType.RIGIDER.get().m_20615_(level);
        rigider.m_7678_(20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(rigider);

        // A single follow step has to find the variant, which is 20 blocks away and well inside
        // the 64 block reach.
        rigider.followAiStep();

        assertSame(variant, rigider.leader);
    }

    /** Of two variants near a rigider, the one it passes over keeps its count, and the one it takes counts it. */
    @Test
    void passedOverVariantKeepsItsCount() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        VariantZsieinEntity a = spawn(level, BravirenVillageEntityType.VARIANT_ZSIEIN.get(), 0.0D);
        VariantZsieinEntity b = spawn(level, BravirenVillageEntityType.VARIANT_ZSIEIN.get(), 5.0D);
        RigiderEntity rigider = spawn(level, BravirenVillageEntityType.RIGIDER.get(), 20.0D);

        rigider.followAiStep();
        // The test does not fix which of the two variants the rigider picks, so the other one is
        // worked out from the result.
        VariantZsieinEntity passed = rigider.leader == a ? b : a;
        // A second rigider at x = 25 is joined straight to the passed-over variant through
        // startFollowing, with no search step.
        spawn(level, BravirenVillageEntityType.RIGIDER.get(), 25.0D).startFollowing(passed);

        assertTrue(passed.hasFollowers());
        assertTrue(rigider.leader.hasFollowers());
    }

    @Test
    void aMobTargetingTheVariantDropsItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        VariantZsieinEntity variant = spawn(level, BravirenVillageEntityType.VARIANT_ZSIEIN.get(), 0.0D);
        WildernessWolfEntity wolf = spawn(level, BravirenVillageEntityType.WILDERNESS_WOLF.get(), 5.0D);
        wolf.m_6710_(variant);

        // Only the variant is ticked, not the whole level, so any change to the wolf's target
        // comes from the variant's own m_6075_.
        variant.m_6075_();

        assertNull(wolf.m_5448_());
    }

    /**
     * Creates the entity in the level, sets it at (x, 64, 0) and adds it, returning it as T so
     * callers need no cast.
     */
    private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }
}
