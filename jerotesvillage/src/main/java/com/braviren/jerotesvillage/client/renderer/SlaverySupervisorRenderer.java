/*
 * Renders the supervisor with its own Modelslavery_supervisor model and a single texture. It adds
 * an ExplorerArmorLayer that receives two ZombieVillagerModel instances and four fixed supervisor
 * armor stacks. The constructor also switches on a flag of the model's hat part, and the
 * per-render factor is the constant 0.9375 rather than anything read from the entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ExplorerArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.SlaverySupervisorEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SlaverySupervisorRenderer extends HumanoidMobRenderer<SlaverySupervisorEntity, Modelslavery_supervisor<SlaverySupervisorEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/slavery_supervisor.png");

    public SlaverySupervisorRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed with the supervisor model.
        super(context, new Modelslavery_supervisor<>(context.m_174023_(Modelslavery_supervisor.LAYER_LOCATION)), 0.5F);
        // The four ItemStacks are created once here from BravirenVillageItems via .get(), so every
        // supervisor this renderer draws is handed the same helmet, chestplate, leggings and boots
        // objects.
        this.m_115326_(new ExplorerArmorLayer<>(this, new ZombieVillagerModel<>(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel<>(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_(),
                new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_HELMET.get()), new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_CHESTPLATE.get()), new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_LEGGINGS.get()), new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_BOOTS.get())));
        // The hat returned by f_115290_.getHat() has f_104207_ set to true once here; nothing in
        // this class resets it, so it holds for every supervisor.
        this.f_115290_.getHat().f_104207_=true;

    }

    @Override
    protected void m_7546_(SlaverySupervisorEntity entity, PoseStack poseStack, float ticks) {
        // 0.9375 is 15/16 and goes to all three axes. Unlike the Slider, Snowy Ape and Solish
        // renderers, this override does not call super afterwards.
        float f = 0.9375F;
        poseStack.m_85841_(f, f, f);
    }

    @Override
    protected float m_6441_(SlaverySupervisorEntity entity) {
        // A constant 0.0F regardless of entity.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SlaverySupervisorEntity entity) {
        return LOCATION;
    }
}
