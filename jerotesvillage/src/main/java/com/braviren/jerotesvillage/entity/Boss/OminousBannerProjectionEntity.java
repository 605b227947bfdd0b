/*
 * A boss that holds its ground on the raiders' side: its goals only turn it toward players, while
 * target goals pick, in order, whoever hurt it, then visible players, then villagers and iron
 * golems at equal priority. The bossEvent field is refreshed from health on each m_8024_ call.
 * Players are handed to it as the entity starts and stops tracking them, so the bar reaches
 * exactly the players the entity is sent to.
 */
package com.braviren.jerotesvillage.entity.Boss;

import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

/**
 * The ominous banner projection: the raiders' banner raised as a hovering boss. It floats where it
 * stands (no gravity, no fall damage), sides with every raider, shows its boss bar to the players
 * near it, and hums its own ambient sound. Raider spells leave it alone (the teleporter never
 * picks it to move about).
 */
public class OminousBannerProjectionEntity extends Monster implements BossEntity {
    /**
     * Built in the field initializer, which runs before the constructor body, so the id it
     * receives is whatever m_20148_() returns at that moment.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.RED, false);

    public OminousBannerProjectionEntity(EntityType<? extends OminousBannerProjectionEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.f_21364_ = 50;
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 200);
        builder = builder.m_22268_(Attributes.f_22284_, 10.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
        // Passing Raider.class makes the goal ignore damage dealt by raiders, so a stray raider
        // hit never turns the projection against its own side.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        // The true flag requires line of sight for player targets; the villager and golem goals
        // pass false and may pick targets they cannot see.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.OMINOUS_BANNER_PROJECTION_AMBIENT;
    }

    /** Raiders and the projection stand together. */
    @Override
    public boolean m_7307_(Entity entity) {
        return super.m_7307_(entity) || entity instanceof Raider;
    }

    /** It hovers, so falling never hurts it. */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // The bar's share is m_21223_() divided by m_21233_(); with the 200 set in
        // createAttributes, 150 gives 0.75.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossEvent.update();
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Runs after super so the boss bar follows the same player the entity was just handed;
        // m_6452_ below passes a leaving player to m_6539_ on the same bossEvent.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }
}
