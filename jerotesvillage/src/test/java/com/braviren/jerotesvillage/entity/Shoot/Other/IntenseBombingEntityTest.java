/*
 * Places a shooter 20 blocks back, a struck hound at x 2 and a second hound beside it at x 3. It
 * then calls the bomb's hit handler with the first hound only. The test reads what is recorded on
 * the second hound; only the blast can reach it, because the hit result names just the struck
 * hound.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A bomb that strikes a mob blows up in the shooter's name: a mob beside the one struck is hurt by the shooter. */
class IntenseBombingEntityTest {
    @Test
    void theBlastOfAHitIsTheShooters() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player shooter = new Player();
        shooter.m_7678_(-20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(shooter);
        CarvedHoundEntity struck = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        struck.m_7678_(2.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(struck);
        CarvedHoundEntity beside = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        beside.m_7678_(3.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(beside);
        // The bomb is moved onto the struck hound at x 2, half a block up, so the blast centres
        // next to both hounds. The shooter at -20 is far outside it.
        IntenseBombingEntity bomb = new IntenseBombingEntity(1, 1, 1.0F, level, shooter, 1.0D, 0.0D, 0.0D);
        bomb.m_6034_(2.0D, 64.5D, 0.0D);
        level.m_7967_(bomb);

        bomb.m_5790_(new EntityHitResult(struck));

        // The check compares by identity: the entity recorded on the hound beside must be the
        // shooter object itself, not the bomb.
        assertSame(shooter, beside.m_21188_());
    }
}
