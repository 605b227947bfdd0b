/*
 * Defines a hostile variant of SecondRounderAnimatedArmorEntity that adds random targeting of
 * Player and IronGolem to the goals it inherits. Its hurt and death sounds come from the armor it
 * wears when that armor is an ArmorItem other than AnimatedIronArmor, and fall back to its own
 * sounds otherwise. tame replaces it with a tamed SecondRounderAnimatedArmorEntity owned by the
 * player.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.SecondRounderAnimatedArmor;

import com.braviren.braviren.goal.BravirenTameMobNonTameRandomTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AnimatedIronArmor;

import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class FurySecondRounderAnimatedArmorEntity extends SecondRounderAnimatedArmorEntity  implements Enemy
{
    /**
     * Accepts every candidate, so this predicate rejects no entity that the goals pass to it.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR = livingEntity ->
    {
        return true;
    };

    public FurySecondRounderAnimatedArmorEntity(EntityType<? extends FurySecondRounderAnimatedArmorEntity> entityType, Level level)
    {
        super(entityType, level);
        this.f_21364_ = 20;
        // f_21364_ is 20 here, against 10 on the Iron Teeth entities, and m_274367_ is given 0.6F.
        this.m_274367_(0.6F);
    }

    protected void m_8099_()
    {
        super.m_8099_();
        // Both goals sit at 5 and share PREY_SELECTOR. Unlike the Iron Teeth variant, there is no
        // SecondRounderEntity target.
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, Player.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, IronGolem.class, false, PREY_SELECTOR));
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        // When m_21275_ accepts the source, one fixed sound from SoundEvents is used no matter
        // what armor is worn.
        if (m_21275_(damageSource))
        {
            return SoundEvents.f_12346_;
        }
        else
        {
            // Otherwise the head slot decides: any ArmorItem except AnimatedIronArmor supplies its
            // own m_150681_ sound, and anything else falls through to the fury hurt sound.
            Item item = this.m_6844_(EquipmentSlot.HEAD).m_41720_();
            if (item instanceof ArmorItem && !(item instanceof AnimatedIronArmor))
            {
                return ((ArmorItem)item).m_150681_();
            }
            else
            {
                return  BravirenVillageSounds.FURY_SECOND_ROUNDER_ANIMATED_ARMOR_HURT;
            }
        }
    }

    protected SoundEvent m_5592_()
    {
        // Checks the chest slot instead of the head, with the same AnimatedIronArmor exclusion.
        Item item = this.m_6844_(EquipmentSlot.CHEST).m_41720_();
        if (item instanceof ArmorItem && !(item instanceof AnimatedIronArmor))
        {
            return ((ArmorItem)item).m_150681_();
        }
        else
        {
            return BravirenVillageSounds.FURY_SECOND_ROUNDER_ANIMATED_ARMOR_DEATH;
        }
    }

    @Override
    public void tame(Player player) {
        // Converts into the SECOND_ROUNDER_ANIMATED_ARMOR type and fires the Forge conversion
        // event. Only when a new entity came back is it marked tame and given player's m_20148_()
        // as its owner.
        SecondRounderAnimatedArmorEntity secondRounderAnimatedArmorEntity = this.m_21406_(BravirenVillageEntityType.SECOND_ROUNDER_ANIMATED_ARMOR.get(),true);
        ForgeEventFactory.onLivingConvert(this, secondRounderAnimatedArmorEntity);
        if (secondRounderAnimatedArmorEntity != null)
        {
            secondRounderAnimatedArmorEntity.setTame(true);
            secondRounderAnimatedArmorEntity.setOwnerUUID(player.m_20148_());
        }
    }

    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    public boolean m_6149_() {
        return true;
    }

    protected boolean m_6125_()
    {
        return true;
    }

    /**
     * Both of these return true only while isTame() is false.
     */
    public boolean m_6785_(double distance) {
        return !this.isTame();
    }

    protected boolean m_8028_() {
        return !this.isTame();
    }

}
