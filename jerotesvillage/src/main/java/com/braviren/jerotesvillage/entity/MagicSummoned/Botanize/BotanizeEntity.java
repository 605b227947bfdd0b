/*
 * A plain melee mob that wanders, floats in water and looks at nearby players. Its only target
 * goal is HurtByTargetGoal, so any other target has to be set from outside this class.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.Botanize;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A botanize: a plant creature conjured by magic. It fights in melee whoever its summoner sets
 * as its target, and strikes back at what hurts it. Botanize bullets pass through it.
 */
public class BotanizeEntity extends PathfinderMob {
    public BotanizeEntity(EntityType<? extends BotanizeEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // One builder chain: each m_22268_ overrides a single attribute on the defaults from
        // Mob.m_21552_().
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 4.0D).m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The false flag lets the chase stop once the target is out of sight; lower numbers are
        // tried first, so floating at 0 comes before fighting at 2, which comes before strolling
        // at 5.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        // Strolls at 0.8 times its speed, slower than the 1.0 used while chasing.
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }
}
