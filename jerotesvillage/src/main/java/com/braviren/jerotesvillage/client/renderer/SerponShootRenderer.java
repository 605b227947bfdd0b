/*
 * Draws the serpon shot as a camera-facing item sprite, using whatever item the entity supplies.
 * It reports the fire charge image as its texture. The scale and full-bright choice come from the
 * constructor, with one-to-one size and world light as defaults.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.SerponShootEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

public class SerponShootRenderer<T extends SerponShootEntity> extends EntityRenderer<T> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("textures/item/fire_charge.png");
    /**
     * Squared distance of 3.5 blocks, the same value as the literal in the visibility test.
     */
    private static final float MIN_CAMERA_DISTANCE_SQUARED = 12.25F;
    private final ItemRenderer itemRenderer;
    private final float scale;
    private final boolean fullBright;

    public SerponShootRenderer(EntityRendererProvider.Context pContext, float pScale, boolean pFullBright) {
        super(pContext);
        this.itemRenderer = pContext.m_174025_();
        this.scale = pScale;
        this.fullBright = pFullBright;
    }

    public SerponShootRenderer(EntityRendererProvider.Context pContext) {
        this(pContext, 1.0F, false);
    }

    @Override
    protected int m_6086_(T pEntity, BlockPos pPos) {
        // Returning 15 pins block light at the maximum, so the shot stays bright in dark caves.
        // Sky light is still taken from the world.
        return this.fullBright ? 15 : super.m_6086_(pEntity, pPos);
    }

    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Drawing waits only while the shot is both young (tickCount 0 or 1) and close to the
        // camera entity. For example, at tickCount 1 and 1.5 blocks, 2.25 < 12.25, so it is
        // hidden. Once either condition fails, it draws.
        if (pEntity.f_19797_ >= 2 || !(this.f_114476_.f_114358_.m_90592_().m_20280_(pEntity) < 12.25D)) {
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(this.scale, this.scale, this.scale);
            // Camera orientation then a 180 degree Y turn keeps the sprite facing the viewer.
            pPoseStack.m_252781_(this.f_114476_.m_253208_());
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            // Throws if the entity does not implement ItemSupplier. The item renderer draws from
            // the item's own model.
            this.itemRenderer.m_269128_(((ItemSupplier)pEntity).m_7846_(), ItemDisplayContext.GROUND, pPackedLight, OverlayTexture.f_118083_, pPoseStack, pBuffer, pEntity.m_9236_(), pEntity.m_19879_());
            pPoseStack.m_85849_();
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        }
    }

    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return TEXTURE_LOCATION;
    }
}
