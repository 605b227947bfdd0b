/*
 * Loads the mod once, then checks a sound, a block and its item in the Forge registries by their
 * jerotesvillage ids. It picks the first mod entity type that has attributes in the loader's map,
 * summons it through a Launcher, and checks its type, its presence in the level and a positive
 * m_21233_.
 */
package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** After the mod loads, its registries hold the build's entries, and a mod mob summoned by its id stands in the level with its attributes. */
class RegistriesTest {
    /**
     * Static and run once, so the registries are filled before the single test reads them.
     */
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    @Test
    void theRegistriesHoldTheBuildsEntriesAndAModMobStandsWithItsAttributes() {
        // The sound is compared to the field itself, not a .get() result, so BravirenVillageSounds
        // holds the event object directly.
        assertSame(BravirenVillageSounds.ABYSSALER_AMBIENT, ForgeRegistries.SOUND_EVENTS.getValue(id("abyssaler_ambient")));
        assertSame(BravirenVillageBlocks.BITTER_COLD_LOG.get(), ForgeRegistries.BLOCKS.getValue(id("bitter_cold_log")));
        // Looking up the block's own id in ITEMS must give a BlockItem.
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("bitter_cold_log")));

        // the first registered mod mob that got its createAttributes()
        Map<EntityType<?>, AttributeSupplier> attributes = StandInModLoader.attributes();
        // Walks REGISTRY in its entry order and keeps the first type that is a key in
        // StandInModLoader.attributes(). orElse(null) lets the next line fail with a named
        // message.
        RegistryObject<EntityType<?>> mob = BravirenVillageEntityType.REGISTRY.getEntries().stream()
                .filter(type -> attributes.containsKey(type.get())).findFirst().orElse(null);
        assertNotNull(mob, "no mob of the build has its attributes");

        // Output goes to a discarded in-memory stream.
        PrintStream out = new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8);
        Launcher launcher = new Launcher(out);
        // Summons by the registry object's id.
        Entity entity = launcher.summon(mob.getId());
        assertNotNull(entity, "summon " + mob.getId());
        assertSame(mob.get(), entity.m_6095_());
        assertTrue(launcher.level().entities().contains(entity));
        // The cast relies on a type with attributes being a LivingEntity, and m_21233_ must be
        // above zero.
        assertTrue(((LivingEntity) entity).m_21233_() > 0.0F, "max health of " + mob.getId());
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("jerotesvillage", path);
    }
}
