/*
 * Renders the Explorer as a humanoid at 0.9375 scale. Its armor layer is handed four fixed
 * explorer armor stacks alongside zombie villager armor models. Each frame, the texture is chosen
 * by comparing the entity's name string, after ChatFormatting.m_126649_, against "Killer".
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ExplorerArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ExplorerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ExplorerRenderer  extends HumanoidMobRenderer<ExplorerEntity,Modelillager<ExplorerEntity>> {
    private static final ResourceLocation EXPLORER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/explorer.png");
    private static final ResourceLocation KILLER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/explorer_killer.png");
    public ExplorerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        // Each item .get() and ItemStack is resolved once, when the renderer is built. The same
        // four stacks are then passed to the layer for every Explorer drawn.
        this.m_115326_(
                new ExplorerArmorLayer<>(
                        this,
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)),
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)),
                        context.m_266367_(),
                        new ItemStack((ItemLike) BravirenVillageItems.EXPLORER_HELMET.get()),
                        new ItemStack((ItemLike) BravirenVillageItems.EXPLORER_CHESTPLATE.get()),
                        new ItemStack((ItemLike) BravirenVillageItems.EXPLORER_LEGGINGS.get()),
                        new ItemStack((ItemLike) BravirenVillageItems.EXPLORER_BOOTS.get())
                )
        );
        // The hat flag is set once on the kept model, so it lasts for every frame.
        this.f_115290_.getHat().f_104207_ = true;
    }

    protected void m_7546_(ExplorerEntity entity, PoseStack poseStack, float partialTicks) {
        // Scales by 0.9375 (15/16) on every axis.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    public ResourceLocation m_5478_(ExplorerEntity entity) {
        // The name is passed through ChatFormatting.m_126649_ before the comparison.
        String name = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The literal comes first, so a null name gives false rather than throwing. The match is
        // exact and case-sensitive, so "killer" or "Killer " keep the normal texture.
        if("Killer".equals(name)){
            return KILLER_LOCATION;
        }
        return EXPLORER_LOCATION;
    }
}
