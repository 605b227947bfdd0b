/*
 * Tints four patch textures over a chromasnap bass, one per random colour the fish carries. For
 * each patch, render unpacks the matching 0xRRGGBB int into three 0 to 1 floats. It then passes
 * this layer's own model, the patch texture and those floats to the inherited coloured model-copy
 * helper, so the four patches are drawn in array order over the body.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.ChromasnapBassEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the chromasnap bass's four random colour patches over its base colour: each patch texture
 * tinted with one of the fish's four random RGB colours (color1 to color4), using its own model
 * copy posed like the body.
 */
public class ChromasnapBassRandomColorLayer<T extends ChromasnapBassEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
	/**
	 * Patch i is tinted with colour i+1. The loop in render runs over this array and indexes the
	 * colours array with the same i, so the two must keep the same length.
	 */
	private static final ResourceLocation[] PATCHES = {
			new ResourceLocation("jerotesvillage", "textures/entity/fish/chromasnap_bass_color_1.png"),
			new ResourceLocation("jerotesvillage", "textures/entity/fish/chromasnap_bass_color_2.png"),
			new ResourceLocation("jerotesvillage", "textures/entity/fish/chromasnap_bass_color_3.png"),
			new ResourceLocation("jerotesvillage", "textures/entity/fish/chromasnap_bass_color_4.png")};
	private final EntityModel<T> model;

	public ChromasnapBassRandomColorLayer(RenderLayerParent<T, M> renderer, EntityModel<T> model) {
		super(renderer);
		this.model = model;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T fish, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// An invisible fish shows no patches.
		if (fish.m_20145_()) {
			return;
		}
		// Read fresh on every frame, so a change to the fish's colours shows on the next draw.
		int[] colors = {fish.getColor1(), fish.getColor2(), fish.getColor3(), fish.getColor4()};
		for (int i = 0; i < PATCHES.length; i++) {
			// Shifts and masks pick one byte per channel. For 0xFF8000, red is 255/255 = 1.0,
			// green is 128/255 ≈ 0.502 and blue is 0/255 = 0.0, an orange tint. Any bits above the
			// low 24 are masked away.
			float red = (float) (colors[i] >> 16 & 255) / 255.0F;
			float green = (float) (colors[i] >> 8 & 255) / 255.0F;
			float blue = (float) (colors[i] & 255) / 255.0F;
			m_117359_(this.m_117386_(), this.model, PATCHES[i], poseStack, buffer, packedLight, fish, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, red, green, blue);
		}
	}
}
