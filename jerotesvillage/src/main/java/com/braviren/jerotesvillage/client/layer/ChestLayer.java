package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;

/**
 * The chest a pack mob carries: a model (its own or another mob's) drawn with the chest texture,
 * posed with the mob, only while the mob has a chest on.
 */
public class ChestLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * This is a raw type because the constructor takes EntityModel<?>. The unchecked calls below
     * hand it a T, so the model passed in must accept this layer's entity type.
     */
    private final EntityModel model;
    private final ResourceLocation texture;

    public ChestLayer(RenderLayerParent<T, M> renderer, EntityModel<?> model, ResourceLocation texture) {
        super(renderer);
        this.model = model;
        this.texture = texture;
    }

    /** A chested horse-like mob with its chest on, or a cave cockroach carrying one. */
    private static boolean hasChest(LivingEntity entity) {
        // Chested horses are tested first, and any other type falls through to the cockroach test.
        // Every remaining type has no chest.
        if (entity instanceof AbstractChestedHorse horse) return horse.m_30502_();
        return entity instanceof VirtualCaveCockroachEntity cockroach && cockroach.hasChest();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_() || !hasChest(entity)) return;
        // The model is posed every frame before drawing. It is separate from the parent's model
        // and would otherwise keep its last pose.
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.texture));
        // The parent's packedLight and an overlay from the LivingEntityRenderer helper are passed
        // through, so the chest is lit like the mob.
        this.model.m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
