/*
 * Renders SecondRounderSkeletonEntity on the skeleton renderer with one extra
 * WickedRidiculeCallsEyesLayer. The texture is chosen from three flags, isSkinA, isSkinB and
 * isSkinC, mapped onto eight files. Size and the shadow field f_114477_ follow isGiant(): 1.75 and
 * 0.9 for giants, 1.05 and 0.53 otherwise. The m_7546_ and m_7392_ overrides cast and forward into
 * scale and render, so every path casts to SecondRounderSkeletonEntity and the renderer must only
 * be registered for that type.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WickedRidiculeCallsEyesLayer;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SecondRounderSkeletonRenderer extends SkeletonRenderer {

    /**
     * This is the fallback texture used when none of the three skin flags is set. The suffixes of
     * the other constants name the flags each file covers.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_0.png");
    private static final ResourceLocation LOCATION_ABC = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_1.png");
    private static final ResourceLocation LOCATION_AB = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_2.png");
    private static final ResourceLocation LOCATION_BC = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_3.png");
    private static final ResourceLocation LOCATION_AC = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_4.png");
    private static final ResourceLocation LOCATION_A = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_5.png");
    private static final ResourceLocation LOCATION_B = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_6.png");
    private static final ResourceLocation LOCATION_C = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_skeleton_7.png");

    private static final ResourceLocation WICKED_RIDICULE_CALLS_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wicked_ridicule_calls_second_rounder_skeleton_eye.png");

    public SecondRounderSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171236_, ModelLayers.f_171238_, ModelLayers.f_171239_);
        this.m_115326_(new WickedRidiculeCallsEyesLayer<>(this, WICKED_RIDICULE_CALLS_LOCATION));
    }

    protected void scale(AbstractSkeleton entity, PoseStack poseStack, float partialTick) {
        // The size is decided on each call from the entity being drawn, since one renderer serves
        // both giant and normal skeletons.
        if (((SecondRounderSkeletonEntity)entity).isGiant()){
            poseStack.m_85841_(1.75f, 1.75f, 1.75f);
        }
        else {
            poseStack.m_85841_(1.05f, 1.05f, 1.05f);
        }
        super.m_7546_(entity, poseStack, partialTick);
    }

    public void render(AbstractSkeleton entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (((SecondRounderSkeletonEntity)entity).isGiant()){
            // The value is reset on every call because one renderer instance draws all skeletons
            // of this type. Otherwise the last giant's 0.9 would stay for normal ones.
            this.f_114477_ = 0.9f;
        }
        else {
            this.f_114477_ = 0.53F;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(AbstractSkeleton pEntity) {

        // The checks run from most flags to fewest, so the three-flag case must come first. If the
        // AB test came before it, an entity with all three flags would get LOCATION_AB. The eight
        // branches cover each combination of the flags exactly once.
        if (((SecondRounderSkeletonEntity)pEntity).isSkinA() && ((SecondRounderSkeletonEntity)pEntity).isSkinB() && ((SecondRounderSkeletonEntity)pEntity).isSkinC()){
            return LOCATION_ABC;
        }

        if (((SecondRounderSkeletonEntity)pEntity).isSkinA() && ((SecondRounderSkeletonEntity)pEntity).isSkinB()){
            return LOCATION_AB;
        }

        if (((SecondRounderSkeletonEntity)pEntity).isSkinB() && ((SecondRounderSkeletonEntity)pEntity).isSkinC()){
            return LOCATION_BC;
        }

        if (((SecondRounderSkeletonEntity)pEntity).isSkinA() && ((SecondRounderSkeletonEntity)pEntity).isSkinC()){
            // This is reached only when B is false, because every case with B and another flag
            // returned above. For example, A and C true with B false fails the three earlier tests
            // and returns LOCATION_AC.
            return LOCATION_AC;
        }

        // From here at most one flag is set, since every pair was handled above.
        if (((SecondRounderSkeletonEntity)pEntity).isSkinA()){
            return LOCATION_A;
        }

        if (((SecondRounderSkeletonEntity)pEntity).isSkinB()){
            return LOCATION_B;
        }

        if (((SecondRounderSkeletonEntity)pEntity).isSkinC()){
            return LOCATION_C;
        }

        // All three flags are false.
        return LOCATION;
    }

    @Override
    public void m_7392_(Mob mob, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // All m_7392_ overloads funnel into render, so the giant-dependent shadow is applied
        // whichever signature is used.
        this.render((AbstractSkeleton) mob, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // The inherited scale hook is routed into scale(AbstractSkeleton, ...), which applies the
        // size factor and then calls the parent version.
        this.scale((AbstractSkeleton) entity, poseStack, partialTick);
    }

    public void m_7392_(LivingEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.render((AbstractSkeleton) entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.render((AbstractSkeleton) entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

}
