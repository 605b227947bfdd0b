/*
 * Defines an illager fighter that seeks out players, villagers and iron golems and strikes them in
 * melee. It adds its own goals after those from AbstractIllager's m_8099_. Each m_8119_ call works
 * out isKiller again from the displayed name. Its hit handler plays EXPLORER_ATTACK on each blow
 * that lands. Its sounds all come from BravirenVillageSounds, and its m_7895_ does nothing.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.BravirenIllagerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

/**
 * The illagers' explorer: a fighter in explorer's armour that goes at players, villagers and iron
 * golems with the weapon in its hand. One named "Killer" is a killer (its own look, and what it
 * slays with a weapon in hand counts as killed by it).
 */
public class ExplorerEntity extends AbstractIllager implements BravirenIllagerEntity {
    /** Whether it is named "Killer"; kept up to date each tick. */
    public boolean isKiller;

    public ExplorerEntity(EntityType<? extends ExplorerEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win when goals compete, so staying afloat (0) comes before the melee chase
        // (2), strolling (8) and looking about (9, 10).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // 1.0 is the speed multiplier while chasing, and false means it does not keep chasing a
        // target it cannot see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        // A player within 3 blocks is watched with chance 1.0, so a close player is always looked
        // at; the next goal watches any Mob up to 8 blocks away.
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Raider.class names attackers it will not strike back at, so a hit from a fellow raider
        // does not start a fight.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // The difficulty test comes before super.m_8036_(), so on peaceful the search for the
        // nearest player is skipped entirely.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                // players are left alone on peaceful difficulty
                return ExplorerEntity.this.m_9236_().m_46791_() != Difficulty.PEACEFUL && super.m_8036_();
            }
        });
        // The boolean asks for line of sight, so villagers are picked even when hidden, while
        // golems and players are picked only when seen; villagers and golems share priority 3.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // equals is case-sensitive, so only the exact text "Killer" sets the flag, and "killer"
        // gives false.
        this.isKiller = "Killer".equals(ChatFormatting.m_126649_(this.m_7755_().getString()));
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Only when the superclass call reports a hit and m_20067_() is false does EXPLORER_ATTACK
        // play; the superclass result is returned unchanged either way.
        boolean hit = super.m_7327_(entity);
        if (hit && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.EXPLORER_ATTACK, 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.EXPLORER_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.EXPLORER_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // damageSource is ignored, so every kind of damage gives the same hurt sound.
        return BravirenVillageSounds.EXPLORER_HURT;
    }

    @Override
    public SoundEvent m_7930_() {
        return BravirenVillageSounds.EXPLORER_CHEER;
    }

    /**
     * Empty, so wave and unused are ignored and nothing is handed out.
     */
    @Override
    public void m_7895_(int wave, boolean unused) {
    }
}
