/*
 * Builds a level with a javelin thrower at 0, 64, 0 whose javalinCount is one below
 * javalinCountMax. It adds a ThrownOminousJavalinEntity owned by the thrower, at the same spot,
 * with DealtDamage forced on. After one tick it checks that the javelin is gone and the count is
 * back at the max.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.JavelinThrowerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownOminousJavalinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A javelin thrower picks up its own javelin lying by it once the javelin has hit, one javelin more to throw. */
class JavelinThrowerPickupTest {
    @Test
    void throwerPicksUpItsSpentJavelin() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        JavelinThrowerEntity thrower = BravirenVillageEntityType.JAVELIN_THROWER.get().m_20615_(level);
        thrower.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(thrower);
        thrower.javalinCount = thrower.javalinCountMax - 1;
        ThrownOminousJavalinEntity javelin = new ThrownOminousJavalinEntity(level, thrower, new ItemStack(BravirenVillageItems.OMINOUS_JAVELIN.get()));
        CompoundTag tag = new CompoundTag();
        // The javelin's data is saved into a tag, DealtDamage is set to true, and the tag is
        // loaded back, so the flag arrives the way saved data would carry it, without any real
        // hit.
        javelin.m_7380_(tag);
        tag.m_128379_("DealtDamage", true);
        javelin.m_7378_(tag);
        javelin.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(javelin);

        level.tickEntities();

        assertTrue(javelin.m_213877_(), "the spent javelin was not picked up");
        assertEquals(thrower.javalinCountMax, thrower.javalinCount);
    }
}
