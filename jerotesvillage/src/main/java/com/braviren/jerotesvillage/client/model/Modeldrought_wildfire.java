/*
 * Defines the drought wildfire's mesh: a head, a segmented body, and four shield panels on a
 * nested pivot chain. It poses the mesh each frame from the entity's state. Every pose call resets
 * all parts, then shows one shield per point of shield count and turns the head. It then blends
 * the walk cycle, picks an idle from m_5912_() and the shield count, applies a base idle, and
 * plays each one-shot animation state. Only a DroughtWildfireEntity gets posed; any other
 * LivingEntity keeps the reset pose.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.DroughtWildfireAnimation;
import com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze.DroughtWildfireEntity;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public class Modeldrought_wildfire<T extends LivingEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "drought_wildfire"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart body_1;
	private final ModelPart body_2;
	private final ModelPart body_3;
	/**
	 * shield holds shield1 and shield_three; shield_three holds shield3 and shield_two; shield_two
	 * holds shield2 and shield_one; shield_one holds shield4. Turning an outer pivot therefore
	 * also turns every shield nested below it.
	 */
	private final ModelPart shield;
	private final ModelPart shield1;
	private final ModelPart shield1_in;
	private final ModelPart shield_three;
	private final ModelPart shield3;
	private final ModelPart shield3_in;
	private final ModelPart shield_two;
	private final ModelPart shield2;
	private final ModelPart shield2_in;
	private final ModelPart shield_one;
	private final ModelPart shield4;
	private final ModelPart shield4_in;

	/**
	 * Parts are looked up by the names declared in createBodyLayer. Each parent is fetched before
	 * its children, and a part renamed in one place must be renamed in both.
	 */
	public Modeldrought_wildfire(ModelPart root) {
		super(RenderType::m_110458_);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.body_1 = body.m_171324_("body_1");
		this.body_2 = body.m_171324_("body_2");
		this.body_3 = body.m_171324_("body_3");
		this.shield = root.m_171324_("shield");
		this.shield1 = shield.m_171324_("shield1");
		this.shield1_in = shield1.m_171324_("shield1_in");
		this.shield_three = shield.m_171324_("shield_three");
		this.shield3 = shield_three.m_171324_("shield3");
		this.shield3_in = shield3.m_171324_("shield3_in");
		this.shield_two = shield_three.m_171324_("shield_two");
		this.shield2 = shield_two.m_171324_("shield2");
		this.shield2_in = shield2.m_171324_("shield2_in");
		this.shield_one = shield_two.m_171324_("shield_one");
		this.shield4 = shield_one.m_171324_("shield4");
		this.shield4_in = shield4.m_171324_("shield4_in");
	}

	/**
	 * Builds the mesh on a 64x64 texture. Each shield _in panel holds the same 12x18x2 box twice:
	 * the second copy is inflated by 0.25 and uses its own texture area, forming a shell around
	 * the inner panel.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();

		partDefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 47).m_171488_(-4.0F, -9.0F, -4.0F, 8.0F, 9.0F, 8.0F, new CubeDeformation(0.5F)).m_171514_(0, 55).m_171488_(-8.0F, -12.0F, 1.0F, 16.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		PartDefinition body = partDefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 21.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(16, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.45F)),
				PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		body.m_171599_("body_1", CubeListBuilder.m_171558_().m_171514_(16, 35).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 4.0F, 0.0F));

		body.m_171599_("body_2", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.5F, -4.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.5F))
						.m_171514_(16, 35).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		body.m_171599_("body_3", CubeListBuilder.m_171558_().m_171514_(16, 35).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		PartDefinition shield = partDefinition.m_171599_("shield", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		PartDefinition shield1 = shield.m_171599_("shield1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, -9.0F));

		shield1.m_171599_("shield1_in", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 20).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, 1.2544F, 0.0F));

		// shield_three sits 16 units down, and each panel holder beneath it is moved -16 back.
		// Those panels therefore share shield1's height while pivoting about a point 16 units
		// lower.
		PartDefinition shield_three = shield.m_171599_("shield_three", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 16.0F, 0.0F));

		PartDefinition shield3 = shield_three.m_171599_("shield3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -16.0F, 9.0F));

		// The panels sit 9 units out on each side, each turned to match its side. shield1 is at -Z
		// with no turn, shield3 at +Z turned pi, shield2 at +X turned -pi/2, and shield4 at -X
		// turned pi/2.
		shield3.m_171599_("shield3_in", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 20).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, 1.2544F, 0.0F, 0.0F, 3.1416F, 0.0F));

		PartDefinition shield_two = shield_three.m_171599_("shield_two", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition shield2 = shield_two.m_171599_("shield2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(9.0F, -16.0F, 0.0F));

		shield2.m_171599_("shield2_in", CubeListBuilder.m_171558_().m_171514_(32, 20).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.25F))
						.m_171514_(32, 0).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.2544F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition shield_one = shield_two.m_171599_("shield_one", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition shield4 = shield_one.m_171599_("shield4", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-9.0F, -16.0F, 0.0F));

		shield4.m_171599_("shield4_in", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 20).m_171488_(-6.0F, -7.2544F, -0.5F, 12.0F, 18.0F, 2.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, 1.2544F, 0.0F, 0.0F, 1.5708F, 0.0F));
		return LayerDefinition.m_171565_(meshDefinition, 64, 64);
	}

	@Override
	public void m_6973_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part returns to its default pose first, so keyframe offsets from the previous
		// frame do not carry over.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		if(livingEntity instanceof DroughtWildfireEntity entity){
			// Shields appear in the order shield4, shield2, shield3, shield1 as the count rises.
			// For example, a count of 2 shows only shield4 and shield2, and a count of 0 hides all
			// four.
			shield1.f_104207_ = entity.getShieldCount() >= 4;
			shield3.f_104207_ = entity.getShieldCount() >= 3;
			shield2.f_104207_ = entity.getShieldCount() >= 2;
			shield4.f_104207_ = entity.getShieldCount() >= 1;
			// Head angles arrive in degrees and are converted into radians.
			this.head.f_104204_ = netHeadYaw * (float) (Math.PI / 180.0);
			this.head.f_104203_ = headPitch * (float) (Math.PI / 180.0);
			this.m_267799_(DroughtWildfireAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
			// When m_5912_() is true, the idle is chosen by shield count: 4 or more uses IDLE2, 3
			// uses IDLE3, 2 uses IDLE4, and 1 or less uses IDLE5. Otherwise IDLE1 plays on its own
			// clock. Both branches use idle1AnimationState.
			if(entity.m_5912_()){
				if(entity.getShieldCount() >= 4){
					this.animateIdle2(entity, entity.idle1AnimationState, DroughtWildfireAnimation.IDLE2, ageInTicks);
				}else if(entity.getShieldCount() >= 3){
					this.animateIdle2(entity, entity.idle1AnimationState, DroughtWildfireAnimation.IDLE3, ageInTicks);
				}else if(entity.getShieldCount() >= 2){
					this.animateIdle2(entity, entity.idle1AnimationState, DroughtWildfireAnimation.IDLE4, ageInTicks);
				}else if(entity.getShieldCount() >= 1){
					this.animateIdle2(entity, entity.idle1AnimationState, DroughtWildfireAnimation.IDLE5, ageInTicks);
				}else{
					this.animateIdle2(entity, entity.idle1AnimationState, DroughtWildfireAnimation.IDLE5, ageInTicks);
				}
			}else{
				this.m_233381_(entity.idle1AnimationState, DroughtWildfireAnimation.IDLE1, ageInTicks);
			}
			// IDLEBASE is applied every frame at time 0 with full weight, adding a fixed base pose
			// after the idle.
			KeyframeAnimations.m_232319_(this, DroughtWildfireAnimation.IDLEBASE, 0, 1f, new Vector3f());
			// The one-shot states follow in this order, and each affects the pose only while its
			// state has been started.
			this.m_233381_(entity.shootAnimationState, DroughtWildfireAnimation.SHOOT, ageInTicks);
			this.m_233381_(entity.flameAnimationState, DroughtWildfireAnimation.WIND, ageInTicks);
			this.m_233381_(entity.attack1AnimationState, DroughtWildfireAnimation.ATTACK1, ageInTicks);
			this.m_233381_(entity.attack2AnimationState, DroughtWildfireAnimation.ATTACK2, ageInTicks);
			this.m_233381_(entity.droughtBlazeAnimationState, DroughtWildfireAnimation.BLAZE, ageInTicks);
			this.m_233381_(entity.deadAnimationState, DroughtWildfireAnimation.DEAD, ageInTicks);
		}
	}

	/**
	 * Plays an animation at a time taken from the entity's rollAnimProgress instead of the state's
	 * own clock. The time is (progress % 10) / 10, capped at 1, times the animation length times
	 * 1000. For example, progress 23 gives 0.3 of the animation, which is 600 for a 2-second clip.
	 * idleAnimProgress / 10, capped at 1, sets the blend weight, so 5 gives half strength.
	 */
	protected void animateIdle2(DroughtWildfireEntity wildfire, AnimationState animationState, AnimationDefinition animation, float ageInTicks) {
		// The state's clock is still updated, but here only its started check matters, because the
		// frame time is computed in the lambda.
		animationState.m_216974_(ageInTicks, 1.0F);
		animationState.m_216979_((state) -> {
			KeyframeAnimations.m_232319_(this, animation, (long)(Math.min(1, wildfire.rollAnimProgress % 10 / 10.0F) * animation.f_232255_() * 1000.0F), Math.min(1, wildfire.idleAnimProgress / 10.0F), new Vector3f());
		});
	}

	/**
	 * Returns the root used for rendering and for the pose reset at the start of m_6973_.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
