/*
 * Hostile, elite form of DarisorderEntity that hunts players, villagers, illagers, iron golems,
 * SecondRounderEntity and HumanEntity, and that getTameEntity turns into a plain Darisorder. It
 * owns a BravirenBossEvent whose players, progress, visibility and update are handled only while
 * the boss-bar game rule exists and is on, and OtherMainConfig.EliteCanHasBossBar lists this
 * entity's m_20078_() value. The bar title follows m_5446_() after a rename or a load.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.Darisorder;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.goal.DarkNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FuryDarisorderEntity extends DarisorderEntity implements Enemy, EliteEntity {
    public static final Predicate<LivingEntity> PREY_SELECTOR = (livingEntity) -> {
        return true;
    };

    /**
     * Built during field setup with this entity and the m_20148_() value current at that moment: a
     * white bar split into 12 notches. m_7378_ sets the id again later.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_12, false);
    public FuryDarisorderEntity(EntityType<? extends FuryDarisorderEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 100;
    }


    /**
     * Passes the player to bossEvent.m_6543_ only when all three boss-bar checks hold. The null
     * test on the rule key runs first, so m_46207_ is never handed a null key; m_6452_ does the
     * same with m_6539_.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    /**
     * Bar progress is m_21223_() divided by m_21233_(), so 30 over 100 gives 0.3.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Adds six target goals at priority 2 on top of those from super. The Player, villager,
     * illager and iron golem goals pass true, while the SecondRounderEntity and HumanEntity goals
     * pass false.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal(this, AbstractIllager.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal(this, HumanEntity.class, false));
    }


    /**
     * Converts this entity to the DARISORDER type through m_21406_ and fires Forge's
     * living-conversion event with the old and new entity before returning the new one.
     */
    protected MagicSummonedEntity getTameEntity() {
        DarisorderEntity darisorderEntity = this.m_21406_(BravirenVillageEntityType.DARISORDER.get(), true);
        net.minecraftforge.event.ForgeEventFactory.onLivingConvert(this, darisorderEntity);
        return darisorderEntity;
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

    /**
     * Reads m_5446_() after super stores the component, so the bar title keeps up with a rename.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * After super reads the tag, the title is copied only when m_8077_() holds. The bar id is then
     * taken again from whatever m_20148_() returns at that point, not the value used at
     * construction.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.bossEvent.setId(m_20148_());

    }

    /**
     * Refreshes the bar on each call. When EliteBossBarOnlyCombat is set, the bar is shown only
     * while m_5448_() is non-null.
     */
    public void m_8107_() {
        super.m_8107_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.update();
            if(OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
        }
    }

}
