/*
 * Renders dust moths, choosing size and shadow by whether the moth is a queen, and the texture
 * from its age, pupa state and colour flags. The shadow radius is a single renderer field shared
 * by every moth drawn with this renderer. For that reason it is rewritten before each render call
 * rather than set once.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeldust_moth;
import com.braviren.jerotesvillage.entity.Animal.DustMothEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DustMothRenderer extends MobRenderer<DustMothEntity, Modeldust_moth<DustMothEntity>> {
    private static final ResourceLocation LOCATION_BROWN = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_brown.png");
    private static final ResourceLocation LOCATION_PINK = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_pink.png");
    private static final ResourceLocation LOCATION_PUPA = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_pupa.png");
    private static final ResourceLocation LOCATION_WHITE = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_white.png");
    private static final ResourceLocation LOCATION_BROWN_BABY = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_brown_baby.png");
    private static final ResourceLocation LOCATION_PINK_BABY = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_pink_baby.png");
    private static final ResourceLocation LOCATION_WHITE_BABY = new ResourceLocation("jerotesvillage","textures/entity/dust_moth_white_baby.png");
    public DustMothRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modeldust_moth<>(pContext.m_174023_(Modeldust_moth.LAYER_LOCATION)), 0.3F);
    }

    @Override
    protected float m_6441_(DustMothEntity dustMothEntity) {
        // A death flip of 180 degrees turns the dying moth fully upside down rather than onto its
        // side.
        return 180.0F;
    }

    @Override
    protected void m_7546_(DustMothEntity dustMothEntity, PoseStack matrixStackIn, float partialTickTime) {
        // Queens draw at 1.2 times model size and other moths at 0.8, so a queen appears 1.5 times
        // as large.
        if(dustMothEntity.isQueen()){
            matrixStackIn.m_85841_(1.2F, 1.2F, 1.2F);
        }else {
            matrixStackIn.m_85841_(0.8F, 0.8F, 0.8F);
        }
        super.m_7546_(dustMothEntity, matrixStackIn, partialTickTime);
    }

    @Override
    public void m_7392_(DustMothEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        if(entityIn.isQueen()){
            // This must be set before super.render, which reads the shadow radius during the same
            // call. The 0.3 passed to the constructor is overwritten on the first frame.
            this.f_114477_ = 0.3F;
        }else {
            this.f_114477_ = 0.2F;
        }

        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(DustMothEntity dustMothEntity) {
        // The pupa check applies only to babies, so an adult with the pupa flag still gets a
        // colour texture. Colour flags are tested in order, so A wins over B when both are set,
        // and a moth with neither flag is white.
        if(dustMothEntity.m_6162_()){
            if(dustMothEntity.isPupa()){
                return LOCATION_PUPA;
            }else if(dustMothEntity.isColorA()){
                return LOCATION_BROWN_BABY;
            }else if(dustMothEntity.isColorB()){
                return LOCATION_PINK_BABY;
            }else{
                return LOCATION_WHITE_BABY;
            }
        }else {
            if(dustMothEntity.isColorA()){
                return LOCATION_BROWN;
            }else if(dustMothEntity.isColorB()){
                return LOCATION_PINK;
            }else{
                return LOCATION_WHITE;
            }
        }

    }
}
