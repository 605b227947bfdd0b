/*
 * Draws the virtual cave cockroach with a size-driven scale and texture, plus random-color, saddle
 * and chest layers. On each frame m_7392_ sets f_114477_ from getSize, and m_7546_ scales the
 * model by the same getSize factor. m_5478_ picks one of eight textures from getSizeLike and
 * m_6162_, unless the cute option or the exact name swaps in the friend texture. Geometry
 * therefore follows getSize while texture choice follows getSizeLike.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ChestLayer;
import com.braviren.jerotesvillage.client.layer.VirtualCaveCockroachRandomColorLayer;
import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_cockroach;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class VirtualCaveCockroachRenderer extends MobRenderer<VirtualCaveCockroachEntity, Modelvirtual_cave_cockroach<VirtualCaveCockroachEntity>> {
    private static final ResourceLocation LOCATION_SMALL = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small.png");

    private static final ResourceLocation LOCATION_MEDIUM = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium.png");

    private static final ResourceLocation LOCATION_LARGE = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large.png");

    private static final ResourceLocation LOCATION_GIANT = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant.png");

    private static final ResourceLocation LOCATION_SMALL_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small_baby.png");

    private static final ResourceLocation LOCATION_MEDIUM_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium_baby.png");

    private static final ResourceLocation LOCATION_LARGE_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large_baby.png");

    private static final ResourceLocation LOCATION_GIANT_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant_baby.png");

    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_saddle.png");

    private static final ResourceLocation CHEST_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_chest.png");

    private static final ResourceLocation FRIEND_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_friend.png");



    public VirtualCaveCockroachRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelvirtual_cave_cockroach<>(pContext.m_174023_(Modelvirtual_cave_cockroach.LAYER_LOCATION)), 0.3F);
        this.m_115326_(new VirtualCaveCockroachRandomColorLayer<>(this, new Modelvirtual_cave_cockroach<>(pContext.m_174023_(Modelvirtual_cave_cockroach.LAYER_LOCATION))));
        this.m_115326_(new SaddleLayer<>(this, new Modelvirtual_cave_cockroach<>(pContext.m_174023_(Modelvirtual_cave_cockroach.LAYER_LOCATION)), SADDLE_LOCATION));
        // The chest layer uses the bright land beast model, not the cockroach model, with the
        // cockroach chest texture.
        this.m_115326_(new ChestLayer<>(this, new Modelbright_land_beast<>(pContext.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), CHEST_LOCATION));
    }

    /**
     * Returns 180 for every entity, whatever its size or state.
     */
    protected float m_6441_(VirtualCaveCockroachEntity pLivingEntity) {
        return 180.0F;
    }

    /**
     * f_114477_ is set before the superclass render so this frame uses it: 0.1 times getSize, e.g.
     * size 5 gives 0.5 and size 10 gives 1.0. It is reassigned on every call, so it follows size
     * changes at once.
     */
    @Override
    public void m_7392_(VirtualCaveCockroachEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        this.f_114477_ = (float) 0.1 * entityIn.getSize();
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    /**
     * Uniform scale of 0.1 times getSize on each axis, the same factor used for f_114477_; size 10
     * draws the model at its built size, size 5 at half.
     */
    @Override
    protected void m_7546_(VirtualCaveCockroachEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_((float) 0.1 * pLivingEntity.getSize(), (float) 0.1 * pLivingEntity.getSize(), (float) 0.1 * pLivingEntity.getSize());
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(VirtualCaveCockroachEntity pEntity) {
        // The display name goes through ChatFormatting.m_126649_ first, and equals makes the match
        // below exact and case-sensitive.
        String s = ChatFormatting.m_126649_(pEntity.m_7755_().getString());
        // The cute config option or the name "Insectophobia" switches to the friendly texture
        if (!MainConfig.VirtualCaveCockroachCute && !"Insectophobia".equals(s)) {
            // Thresholds run from largest down and the first match wins: above 3 is giant, above 2
            // large, above 1 medium, and 1 or less, including zero or negative values, falls to
            // small. A value of exactly 3 gives large, and exactly 2 gives medium.
            if (pEntity.getSizeLike() > 3){
                // Within each band, m_6162_ being true picks that band's baby texture.
                if (pEntity.m_6162_()) {
                    return LOCATION_GIANT_BABY;
                }
                else {
                    return LOCATION_GIANT;
                }
            }
            else if (pEntity.getSizeLike() > 2){
                if (pEntity.m_6162_()) {
                    return LOCATION_LARGE_BABY;
                }
                else {
                    return LOCATION_LARGE;
                }
            }
            else if (pEntity.getSizeLike() > 1){
                if (pEntity.m_6162_()) {
                    return LOCATION_MEDIUM_BABY;
                }
                else {
                    return LOCATION_MEDIUM;
                }
            }
            else{
                if (pEntity.m_6162_()) {
                    return LOCATION_SMALL_BABY;
                }
                else {
                    return LOCATION_SMALL;
                }
            }
        }
        // Reached only when the cute option is on or the name matches; size and m_6162_ are then
        // ignored.
        return FRIEND_LOCATION;

    }

}
