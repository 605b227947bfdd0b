/*
 * Draws the second rounder golem boss from one model class reused by six extra layers, each built
 * from the same LAYER_LOCATION. Crackiness, breath, back sword, sword, fire cloak and poison cloak
 * layers are registered in that order, and layers added earlier are drawn first. m_7546_ enlarges
 * the pose by 1.7, m_6441_ is fixed at zero, and the base texture never changes.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SecondRounderGolemBackSwordLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemBreathLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemCloakLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemCrackinessLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemSwordLayer;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.entity.Boss.biome.SecondRounderGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderGolemRenderer extends MobRenderer<SecondRounderGolemEntity, Modelsecond_rounder_golem<SecondRounderGolemEntity>> {
    /**
     * SWORD_GOLEM_LOCATION points at the same file that SecondRounderGolemSwordRenderer uses as
     * its own texture.
     */
    private static final ResourceLocation GOLEM_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem.png");
    private static final ResourceLocation SWORD_GOLEM_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_sword.png");
    private static final ResourceLocation SWORD_BACK_GOLEM_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_sword_back.png");
    private static final ResourceLocation SWORD_FIRE_CLOAK_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_fire_cloak.png");
    private static final ResourceLocation SWORD_POISON_CLOAK_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_poison_cloak.png");

    public SecondRounderGolemRenderer(EntityRendererProvider.Context context) {
        // The third constructor argument, 1.7, matches the scale factor used in m_7546_.
        super(context, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 1.7F);
        this.m_115326_(new SecondRounderGolemCrackinessLayer(this));
        // Every layer except crackiness gets a freshly baked model, so the layers do not share
        // model state with the main model or with each other.
        this.m_115326_(new SecondRounderGolemBreathLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));
        this.m_115326_(new SecondRounderGolemBackSwordLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_BACK_GOLEM_LOCATION));
        this.m_115326_(new SecondRounderGolemSwordLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_GOLEM_LOCATION));
        // The same cloak layer class is added twice, once with the fire texture and once with the
        // poison texture.
        this.m_115326_(new SecondRounderGolemCloakLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_FIRE_CLOAK_LOCATION));
        this.m_115326_(new SecondRounderGolemCloakLayer<>(this, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_POISON_CLOAK_LOCATION));
    }

    protected void m_7546_(SecondRounderGolemEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.7F, 1.7F, 1.7F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    /**
     * Returns 0 for every golem, whatever its state.
     */
    protected float m_6441_(SecondRounderGolemEntity pAnimatable) {
        return 0.0F;
    }

    public ResourceLocation m_5478_(SecondRounderGolemEntity entity) {
        return GOLEM_LOCATION;
    }
}
