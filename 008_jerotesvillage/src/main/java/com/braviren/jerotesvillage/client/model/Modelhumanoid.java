/*
 * Poses a player-shaped model each frame by starting from PlayerModel's pose and then applying
 * adjustments chosen by entity type and held item. m_6973_ runs the base pose first and then a
 * fixed sequence of instanceof checks, so a later block overwrites any angle an earlier block set
 * on the same part. hand1 and hand2 swap between f_102811_ and f_102812_ according to the Mob's
 * m_21526_ flag, and the bow, shield and magic branches pose whichever part that swap selects.
 * Overlay parts are copied from their base parts only at the very end, so they match the final
 * pose. The entity is cast to Mob throughout, so only Mob subclasses can use this model.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentSoulStabilizerEntity;
import com.braviren.jerotesvillage.entity.Neutral.AnimatedArmorEntity;
import com.braviren.jerotesvillage.entity.Other.TestEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrownSpearEntity;
import com.braviren.jerotesvillage.item.SerponBlowpipe;
import com.braviren.braviren.item.tool.ItemToolBaseDagger;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.item.tool.ItemTwoHanded;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ForgeMod;

/**
 * Model shared by several entity types; all per-type differences come from the runtime checks in
 * m_6973_ rather than from separate geometry.
 */
public class Modelhumanoid<T extends LivingEntity> extends PlayerModel<T> {

