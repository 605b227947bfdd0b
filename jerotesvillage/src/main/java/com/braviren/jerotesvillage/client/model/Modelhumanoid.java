/*
 * Poses a player-shaped model for the mod's humanoid mobs on each call, layering per-entity
 * changes on top of the pose PlayerModel computes. m_6973_ first runs super, then picks which of
 * f_102811_ and f_102812_ acts as the main-hand part from m_21526_, and recomputes the head
 * angles. It then runs a chain of entity checks (skin, carved villager, Serpon, Qoaiku,
 * Resurrecter) and held-item checks (bow, crossbow, trident, shield, two-handed), each overwriting
 * part fields, so a later block wins over an earlier one. Last, six parts are handed their paired
 * part through m_104315_, which must stay after every change. entityIn is cast to Mob without a
 * check, so it must be a Mob.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentSoulStabilizerEntity;
import com.braviren.jerotesvillage.entity.Neutral.AnimatedArmorEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrownSpearEntity;
import com.braviren.jerotesvillage.item.SerponBlowpipe;
import com.braviren.braviren.item.tool.ItemToolBaseDagger;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.braviren.item.ItemTwoHanded;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ForgeMod;

public class Modelhumanoid<T extends LivingEntity> extends PlayerModel<T>{
    /**
     * Layer key in namespace jerotesvillage with layer name main; it differs from the slim model's
     * key only in the path, humanoid against humanoidslim.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "humanoid"), "main");
    public Modelhumanoid(ModelPart root) {
        // The false here matches the false passed to m_170825_ in createBodyLayer.
        super(root, false);
    }

    /**
     * Builds a 64x64 texture layer from the game's wide-arm player mesh.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = PlayerModel.m_170825_(CubeDeformation.f_171458_, false);
        meshdefinition.m_171576_();
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
    /**
     * Runs super first, so the blocks below adjust its pose; blocks run top to bottom and any of
     * them can overwrite what an earlier one set.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        ItemStack itemstack = entityIn.m_21205_();
        ItemStack itemstackoffhand = entityIn.m_21206_();
        // Only an m_21256_ value above 4 counts as fall-flying; at 4 or below the head pitch comes
        // from the swim blend or from headPitch.
        boolean fallFlying = entityIn.m_21256_() > 4;
        boolean visuallySwimming = entityIn.m_6067_();
        ModelPart modelrenderermain;
        ModelPart modelrendereroffhand;
        // When m_21526_ is true, f_102812_ becomes the main part and f_102811_ the offhand;
        // otherwise the reverse. Later blocks pose arms through these two locals so they follow
        // the entity's side.
        if (((Mob) entityIn).m_21526_()){
            modelrenderermain = f_102812_;
            modelrendereroffhand = f_102811_;
        }else {
            modelrenderermain = f_102811_;
            modelrendereroffhand = f_102812_;
        }
        // netHeadYaw arrives in degrees and is turned into radians, e.g. 90 becomes about 1.571.
        this.f_102808_.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // Fixed at -PI/4 (about -0.785) when fall-flying; otherwise, with f_102818_ above 0,
        // m_102835_ blends the current pitch toward -PI/4 while swimming or toward headPitch in
        // radians when not; with f_102818_ at 0 it is plain headPitch in radians, e.g. 30 gives
        // about 0.524.
        this.f_102808_.f_104203_ = fallFlying ? (-(float)Math.PI / 4F) : (this.f_102818_ > 0.0F ? (visuallySwimming ? m_102835_(this.f_102818_, this.f_102808_.f_104203_, (-(float)Math.PI / 4F)) : m_102835_(this.f_102818_, this.f_102808_.f_104203_, headPitch * ((float)Math.PI / 180F))) : headPitch * ((float)Math.PI / 180F));
        if (entityIn instanceof SkinEntity jerotesentity){
            // Female skins shift f_102811_ by +0.375 and f_102812_ by -0.375 on f_104200_ and set
            // f_233553_ to 0.75. The else branch restores 1.0 because these fields persist on this
            // model between calls, so a female's 0.75 would otherwise carry over to the next
            // entity.
            if(jerotesentity.IsFemale()){
                this.f_102811_.f_104200_ += 0.375F;
                this.f_102812_.f_104200_ -= 0.375F;
                this.f_102811_.f_233553_ = 0.75F;
                this.f_102812_.f_233553_ = 0.75F;
            }else {
                this.f_102811_.f_233553_ = 1.0F;
                this.f_102812_.f_233553_ = 1.0F;
            }
        }
        if (entityIn instanceof CarvedVillagerEntity carvedVillagerEntity){
            // The display name with formatting codes stripped by ChatFormatting.m_126649_; the
            // name checks below use exact, case-sensitive equals.
            String name = ChatFormatting.m_126649_(carvedVillagerEntity.m_7755_().getString());
            // Enderman race without a skin: f_233553_ and f_233555_ become 0.5 and f_233554_
            // becomes 2.5 on both arm parts and both leg parts, and parts move to fixed f_104201_
            // values; f_102808_ goes from -16 to -21 when m_5912_ is true.
            if(carvedVillagerEntity.isEndermanRace()&&!carvedVillagerEntity.isSkin()){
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
                this.f_102808_.f_104201_ = -16.0F;
                if (carvedVillagerEntity.m_5912_()){
                    this.f_102808_.f_104201_ += -5F;
                }
                this.f_102810_.f_104201_ = -17.0F;
                this.f_102811_.f_104201_ = -12.0F;
                this.f_102812_.f_104201_ = -12.0F;

                this.f_102811_.f_104202_ = 0.0F;
                this.f_102812_.f_104202_ = 0.0F;

                this.f_102813_.f_104201_ = -7.0F;
                this.f_102814_.f_104201_ = -7.0F;

                this.f_102810_.f_104203_ = 0.0F;
                this.f_102810_.f_104202_ = -0.0F;

                this.f_102813_.f_104203_ -= 0.0F;
                this.f_102814_.f_104203_ -= 0.0F;

                // Halves the f_104203_ swing of all four limb parts, then clamps each to [-0.4,
                // 0.4]; e.g. 1.2 from super becomes 0.6 and then 0.4, while -0.6 becomes -0.3 and
                // stays.
                this.f_102811_.f_104203_ *= 0.5F;
                this.f_102812_.f_104203_ *= 0.5F;
                this.f_102813_.f_104203_ *= 0.5F;
                this.f_102814_.f_104203_ *= 0.5F;

                if(this.f_102811_.f_104203_ > 0.4F){
                    this.f_102811_.f_104203_ = 0.4F;
                }
                if(this.f_102812_.f_104203_ > 0.4F){
                    this.f_102812_.f_104203_ = 0.4F;
                }
                if(this.f_102811_.f_104203_ < -0.4F){
                    this.f_102811_.f_104203_ = -0.4F;
                }
                if(this.f_102812_.f_104203_ < -0.4F){
                    this.f_102812_.f_104203_ = -0.4F;
                }
                if(this.f_102813_.f_104203_ > 0.4F){
                    this.f_102813_.f_104203_ = 0.4F;
                }
                if(this.f_102814_.f_104203_ > 0.4F){
                    this.f_102814_.f_104203_ = 0.4F;
                }
                if(this.f_102813_.f_104203_ < -0.4F){
                    this.f_102813_.f_104203_ = -0.4F;
                }
                if(this.f_102814_.f_104203_ < -0.4F){
                    this.f_102814_.f_104203_ = -0.4F;
                }

            }else if ("Maid".equals(name)||"STS".equals(name)||"Alex".equals(name)||"Noor".equals(name)||"Makena".equals(name)||"Efe".equals(name)){
                // these names get narrow arms
                this.f_102811_.f_104200_ += 0.375F;
                this.f_102812_.f_104200_ -= 0.375F;
                this.f_102811_.f_233553_ = 0.75F;
                this.f_102812_.f_233553_ = 0.75F;
                // The other scale fields are set back to 1.0 so values left by an enderman-race
                // carved villager do not carry over on this model.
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
            }else {
                // All twelve scale fields on the four limb parts are reset to 1.0 for the same
                // reason.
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
        }
        if (entityIn instanceof SerponEntity serponEntity){
            // Serpon legs are fixed at f_104203_ 0.05 with zero f_104204_ and f_104205_, raised to
            // f_104201_ 8.5, and slide sideways instead of swinging.
            this.f_102813_.f_104203_  = 0.05F;
            this.f_102814_.f_104203_  = 0.05F;
            this.f_102813_.f_104204_  = 0.0F;
            this.f_102814_.f_104204_  = 0.0F;
            this.f_102813_.f_104205_  = 0.0F;
            this.f_102814_.f_104205_  = 0.0F;
            this.f_102813_.f_104201_ = 8.5F;
            this.f_102814_.f_104201_ = 8.5F;
            this.f_102813_.f_233555_ = 0.95F;
            this.f_102814_.f_233555_ = 0.95F;
            // Both legs share the same Mth.m_14089_ term, so they shift together; with
            // limbSwingAmount 0 they rest at -2 and +2.
            this.f_102813_.f_104200_  = 1.0F * Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount - 2.0F;
            this.f_102814_.f_104200_  = 1.0F * Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount + 2.0F;
        }
        if (entityIn instanceof QoaikuEntity qoaiku){
            this.f_102808_.f_233553_ = 1.1F;
            this.f_102808_.f_233554_ = 1.1F;
            this.f_102808_.f_233555_ = 1.1F;
            this.f_102809_.f_233553_ = 1.125F;
            this.f_102809_.f_233554_ = 1.125F;
            this.f_102809_.f_233555_ = 1.125F;
            this.f_102811_.f_104200_ += 0.4F;
            this.f_102812_.f_104200_ -= 0.4F;
            this.f_102811_.f_233553_ = 0.8F;
            this.f_102812_.f_233553_ = 0.8F;
            this.f_102811_.f_233555_ = 0.8F;
            this.f_102812_.f_233555_ = 0.8F;
            this.f_102813_.f_233553_ = 0.8F;
            this.f_102814_.f_233553_ = 0.8F;
            this.f_102813_.f_233555_ = 0.8F;
            this.f_102814_.f_233555_ = 0.8F;
            // Only with the eye in water: unless m_6117_ is true the arms take a stroke pose, and
            // the legs swing half a cycle apart through the +PI offset. With limbSwingAmount 0 the
            // arms sit at f_104203_ -0.3 and f_104205_ +0.7 and -0.7, and the legs at 0.15.
            if (qoaiku.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                if(!((Mob) entityIn).m_6117_()){
                    this.f_102811_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount - 0.3F;
                    this.f_102812_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount - 0.3F;
                    this.f_102811_.f_104205_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount + 0.7F;
                    this.f_102812_.f_104205_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.0F * limbSwingAmount - 0.7F;
                }
                this.f_102813_.f_104203_ = 0.15F - Mth.m_14089_(limbSwing * 0.6662F) * 1.0F * limbSwingAmount * 0.5F;
                this.f_102814_.f_104203_ = 0.15F - Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount * 0.5F;
            }
        }
        if (entityIn instanceof ResurrecterEntity resurrecterEntity){
            // super.f_102810_ names the same field as this.f_102810_, so these lines add 0.2 to
            // the current values; head, body and both arms then all get f_104202_ -2.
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
        // With m_5912_ true and a bow in the main hand, both arms take f_104203_ -PI/2 plus head
        // pitch; the extra 0.4 of f_104204_ goes to the offhand part, as +0.4 on f_102812_ or -0.4
        // on f_102811_.
        if(((Mob)entityIn).m_5912_()&&itemstack.m_41720_() instanceof BowItem){
            if (modelrenderermain == f_102811_){
                f_102811_.f_104204_ = -0.1F + f_102808_.f_104204_;
                f_102812_.f_104204_ = 0.1F + f_102808_.f_104204_ + 0.4F;
                f_102811_.f_104203_ = (-(float)Math.PI / 2F) + f_102808_.f_104203_;
                f_102812_.f_104203_ = (-(float)Math.PI / 2F) + f_102808_.f_104203_;
            }else {
                f_102811_.f_104204_ = -0.1F + f_102808_.f_104204_ - 0.4F;
                f_102812_.f_104204_ = 0.1F + f_102808_.f_104204_;
                f_102811_.f_104203_ = (-(float)Math.PI / 2F) + f_102808_.f_104203_;
                f_102812_.f_104203_ = (-(float)Math.PI / 2F) + f_102808_.f_104203_;
            }
        }
        // Needs a UseCrossbowEntity; while charging, AnimationUtils.m_102086_ poses the arms,
        // otherwise m_102097_ with the head, and both get true whichever side is main.
        if(((Mob)entityIn).m_5912_()&&itemstack.m_41720_() instanceof CrossbowItem&&entityIn instanceof UseCrossbowEntity useCrossbowEntity){
            if (useCrossbowEntity.isChargingCrossbow()) {
                AnimationUtils.m_102086_(f_102811_, f_102812_, entityIn, true);
            } else {
                AnimationUtils.m_102097_(f_102811_, f_102812_, f_102808_, true);
            }
        }
        if(((Mob) entityIn).m_5912_()&&itemstack.m_41720_() instanceof TridentItem&&entityIn instanceof UseThrownSpearEntity useThrownSpearEntity) {
            // Applies only while m_6117_ is true and the item from m_21211_ is a trident; the main
            // part's f_104203_ is halved and then reduced by PI, e.g. -0.4 becomes about -3.342.
            if(((Mob) entityIn).m_6117_()&&((Mob) entityIn).m_21211_().m_41720_() instanceof TridentItem){
                modelrenderermain.f_104203_ = modelrenderermain.f_104203_ * 0.5F - (float)Math.PI;
                modelrenderermain.f_104204_ = 0.0F;
            }
        }
        if(((Mob) entityIn).m_5912_()&&itemstackoffhand.m_41720_() instanceof ShieldItem&&entityIn instanceof UseShieldEntity useShieldEntity){
            // The offhand part is posed only when ShieldIsUse and m_6117_ are both true and the
            // item from m_21211_ is a ShieldItem.
            if(useShieldEntity.ShieldIsUse()&&((Mob) entityIn).m_6117_()&&((Mob) entityIn).m_21211_().m_41720_() instanceof ShieldItem){
                this.poseBlockingArm(modelrendereroffhand,false);
            }
        }
        if(((Mob) entityIn).m_5912_()&&itemstack.m_41720_() instanceof ItemTwoHanded&&entityIn instanceof UseShieldEntity && itemstackoffhand.m_41619_()){
            // A positive f_102608_ skips this, so the pose from super stays in place during that
            // motion.
            if(((Mob) entityIn).m_6117_()&&this.f_102608_ <= 0.0F){
                this.poseBlockingArm(modelrenderermain,false);
            }
        }
        // Placed after the item blocks, so for Serpon entities the poses below override theirs.
        if (entityIn instanceof SerponEntity serponEntity){
            // While magicTick is above 0 the arms spread to f_104200_ -5 and 5 with f_104205_ at
            // plus and minus 0.75*PI (about 2.356) and sway on f_104203_ with ageInTicks at
            // amplitude 0.25, whatever is held.
            if (entityIn instanceof SerponFlameWizardEntity serponFlameWizardEntity&&serponFlameWizardEntity.magicTick>0){
                f_102811_.f_104202_ = 0;
                f_102811_.f_104200_ = -5;
                f_102811_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                f_102811_.f_104205_ = (float)Math.PI * 0.75F;
                f_102811_.f_104204_ = 0.0F;
                f_102812_.f_104202_ = 0;
                f_102812_.f_104200_ = 5;
                f_102812_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                f_102812_.f_104205_ = -(float)Math.PI * 0.75F;
                f_102812_.f_104204_ = 0.0F;
            }else {
                // Only a one-handed sword that is neither ItemTwoHanded nor ItemToolBaseDagger,
                // with f_102608_ at 0 or below, raises the main arm.
                if(serponEntity.m_5912_()&&itemstack.m_41720_() instanceof SwordItem&&!(itemstack.m_41720_() instanceof ItemTwoHanded)&&!(itemstack.m_41720_() instanceof ItemToolBaseDagger)&& this.f_102608_ <= 0.0F){
                    this.holdWeaponHigh(entityIn);
                }
                // A spear with an empty offhand puts both parts in the blocking pose; unlike the
                // blocks around it, this one does not check m_5912_.
                if(itemstack.m_41720_() instanceof ItemToolBaseSpear&&itemstackoffhand.m_41619_()){
                    this.poseBlockingArm(modelrenderermain,false);
                    this.poseBlockingArm(modelrendereroffhand,false);
                }
                if(serponEntity.m_5912_()&&itemstack.m_41720_() instanceof SerponBlowpipe){
                    // The head pitch is clamped to [-1.2, 1.2] before the offset, so a head pitch
                    // of 0 gives -1.4835298 on both arms; the arms' yaw takes the head yaw plus or
                    // minus 0.5235988.
                    this.f_102812_.f_104203_ = Mth.m_14036_(this.f_102808_.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                    this.f_102812_.f_104204_ = this.f_102808_.f_104204_ + 0.5235988F;
                    this.f_102811_.f_104203_ = Mth.m_14036_(this.f_102808_.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                    this.f_102811_.f_104204_ = this.f_102808_.f_104204_ - 0.5235988F;
                }
            }
        }
        if (entityIn instanceof SedimentSoulStabilizerEntity sedimentSoulStabilizerEntity){
            // In magic style only the main part takes the same raised pose as the flame wizard's
            // arms; which part that is follows m_21526_ through modelrenderermain.
            if (sedimentSoulStabilizerEntity.isMagicUseStyle()){
                if (modelrenderermain == f_102811_){
                    f_102811_.f_104202_ = 0;
                    f_102811_.f_104200_ = -5;
                    f_102811_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                    f_102811_.f_104205_ = (float)Math.PI * 0.75F;
                    f_102811_.f_104204_ = 0.0F;
                }else {
                    f_102812_.f_104202_ = 0;
                    f_102812_.f_104200_ = 5;
                    f_102812_.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
                    f_102812_.f_104205_ = -(float)Math.PI * 0.75F;
                    f_102812_.f_104204_ = 0.0F;
                }
            }
        }
        // Zeroes f_104203_, f_104204_ and f_104205_ on six parts, discarding every earlier change
        // to these angles, head yaw and pitch included; positions set earlier stay.
        if (entityIn instanceof AnimatedArmorEntity animatedArmorEntity&&animatedArmorEntity.isInSittingPose()){
            this.f_102808_.f_104203_ = 0.0F;
            this.f_102810_.f_104203_ = 0.0F;
            this.f_102811_.f_104203_ = 0.0F;
            this.f_102812_.f_104203_ = 0.0F;
            this.f_102813_.f_104203_ = 0.0F;
            this.f_102814_.f_104203_ = 0.0F;
            this.f_102808_.f_104204_ = 0.0F;
            this.f_102810_.f_104204_ = 0.0F;
            this.f_102811_.f_104204_ = 0.0F;
            this.f_102812_.f_104204_ = 0.0F;
            this.f_102813_.f_104204_ = 0.0F;
            this.f_102814_.f_104204_ = 0.0F;
            this.f_102808_.f_104205_ = 0.0F;
            this.f_102810_.f_104205_ = 0.0F;
            this.f_102811_.f_104205_ = 0.0F;
            this.f_102812_.f_104205_ = 0.0F;
            this.f_102813_.f_104205_ = 0.0F;
            this.f_102814_.f_104205_ = 0.0F;
        }
        // A piglin-race carved villager without a skin gets f_104207_ false on f_102808_ and
        // f_102809_; every other entity sets it back to true, because the field persists on the
        // model between calls.
        if (entityIn instanceof CarvedVillagerEntity carvedVillagerEntity&&(carvedVillagerEntity.isPiglinRace()&&!carvedVillagerEntity.isSkin())){
            this.f_102809_.f_104207_ = false;
            this.f_102808_.f_104207_ = false;
        }else {
            this.f_102809_.f_104207_ = true;
            this.f_102808_.f_104207_ = true;
        }
        // Each of these six parts gets m_104315_ with its paired part, so any new change to a
        // paired part must come before these lines.
        this.f_102809_.m_104315_(this.f_102808_);
        this.f_103378_.m_104315_(this.f_102810_);
        this.f_103376_.m_104315_(this.f_102814_);
        this.f_103377_.m_104315_(this.f_102813_);
        this.f_103374_.m_104315_(this.f_102812_);
        this.f_103375_.m_104315_(this.f_102811_);
    }
    /**
     * For a Serpon with a positive f_102608_, m_5912_ true and a SwordItem in the offhand,
     * AnimationUtils.m_102091_ poses both arms from f_102608_ and ageInTicks; every other case
     * falls back to super.
     */
    @Override
    protected void m_7884_(T LivingEntityIn, float ageInTicks){
        if (LivingEntityIn instanceof SerponEntity serponEntity&&this.f_102608_ > 0.0F&&serponEntity.m_5912_()&&LivingEntityIn.m_21206_().m_41720_() instanceof SwordItem){
            AnimationUtils.m_102091_(this.f_102811_,this.f_102812_, (Mob) LivingEntityIn,this.f_102608_,ageInTicks);
        }else {
            super.m_7884_(LivingEntityIn,ageInTicks);
        }
    }
    /**
     * Sets only f_104203_ to -1.8 on the main part, chosen from m_21526_ as in m_6973_; the other
     * angles keep their earlier values.
     */
    private void holdWeaponHigh(T entity) {
        if (((Mob)entity).m_21526_()) {
            this.f_102812_.f_104203_ = -1.8F;
        } else {
            this.f_102811_.f_104203_ = -1.8F;
        }
    }
    /**
     * Both branches set f_104203_ to half its current value minus 0.9424779 plus the head pitch
     * clamped to [-1.3962634, 0.43633232], so 0 and 0 give -0.9424779. f_104204_ is 30 times
     * 0.017453292 (about 0.5236) plus the head yaw clamped to plus or minus 0.5235988, positive
     * for f_102812_ and negative for the other part, with the signs swapped when mirrored is true.
     * Every call in this file passes false.
     */
    private void poseBlockingArm(ModelPart arm, boolean mirrored) {
        if(arm == f_102812_){
            arm.f_104203_ = arm.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.f_102808_.f_104203_, -1.3962634F, 0.43633232F);
            arm.f_104204_ = (mirrored?-30F * 0.017453292F : 30F * 0.017453292F) + Mth.m_14036_(this.f_102808_.f_104204_, -0.5235988F, 0.5235988F);
        }else {
            arm.f_104203_ = arm.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.f_102808_.f_104203_, -1.3962634F, 0.43633232F);
            arm.f_104204_ = (mirrored?30F * 0.017453292F : -30F * 0.017453292F) + Mth.m_14036_(this.f_102808_.f_104204_, -0.5235988F, 0.5235988F);
        }
    }
}
