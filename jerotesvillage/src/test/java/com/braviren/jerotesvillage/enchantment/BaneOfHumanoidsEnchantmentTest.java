/*
 * Posts LivingDamageEvents straight to MinecraftForge.EVENT_BUS, with no swing, and reads any
 * change back through getAmount. Each event carries 6 damage from a source whose two entities are
 * a qoaiku holding a bane of humanoids II meror long knife. A player target must get the bonus and
 * a soft spiral sheep none. When the qoaiku's Attributes.f_22281_ value is set to 0, nothing may
 * be added.
 */
package com.braviren.jerotesvillage.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Animal.SoftSpiralSheepEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A melee hit with a bane of humanoids II weapon deals 2.5 more per level and base-damage unit to a humanoid, none more to a sheep; an attacker without base damage adds nothing. */
class BaneOfHumanoidsEnchantmentTest {
    @Test
    void addsDamageAgainstHumanoidsOnly() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        QoaikuEntity attacker = BravirenVillageEntityType.QOAIKU.get().m_20615_(level);
        Player humanoid = new Player();
        SoftSpiralSheepEntity sheep = BravirenVillageEntityType.SOFT_SPIRAL_SHEEP.get().m_20615_(level);
        level.m_7967_(attacker);
        level.m_7967_(humanoid);
        level.m_7967_(sheep);
        ItemStack knife = new ItemStack(BravirenVillageItems.MEROR_LONG_KNIFE.get());
        knife.m_41663_(BravirenVillageEnchantments.BANE_OF_HUMANOIDS.get(), 2);
        attacker.m_21008_(InteractionHand.MAIN_HAND, knife);

        // Both events use the same type, f_268464_, and the same attacker, so the target is the
        // only difference between them.
        LivingDamageEvent onHumanoid = new LivingDamageEvent(humanoid, new DamageSource(DamageTypes.f_268464_, attacker, attacker), 6.0F);
        LivingDamageEvent onSheep = new LivingDamageEvent(sheep, new DamageSource(DamageTypes.f_268464_, attacker, attacker), 6.0F);
        // Posting runs the handlers on the event objects themselves, so getAmount afterwards shows
        // what they changed.
        MinecraftForge.EVENT_BUS.post(onHumanoid);
        MinecraftForge.EVENT_BUS.post(onSheep);

        // The 6 / 3 gives two base-damage units of the 6 damage. Each unit gets 2 levels × 2.5, so
        // 6 + 10 = 16.
        assertEquals(6.0F + 6.0F / 3.0F * 2 * 2.5F, onHumanoid.getAmount(), 1.0E-4F);
        // The sheep's amount must stay exactly 6.
        assertEquals(6.0F, onSheep.getAmount(), 1.0E-4F);
    }

    @Test
    void anAttackerWithoutBaseDamageAddsNothing() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        QoaikuEntity attacker = BravirenVillageEntityType.QOAIKU.get().m_20615_(level);
        Player humanoid = new Player();
        level.m_7967_(attacker);
        level.m_7967_(humanoid);
        ItemStack knife = new ItemStack(BravirenVillageItems.MEROR_LONG_KNIFE.get());
        knife.m_41663_(BravirenVillageEnchantments.BANE_OF_HUMANOIDS.get(), 2);
        attacker.m_21008_(InteractionHand.MAIN_HAND, knife);
        // Setting this attribute to 0 is what the test calls an attacker without base damage. It
        // is done after equipping, so only the base differs from the first test.
        attacker.m_21051_(Attributes.f_22281_).m_22100_(0.0D);

        LivingDamageEvent onHumanoid = new LivingDamageEvent(humanoid, new DamageSource(DamageTypes.f_268464_, attacker, attacker), 6.0F);
        MinecraftForge.EVENT_BUS.post(onHumanoid);

        // An unchanged 6 means no bonus was added for a zero base.
        assertEquals(6.0F, onHumanoid.getAmount(), 1.0E-4F);
    }
}
