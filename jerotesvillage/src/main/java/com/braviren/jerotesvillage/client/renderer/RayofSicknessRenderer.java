/*
 * Draws the sickness-ray projectile as an item sprite held facing the viewer. The item comes from
 * the entity's ItemSupplier side, and the returned texture is the ray_of_sickness item image. Size
 * and full-bright lighting are chosen when the renderer is built.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Magic.ViciousMockeryEntity;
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

public class RayofSicknessRenderer<T extends ViciousMockeryEntity> extends EntityRenderer<T> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage:textures/item/ray_of_sickness.png");
    private final ItemRenderer itemRenderer;
    private final float scale;
    /**
     * When true, block light is forced to its maximum, so the sprite glows independent of its
     * surroundings.
     */
    private final boolean fullBright;

    public RayofSicknessRenderer(EntityRendererProvider.Context pContext, float pScale, boolean pFullBright) {
        super(pContext);
        this.itemRenderer = pContext.m_174025_();
        this.scale = pScale;
        this.fullBright = pFullBright;
    }

    /**
     * Defaults: normal size and the world's own lighting.
     */
    public RayofSicknessRenderer(EntityRendererProvider.Context pContext) {
        this(pContext, 1.0F, false);
    }

    @Override
    protected int m_6086_(T pEntity, BlockPos pPos) {
        return this.fullBright ? 15 : super.m_6086_(pEntity, pPos);
    }

    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Hidden for the first two ticks if the viewer is nearer than 3.5 blocks. Example: tick 0
        // at 3 blocks gives 9.0, below 12.25, so nothing is drawn. Tick 2 is drawn at any
        // distance.
        if (pEntity.f_19797_ >= 2 || !(this.f_114476_.f_114358_.m_90592_().m_20280_(pEntity) < 12.25D)) {
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(this.scale, this.scale, this.scale);
            // Multiplying by the camera orientation and then half-turning about Y makes the flat
            // item face the camera from any angle.
            pPoseStack.m_252781_(this.f_114476_.m_253208_());
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            // Drawn in ground display mode at the supplied light. A non-ItemSupplier entity fails
            // at this cast.
            this.itemRenderer.m_269128_(((ItemSupplier)pEntity).m_7846_(), ItemDisplayContext.GROUND, pPackedLight, OverlayTexture.f_118083_, pPoseStack, pBuffer, pEntity.m_9236_(), pEntity.m_19879_());
            pPoseStack.m_85849_();
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        }
    }

    @Override
    public ResourceLocation m_5478_(ViciousMockeryEntity pEntity) {
        return TEXTURE_LOCATION;
    }
}
