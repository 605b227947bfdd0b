/*
 * Draws one part entity of the war python with the python body model and a single texture, at a
 * constant light level of 8 and with a narrowed rule for when its name tag shows.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.jerotesvillage.entity.Part.BasePartLivingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class WarPythonPartRenderer extends LivingEntityRenderer<BasePartLivingEntity, Modelwar_python_body<BasePartLivingEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/war_python.png");

    public WarPythonPartRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelwar_python_body<>(pContext.m_174023_(Modelwar_python_body.LAYER_LOCATION)), 0.5F);
    }

    /**
     * Java binds && before ||, so this reads: the superclass allows it, and either m_6052_ is
     * true, or m_8077_ is true and this part is the entity held in f_114476_.f_114359_.
     */
    protected boolean m_6512_(BasePartLivingEntity pLivingEntity) {
        return super.m_6512_(pLivingEntity) && (pLivingEntity.m_6052_() || pLivingEntity.m_8077_() && pLivingEntity == this.f_114476_.f_114359_);
    }

    /**
     * Ignores both arguments: every part gets 8, whatever the block light at its position.
     */
    protected int m_6086_(BasePartLivingEntity pLivingTextureProvider, BlockPos pLivingAtPos) {
        return 8;
    }

    @Override
    public ResourceLocation m_5478_(BasePartLivingEntity pEntity) {
        return LOCATION;
    }

}
