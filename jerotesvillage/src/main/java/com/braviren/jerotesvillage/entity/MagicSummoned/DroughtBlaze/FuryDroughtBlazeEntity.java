/*
 * Hostile variant of DroughtBlazeEntity that keeps the parent's attack and movement goals and adds
 * random-target goals for SecondRounderEntity, HumanEntity, Player and IronGolem, using a selector
 * that accepts every candidate. getTameEntity converts it back into the plain DROUGHT_BLAZE type
 * and fires Forge's conversion event.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.goal.BravirenTameMobNonTameRandomTargetGoal;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.function.Predicate;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FuryDroughtBlazeEntity extends DroughtBlazeEntity implements Enemy {
    public static final Predicate<LivingEntity> PREY_SELECTOR = (livingEntity) -> {
        return true;
    };


    public FuryDroughtBlazeEntity(EntityType<? extends FuryDroughtBlazeEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // All four target goals share priority 5, below the parent's priority-1 HurtByTargetGoal,
        // and pass false plus PREY_SELECTOR.
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, SecondRounderEntity.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal<HumanEntity>(this, HumanEntity.class, false, PREY_SELECTOR) {
            // Halves the search range from super, so 48 would become 24.
            protected double m_7623_() {
                return super.m_7623_() * 0.5D;
            }
        });
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal<Player>(this, Player.class, false, PREY_SELECTOR) {
            public boolean m_8036_() {
                // The player goal never starts on peaceful difficulty.
                if (FuryDroughtBlazeEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    // When f_26050_ is already set and m_20270_ to it is more than 15, the goal
                    // does not start. Otherwise super decides.
                    return f_26050_ != null && FuryDroughtBlazeEntity.this.m_20270_(this.f_26050_) > 15.0F ? false : super.m_8036_();
                }
            }

            protected double m_7623_() {
                return super.m_7623_() * 0.5D;
            }
        });
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, IronGolem.class, false, PREY_SELECTOR));
    }


    /**
     * Converts through m_21406_ and fires the living-conversion event with the old and new entity
     * before returning the new one.
     */
    protected MagicSummonedEntity getTameEntity() {
        DroughtBlazeEntity droughtBlazeEntity = this.m_21406_(BravirenVillageEntityType.DROUGHT_BLAZE.get(), true);
        net.minecraftforge.event.ForgeEventFactory.onLivingConvert(this, droughtBlazeEntity);
        return droughtBlazeEntity;
    }


    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    public boolean m_6149_() {
        return true;
    }

    protected boolean m_6125_() {
        return true;
    }

    /**
     * This method and m_8028_ return true only while isTame() is false.
     */
    public boolean m_6785_(double distance){
        return !this.isTame();
    }
    protected boolean m_8028_(){
        return !this.isTame();
    }


}
