/*
 * Spawns a tortoise at y 64, calls m_6863_(true) and sets m_146762_ to -1. It then makes one
 * direct m_8107_ call instead of ticking the level. Afterward the level must hold exactly one item
 * entity, of Items.f_42355_, at y 67.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A thorny tortoise that grows up drops a scute three blocks above its feet, as the mob-loot rule is on by default. */
class ThornyTortoiseScuteTest {
    @Test
    void growingUpDropsAScute() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ThornyTortoiseEntity tortoise = BravirenVillageEntityType.THORNY_TORTOISE.get().m_20615_(level);
        tortoise.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(tortoise);
        tortoise.m_6863_(true);
        // -1 is one below zero. The single m_8107_ call below is all that runs before the level is
        // checked for the drop.
        tortoise.m_146762_(-1);

        tortoise.m_8107_();

        // Every item entity in the level is counted, so a second drop of any kind fails the size
        // check.
        List<ItemEntity> drops = level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        assertEquals(1, drops.size());
        assertEquals(Items.f_42355_, drops.get(0).m_32055_().m_41720_());
        // Exact equality with no spread: 64 at the feet plus 3 gives 67.
        assertEquals(67.0D, drops.get(0).m_20186_());
    }
}
