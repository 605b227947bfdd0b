/*
 * Ticks a malignasaur once in a hand-built level so its head1 part has a place. It then puts an
 * ArcArrowEntity, owned by a player at x -10, three blocks short of that head's centre in x, level
 * with it in z and 0.3 above the malignasaur's m_20191_ box. It sets the arrow's velocity to 2
 * along x and ticks twice before checking that m_21223_ is below m_21233_.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.MalignasaurEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ArcArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** An arrow that flies above the malignasaur's body but into its head (a part it placed on its tick) hurts the malignasaur. */
class MalignasaurPartsTest {
    @Test
    void arrowIntoTheHeadPartHurtsTheMalignasaur() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        MalignasaurEntity malignasaur = BravirenVillageEntityType.MALIGNASAUR.get().m_20615_(level);
        malignasaur.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(malignasaur);
        level.tickEntities();
        Player shooter = new Player();
        shooter.m_6034_(-10.0D, 64.0D, 0.0D);
        level.m_7967_(shooter);
        Vec3 head = malignasaur.head1.centeredPosition();
        ArcArrowEntity arrow = new ArcArrowEntity(level, shooter, new ItemStack(BravirenVillageItems.ARC_ARROW.get()));
        // The height is 0.3 over f_82292_ of m_20191_, so the arrow runs above the main body.
        arrow.m_6034_(head.f_82479_ - 3.0D, malignasaur.m_20191_().f_82292_ + 0.3D, head.f_82481_);
        // At 2 per tick the arrow covers the 3-block gap within the two ticks below: 2 after the
        // first tick and 4 after the second.
        arrow.m_20256_(new Vec3(2.0D, 0.0D, 0.0D));
        level.m_7967_(arrow);

        level.tickEntities();
        level.tickEntities();

        assertTrue(malignasaur.m_21223_() < malignasaur.m_21233_(), "the malignasaur was not hurt");
    }
}