    /**
     * Registration key for this model's layer, combining the jerotesvillage namespace, the path
     * "humanoid" and the layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "humanoid"), "main");

    public Modelhumanoid(ModelPart root) {
        super(root, false);
    }

    /**
     * No parts are added to the mesh in this method, and the layer definition is sized for a 64 by
     * 64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.m_171576_();
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Called first so that every assignment below replaces or adjusts the base pose instead of
        // being overwritten by it.
        super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        ItemStack itemstack = entityIn.m_21205_();
        ItemStack itemstack1 = entityIn.m_21206_();
        // m_21256_ above 4 forces the head angle below to a fixed value; 4 or less leaves the head
        // following headPitch.
        boolean manIsAgitated = entityIn.m_21256_() > 4;
        boolean manIsSwimming = entityIn.m_6067_();
        // The cast throws for any LivingEntity that is not a Mob.
        boolean manIsLeftHanded = ((Mob) entityIn).m_21526_();
        ModelPart hand1, hand2;
        if(!manIsLeftHanded) {
            hand1 = this.f_102811_;
            hand2 = this.f_102812_;
        }
        else {
            hand1 = this.f_102812_;
            hand2 = this.f_102811_;
        }

        // Converts degrees to radians, since 0.017453292 is pi/180; a netHeadYaw of 90 gives about
        // 1.5708.
        this.f_102808_.f_104204_ = netHeadYaw * 0.017453292F;

        // Three cases: when agitated, f_104203_ is fixed at -pi/4; otherwise, when f_102818_ is
        // positive, m_102835_ blends the current value toward -pi/4 while swimming or toward
        // headPitch in radians when not; otherwise it is headPitch in radians.
        this.f_102808_.f_104203_ = manIsAgitated ? -0.7853982F : (this.f_102818_ > 0.0F ? (manIsSwimming ? m_102835_(this.f_102818_, this.f_102808_.f_104203_, -0.7853982F) : m_102835_(this.f_102818_, this.f_102808_.f_104203_, headPitch * 0.017453292F)) : headPitch * 0.017453292F);
        if(entityIn instanceof SkinEntity skinEntity) {
            if (skinEntity.IsFemale()) {
                // The two offsets move in opposite directions by 0.375 each, mirroring the parts
                // around the body, and the scale 0.75 narrows both.
                this.f_102811_.f_104200_ += 0.375F;
                this.f_102812_.f_104200_ -= 0.375F;
                this.f_102811_.f_233553_ = 0.75F;
                this.f_102812_.f_233553_ = 0.75F;
            } else {
                this.f_102811_.f_233553_ = 1F;
                this.f_102812_.f_233553_ = 1F;
            }
        }
        if(entityIn instanceof CarvedVillagerEntity carvedVillagerEntity) {
            // The m_7755_ text passes through ChatFormatting.m_126649_ before the exact,
            // case-sensitive comparison against the six literal names below.
            String raceName = ChatFormatting.m_126649_(carvedVillagerEntity.m_7755_().getString());
            // Applies only to the raw form; when isSkin is true, the name-based branches below are
            // used instead.
            if (carvedVillagerEntity.isEndermanRace() && !carvedVillagerEntity.isSkin()) {
                this.f_102811_.f_233553_ = 0.5F;
                this.f_102812_.f_233553_ = 0.5F;
                this.f_102811_.f_233554_ = 2.5F;
                this.f_102812_.f_233554_ = 2.5F;
                this.f_102811_.f_233555_ = 0.5F;
                this.f_102812_.f_233555_ = 0.5F;
                this.f_102813_.f_233553_ = 0.5F;
                this.f_102814_.f_233553_ = 0.5F;
                this.f_102813_.f_233554_ = 2.5F;
                this.f_102814_.f_233554_ = 2.5F;
                this.f_102813_.f_233555_ = 0.5F;
                this.f_102814_.f_233555_ = 0.5F;
                this.f_102811_.f_104200_ = -4.5F;
                this.f_102812_.f_104200_ = 4.5F;
                this.f_102808_.f_104201_ = -13.0F;
                // The m_5912_ and m_6162_ checks adjust only f_104201_ of f_102808_; when m_6162_
                // is true the +5 applies and the -5 is skipped.
                if (carvedVillagerEntity.m_5912_() && !carvedVillagerEntity.m_6162_()) {
                    this.f_102808_.f_104201_ -= 5.0F;
                }
                if (carvedVillagerEntity.m_6162_()) {
                    this.f_102808_.f_104201_ += 5.0F;
                }
                this.f_102810_.f_104201_ = -14.0F;
                this.f_102811_.f_104201_ = -9.0F;
                this.f_102812_.f_104201_ = -9.0F;
                this.f_102811_.f_104202_ = 0.0F;
                this.f_102812_.f_104202_ = 0.0F;
                this.f_102813_.f_104201_ = -5.0F;
                this.f_102814_.f_104201_ = -5.0F;
                this.f_102810_.f_104203_ = 0.0F;
                this.f_102810_.f_104202_ = -0.0F;
                this.f_102813_.f_104203_ -= 0.0F;
                this.f_102814_.f_104203_ -= 0.0F;
                // Halving the rotations and then clamping each to the range -0.4 to 0.4 limits the
                // swing; for example 1.0 halves to 0.5 and clamps to 0.4.
                this.f_102811_.f_104203_ *= 0.5F;
                this.f_102812_.f_104203_ *= 0.5F;
                this.f_102813_.f_104203_ *= 0.5F;
                this.f_102814_.f_104203_ *= 0.5F;
                if (this.f_102811_.f_104203_ > 0.4F) {
                    this.f_102811_.f_104203_ = 0.4F;
                }

                if (this.f_102812_.f_104203_ > 0.4F) {
                    this.f_102812_.f_104203_ = 0.4F;
                }

                if (this.f_102811_.f_104203_ < -0.4F) {
                    this.f_102811_.f_104203_ = -0.4F;
                }

                if (this.f_102812_.f_104203_ < -0.4F) {
                    this.f_102812_.f_104203_ = -0.4F;
                }

                if (this.f_102813_.f_104203_ > 0.4F) {
                    this.f_102813_.f_104203_ = 0.4F;
                }

                if (this.f_102814_.f_104203_ > 0.4F) {
                    this.f_102814_.f_104203_ = 0.4F;
                }

                if (this.f_102813_.f_104203_ < -0.4F) {
                    this.f_102813_.f_104203_ = -0.4F;
                }

                if (this.f_102814_.f_104203_ < -0.4F) {
                    this.f_102814_.f_104203_ = -0.4F;
                }
            }
            else if (!"Maid".equals(raceName) && !"STS".equals(raceName) && !"Alex".equals(raceName) && !"Noor".equals(raceName) && !"Makena".equals(raceName) && !"Efe".equals(raceName)) {
                this.f_102811_.f_233553_ = 1.0F;
                this.f_102812_.f_233553_ = 1.0F;
                this.f_102811_.f_233554_ = 1.0F;
                this.f_102812_.f_233554_ = 1.0F;
                this.f_102811_.f_233555_ = 1.0F;
                this.f_102812_.f_233555_ = 1.0F;
                this.f_102813_.f_233553_ = 1.0F;
                this.f_102814_.f_233553_ = 1.0F;
                this.f_102813_.f_233554_ = 1.0F;
                this.f_102814_.f_233554_ = 1.0F;
                this.f_102813_.f_233555_ = 1.0F;
                this.f_102814_.f_233555_ = 1.0F;
            }
            else {
                // The six listed names get the same 0.375 shift and 0.75 scale as the SkinEntity
                // female case, with every other scale reset to 1.
                this.f_102811_.f_104200_ += 0.375F;
                this.f_102812_.f_104200_ -= 0.375F;
                this.f_102811_.f_233553_ = 0.75F;
                this.f_102812_.f_233553_ = 0.75F;
                this.f_102811_.f_233554_ = 1.0F;
                this.f_102812_.f_233554_ = 1.0F;
                this.f_102811_.f_233555_ = 1.0F;
                this.f_102812_.f_233555_ = 1.0F;
                this.f_102813_.f_233553_ = 1.0F;
                this.f_102814_.f_233553_ = 1.0F;
                this.f_102813_.f_233554_ = 1.0F;
                this.f_102814_.f_233554_ = 1.0F;
                this.f_102813_.f_233555_ = 1.0F;
                this.f_102814_.f_233555_ = 1.0F;
            }
        }
        // Overrides the leg angles, height and z-scale from the base pose; the arms are handled in
        // a second Serpon block further down.
        if(entityIn instanceof SerponEntity serponEntity) {

            this.f_102813_.f_104203_ = 0.05F;
            this.f_102814_.f_104203_ = 0.05F;
            this.f_102813_.f_104204_ = 0.0F;
            this.f_102814_.f_104204_ = 0.0F;
            this.f_102813_.f_104205_ = 0.0F;
            this.f_102814_.f_104205_ = 0.0F;
            this.f_102813_.f_104201_ = 8.5F;
            this.f_102814_.f_104201_ = 8.5F;
            this.f_102813_.f_233555_ = 0.95F;
            this.f_102814_.f_233555_ = 0.95F;
            // Both legs get the same oscillating term, and the constants -2 and +2 keep them
            // apart; with limbSwingAmount 0 the values are exactly -2 and 2.
            this.f_102813_.f_104200_ = 1.0F * Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount - 2.0F;
            this.f_102814_.f_104200_ = 1.0F * Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount + 2.0F;
        }
        if(entityIn instanceof QoaikuEntity qoaikuEntity) {
            // Enlarges f_102808_ and f_102809_ slightly, with f_102809_ at 1.125 so it stays just
            // larger than the part it overlays at 1.1.
            this.f_102808_.f_233553_ = 1.1F;
            this.f_102808_.f_233554_ = 1.1F;
            this.f_102808_.f_233555_ = 1.1F;
            this.f_102809_.f_233553_ = 1.125F;
            this.f_102809_.f_233554_ = 1.125F;
            this.f_102809_.f_233555_ = 1.125F;
            this.f_102811_.f_104200_ += 0.4F;
            this.f_102812_.f_104200_ -= 0.4F;
            this.f_102811_.f_233553_ = 0.80F;
            this.f_102812_.f_233553_ = 0.80F;
            this.f_102811_.f_233555_ = 0.80F;
            this.f_102812_.f_233555_ = 0.80F;
            this.f_102813_.f_233553_ = 0.80F;
            this.f_102814_.f_233553_ = 0.80F;
            this.f_102813_.f_233555_ = 0.80F;
            this.f_102814_.f_233555_ = 0.80F;
            //qoaiku swimming part
            if (qoaikuEntity.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                if (!entityIn.m_6117_()) {
                    // Adding pi shifts the wave by half a cycle; with limbSwingAmount 0 the x
                    // values settle at -0.30 and the z values at +0.70 and -0.70.
                    this.f_102811_.f_104203_ = (float) Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount - 0.30F;
                    this.f_102812_.f_104203_ = (float) Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount - 0.30F;
                    this.f_102811_.f_104205_ = (float) Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1F * limbSwingAmount + 0.70F;
                    this.f_102812_.f_104205_ = (float) Mth.m_14089_(limbSwing * 0.6662F) * 1F * limbSwingAmount - 0.70F;
                }
                this.f_102813_.f_104203_ = 0.15F - (float) Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount * 0.5F;
                // The leg on the other side uses the pi-shifted wave, so the two legs kick in
                // opposite phase around 0.15.
                this.f_102814_.f_104203_ = 0.15F - (float) Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount * 0.5F;
            }
        }
        if(entityIn instanceof ResurrecterEntity resurrecterEntity) {
            // Adds fixed offsets to rotations the base pose already set, and moves the body,
            // f_102808_ and both arm parts to fixed positions.
            this.f_102810_.f_104203_ = super.f_102810_.f_104203_ + 0.2F;
            this.f_102812_.f_104205_ = super.f_102812_.f_104205_ - 0.2F;
            this.f_102811_.f_104205_ = super.f_102811_.f_104205_ + 0.2F;
            this.f_102810_.f_104201_ = 1.0F;
            this.f_102810_.f_104202_ = -2.0F;
            this.f_102808_.f_104201_ = 1.2F;
            this.f_102808_.f_104202_ = -2.0F;
            this.f_102812_.f_104201_ = 2.5F;
            this.f_102812_.f_104202_ = -2.0F;
            this.f_102811_.f_104201_ = 2.5F;
            this.f_102811_.f_104202_ = -2.0F;
        }

        // Both parts point straight out (-pi/2) and follow f_102808_; the 0.4 extra yaw goes to
        // the part not chosen as hand1, so the pose mirrors with m_21526_.
        if (((Mob) entityIn).m_5912_() && itemstack.m_41720_() instanceof BowItem) {
            if (hand1 == this.f_102811_) {
                this.f_102811_.f_104204_ = -0.1F + this.f_102808_.f_104204_;
                this.f_102812_.f_104204_ = 0.1F + this.f_102808_.f_104204_ + 0.4F;
                this.f_102811_.f_104203_ = -1.5707964F + this.f_102808_.f_104203_;
                this.f_102812_.f_104203_ = -1.5707964F + this.f_102808_.f_104203_;
            } else {
                this.f_102811_.f_104204_ = -0.1F + this.f_102808_.f_104204_ - 0.4F;
                this.f_102812_.f_104204_ = 0.1F + this.f_102808_.f_104204_;
                this.f_102811_.f_104203_ = -1.5707964F + this.f_102808_.f_104203_;
                this.f_102812_.f_104203_ = -1.5707964F + this.f_102808_.f_104203_;
            }
        }
        // Needs all three conditions; AnimationUtils.m_102086_ handles the isChargingCrossbow case
        // and m_102097_ handles the other.
        if (((Mob) entityIn).m_5912_() && itemstack.m_41720_() instanceof CrossbowItem && entityIn instanceof UseCrossbowEntity crossbow) {
            if (crossbow.isChargingCrossbow()) {
                AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, entityIn, true);
            } else {
                AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.f_102808_, true);
            }
        }
        if (((Mob) entityIn).m_5912_() && itemstack.m_41720_() instanceof TridentItem && entityIn instanceof UseThrownSpearEntity spear) {
            // Requires the item in use (m_21211_) to also be a TridentItem; only the
            // m_21526_-selected part is raised.
            if (entityIn.m_6117_() && entityIn.m_21211_().m_41720_() instanceof TridentItem) {
                if (manIsLeftHanded) {
                    // Halving the angle and subtracting pi turns the part over; an angle of 0.2
                    // becomes 0.1 - 3.1416 = -3.0416.
                    this.f_102812_.f_104203_ = this.f_102812_.f_104203_ * 0.5F - 3.1415927F;
                    this.f_102812_.f_104204_ = 0.0F;
                } else {
                    this.f_102811_.f_104203_ = this.f_102811_.f_104203_ * 0.5F - 3.1415927F;
                    this.f_102811_.f_104204_ = 0.0F;
                }
            }
        }
        // TestEntity qualifies even when m_5912_ is false; any other entity also needs m_5912_ and
        // the UseShieldEntity interface.
        if (entityIn instanceof Mob mobIn && (mobIn.m_5912_() || mobIn instanceof TestEntity) && entityIn instanceof UseShieldEntity useShieldEntity) {
            //shield case
            if (useShieldEntity.shieldCanUse() && useShieldEntity.notBowCrossbow(mobIn, InteractionHand.MAIN_HAND) && mobIn.m_21206_().m_41720_() instanceof ShieldItem && mobIn.m_6117_() && mobIn.m_21211_().m_41720_() instanceof ShieldItem) {
                this.poseBlockingArm(hand2, false);
            } else if (useShieldEntity.shieldCanUse() && useShieldEntity.notBowCrossbow(mobIn, InteractionHand.OFF_HAND) && mobIn.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem && mobIn.m_6117_() && mobIn.m_21211_().m_41720_() instanceof ShieldItem) {
                this.poseBlockingArm(hand1, false);
            }
            //Two handed case
            else if (mobIn.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ItemTwoHanded itemTwoHanded && itemTwoHanded.canBlock() && mobIn.m_21206_().m_41619_() && mobIn.m_6117_() && mobIn.m_21211_().m_41720_() instanceof ItemTwoHanded && mobIn.f_20921_ <= 0) {
                this.poseBlockingArm(hand1, false);
            } else if (mobIn.m_21206_().m_41720_() instanceof ItemTwoHanded itemTwoHandedOffhand && itemTwoHandedOffhand.canBlock() && mobIn.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && mobIn.m_6117_() && mobIn.m_21211_().m_41720_() instanceof ItemTwoHanded && mobIn.f_20921_ <= 0) {
                this.poseBlockingArm(hand2, false);
            }
        }
        if(entityIn instanceof SerponEntity serponEntity) {
            // The magic style replaces both arm poses with fixed outward tilts (z rotation plus
            // and minus 3pi/4) and a slow wobble driven by ageInTicks; the weapon checks in the
            // else branch are skipped.
            if(serponEntity instanceof SerponFlameWizardEntity serponFlameWizardEntity && serponFlameWizardEntity.isMagicUseStyle()) {
                this.f_102811_.f_104202_ = 0.0F;
                this.f_102811_.f_104200_ = -5.0F;
                this.f_102811_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                this.f_102811_.f_104205_ = 2.3561945F;
                this.f_102811_.f_104204_ = 0.0F;
                this.f_102812_.f_104202_ = 0.0F;
                this.f_102812_.f_104200_ = 5.0F;
                this.f_102812_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                this.f_102812_.f_104205_ = -2.3561945F;
                this.f_102812_.f_104204_ = 0.0F;
            }
            else {
                // Only a plain one-handed SwordItem qualifies: two-handed items and daggers are
                // excluded, and f_102608_ must not be positive.
                if (serponEntity.m_5912_() && itemstack.m_41720_() instanceof SwordItem && (!(itemstack.m_41720_() instanceof ItemTwoHanded)) && !(itemstack.m_41720_() instanceof ItemToolBaseDagger) && this.f_102608_ <= 0) {
                    this.holdWeaponHigh(entityIn);
                }
                // An empty off hand makes both parts take the blocking pose, whatever m_5912_ is.
                if (itemstack.m_41720_() instanceof ItemToolBaseSpear && itemstack1.m_41619_()) {
                    this.poseBlockingArm(hand1, false);
                    this.poseBlockingArm(hand2, false);
                }
                if (serponEntity.m_5912_() && itemstack.m_41720_() instanceof SerponBlowpipe) {
                    // The head pitch is clamped to the range -1.2 to 1.2 before subtracting
                    // 1.4835298; a head pitch of 0.5 gives -0.9835, and 2.0 clamps to give
                    // -0.2835.
                    this.f_102812_.f_104203_ = Mth.m_14036_(this.f_102808_.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                    // The yaws are offset by plus and minus 0.5235988 (pi/6) from f_102808_,
                    // bringing the two parts toward each other in front of the head.
                    this.f_102812_.f_104204_ = this.f_102808_.f_104204_ + 0.5235988F;
                    this.f_102811_.f_104203_ = Mth.m_14036_(this.f_102808_.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                    this.f_102811_.f_104204_ = this.f_102808_.f_104204_ - 0.5235988F;
                }
            }
        }
        if(entityIn instanceof SedimentSoulStabilizerEntity sedimentSoulStabilizerEntity && sedimentSoulStabilizerEntity.isMagicUseStyle()) {
            // Only the part chosen as hand1 gets the raised magic pose; the other keeps whatever
            // earlier blocks set.
            if(hand1 == this.f_102811_) {
                this.f_102811_.f_104202_ = 0.0F;
                this.f_102811_.f_104200_ = -5.0F;
                this.f_102811_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                this.f_102811_.f_104205_ = 2.3561945F;
                this.f_102811_.f_104204_ = 0.0F;
            } else {
                this.f_102812_.f_104202_ = 0.0F;
                this.f_102812_.f_104200_ = 5.0F;
                this.f_102812_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                this.f_102812_.f_104205_ = -2.3561945F;
                this.f_102812_.f_104204_ = 0.0F;
            }
        }
        if(entityIn instanceof AnimatedArmorEntity animatedarmor) {
            // Runs after every other pose block, so a sitting animated armor zeroes all three
            // rotations on all six base parts, whatever it holds.
            if(animatedarmor.isInSittingPose()) {
                this.f_102808_.f_104203_ = 0;
                this.f_102810_.f_104203_ = 0;
                this.f_102811_.f_104203_ = 0;
                this.f_102812_.f_104203_ = 0;
                this.f_102813_.f_104203_ = 0;
                this.f_102814_.f_104203_ = 0;
                this.f_102808_.f_104204_ = 0;
                this.f_102810_.f_104204_ = 0;
                this.f_102811_.f_104204_ = 0;
                this.f_102812_.f_104204_ = 0;
                this.f_102813_.f_104204_ = 0;
                this.f_102814_.f_104204_ = 0;
                this.f_102808_.f_104205_ = 0;
                this.f_102810_.f_104205_ = 0;
                this.f_102811_.f_104205_ = 0;
                this.f_102812_.f_104205_ = 0;
                this.f_102813_.f_104205_ = 0;
                this.f_102814_.f_104205_ = 0;
            }
        }
        // Visibility is set on both paths each frame, so one raw piglin-race entity cannot leave
        // f_102808_ and f_102809_ hidden for others sharing this model.
        if(entityIn instanceof CarvedVillagerEntity carvedVillagerEntity && carvedVillagerEntity.isPiglinRace() && !carvedVillagerEntity.isSkin()) {
            this.f_102809_.f_104207_ = false;
            this.f_102808_.f_104207_ = false;
        } else {
            this.f_102809_.f_104207_ = true;
            this.f_102808_.f_104207_ = true;
        }
        // overlay layers follow their base parts
        this.f_102809_.m_104315_(this.f_102808_);
        this.f_103378_.m_104315_(this.f_102810_);
        this.f_103376_.m_104315_(this.f_102814_);
        this.f_103377_.m_104315_(this.f_102813_);
        this.f_103374_.m_104315_(this.f_102812_);
        this.f_103375_.m_104315_(this.f_102811_);

    }

    @Override
    protected void m_7884_(T entity, float pAgeInTicks) {
        if (entity instanceof SerponEntity serponEntity && (serponEntity.m_21206_().m_41720_() instanceof SwordItem) && this.f_102608_ > 0 && ((Mob) entity).m_5912_()) {
            AnimationUtils.m_102091_(this.f_102811_, this.f_102812_, (Mob) entity, this.f_102608_, pAgeInTicks);
        } else {
            super.m_7884_(entity, pAgeInTicks);
        }
    }

    /**
     * Sets -1.8 on f_102812_ when m_21526_ is true and on f_102811_ otherwise; the other part
     * keeps its earlier angle.
     */
    private void holdWeaponHigh(T entity) {
        if(((Mob) entity).m_21526_()) {
            this.f_102812_.f_104203_ = -1.8F;
        } else {
            this.f_102811_.f_104203_ = -1.8F;
        }
    }

