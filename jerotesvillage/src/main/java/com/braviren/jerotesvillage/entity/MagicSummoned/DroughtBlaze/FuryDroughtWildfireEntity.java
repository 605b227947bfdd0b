/*
 * A hostile elite form of DroughtWildfireEntity that hunts several kinds of entity and can show a
 * boss bar. The bar is handled only while three conditions hold: the
 * BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR rule field is non-null, that rule is on in this level,
 * and this entity's m_20078_ value is listed in OtherMainConfig.EliteCanHasBossBar. Under those
 * conditions players are added to and removed from the bar in m_6457_ and m_6452_. Progress is set
 * in m_8024_, and m_8107_ updates the bar and can hide it outside combat. getTameEntity converts
 * this entity into a plain DROUGHT_WILDFIRE and posts the Forge conversion event.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenTameMobNonTameRandomTargetGoal;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class FuryDroughtWildfireEntity extends DroughtWildfireEntity implements Enemy, EliteEntity {

    /**
     * Accepts every candidate, so the target goals narrow targets only by class.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR = livingEntity -> true;


    /**
     * Keyed by the value m_20148_ returns when the field is initialised; m_7378_ resets this id
     * after loading.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6, false);


    public FuryDroughtWildfireEntity(EntityType<? extends FuryDroughtWildfireEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 50;
    }

    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // When the rule field is null, the boss bar is skipped entirely instead of querying the
        // rule.
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
                // Players join the bar only when this entity's m_20078_ value is in the configured
                // list.
                if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                    this.bossEvent.m_6543_(serverPlayer);
                }
            }
        }
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
                if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                    this.bossEvent.m_6539_(serverPlayer);
                }
            }
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();

        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
                if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                    // Progress is m_21223_ divided by m_21233_; for example, 25 over 50 gives 0.5.
                    this.bossEvent.m_142711_(this.m_21223_()/this.m_21233_());
                }
            }
        }

    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // All four target goals share priority 5 and PREY_SELECTOR.
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, SecondRounderEntity.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal<HumanEntity>(this, HumanEntity.class, false, PREY_SELECTOR) {

            @Override
            protected double m_7623_() {
                // Scales the parent goal's value to a tenth, so 16 becomes 1.6.
                return super.m_7623_()*0.1d;
            }


        });
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal<Player>(this, Player.class, false, PREY_SELECTOR) {

            public boolean m_8036_() {
                // Never targets players on peaceful difficulty, and checks difficulty before
                // asking the parent goal.
                return FuryDroughtWildfireEntity.this.m_9236_().m_46791_() != Difficulty.PEACEFUL && super.m_8036_();
            }

            @Override
            protected double m_7623_() {
                return super.m_7623_()*0.1d;
            }

        });
        this.f_21346_.m_25352_(5, new BravirenTameMobNonTameRandomTargetGoal(this, IronGolem.class, false, PREY_SELECTOR));
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        // Keeps the bar label equal to m_5446_ after the name changes.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        // Re-keys the bar with the m_20148_ value present after loading, because the field was
        // initialised before the saved data was read.
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
                if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {

                    this.bossEvent.update();
                    // With EliteBossBarOnlyCombat set, the bar is visible only while m_5448_
                    // returns non-null; otherwise its visibility is left unchanged.
                    if (OtherMainConfig.EliteBossBarOnlyCombat) {
                        this.bossEvent.m_8321_(this.m_5448_() != null);
                    }

                }
            }
        }
    }

    protected MagicSummonedEntity getTameEntity() {
        // The converted mob is created with true as the second argument, and it is returned after
        // the Forge conversion event is posted.
        DroughtWildfireEntity tame = this.m_21406_(BravirenVillageEntityType.DROUGHT_WILDFIRE.get(), true);
        ForgeEventFactory.onLivingConvert(this, tame);
        return tame;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    public boolean m_6149_() {
        return true;
    }

    @Override
    protected boolean m_6125_() {
        return true;
    }

    /**
     * Returns true only while the entity is not tame, whatever distance is passed; m_8028_ below
     * follows the same rule.
     */
    public boolean m_6785_(double distance) {
        return !this.isTame();
    }

    protected boolean m_8028_() {
        return !this.isTame();
    }

}
