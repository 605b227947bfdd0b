/*
 * Builds and animates a villager-shaped model whose head is a piglin head with two ears.
 * createBodyLayer first adds the villager part names with no cubes, then addHead replaces the head
 * with a textured one that carries the ears. The constructor passes the baked root to the parent
 * and then fetches the ears through the head, so the layer must come from createBodyLayer or those
 * lookups fail. The parent's setupAnim runs first on each call, and then the ears are swung on top
 * of its pose.
 */
package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Modelvillager_piglin_other<T extends Entity> extends VillagerModel<T> {
	/**
	 * The layer is jerotesvillage:villager_piglin_other with the layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "villager_piglin_other"), "main");
	public final ModelPart head;
    public final ModelPart rightEar;
    private final ModelPart leftEar;
	public Modelvillager_piglin_other(ModelPart root) {
		super(root);
		// The ears are children of the head, not of the root, so the ear lookups below must go
		// through head.
		this.head = root.m_171324_("head");
		this.rightEar = head.m_171324_("right_ear");
		this.leftEar = head.m_171324_("left_ear");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		hat.m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		head.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		body.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("arms", CubeListBuilder.m_171558_(), PartPose.f_171404_);


		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Replaces the empty head with the piglin head, which brings its own empty hat, hat_rim and nose
        addHead(meshdefinition);

		// The texture is 64 by 64, and every UV offset used in addHead must fall inside it, for
		// example the right ear at (39, 6).
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
    public static void addHead(MeshDefinition meshDefinition) {
        PartDefinition partdefinition = meshDefinition.m_171576_();
        // The face box is 10 wide (x -5 to 5), 8 tall and 8 deep, with its front at z -4. The
        // 4x4x1 snout sits just in front at z -5. The two 1x2x1 tusks sit at x 2 and x -3 along
        // that same front.
        PartDefinition partdefinition1 = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F).m_171514_(31, 1).m_171481_(-2.0F, -4.0F, -5.0F, 4.0F, 4.0F, 1.0F).m_171514_(2, 4).m_171481_(2.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F).m_171514_(2, 0).m_171481_(-3.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F), PartPose.f_171404_);
        // Each ear pivots at the top side of the face (x ±4.5, y -6) and is tilted π/6 (30°) about
        // z, outward on each side. setupAnim uses the same base angles, so a still entity keeps
        // this pose give or take the small sway.
        partdefinition1.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(51, 6).m_171481_(0.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F), PartPose.m_171423_(4.5F, -6.0F, 0.0F, 0.0F, 0.0F, (-(float)Math.PI / 6F)));
        partdefinition1.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(39, 6).m_171481_(-1.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F), PartPose.m_171423_(-4.5F, -6.0F, 0.0F, 0.0F, 0.0F, ((float)Math.PI / 6F)));
        // The hat, hat_rim and nose have no cubes here and stay invisible; they only keep the part
        // names present under the new head.
        PartDefinition hat = partdefinition1.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        hat.m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition1.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    }
	/**
	 * Calls the parent first, because a later assignment wins: ear angles set before the super
	 * call could be overwritten by it.
	 */
	@Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The phase advances with time and with walking. For example, ageInTicks 20 with limbSwing
        // 0 gives f = 2.
        float f = ageInTicks * 0.1F + limbSwing * 0.5F;
        // The amplitude is 0.08 rad while standing and grows to 0.48 rad at limbSwingAmount 1.
        float f1 = 0.08F + limbSwingAmount * 0.4F;
        // The left ear runs at 1.2 times the phase, so the two ears flap out of step. With f = 2
        // and f1 = 0.08: left = -0.5236 - cos(2.4)·0.08 ≈ -0.465, and right = 0.5236 + cos(2)·0.08
        // ≈ 0.490.
        this.leftEar.f_104205_ = (-(float)Math.PI / 6F) - Mth.m_14089_(f * 1.2F) * f1;
        this.rightEar.f_104205_ = ((float)Math.PI / 6F) + Mth.m_14089_(f) * f1;
        
    }
}
