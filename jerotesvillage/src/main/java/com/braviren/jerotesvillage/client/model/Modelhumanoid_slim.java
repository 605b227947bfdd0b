/*
 * Slim counterpart of the humanoid model that only adds an aiming pose: m_6973_ runs the
 * PlayerModel pose, then, when m_5912_ is true and the main-hand item is a bow or crossbow, points
 * both arms along the head. It ignores m_21526_, so the extra 0.4 of f_104204_ always goes to
 * f_102812_.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

public class Modelhumanoid_slim<T extends LivingEntity> extends PlayerModel<T>{
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "humanoidslim"), "main");
    public Modelhumanoid_slim(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        // true is passed to m_170825_ here, where the wide model passes false; the constructor
        // still passes false to super.
        MeshDefinition meshdefinition = PlayerModel.m_170825_(CubeDeformation.f_171458_, true);
        meshdefinition.m_171576_();
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        ItemStack itemstack = entityIn.m_21205_();
        // entityIn must be a Mob for the cast; e.g. a head pitch of 0.2 gives both arms an
        // f_104203_ of about -1.371.
        if(((Mob)entityIn).m_5912_()&&itemstack.m_41720_() instanceof BowItem){
            this.f_102811_.f_104204_ = -0.1F + this.f_102808_.f_104204_;
            this.f_102812_.f_104204_ = 0.1F + this.f_102808_.f_104204_ + 0.4F;
            this.f_102811_.f_104203_ = (-(float)Math.PI / 2F) + this.f_102808_.f_104203_;
            this.f_102812_.f_104203_ = (-(float)Math.PI / 2F) + this.f_102808_.f_104203_;
        }else if(((Mob)entityIn).m_5912_()&&itemstack.m_41720_() instanceof CrossbowItem){
            this.f_102811_.f_104204_ = -0.1F + this.f_102808_.f_104204_;
            this.f_102812_.f_104204_ = 0.1F + this.f_102808_.f_104204_ + 0.4F;
            this.f_102811_.f_104203_ = (-(float)Math.PI / 2F) + this.f_102808_.f_104203_;
            this.f_102812_.f_104203_ = (-(float)Math.PI / 2F) + this.f_102808_.f_104203_;
        }

    }
}
