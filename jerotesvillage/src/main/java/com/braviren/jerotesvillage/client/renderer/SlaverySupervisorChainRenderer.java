/*
 * Draws a chain mob whose base pass returns NULL_LOCATION, while the chain texture LOCATION is
 * applied only by a ClothesLayer over a second Modelslavery_supervisor_chain. Each entity uses its
 * own getSize() factor and has no shadow. m_6441_ always yields 0, and m_5936_ answers true when
 * m_6084_() holds and a prisoner is set.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ClothesLayer;
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor_chain;
import com.braviren.jerotesvillage.entity.Other.SlaverySupervisorChainEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SlaverySupervisorChainRenderer extends MobRenderer<SlaverySupervisorChainEntity, Modelslavery_supervisor_chain<SlaverySupervisorChainEntity>> {
    private static final ResourceLocation LOCATION= new ResourceLocation("jerotesvillage:textures/entity/slavery_supervisor_chain.png");
    private static final ResourceLocation NULL_LOCATION= new ResourceLocation("jerotesvillage:textures/entity/null.png");

    public SlaverySupervisorChainRenderer(EntityRendererProvider.Context context) {
        // A 0.0F shadow radius is passed to the superclass.
        super(context, new Modelslavery_supervisor_chain<>(context.m_174023_(Modelslavery_supervisor_chain.LAYER_LOCATION)), 0.0F);
        // The layer gets its own model instance from the same LAYER_LOCATION, and it is the only
        // place LOCATION is used.
        this.m_115326_(new ClothesLayer<>(this, new Modelslavery_supervisor_chain<>(context.m_174023_(Modelslavery_supervisor_chain.LAYER_LOCATION)), LOCATION));
    }

    @Override
    protected void m_7546_(SlaverySupervisorChainEntity entity, PoseStack poseStack, float ticks) {
        // The factor is read from the entity on each call and goes to all three axes, so a
        // getSize() of 2 gives 2 on x, y and z; super then continues on the same stack.
        poseStack.m_85841_(entity.getSize(),entity.getSize(),entity.getSize());
        super.m_7546_(entity, poseStack, ticks);
    }
    @Override
    protected boolean m_5936_(SlaverySupervisorChainEntity entity) {
        // Because && binds tighter than ||, this reads (m_6084_() && getPrisoner() != null) ||
        // super.m_5936_(entity), so the superclass is consulted only when that pair is false.
        return entity.m_6084_()  && entity.getPrisoner()!=null || super.m_5936_(entity);
    }

    @Override
    protected float m_6441_(SlaverySupervisorChainEntity entity) {
        // Returns 0.0F for every entity, ignoring its state.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SlaverySupervisorChainEntity entity) {
        // The base texture is NULL_LOCATION for all entities; the visible chain depends on the
        // ClothesLayer added in the constructor.
        return NULL_LOCATION;
    }
}
