/*
 * A hag enemy that casts spells from two lists and can show a green boss bar. The bar is gated by
 * a three-part test repeated in four methods: the game rule exists, it is enabled in the level's
 * rules, and OtherMainConfig.EliteCanHasBossBar contains this entity's m_20078_ value. When the
 * test passes, players are added in m_6457_ and removed in m_6452_, progress follows health over
 * max health, and the bar's name and id follow the entity. Spell choices depend on isCovens and on
 * the target's kind and distance, and death plays a "dead" animation before removal.
 */
package com.braviren.jerotesvillage.entity.Monster.Hag;

import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class CohortHagEntity extends BaseHagEntity implements SpellUseEntity {

    /**
     * Built with the entity's m_20148_ value as it stands at construction; m_7378_ resets the id
     * after loading so the bar matches the value read from the tag.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_6, false);

    public CohortHagEntity(EntityType<? extends CohortHagEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 50;
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // The add here and the removal in m_6452_ each evaluate the same test at the time of their
        // own call.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        {
            // Progress is the health fraction; for example, 60.5 of 121 gives 0.5.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.33D);
        builder = builder.m_22268_(Attributes.f_22276_, 121.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        return builder;
    }

    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        List<SpellTypeInterface> spellList = new ArrayList<>();
        if(isCovens()) {
            if (this.m_5448_() != null && EntityFactionFind.isHumanoid(this.m_5448_()) && this.m_20270_(this.m_5448_()) <= 12.0F) {
                spellList.add(SpellType.BRAVIREN_HOLD_PERSON);
            } else {
                spellList.add(SpellType.BRAVIREN_RAY_OF_SICKNESS);
            }
            spellList.add(SpellType.BRAVIREN_PHANTASMAL_KILLER);
            spellList.add(SpellType.BRAVIREN_EYEBITE);
            spellList.add(SpellType.BRAVIREN_LIGHTNING_BOLT);
        }
        else
        {
            spellList.add(SpellType.BRAVIREN_VICIOUS_MOCKERY);
            spellList.add(SpellType.BRAVIREN_RAY_OF_SICKNESS);
            spellList.add(SpellType.BRAVIREN_BESTOW_CURSE);
            spellList.add(SpellType.BRAVIREN_RAY_OF_SICKNESS);
        }
        spellList.add(SpellType.BRAVIREN_VICIOUS_MOCKERY);
        spellList.add(SpellType.BRAVIREN_RAY_OF_SICKNESS);
        spellList.add(SpellType.BRAVIREN_BESTOW_CURSE);
        spellList.add(SpellType.BRAVIREN_CURE_WOUNDS);
        return spellList;
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        // Covens mode adds BRAVIREN_COUNTERSPELL when health is at most max health and the target
        // is farther than 6.0. BRAVIREN_INVISIBLE_PASSAGE is always appended after, so a
        // non-covens list holds it twice and a covens list has one or two entries.
        List<SpellTypeInterface> spellList = new ArrayList<>();
        if(isCovens()) {
            if (this.m_21223_() <= this.m_21233_() && this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 6.0F) {
                spellList.add(SpellType.BRAVIREN_COUNTERSPELL);
            }
        }
        else
        {
            spellList.add(SpellType.BRAVIREN_INVISIBLE_PASSAGE);
        }
        spellList.add(SpellType.BRAVIREN_INVISIBLE_PASSAGE);
        return spellList;
    }

    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public void m_6593_(@Nullable Component component)
    {
        super.m_6593_(component);
        // Keeps the bar title in step with the display name after every rename.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        // Only a named entity overwrites the bar title on load.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        {
            this.bossEvent.update();
            // With EliteBossBarOnlyCombat on, the bar is visible only while a target is set.
            if(OtherMainConfig.EliteBossBarOnlyCombat)
            {
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
        // Non-conversion spawns become melee on a 1% roll (random float above 0.99), while
        // conversions call m_21553_(false) instead. The incoming spawnGroupData is returned rather
        // than the value super produced.
        if(mobSpawnType != MobSpawnType.CONVERSION) {
            RandomSource randomsource = serverLevelAccessor.m_213780_();
            if (randomsource.m_188501_() > 0.99F)
            {
                this.setMelee(true);
            }
        }
        else
        {
            this.m_21553_(false);
        }
        return spawnGroupData;
    }

    public void m_6153_() {
        // The first server-side call, while the counter is zero or below, starts a dead animation
        // with an animation tick of 20. The counter then rises by one per call, and on the 20th
        // call, when it goes from 0 to 20, the server sends event byte 60 and removes the entity
        // as KILLED, unless m_213877_ already holds.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

}
