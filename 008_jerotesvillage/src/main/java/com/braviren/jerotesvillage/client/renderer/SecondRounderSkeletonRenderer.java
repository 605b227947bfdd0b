/*
 * Picks the texture and size for SecondRounderSkeletonEntity on top of the stock skeleton
 * renderer. Three skin flags on the entity select one of eight textures, and a giant flag selects
 * the size factor. An extra eye layer is drawn with its own texture. m_7546_ forwards to scale,
 * which applies the factor and then calls the parent's m_7546_, so the override never calls
 * itself.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WickedRidiculeCallsEyesLayer;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SecondRounderSkeletonRenderer extends SkeletonRenderer {
    /**
     * Used only when none of the three skin flags is set; the numbered files map to flag sets as 1
     * ABC, 2 AB, 3 BC, 4 AC, 5 A, 6 B, 7 C.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_0.png");
    private static final ResourceLocation LOCATION_ABC = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_1.png");
    private static final ResourceLocation LOCATION_AB = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_2.png");
    private static final ResourceLocation LOCATION_BC = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_3.png");
    private static final ResourceLocation LOCATION_AC = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_4.png");
    private static final ResourceLocation LOCATION_A = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_5.png");
    private static final ResourceLocation LOCATION_B = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_6.png");
    private static final ResourceLocation LOCATION_C = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_skeleton_7.png");
    private static final ResourceLocation WICKED_RIDICULE_CALLS_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wicked_ridicule_calls_second_rounder_skeleton_eye.png");
    public SecondRounderSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171236_, ModelLayers.f_171238_, ModelLayers.f_171239_);
        this.m_115326_(new WickedRidiculeCallsEyesLayer<>(this, WICKED_RIDICULE_CALLS_LOCATION));
    }

    protected void scale(AbstractSkeleton entity, PoseStack poseStack, float partialTick) {

        // The cast assumes this renderer is only registered for SecondRounderSkeletonEntity; any
        // other skeleton type passed here throws ClassCastException. Giants get 1.75 on every
        // axis, all others 1.05.
        if(((SecondRounderSkeletonEntity)entity).isGiant()){
            poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        }else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        }
        super.m_7546_(entity, poseStack, partialTick);
    }

    /**
     * Each of the eight flag combinations leads to exactly one return.
     */
    public ResourceLocation m_5478_(AbstractSkeleton entity) {
        // Checks run from most flags to fewest, so a set with all three never reaches the pair
        // tests; for example A and C set with B clear fails the ABC, AB and BC tests and returns
        // texture 4.
        if(((SecondRounderSkeletonEntity)entity).isSkinA() && ((SecondRounderSkeletonEntity)entity).isSkinB() && ((SecondRounderSkeletonEntity)entity).isSkinC()){
            return LOCATION_ABC;
        }else if(((SecondRounderSkeletonEntity)entity).isSkinA() && ((SecondRounderSkeletonEntity)entity).isSkinB()){
            return LOCATION_AB;
        }else if(((SecondRounderSkeletonEntity)entity).isSkinB() && ((SecondRounderSkeletonEntity)entity).isSkinC()){
            return LOCATION_BC;
        }else if(((SecondRounderSkeletonEntity)entity).isSkinA() && ((SecondRounderSkeletonEntity)entity).isSkinC()){
            return LOCATION_AC;
        }else if(((SecondRounderSkeletonEntity)entity).isSkinA()){
            return LOCATION_A;
        }else if(((SecondRounderSkeletonEntity)entity).isSkinB()){
            return LOCATION_B;
        }else if(((SecondRounderSkeletonEntity)entity).isSkinC()){
            return LOCATION_C;
        }

        return LOCATION;
    }

    protected void m_7546_(AbstractSkeleton entity, PoseStack poseStack, float partialTick) {
        this.scale((AbstractSkeleton)entity, poseStack, partialTick);
    }
}
