/*
 * Draws SecondRounderGolemEntity with a base Modelsecond_rounder_golem plus six layers registered
 * through m_115326_. One crackiness layer gets only the renderer. The other five each get their
 * own freshly baked copy of the same model layer, and three of them are also paired with a sword,
 * back-sword or cloak texture. m_7546_ applies 1.7 on every axis before the inherited step, and
 * m_6441_ returns zero for every golem. m_5478_ always returns the plain golem texture, so any
 * visual variation comes only from the layers.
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
    private static final ResourceLocation GOLEM_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem.png");
    /**
     * None of these four textures is returned by m_5478_. Each one is handed to exactly one layer
     * in the constructor.
     */
    private static final ResourceLocation SWORD_GOLEM_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_sword.png");
    private static final ResourceLocation SWORD_BACK_GOLEM_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_sword_back.png");
    private static final ResourceLocation SWORD_FIRE_CLOAK_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_fire_cloak.png");
    private static final ResourceLocation SWORD_POISON_CLOAK_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_poison_cloak.png");

    public SecondRounderGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 1.7F);
        // Layers are appended in the order they are added here. The crackiness layer receives no
        // model instance of its own, only the renderer.
        this.m_115326_(new SecondRounderGolemCrackinessLayer(this));
        // This and each following layer bakes a separate Modelsecond_rounder_golem from the same
        // LAYER_LOCATION instead of sharing the main model instance.
        this.m_115326_(new SecondRounderGolemBreathLayer<>(this,  new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));
        this.m_115326_(new SecondRounderGolemBackSwordLayer<>(this,  new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_BACK_GOLEM_LOCATION));
        this.m_115326_(new SecondRounderGolemSwordLayer<>(this,  new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_GOLEM_LOCATION));
        // SecondRounderGolemCloakLayer is registered twice. The two registrations differ only in
        // the texture passed: fire cloak here, poison cloak on the next line.
        this.m_115326_(new SecondRounderGolemCloakLayer<>(this,  new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_FIRE_CLOAK_LOCATION));
        this.m_115326_(new SecondRounderGolemCloakLayer<>(this,  new Modelsecond_rounder_golem<>(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_POISON_CLOAK_LOCATION));
    }

    @Override
    protected void m_7546_(SecondRounderGolemEntity entity, PoseStack pPoseStack, float partialTick) {
        pPoseStack.m_85841_(1.7F, 1.7F, 1.7F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    protected float m_6441_(SecondRounderGolemEntity pLivingEntity) {
        // Returns 0 for every golem, ignoring the entity's state entirely.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderGolemEntity pEntity) {
        return GOLEM_LOCATION;
    }
}
