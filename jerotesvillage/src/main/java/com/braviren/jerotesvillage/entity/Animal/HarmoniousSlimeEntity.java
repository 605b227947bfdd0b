package com.braviren.jerotesvillage.entity.Animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A peaceful slime of the harmonious wonderland. It has a size (1 to 4; its health grows with it,
 * and the renderer scales it and its shadow by it) and squishes as it hops: squish jumps up when
 * it lands and eases back each tick, oSquish keeping last tick's value for smooth drawing.
 */
public class HarmoniousSlimeEntity extends PathfinderMob {
    /**
     * The size is synced entity data so clients can scale the model by it. It starts at 1 when the
     * data is defined.
     */
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(HarmoniousSlimeEntity.class, EntityDataSerializers.f_135028_);
    public float targetSquish;
    public float squish;
    public float oSquish;
    private boolean wasOnGround;

    public HarmoniousSlimeEntity(EntityType<? extends HarmoniousSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ID_SIZE, 1);
    }

    public int getSize() {
        return this.m_20088_().m_135370_(ID_SIZE);
    }

    /** Sets the size (kept within 1 to 4); its maximum health is 4 per size and it is healed to full. */
    public void setSize(int size) {
        // Out-of-range input is clamped: 7 becomes 4 (max health 16) and 0 becomes 1 (max health
        // 4).
        int i = Mth.m_14045_(size, 1, 4);
        this.m_20088_().m_135381_(ID_SIZE, i);
        this.m_21051_(Attributes.f_22276_).m_22100_((double) (i * 4));
        this.m_21153_(this.m_21233_());
    }

    @Override
    public void m_8119_() {
        // Squish moves halfway toward the target each tick. After a landing the target is -0.3 by
        // the end of that tick, so the next tick gives squish 0 + (-0.3 - 0) * 0.5 = -0.15.
        this.squish += (this.targetSquish - this.squish) * 0.5F;
        this.oSquish = this.squish;
        super.m_8119_();
        if (this.m_20096_() && !this.wasOnGround) {
            // landing flattens it
            this.targetSquish = -0.5F;
        } else if (!this.m_20096_() && this.wasOnGround) {
            // taking off stretches it
            this.targetSquish = 1.0F;
        }
        this.wasOnGround = this.m_20096_();
        // The target decays by 0.6 every tick, so a landing's -0.5 is -0.3 after this tick and
        // about -0.18 after the next, easing the shape back to rest.
        this.targetSquish *= 0.6F;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Size is stored zero-based (sizes 1 to 4 are saved as 0 to 3). Loading adds 1 back, so a
        // missing tag, read as 0, loads as size 1.
        compoundTag.m_128405_("Size", this.getSize() - 1);
        compoundTag.m_128379_("wasOnGround", this.wasOnGround);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Loading through setSize also resets max health to 4 per size and heals to full.
        this.setSize(compoundTag.m_128451_("Size") + 1);
        this.wasOnGround = compoundTag.m_128471_("wasOnGround");
    }
}
