/*
 * Defines a hostile variant of IronTeethEntity. It keeps all of its parent's goals and behaviour,
 * and adds random targeting goals aimed at SecondRounderEntity, Player and IronGolem. Taming does
 * not flip a flag on this entity. Instead, tame converts it into a plain entity of the IRON_TEETH
 * type and gives the player ownership of that new entity.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.IronTeeth;

import com.braviren.braviren.goal.BravirenTameMobNonTameRandomTargetGoal;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.function.Predicate;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class FuryIronTeethEntity extends IronTeethEntity implements Enemy
{
    /**
     * Accepts every candidate, so this predicate rejects no entity that the goals pass to it.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR = livingEntity ->
    {
        return true;
    };

    public FuryIronTeethEntity(EntityType<? extends FuryIronTeethEntity> entityType, Level level)
    {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    protected void m_8099_()
    {
        super.m_8099_();
        // Runs the parent's goal setup first, then adds three targeting goals, all at 5, one for
        // each target class, and all sharing PREY_SELECTOR.
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, SecondRounderEntity.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, Player.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, IronGolem.class, false, PREY_SELECTOR));
    }

    public void tame(Player player)
    {
        // m_21406_ is called with true to produce an entity of the IRON_TEETH type from this one,
        // and the Forge conversion event is fired for the pair.
        IronTeethEntity ironTeethEntity = this.m_21406_(BravirenVillageEntityType.IRON_TEETH.get(),true);
        ForgeEventFactory.onLivingConvert(this, ironTeethEntity);
        // Tame state and owner are applied only when a new entity came back; the owner is player's
        // m_20148_() value.
        if (ironTeethEntity != null)
        {
            ironTeethEntity.setTame(true);
            ironTeethEntity.setOwnerUUID(player.m_20148_());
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
