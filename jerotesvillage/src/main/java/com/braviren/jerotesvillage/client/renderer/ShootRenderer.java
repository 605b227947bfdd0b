/*
 * Draws a projectile entity as an item sprite turned toward the camera, optionally scaled and lit
 * at full brightness, then hands off to the base EntityRenderer. The short constructor picks scale
 * 1 and full brightness.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemDisplayContext;

public class ShootRenderer<T extends Projectile> extends EntityRenderer<T> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage:textures/item/villager_metal_ingot.png");
    private final ItemRenderer itemRenderer;
    private final float scale;
    /**
     * When true, the light lookup returns 15, the top of the block-light scale, so the item stays
     * lit regardless of its surroundings.
     */
    private final boolean fullBright;

    public ShootRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public ShootRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0F, true);
    }

    protected int m_6086_(T entity, BlockPos blockPos) {
        return this.fullBright ? 15 : super.m_6086_(entity, blockPos);
    }

    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Skip rendering for the first ticks while the projectile is still close to the camera
        if (entity.f_19797_ >= 2 || !(this.f_114476_.f_114358_.m_90592_().m_20280_(entity) < 12.25D)) {
            poseStack.m_85836_();
            poseStack.m_85841_(this.scale, this.scale, this.scale);
            // Applying the camera rotation and then a 180° turn keeps the item facing the viewer.
            poseStack.m_252781_(this.f_114476_.m_253208_());
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            itemRenderer.m_269128_(entity.m_7846_(), ItemDisplayContext.GROUND,packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
            poseStack.m_85849_();
            // This shift is applied after the pop, so the base renderer receives the stack offset
            // by 0.125 minus half the entity height. For example, a 0.25-tall entity gets an
            // offset of 0.
            poseStack.m_85837_(0.0D, 0.125D - entity.m_20206_() / 2.0F, 0.0D);
            super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        }
    }

    public ResourceLocation m_5478_(Projectile entity) {
        return TEXTURE_LOCATION;
    }
}
