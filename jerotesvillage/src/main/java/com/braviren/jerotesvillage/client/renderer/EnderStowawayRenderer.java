/*
 * Renders the ender stowaway with the vanilla enderman model plus the vanilla eyes and
 * carried-block layers, under its own texture. Before each draw, the model's two flags are copied
 * from the entity. While m_32531_ is true, m_7860_ returns a small random horizontal offset, drawn
 * fresh on each call.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CarriedBlockLayer;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EnderStowawayRenderer extends MobRenderer<EnderMan, EndermanModel<EnderMan>> {
    private static final ResourceLocation ENDERMAN_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ender_stowaway.png");
    /**
     * There is one random source per renderer instance, read only by m_7860_.
     */
    private final RandomSource random = RandomSource.m_216327_();

    public EnderStowawayRenderer(EntityRendererProvider.Context context) {
        super(context, new EndermanModel(context.m_174023_(ModelLayers.f_171142_)), 0.5F);
        // The eyes layer is added before the carried-block layer, so it draws first.
        this.m_115326_((RenderLayer) new EnderEyesLayer(this));
        this.m_115326_((RenderLayer) new CarriedBlockLayer(this, context.m_234597_()));
    }

    @Override
    public void m_7392_(EnderMan enderMan, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BlockState carriedBlock = enderMan.m_32530_();
        // The model from m_7200_ is cast to EndermanModel so its two flags can be written.
        EndermanModel endermanModel = (EndermanModel)this.m_7200_();
        // The flag is true whenever m_32530_ returns a block state, and false when it returns
        // null.
        endermanModel.f_102576_ = carriedBlock != null;
        // Both flags are written before super, because one model serves every entity this renderer
        // draws. Without this, the values left by the previously drawn enderman would show.
        endermanModel.f_102577_ = enderMan.m_32531_();
        super.m_7392_(enderMan, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    public Vec3 m_7860_(EnderMan enderMan, float partialTicks) {
        if (enderMan.m_32531_()) {
            double spread = 0.02D;
            // Each horizontal part is a sample from the random source times 0.02, with y fixed at
            // 0. For example, samples 1.0 and -0.5 give (0.02, 0, -0.01).
            return new Vec3(this.random.m_188583_() * 0.02D, 0.0D, this.random.m_188583_() * 0.02D);
        } else {
            // When m_32531_ is false, the base class supplies the offset.
            return super.m_7860_(enderMan, partialTicks);
        }
    }


    public ResourceLocation m_5478_(EnderMan enderMan) {
        return ENDERMAN_LOCATION;
    }
}
