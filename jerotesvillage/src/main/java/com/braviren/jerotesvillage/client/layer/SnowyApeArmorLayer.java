/*
 * Renders head armor on an entity drawn with a Modelfrost_yeti model, loosely following the
 * vanilla humanoid armor layer. Each frame both armor models are posed, then the helmet slot is
 * drawn with the outer model. Drawing copies the parent model's state into the armor model,
 * resolves textures through getArmorResource, draws a tinted base and an overlay pass for dyeable
 * items, and adds a glint pass when the stack has foil. All instances share one static map from
 * texture path string to ResourceLocation, so each path is parsed only once.
 */
package com.braviren.jerotesvillage.client.layer;

import com.google.common.collect.Maps;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.ItemModelArmor;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
public class SnowyApeArmorLayer<T extends LivingEntity, M extends Modelfrost_yeti<T>, A extends Modelfrost_yeti<T>> extends RenderLayer<T, M> {
    /**
     * Shared across every instance of this layer and never cleared; it is keyed by the full path
     * string after Forge's texture hook has run.
     */
    private static final Map<String, ResourceLocation> ARMOR_LOCATION_CACHE = Maps.newHashMap();
    /**
     * Used only for the LEGS slot, matching usesInnerModel.
     */
    private final A innerModel;
    private final A outerModel;

