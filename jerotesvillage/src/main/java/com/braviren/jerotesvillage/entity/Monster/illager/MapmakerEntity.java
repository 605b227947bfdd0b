/*
 * An illager spellcaster with its own attribute values, a short passive goal list and a fixed
 * casting sound, which it also returns when the other sound is asked for.
 */
package com.braviren.jerotesvillage.entity.Monster.illager;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The mapmaker: an illager who draws maps; a spellcaster, who shows the item in its hand only
 * while it casts.
 */
public class MapmakerEntity extends SpellcasterIllager {
    public MapmakerEntity(EntityType<? extends SpellcasterIllager> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the monster attribute set and sets three values: 24, 0.5 and 12.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22277_, 12.0D);
    }

    /**
     * The parent's goal setup is not called, so only these four goals run and no target goals are
     * added here; at priority 9 it looks at players within 3 blocks.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }

    @Override
    protected SoundEvent m_7894_() {
        return SoundEvents.f_11865_;
    }

    /**
     * Left empty, so the wave number and the flag are ignored.
     */
    @Override
    public void m_7895_(int wave, boolean unused) {
    }

    /**
     * Delegates to the casting sound, so both requests give the same sound.
     */
    @Override
    public SoundEvent m_7930_() {
        return this.m_7894_();
    }
}
