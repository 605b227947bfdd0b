/*
 * Draws SecondRounderSkeletonEntity through SkeletonRenderer. Every AbstractSkeleton or
 * LivingEntity it receives is cast to SecondRounderSkeletonEntity, so registering it for any other
 * entity type makes those casts throw ClassCastException. m_7546_ forwards to scale, which picks
 * 1.75 on every axis for giant skeletons and 1.05 otherwise, then calls the inherited m_7546_.
 * m_5478_ maps the three flags isSkinA, isSkinB and isSkinC to one of eight textures.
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
     * The file suffixes map to flag sets as follows: 0 means no flags, 1 means A+B+C, 2 means A+B,
     * 3 means B+C, 4 means A+C, 5 means A only, 6 means B only and 7 means C only.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_0.png");
    private static final ResourceLocation LOCATION_ABC = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_1.png");
    private static final ResourceLocation LOCATION_AB = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_2.png");
    private static final ResourceLocation LOCATION_BC = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_3.png");
    private static final ResourceLocation LOCATION_AC = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_4.png");
    private static final ResourceLocation LOCATION_A = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_5.png");
    private static final ResourceLocation LOCATION_B = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_6.png");
    private static final ResourceLocation LOCATION_C = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_skeleton_7.png");

    public SecondRounderSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171236_, ModelLayers.f_171238_, ModelLayers.f_171239_);
    }

    /**
     * This method is not an override; it is reached only through m_7546_ below. The superclass
     * m_7546_ is called after the factor is pushed, so any inherited transform stacks on top of
     * 1.75 or 1.05.
     */
    protected void scale(AbstractSkeleton entity, PoseStack stack, float partialTickTime) {
        if(((SecondRounderSkeletonEntity)entity).isGiant()) {
            stack.m_85841_(1.75F, 1.75F, 1.75F);
        } else {
            stack.m_85841_(1.05F, 1.05F, 1.05F);
        }
        super.m_7546_(entity, stack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(AbstractSkeleton pEntity) {
        // The checks run from most flags set to fewest, so the three-flag test must come first.
        // Otherwise a skeleton with all three flags would stop at the A-and-B branch and get
        // texture 2 instead of 1. For example, with A false and B and C true, the first two tests
        // fail and LOCATION_BC is returned.
        if(((SecondRounderSkeletonEntity)pEntity).isSkinA() && ((SecondRounderSkeletonEntity)pEntity).isSkinB() && ((SecondRounderSkeletonEntity)pEntity).isSkinC()) {
            return LOCATION_ABC;
        }else if(((SecondRounderSkeletonEntity)pEntity).isSkinA() && ((SecondRounderSkeletonEntity)pEntity).isSkinB()) {
            return LOCATION_AB;
        }else if(((SecondRounderSkeletonEntity)pEntity).isSkinB() && ((SecondRounderSkeletonEntity)pEntity).isSkinC()) {
            return LOCATION_BC;
        }else if(((SecondRounderSkeletonEntity)pEntity).isSkinA() && ((SecondRounderSkeletonEntity)pEntity).isSkinC()) {
            return LOCATION_AC;
        }else if(((SecondRounderSkeletonEntity)pEntity).isSkinA()) {
            return LOCATION_A;
        }else if(((SecondRounderSkeletonEntity)pEntity).isSkinB()) {
            return LOCATION_B;
        }else if(((SecondRounderSkeletonEntity)pEntity).isSkinC()) {
            return LOCATION_C;
        }
        // Reached only when none of the three flags is set.
        return LOCATION;
    }

    @Override
    protected void m_7546_(LivingEntity entity, PoseStack stack, float partialTickTime) {
        // Routes the generic LivingEntity call to scale. The cast is needed because scale's
        // parameter type is AbstractSkeleton.
        this.scale((AbstractSkeleton)entity, stack, partialTickTime);
    }
}
