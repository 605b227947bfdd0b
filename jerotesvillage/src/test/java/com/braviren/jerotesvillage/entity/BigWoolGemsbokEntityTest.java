/*
 * Two tests each build a ServerLevel and spawn a big wool gemsbok and a Player. Each puts an item
 * in the player's main hand and calls m_36157_ on the gemsbok, then reads the gemsbok's state and
 * the level's entities. The first uses the item Items.f_42574_ on a blue gemsbok with hair count 3
 * and inspects the item entities left behind. The second uses the item found under the
 * minecraft:red_dye key and checks the colour.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Shears used on a big wool gemsbok take one layer of its wool and gives one to three blocks of it; a dye colours its wool. */
class BigWoolGemsbokEntityTest {
    @Test
    void shearingTakesOneLayer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BigWoolGemsbokEntity gemsbok = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(level);
        gemsbok.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(gemsbok);
        gemsbok.setColor(DyeColor.BLUE);
        // Starting at 3 gives the one-layer check a clear expected value after a single use: 3 - 1
        // = 2.
        gemsbok.setHairCount((byte) 3);

        Player player = new Player();
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));

        player.m_36157_(gemsbok, InteractionHand.MAIN_HAND);

        assertEquals(2, gemsbok.getHairCount());
        // Collects every ItemEntity in the level, so any item entity spawned earlier would be
        // counted too; here only the gemsbok and the player were added before the interaction.
        List<ItemEntity> drops = level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        // The drop count can vary, so only the range 1 to 3 inclusive is checked, and the actual
        // count goes into the failure message.
        assertTrue(drops.size() >= 1 && drops.size() <= 3, "drops: " + drops.size());
        // Every dropped stack's item must equal the item reached through m_5456_ on the
        // ITEM_BY_DYE entry for BLUE, the colour set before the interaction.
        assertTrue(drops.stream().allMatch(e -> e.m_32055_().m_41720_() == BigWoolGemsbokEntity.ITEM_BY_DYE.get(DyeColor.BLUE).m_5456_()));
    }

    @Test
    void dyeColoursItsWool() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BigWoolGemsbokEntity gemsbok = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(level);
        // Unlike the first test, the gemsbok is added without being placed by m_7678_ first.
        level.m_7967_(gemsbok);
        gemsbok.setColor(DyeColor.BLUE);
        Player player = new Player();
        level.m_7967_(player);
        // The dye is fetched from the Forge item registry by its key rather than from a field of
        // Items.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "red_dye"))));

        player.m_36157_(gemsbok, InteractionHand.MAIN_HAND);

        // getColor must now report RED in place of the BLUE set before the interaction.
        assertEquals(DyeColor.RED, gemsbok.getColor());
    }
}
