/*
 * Draws a Modelglow_sparrow model in place of the normal head-layer rendering for entities wearing
 * WonderlinFakeEars in the head slot. The model is built from the baked layer at
 * Modelglow_sparrow.LAYER_LOCATION after the layer's constructor runs, and each layer keeps its
 * own copy. render checks the head item first. When the ears pass their m_41113_ check and the
 * model exists, it draws the model with one fixed texture through renderOnShoulder and cancels the
 * vanilla code; in every other case the vanilla rendering runs.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.braviren.jerotesvillage.item.WonderlinFakeEars;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CustomHeadLayer.class)
public abstract class CustomHeadLayerMixin<T extends LivingEntity, M extends EntityModel<T> & HeadedModel> extends RenderLayer<T, M> {
    /**
     * Stays null until the constructor injection has run; render checks for null and leaves the
     * vanilla code to run in that case.
     */
    @Unique
    private Modelglow_sparrow braviren_$model;

    /**
     * One texture shared by every layer instance; it goes through the model's m_103119_ to choose
     * the vertex buffer.
     */
    @Unique
    private static final ResourceLocation braviren_$LOCATION = new ResourceLocation("jerotesvillage","textures/item/wonderlin_fake_ears_model_color.png");

    public CustomHeadLayerMixin(RenderLayerParent<T, M> renderLayerParent, @NotNull EntityModelSet entityModelSet, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        braviren_$model = new Modelglow_sparrow<>(entityModelSet.m_171103_(Modelglow_sparrow.LAYER_LOCATION));
    }

    /**
     * A mixin's constructor body is not applied, so the model is built here, once per layer from
     * the baked layer, so renders do not create a new model each frame. Every constructor of the
     * layer runs this full one.
     */
    @Inject(at = @At("RETURN"), method = "<init>(Lnet/minecraft/client/renderer/entity/RenderLayerParent;Lnet/minecraft/client/model/geom/EntityModelSet;FFFLnet/minecraft/client/renderer/ItemInHandRenderer;)V")
    private void braviren_$init(RenderLayerParent<T, M> renderLayerParent, EntityModelSet entityModelSet, float scaleX, float scaleY, float scaleZ, ItemInHandRenderer itemInHandRenderer, CallbackInfo ci) {
        braviren_$model = new Modelglow_sparrow<>(entityModelSet.m_171103_(Modelglow_sparrow.LAYER_LOCATION));
    }


    /**
     * The target "render*" matches by name prefix. Injecting at HEAD lets this code decide before
     * any vanilla head drawing happens.
     */
    @Inject(at = @At("HEAD"), method = "render*",cancellable = true)
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof WonderlinFakeEars) {
            WonderlinFakeEars fakeEars = (WonderlinFakeEars)entity.m_6844_(EquipmentSlot.HEAD).m_41720_();
            // If m_41113_ on the ears returns false, or the model was never built, the method
            // returns without canceling and the vanilla layer code runs for that stack.
            if(fakeEars.m_41113_(entity.m_6844_(EquipmentSlot.HEAD))) {
                if(braviren_$model!=null) {
                    poseStack.m_85836_();
                    VertexConsumer vertexConsumer = multiBufferSource.m_6299_(braviren_$model.m_103119_(braviren_$LOCATION));
                    braviren_$model.renderOnShoulder(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, limbSwing, limbSwingAmount, netHeadYaw, headPitch, entity.f_19797_);
                    poseStack.m_85849_();
                    // Cancels only after the model is drawn, so the ears replace the vanilla head
                    // rendering for this entity instead of being added to it.
                    ci.cancel();
                }
            }
        }
    }
}