    public SnowyApeArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing is drawn while the entity has the cloaking effect and m_6144_ is true; either
        // condition alone still renders the armor.
        if (entity.m_21023_(BravirenMobEffects.CLOAKING.get()) && entity.m_6144_()) {

        } else {
            // Both models are posed even though only HEAD is drawn, so changing the drawn slots
            // needs no extra setup here.
            this.innerModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.outerModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.renderArmorPiece(poseStack, buffer, entity, EquipmentSlot.HEAD, packedLight, this.getArmorModel(EquipmentSlot.HEAD));
        }
    }

    /**
     * Draws only when the slot holds an ArmorItem whose own slot matches the requested one; a
     * helmet found in another slot draws nothing.
     */
    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffer, T entity, EquipmentSlot slot, int packedLight, A armorModel) {
        ItemStack itemstack = entity.m_6844_(slot);
        Item item = itemstack.m_41720_();
        if (item instanceof ArmorItem) {
            ArmorItem armoritem = (ArmorItem) item;
            if (armoritem.m_40402_() == slot) {
                ((Modelfrost_yeti) this.m_117386_()).m_102872_(armorModel);
                this.setPartVisibility(armorModel, slot);
                Model model = this.getArmorModelHook(entity, itemstack, slot, armorModel);
                // Only LEGS counts as inner here, which picks texture layer 2; HEAD therefore uses
                // layer 1.
                boolean flag = this.usesInnerModel(slot);
                if (armoritem instanceof DyeableLeatherItem) {
                    // The packed RGB int is split into 0 to 1 channels, for example 0x3366CC gives
                    // red 0.2, green 0.4 and blue 0.8.
                    int i = ((DyeableLeatherItem) armoritem).m_41121_(itemstack);
                    float f = (float) (i >> 16 & 255) / 255.0F;
                    float f1 = (float) (i >> 8 & 255) / 255.0F;
                    float f2 = (float) (i & 255) / 255.0F;
                    this.renderModel(poseStack, buffer, packedLight, armoritem, model, flag, f, f1, f2, this.getArmorResource(entity, itemstack, slot, (String) null));
                    // The overlay pass is drawn untinted after the dyed base so its details keep
                    // their own colors.
                    this.renderModel(poseStack, buffer, packedLight, armoritem, model, flag, 1.0F, 1.0F, 1.0F, this.getArmorResource(entity, itemstack, slot, "overlay"));
                } else {
                    this.renderModel(poseStack, buffer, packedLight, armoritem, model, flag, 1.0F, 1.0F, 1.0F, this.getArmorResource(entity, itemstack, slot, (String) null));
                }

                // The glint pass reuses the same model geometry and is added after all textured
                // passes.
                if (itemstack.m_41790_()) {
                    this.renderGlint(poseStack, buffer, packedLight, model);
                }

            }
        }
    }

    /**
     * Empty hook that subclasses can override to show or hide model parts for a slot before
     * drawing.
     */
    protected void setPartVisibility(A model, EquipmentSlot slot) {
    }
    /**
     * Resolves a texture with getArmorLocation, which applies no namespace handling or Forge hook,
     * then hands off to the ResourceLocation overload.
     */
    private void renderModel(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ArmorItem armorItem, A model, boolean inner, float red, float green, float blue, @Nullable String suffix) {
        renderModel(poseStack, buffer, packedLight, armorItem, model, inner, red, green, blue, this.getArmorLocation(armorItem, inner, suffix));
    }

    /**
     * Draws the armor model at full alpha with no overlay, so hurt tinting does not show on the
     * armor.
     */
    private void renderModel(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ArmorItem armorItem, Model model, boolean inner, float red, float green, float blue, ResourceLocation armorResource) {
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110431_(armorResource));
        model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
    }

    private void renderGlint(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Model model) {
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110484_()), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Returns the inner model for LEGS and the outer model for every other slot.
     */
    private A getArmorModel(EquipmentSlot slot) {
        return this.usesInnerModel(slot) ? this.innerModel : this.outerModel;
    }

    private boolean usesInnerModel(EquipmentSlot slot) {
        return slot == EquipmentSlot.LEGS;
    }

    @Deprecated
    private ResourceLocation getArmorLocation(ArmorItem armorItem, boolean inner, @Nullable String suffix) {
        // Builds a path with no namespace, for example material "iron" with inner false and suffix
        // "overlay" gives textures/models/armor/iron_layer_1_overlay.png.
        String s = "textures/models/armor/" + armorItem.m_40401_().m_6082_() + "_layer_" + (inner ? 2 : 1) + (suffix == null ? "" : "_" + suffix) + ".png";
        return ARMOR_LOCATION_CACHE.computeIfAbsent(s, ResourceLocation::new);
    }

    /**
     * Hook that lets subclasses swap in a different model; by default it returns the given armor
     * model unchanged.
     */
    protected Model getArmorModelHook(T entity, ItemStack itemStack, EquipmentSlot slot, A model) {
        return model;
    }
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, @Nullable String type) {
        // Items whose registry key contains neither "minecraft:" nor "jerotesvillage:", and every
        // ItemModelArmor, get a fixed iron texture instead of their own. requireNonNull throws if
        // the item has no registry key.
        if(!Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toString().contains("minecraft:") && !Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toString().contains("jerotesvillage:") || (stack.m_41720_() instanceof ItemModelArmor)) {
            if(this.usesInnerModel(slot)) {
                    return new ResourceLocation("minecraft:textures/models/armor/iron_layer_2.png");
            } else {
                return new ResourceLocation("minecraft:textures/models/armor/iron_layer_1.png");
            }
        } else {
            // This cast assumes the stack holds an ArmorItem; renderArmorPiece checks that before
            // calling.
            ArmorItem item = (ArmorItem) stack.m_41720_();
            String texture = item.m_40401_().m_6082_();
            String domain = "minecraft";
            // A material name such as "foo:bar" is split so the texture comes from namespace foo;
            // without a colon the namespace stays minecraft.
            int idx = texture.indexOf(':');
            if (idx != -1) {
                domain = texture.substring(0, idx);
                texture = texture.substring(idx + 1);
            }
            // For example "foo:bar" in the LEGS slot with type "overlay" becomes
            // foo:textures/models/armor/bar_layer_2_overlay.png.
            String s1 = String.format(Locale.ROOT, "%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, (this.usesInnerModel(slot) ? 2 : 1), type == null ? "" : String.format(Locale.ROOT, "_%s", type));
            // Forge may replace the path here, so the cache key is the final path, not the one
            // built above.
            s1 = ForgeHooksClient.getArmorTexture(entity, stack, s1, slot, type);
            ResourceLocation resourcelocation = ARMOR_LOCATION_CACHE.get(s1);
            if (resourcelocation == null) {
                resourcelocation = new ResourceLocation(s1);
                ARMOR_LOCATION_CACHE.put(s1, resourcelocation);
            }

            return resourcelocation;
        }
    }
}
