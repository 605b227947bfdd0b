/*
 * Puts a serpon combat portal in a player's main hand in a fresh ServerLevel. It calls the item's
 * m_6225_ with a UseOnContext that hits the UP face of the block at (5, 63, 5). It then finds the
 * SerponCombatExecuterEntity in the level and checks its height, its isTrueCome flag, and that the
 * held stack reports m_41619_.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Used on a block, the serpon combat portal is spent and calls a serpon combat executer onto that block, not yet come in earnest. */
class SerponCombatPortalTest {
    @Test
    void callsTheExecuterOntoTheBlock() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        ItemStack portal = new ItemStack(BravirenVillageItems.SERPON_COMBAT_PORTAL.get());
        player.m_21008_(InteractionHand.MAIN_HAND, portal);
        // The block sits at y 63, so its top face is at 64.
        BlockPos pos = new BlockPos(5, 63, 5);

        // The hit location is Vec3.m_82512_ of pos, with Direction.UP as the face. The final false
        // argument to BlockHitResult marks the hit as not inside the block.
        portal.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, portal,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));

        // orElseThrow fails the test if no executer was spawned.
        SerponCombatExecuterEntity executer = (SerponCombatExecuterEntity) level.entities().stream()
                .filter(e -> e instanceof SerponCombatExecuterEntity).findFirst().orElseThrow();
        // 64.0 is the top of the clicked block at y 63.
        assertEquals(64.0D, executer.m_20186_());
        assertFalse(executer.isTrueCome());
        assertTrue(portal.m_41619_());
    }
}
