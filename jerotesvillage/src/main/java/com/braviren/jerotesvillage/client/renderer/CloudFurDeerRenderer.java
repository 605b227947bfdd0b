/*
 * Renders the cloud fur deer with a 0.7-block shadow, a baby or adult base texture, and three
 * overlay layers: tame, horn and saddle. Each layer gets its own model instance baked from the
 * same layer location. Layers draw after the base model, in the order they are added here.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.HornLayer;
import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.model.Modelcloud_fur_deer;
import com.braviren.jerotesvillage.entity.Animal.CloudFurDeerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class CloudFurDeerRenderer extends MobRenderer<CloudFurDeerEntity, Modelcloud_fur_deer<CloudFurDeerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/cloud_fur_deer.png");
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/cloud_fur_deer_baby.png");
    private static final ResourceLocation HORN_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/cloud_fur_deer_horn.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/cloud_fur_deer_tame.png");
    public CloudFurDeerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelcloud_fur_deer<>(context.m_174023_(Modelcloud_fur_deer.LAYER_LOCATION)), 0.7F);
        // TameLayer and HornLayer each take the texture they overlay as their last argument.
        this.m_115326_(new TameLayer(this,new Modelcloud_fur_deer<>(context.m_174023_(Modelcloud_fur_deer.LAYER_LOCATION)),TAME_LOCATION));
        this.m_115326_(new HornLayer(this,new Modelcloud_fur_deer<>(context.m_174023_(Modelcloud_fur_deer.LAYER_LOCATION)),HORN_LOCATION));
        // SaddleLayer's type bound requires CloudFurDeerEntity to be Saddleable, and the saddle
        // texture is drawn only while the entity reports that it is saddled.
        this.m_115326_(new SaddleLayer<>(this,new Modelcloud_fur_deer<>(context.m_174023_(Modelcloud_fur_deer.LAYER_LOCATION)),new ResourceLocation("jerotesvillage","textures/entity/cloud_fur_deer_saddle.png")));
    }

    @Override
    protected void m_7546_(CloudFurDeerEntity animalEntity, PoseStack matrixStackIn, float partialTickTime) {
        super.m_7546_(animalEntity, matrixStackIn, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(CloudFurDeerEntity animalEntity) {
        // Only the base texture changes with age; the textures handed to the layers are fixed in
        // the constructor.
        return animalEntity.m_6162_()? BABY_LOCATION :LOCATION;
    }

}
