/*
 * A mob that registers one ViewerLookGoal aimed at Player, returns fixed values from several
 * overridden methods, and carries a skin name string in synced entity data. The skin name starts
 * at the value registered in m_8097_. It is replaced by the component's string whenever m_6593_
 * runs where m_5776_() is false, and it is saved and loaded under the "SkinName" tag key by
 * m_7380_ and m_7378_. Renaming, saving and loading all go through setSkinName and getSkinName, so
 * they share one value.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.goal.ViewerLookGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class ViewerEntity extends PathfinderMob implements BravirenEntity {
    /**
     * Skin name is synced entity data so clients can pick a texture from it; it defaults to
     * "Braviren_" until a name is set or loaded.
     */
    private static final EntityDataAccessor<String> SKIN_NAME = SynchedEntityData.m_135353_(ViewerEntity.class, EntityDataSerializers.f_135030_);
    public ViewerEntity(EntityType<? extends ViewerEntity> type, Level world) {
        super(type, world);
    }

    protected void m_8099_() {
        // The goal is added at priority 0 and is the only goal this class registers.
        this.f_21345_.m_25352_(0, new ViewerLookGoal(this, Player.class, 256, 10, false));
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.VIEWER_DEATH;
    }

    protected float m_6121_() {
        return 40F;
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float f) {
        // The offset points straight up: y is entityDimensions.f_20378_ plus f/16, so with
        // f_20378_ = 2.0 and f = 1 the result is (0, 2.0625, 0).
        return new Vector3f(0, entityDimensions.f_20378_ + (2F / 32F) * f, 0);
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    public double getMyRidingOffset() {
        // Returns 0 when m_6162_() is true, otherwise -0.45.
        return this.m_6162_() ? 0 : -0.45;
    }

    public int m_8085_() {
        return 360;
    }

    public int m_8132_() {
        return 360;
    }

    /**
     * Returns false for every distance and ignores the argument.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob base builder and overrides four attributes: f_22276_ is set to 1.0
        // and the other three to 0.0.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 1.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0);
        return builder;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The null guard comes first because the inner test calls m_6084_ on the result. The value
        // is cleared through m_6710_(null) when m_6084_ is false, or when it is a Player for whom
        // m_7500_ or m_5833_ is true; otherwise it is kept.
        if (this.m_5448_() != null) {
            if(!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
                this.m_6710_(null);
            }
        }
    }

    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        // The copy happens only where m_5776_() is false and a component is present, so passing
        // null leaves the previous skin name in place; because SKIN_NAME is synced data, other
        // sides receive the new value.
        if (!this.m_9236_().m_5776_() && this.m_5446_() != null) {
            this.setSkinName(this.m_5446_().getString());
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The key needs its default registered here before setSkinName or getSkinName can act on
        // it.
        this.m_20088_().m_135372_(SKIN_NAME, "Braviren_");
    }
    public void setSkinName(String string) {
        this.m_20088_().m_135381_(SKIN_NAME, string);
    }
    public String getSkinName() {
        return this.m_20088_().m_135370_(SKIN_NAME);
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Stores the current synced value under the same key that m_7378_ reads.
        compoundTag.m_128359_("SkinName", this.getSkinName());
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Reading after super lets the saved name replace the default, and going through
        // setSkinName syncs the loaded value.
        this.setSkinName(compoundTag.m_128461_("SkinName"));
    }
}
