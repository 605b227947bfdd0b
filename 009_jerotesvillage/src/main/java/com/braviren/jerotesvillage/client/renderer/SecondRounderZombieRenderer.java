/*
 * Draws SecondRounderZombieEntity with the vanilla zombie renderer, adding a skin layer, an eyes
 * layer and a truesight layer, and changing size and f_114477_ by whether the entity is giant. The
 * overriding hooks m_7546_ and m_7392_ only forward to scale() and render(). Those set the size or
 * f_114477_ and then call the parent hook through super, which keeps the forwarding from looping
 * back. Every method casts the Zombie argument to SecondRounderZombieEntity, so this renderer must
 * only be registered for that entity type or the cast throws.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.layer.WickedRidiculeCallsEyesLayer;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Monster.WickedRidiculeCalls.SecondRounderZombieEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class SecondRounderZombieRenderer extends ZombieRenderer
{

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_zombie.png");
        private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/null.png");
    private static final ResourceLocation WICKED_RIDICULE_CALLS_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/wicked_ridicule_calls_eye.png");

    public SecondRounderZombieRenderer(EntityRendererProvider.Context context) {
        // The three ModelLayers entries go straight to ZombieRenderer, which builds the body and
        // armor models from them.
        super(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
        this.m_115326_(new SkinEntityBodyLayer<>(this, new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)), "second_rounder_zombie"));
        this.m_115326_(new WickedRidiculeCallsEyesLayer<>(this, WICKED_RIDICULE_CALLS_LOCATION));
        this.m_115326_(new TruesightLayer<>(this));
    }


    protected void scale(Zombie entity, PoseStack poseStack, float partialTick) {
        // Example: a giant is scaled to 1.75 on each axis and any other entity to 1.05.
        if (((SecondRounderZombieEntity)entity).isGiant()) {
            poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        } else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        }

        // This must stay super.m_7546_. this.m_7546_ forwards back to scale(), which would recurse
        // until the stack overflows.
        super.m_7546_(entity, poseStack, partialTick);
    }

    public void render(Zombie entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (((SecondRounderZombieEntity)entity).isGiant()) {
            // f_114477_ is one field on the renderer, shared by every entity it draws, so it is
            // set on each call. Otherwise a giant's 0.9 would carry over to normal entities drawn
            // after it.
            this.f_114477_ = 0.9F;
        } else {
            this.f_114477_ = 0.53F;
        }

        // As in scale(), going through super avoids re-entering the m_7392_ override below.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    protected boolean m_5936_(Zombie zombie) {
        // The result is true if the parent says so, and also for the whole time the entity is
        // converting.
        return super.m_5936_(zombie) || ((SecondRounderZombieEntity)zombie).isConverting();
    }

    @Override
    public ResourceLocation m_5478_(Zombie mob) {
        // The config flag is read on every call, so a change applies without rebuilding the
        // renderer.
        if(OtherMainConfig.RandomSkinMobHasUnderTexture){
            return LOCATION;
        }else{
            return NULL_LOCATION;
        }    }

    // The renderer's scale hook goes through scale()
    @Override
    protected void m_7546_(Zombie entity, PoseStack poseStack, float partialTick) {
        scale(entity, poseStack, partialTick);
    }

    // The renderer's render hook goes through render()
    @Override
    public void m_7392_(Zombie entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
