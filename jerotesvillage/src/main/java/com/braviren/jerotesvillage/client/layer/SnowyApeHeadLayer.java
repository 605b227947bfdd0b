package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;

/**
 * Draws what the snowy ape wears in its head slot that is not a helmet (the armour layer draws
 * helmets): skulls through the skull renderer, other items (a carved pumpkin, a block) through the
 * item-in-hand renderer, both in the head part's transform. Baby apes show nothing, as with their
 * held items, and a cloaked ape that is crouching shows nothing, as with its armour.
 */
public class SnowyApeHeadLayer<T extends LivingEntity, M extends EntityModel<T> & HeadedModel> extends RenderLayer<T, M> {
    /**
     * One skull model per skull type, built once here from the model set.
     */
    private final Map<SkullBlock.Type, SkullModelBase> skullModels;
    private final ItemInHandRenderer itemInHandRenderer;

    public SnowyApeHeadLayer(RenderLayerParent<T, M> renderLayerParent, EntityModelSet modelSet, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.skullModels = SkullBlockRenderer.m_173661_(modelSet);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_21023_(BravirenMobEffects.CLOAKING.get()) && entity.m_6144_()) {
            return;
        }
        if (entity.m_6162_()) {
            return;
        }
        ItemStack itemstack = entity.m_6844_(EquipmentSlot.HEAD);
        // An empty head slot draws nothing and pushes no pose.
        if (itemstack.m_41619_()) {
            return;
        }
        Item item = itemstack.m_41720_();
        // Pushed only after every early return and popped at the end on every path, so the head
        // transform never reaches later layers.
        poseStack.m_85836_();
        // Everything below follows the head's rotation.
        this.m_117386_().m_5585_().m_104299_(poseStack);
        if (item instanceof BlockItem && ((BlockItem)item).m_40614_() instanceof AbstractSkullBlock) {
            // The skull is flipped into model space and scaled up to fit the head.
            poseStack.m_85841_(1.1875F, -1.1875F, -1.1875F);
            GameProfile gameprofile = null;
            // A player head keeps its owner's skin when the tag holds a "SkullOwner" compound.
            if (itemstack.m_41782_()) {
                CompoundTag compoundtag = itemstack.m_41783_();
                // Tag type 10 is the NBT compound. With any other kind of SkullOwner value,
                // gameprofile stays null.
                if (compoundtag.m_128425_("SkullOwner", 10)) {
                    gameprofile = NbtUtils.m_129228_(compoundtag.m_128469_("SkullOwner"));
                }
            }
            // Moves by half a block on x and z, since the skull is drawn from a block corner. This
            // centres it on the head.
            poseStack.m_85837_(-0.5, 0.0, -0.5);
            SkullBlock.Type type = ((AbstractSkullBlock)((BlockItem)item).m_40614_()).m_48754_();
            SkullModelBase skullmodelbase = this.skullModels.get(type);
            RenderType rendertype = SkullBlockRenderer.m_112523_(type, gameprofile);
            // No direction means a floor skull, turned 180 degrees to face forward. The walk
            // position is passed as the animation value, so an animated skull moves as the ape
            // walks.
            SkullBlockRenderer.m_173663_((Direction)null, 180.0F, entity.f_267362_.m_267590_(partialTick), poseStack, bufferSource, packedLight, skullmodelbase, rendertype);
        } else if (!(item instanceof ArmorItem) || ((ArmorItem)item).m_40402_() != EquipmentSlot.HEAD) {
            // Turns the item upright on the head and shrinks it to the head's size.
            poseStack.m_252880_(0.0F, -0.25F, 0.0F);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            poseStack.m_85841_(0.625F, -0.625F, -0.625F);
            this.itemInHandRenderer.m_269530_(entity, itemstack, ItemDisplayContext.HEAD, false, poseStack, bufferSource, packedLight);
        }
        // A helmet reaches neither branch above and draws nothing here, but it still gets this
        // pop.
        poseStack.m_85849_();
    }
}