    /**
     * Both branches use the same x formula and differ only in the yaw sign; with rightSide false,
     * as in every call here, f_102812_ gets +30 degrees and any other part gets -30 degrees. The
     * head pitch is clamped to the range -80 to 25 degrees and the head yaw to plus or minus 30
     * degrees, in radians.
     */
    public void poseBlockingArm(ModelPart modelRenderer, boolean rightSide) {
        // raise the arm forward, following the head
        if (modelRenderer == this.f_102812_) {
            // pi/3.333333 is about 0.9425; an arm angle of 0.2 with head pitch 0 gives 0.1 -
            // 0.9425 = -0.8425.
            modelRenderer.f_104203_ = modelRenderer.f_104203_*0.5F - ((float)Math.PI/3.333333F) + Mth.m_14036_(this.f_102808_.f_104203_, -80.0F*0.017453292F, 25.0F*0.017453292F);
            // With rightSide false, a head yaw clamped to plus or minus 30 degrees keeps this
            // part's yaw between 0 and 60 degrees.
            modelRenderer.f_104204_ = (rightSide ? -30.0F : 30.0F)*0.017453292F + Mth.m_14036_(this.f_102808_.f_104204_, -30.0F*0.017453292F, 30.0F*0.017453292F);
        }
        else {
            modelRenderer.f_104203_ = modelRenderer.f_104203_*0.5F - ((float)Math.PI/3.333333F) + Mth.m_14036_(this.f_102808_.f_104203_, -80.0F*0.017453292F, 25.0F*0.017453292F);
            modelRenderer.f_104204_ = (rightSide ? 30.0F : -30.0F)*0.017453292F + Mth.m_14036_(this.f_102808_.f_104204_, -30.0F*0.017453292F, 30.0F*0.017453292F);
        }
    }

}
