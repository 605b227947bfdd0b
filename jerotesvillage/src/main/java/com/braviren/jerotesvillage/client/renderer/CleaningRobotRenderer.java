/*
 * Renders the cleaning robot with a texture and a light value that both follow isOn. When on, it
 * uses the lit texture and 15; when off, the plain texture and 0.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelcleaning_robot;
import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class CleaningRobotRenderer extends MobRenderer<CleaningRobotEntity, Modelcleaning_robot<CleaningRobotEntity>> {
    private static final ResourceLocation ON_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/cleaning_robot_on.png");
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/cleaning_robot.png");

    public CleaningRobotRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelcleaning_robot<>(context.m_174023_(Modelcleaning_robot.LAYER_LOCATION)), 0.75F);

    }

    /**
     * The block position is ignored, so only the robot's on state decides the value, never its
     * surroundings.
     */
    protected int m_6086_(CleaningRobotEntity entity, BlockPos blockPos) {
        if(entity.isOn()){
            return 15;
        }
        return 0;
    }

    protected float m_6441_(CleaningRobotEntity entity) {
        // Returns 0.0F for every robot, whatever its state.
        return 0.0F;
    }

    public ResourceLocation m_5478_(CleaningRobotEntity entity) {
        // isOn is checked here and in m_6086_, so the lit texture and the value 15 always appear
        // together.
        if(entity.isOn()){
            return ON_LOCATION;
        }
        return LOCATION;
    }
}
