/*
 * Renders hags as humanoids with a skin body layer and zombie-villager-shaped armor. When the
 * entity's mirror value is positive, it draws four copies in a row instead of one. Each copy is
 * drawn by a full call to the superclass render inside its own pushed pose, so the translations
 * never add up from one copy to the next.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class HagRenderer extends HumanoidMobRenderer<BaseHagEntity, Modelhag<BaseHagEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/hag.png");

    public HagRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), 0.5F);
        // The skin layer gets its own model instance and the string "hag", which it uses to pick
        // what it draws.
        this.m_115326_(new SkinEntityBodyLayer(this, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), "hag"));
        // Armor uses zombie villager inner and outer models, so the armor fits the hag's
        // villager-like head.
        this.m_115326_(new HumanoidArmorLayer(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
    }

    public void m_7392_(BaseHagEntity hag, float f1, float f2, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        // While mirrored, draw four copies offset along one axis depending on the hag type
        if (hag.mirror>0){
            for(int i = 0; i < 4; ++i){
                // The type check runs for every copy. Each hag type only picks which axis the row
                // runs along and where it starts.
                if(hag.m_6095_()== BravirenVillageEntityType.COVEN_HAG_ONE.get()){
                    poseStack.m_85836_();
                    // For COVEN_HAG_ONE the copies sit on the z axis at -2, 0, 2 and 4.
                    poseStack.m_252880_(0, 0, (float)((i)*2-2));
                    super.m_7392_(hag, f1, f2, poseStack, multiBufferSource, light);
                    poseStack.m_85849_();
                }else if(hag.m_6095_()== BravirenVillageEntityType.COVEN_HAG_TWO.get()) {
                    poseStack.m_85836_();
                    // For COVEN_HAG_TWO the row runs along x instead, at -4, -2, 0 and 2.
                    poseStack.m_252880_((float)((i)*2-4), 0, 0);
                    super.m_7392_(hag, f1, f2, poseStack, multiBufferSource, light);
                    poseStack.m_85849_();
                }else if(hag.m_6095_()== BravirenVillageEntityType.PURPLE_SAND_HAG.get()){
                    poseStack.m_85836_();
                    // For PURPLE_SAND_HAG the row sits at z -6, -4, -2 and 0, so it ends at the
                    // real position.
                    poseStack.m_252880_(0, 0, (float)((i)*2-6));
                    super.m_7392_(hag, f1, f2, poseStack, multiBufferSource, light);
                    poseStack.m_85849_();
                }else{
                    poseStack.m_85836_();
                    // For any other hag type the copies sit at z -4, -2, 0 and 2.
                    poseStack.m_252880_(0, 0, (float)((i)*2-4));
                    super.m_7392_(hag, f1, f2, poseStack, multiBufferSource, light);
                    poseStack.m_85849_();
                }
            }
        }else{
            // With mirror at zero or below, the hag is drawn once at its real position.
            super.m_7392_(hag, f1, f2, poseStack, multiBufferSource, light);
        }
    }

    protected float m_6441_(BaseHagEntity arg) {
        // No flip on death, so a dying hag stays upright.
        return 0.0F;
    }

    public ResourceLocation m_5478_(BaseHagEntity zombie) {
        return LOCATION;
    }

}
