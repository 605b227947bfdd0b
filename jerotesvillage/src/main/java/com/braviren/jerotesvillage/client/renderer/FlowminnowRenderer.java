/*
 * Renders the flowminnow with one fixed texture and a 0.3-block shadow. Its rotation setup adds a
 * constant yaw sway on every frame. After the air tick count reaches 100, a 50-tick ramp shifts
 * the fish and rolls it onto its side.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelflowminnow;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.FlowminnowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class FlowminnowRenderer extends MobRenderer<FlowminnowEntity, Modelflowminnow<FlowminnowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fish/flowminnow.png");
    public FlowminnowRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelflowminnow<>(context.m_174023_(Modelflowminnow.LAYER_LOCATION)), 0.3F);
    }

    @Override
    protected void m_7546_(FlowminnowEntity fishEntity, PoseStack matrixStack, float partialTickTime) {
        matrixStack.m_85841_(1.0F,1.0F,1.0F);
        super.m_7546_(fishEntity, matrixStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(FlowminnowEntity fishEntity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(FlowminnowEntity fishEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(fishEntity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Sway angle in degrees: the amplitude is 4.3 and the phase advances 0.6 radians per tick,
        // so one full swing takes about 10.5 ticks; at ageInTicks 0 the angle is 0.
        float f = 4.3F * Mth.m_14031_(0.6F * ageInTicks);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(f));
        int airTick = fishEntity.getAirTick();
        // Tilt the fish onto its side while it is out of water
        if (airTick>=100) {
            // ps ramps from 0 to 1 over 50 ticks and then holds. For example, airTick 100 gives 0;
            // 125 gives 0.5, which means a 0.05 shift on each axis and a 45-degree roll; 150 or
            // more gives 1 and a full 90-degree roll.
            float ps = (float)Math.min(airTick-100,50)/50;
            poseStack.m_252880_(0.1F*ps, 0.1F*ps, -0.1F*ps);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * ps));
        }
    }
}
