/*
 * Draws second rounder skeletons on the vanilla skeleton renderer, adding a size switch and a
 * texture picked from three skin flags. m_7546_ forwards to scale, which chooses 1.75 for giants
 * or 1.05 otherwise and then calls the superclass m_7546_. Both methods cast the entity to
 * SecondRounderSkeletonEntity, so an entity of any other type would throw ClassCastException.
 */
package com.braviren.jerotesvillage.client.renderer;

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
     * The eight textures cover every on/off combination of the A, B and C flags. Files _0 to _7
     * map in order to none, ABC, AB, BC, AC, A, B and C.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_0.png");
    private static final ResourceLocation LOCATION_ABC = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_1.png");
    private static final ResourceLocation LOCATION_AB = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_2.png");
    private static final ResourceLocation LOCATION_BC = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_3.png");
    private static final ResourceLocation LOCATION_AC = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_4.png");
    private static final ResourceLocation LOCATION_A = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_5.png");
    private static final ResourceLocation LOCATION_B = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_6.png");
    private static final ResourceLocation LOCATION_C = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_skeleton_7.png");

    public SecondRounderSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171236_, ModelLayers.f_171238_, ModelLayers.f_171239_);
    }

    /**
     * scale must end with super.m_7546_ and not this.m_7546_. The override of m_7546_ calls scale,
     * so calling it here would recurse without end.
     */
    protected void scale(AbstractSkeleton entity, PoseStack poseStack, float partialTick) {
        if(((SecondRounderSkeletonEntity)entity).isGiant()) {
            poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        } else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        }

        super.m_7546_(entity, poseStack, partialTick);
    }

    /**
     * Checks run from three flags down to one, so the most specific match wins. For example, A and
     * C set with B clear fails the ABC, AB and BC tests and returns _4. With all three clear,
     * every test fails and _0 is returned.
     */
    public ResourceLocation m_5478_(AbstractSkeleton entity) {
        if(((SecondRounderSkeletonEntity)entity).isSkinA() && ((SecondRounderSkeletonEntity)entity).isSkinB() && ((SecondRounderSkeletonEntity)entity).isSkinC()) {
            return LOCATION_ABC;
        } else if(((SecondRounderSkeletonEntity)entity).isSkinA() && ((SecondRounderSkeletonEntity)entity).isSkinB()) {
            return LOCATION_AB;
        } else if(((SecondRounderSkeletonEntity)entity).isSkinB() && ((SecondRounderSkeletonEntity)entity).isSkinC()) {
            return LOCATION_BC;
        } else if(((SecondRounderSkeletonEntity)entity).isSkinA() && ((SecondRounderSkeletonEntity)entity).isSkinC()) {
            return LOCATION_AC;
        } else if(((SecondRounderSkeletonEntity)entity).isSkinA()) {
            return LOCATION_A;
        } else if(((SecondRounderSkeletonEntity)entity).isSkinB()) {
            return LOCATION_B;
        } else if(((SecondRounderSkeletonEntity)entity).isSkinC()) {
            return LOCATION_C;
        }
        return LOCATION;
    }

    /**
     * This override only redirects to scale, which applies the size factor and then the superclass
     * step.
     */
    @Override
    protected void m_7546_(AbstractSkeleton entity, PoseStack poseStack, float partialTick) {
        this.scale((AbstractSkeleton)entity, poseStack, partialTick);
    }
}
