/*
 * Poses the Chibao humanoid model each frame. createBodyLayer builds a mesh on a 128 by 128
 * texture, made of base parts and inflated overlay copies. The constructor pulls the top-level
 * parts out of the baked root. m_6973_ first runs m_233569_ over every part, picks which arm part
 * counts as main and which as off from the entity's handedness flag, then applies head look, a
 * walk or run cycle and the ChibaoAnimation clips. It then overwrites arm angles for bows,
 * crossbows, javelins, tridents, shields, blocking two-handed items and spears, so those holds win
 * over the clips. It ends by copying each base pose onto its overlay.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.item.ItemTwoHanded;
import com.braviren.braviren.item.BravirenItemThrownJavelinUse;
import com.braviren.jerotesvillage.client.animation.ChibaoAnimation;
import com.braviren.jerotesvillage.entity.Humanoid.ChibaoEntity;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;

public class Modelchibao<T extends ChibaoEntity> extends Modelspecial_action<T> {
// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "chibao"), "main");
/**
 * Top-level parts only. Each hat, jacket, sleeve and pants part is an overlay that copies its base
 * part's pose at the end of m_6973_.
 */
public final ModelPart head;
public final ModelPart hat;
public final ModelPart body;
public final ModelPart jacket;
public final ModelPart left_arm;
public final ModelPart left_sleeve;
public final ModelPart right_arm;
public final ModelPart right_sleeve;
public final ModelPart left_leg;
public final ModelPart left_pants;
public final ModelPart right_leg;
public final ModelPart right_pants;

/**
 * Each name passed to m_171324_ must match a part added at the top level of createBodyLayer. The
 * hand, glove, foot and shoe parts are children of the arm and leg parts, so they are not fetched
 * here, and neither are ear nor cloak.
 */
public Modelchibao(ModelPart root) {
super(root);
this.head = root.m_171324_("head");
this.hat = root.m_171324_("hat");
this.body = root.m_171324_("body");
this.jacket = root.m_171324_("jacket");
this.left_arm = root.m_171324_("left_arm");
this.left_sleeve = root.m_171324_("left_sleeve");
this.right_arm = root.m_171324_("right_arm");
this.right_sleeve = root.m_171324_("right_sleeve");
this.left_leg = root.m_171324_("left_leg");
this.left_pants = root.m_171324_("left_pants");
this.right_leg = root.m_171324_("right_leg");
this.right_pants = root.m_171324_("right_pants");
}

/**
 * Each chain calls m_171514_ with a coordinate pair inside the 128 by 128 texture, then m_171488_
 * with a box corner, a box size and a CubeDeformation. PartPose.m_171419_ gives the pivot,
 * measured relative to the parent part.
 */
public static LayerDefinition createBodyLayer() {
MeshDefinition meshdefinition = new MeshDefinition();
PartDefinition partdefinition = meshdefinition.m_171576_();

// ear and cloak hold no boxes and sit at PartPose.f_171404_. Nothing in this class reads them
// back.
PartDefinition ear = partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(),PartPose.f_171404_);
PartDefinition cloak = partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(),PartPose.f_171404_);
PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -9.0F, -5.0F, 12.0F, 9.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 65).m_171488_(-7.0F, -9.0F, -5.25F, 14.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.5F, 2.0F));

// The hat repeats the first head box and pivot, inflated by 0.1, so it wraps the head once its
// pose is copied over.
PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -9.0F, -5.0F, 12.0F, 9.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -1.5F, 2.0F));

PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-8.0F, -0.5F, -4.0F, 16.0F, 23.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 77).m_171488_(-8.0F, 6.5F, -4.0F, 16.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)).m_171514_(0, 48).m_171488_(-8.0F, 12.75F, -4.25F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -8.0F, 3.75F));

PartDefinition jacket = partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(80, 97).m_171488_(-8.0F, 0.0F, -4.0F, 16.0F, 23.0F, 8.0F, new CubeDeformation(0.475F)), PartPose.m_171419_(0.0F, -8.0F, 3.75F));

// Left-side parts call m_171480_ before the box and m_171555_(false) after it, and reuse the right
// side's texture offsets, such as 100,0 for both arms. Their boxes span 0 to 6 on x where the
// right arm spans -6 to 0.
PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171480_().m_171488_(0.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(8.0F, -5.5F, 4.0F));

// A child of left_arm pivoting 11.5 units below the arm's pivot, so it follows every rotation
// written to left_arm.
PartDefinition left_hand = left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(100, 22).m_171480_().m_171488_(-5.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 11.5F, 0.0F));

PartDefinition left_sleeve = partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171480_().m_171488_(0.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(8.0F, -5.5F, 4.0F));

PartDefinition left_glove = left_sleeve.m_171599_("left_glove", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171480_().m_171488_(-5.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(5.0F, 11.5F, 0.0F));

PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-6.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, -5.5F, 4.0F));

PartDefinition right_hand = right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(100, 22).m_171488_(-1.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 11.5F, 0.0F));

PartDefinition right_sleeve = partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-6.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-8.0F, -5.5F, 4.0F));

PartDefinition right_glove = right_sleeve.m_171599_("right_glove", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-5.0F, 11.5F, 0.0F));

// Leg pivots sit at x of plus or minus 5 with y 13.5. Each foot hangs 5 below and 2 forward of its
// leg's pivot.
PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(100, 42).m_171480_().m_171488_(-3.25F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 13.5F, 4.0F));

PartDefinition left_foot = left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(100, 57).m_171480_().m_171488_(-3.25F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 5.0F, -2.0F));

PartDefinition left_pants = partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(72, 42).m_171480_().m_171488_(-3.25F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(5.0F, 13.5F, 4.0F));

PartDefinition left_shoe = left_pants.m_171599_("left_shoe", CubeListBuilder.m_171558_().m_171514_(72, 57).m_171480_().m_171488_(-3.25F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(0.0F, 5.0F, -2.0F));

PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(100, 42).m_171488_(-2.75F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 13.5F, 4.0F));

PartDefinition right_foot = right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(100, 57).m_171488_(-2.75F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, -2.0F));

PartDefinition right_pants = partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(72, 42).m_171488_(-2.75F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-5.0F, 13.5F, 4.0F));

PartDefinition right_shoe = right_pants.m_171599_("right_shoe", CubeListBuilder.m_171558_().m_171514_(72, 57).m_171488_(-2.75F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 5.0F, -2.0F));

return LayerDefinition.m_171565_(meshdefinition, 128, 128);
}

/**
 * The order of steps matters: clips and walk cycles run first, and the held-item blocks below then
 * overwrite arm angles. Moving those blocks above the animate calls would let the clips undo them.
 */
@Override
public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
float netHeadYaw, float headPitch) {

this.root().m_171331_().forEach(ModelPart::m_233569_);
ItemStack itemstack = entity.m_21205_();
ItemStack itemstack2 = entity.m_21206_();
ModelPart paramModelPartMain;
ModelPart paramModelPartOff;
// When m_21526_ is false, f_102811_ is the main part and f_102812_ the off part. When it is true
// the roles swap, and the animation, javelin and shield code below works through these two
// variables.
if(!entity.m_21526_()) {
paramModelPartMain = f_102811_;
paramModelPartOff = f_102812_;
} else {
paramModelPartMain = f_102812_;
paramModelPartOff = f_102811_;
}

// Converts degrees to radians. The bow and shield poses below read these head angles back, so they
// must be set before them.
this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
if (entity.m_6162_()) {
  // A subtraction from whatever value is left at this point, not an assignment.
  this.head.f_104201_ -= 3.0F;
}
if(entity.m_5912_()){
  // Both cycles are driven by limbSwing and limbSwingAmount with 2.0 for the last two arguments.
  // Only m_5912_ picks RUN over WALK.
  animateWalk(ChibaoAnimation.RUN, limbSwing, limbSwingAmount, 2.0f, 2.0f);
}else{
  animateWalk(ChibaoAnimation.WALK, limbSwing, limbSwingAmount, 2.0f, 2.0f);
}

// When the item in use is a BowItem, both arm parts start from zero yaw and pitch before the clips
// below add to them.
if(entity.m_21211_().m_41720_() instanceof BowItem) {
f_102811_.f_104204_ = 0;
f_102812_.f_104204_ = 0;
f_102811_.f_104203_ = 0;
f_102812_.f_104203_ = 0;
}

animate(entity.idleAnimationState, ChibaoAnimation.IDLE, ageInTicks);

animate(entity.sneakAnimationState, ChibaoAnimation.SHIFT, ageInTicks);

// Handedness mirrors the clips. ATTACK1 becomes ATTACK2, and the two throw clips swap states.
// ITEMATTACK1 plays either way.
if(!entity.m_21526_()){
animate(entity.attackAnimationState, ChibaoAnimation.ATTACK1, ageInTicks);
animate(entity.itemAttackAnimationState, ChibaoAnimation.ITEMATTACK1, ageInTicks);
animate(entity.throw1AnimationState, ChibaoAnimation.THROW1, ageInTicks);
animate(entity.throw2AnimationState, ChibaoAnimation.THROW2, ageInTicks);
} else {
animate(entity.attackAnimationState, ChibaoAnimation.ATTACK2, ageInTicks);
animate(entity.itemAttackAnimationState, ChibaoAnimation.ITEMATTACK1, ageInTicks);
animate(entity.throw1AnimationState, ChibaoAnimation.THROW2, ageInTicks);
animate(entity.throw2AnimationState, ChibaoAnimation.THROW1, ageInTicks);
}

// arm becomes the m_21206_ stack only when the m_21205_ stack is empty or a melee weapon and the
// other stack is not empty. For example, a melee weapon in one and a crossbow in the other picks
// the crossbow's stack. Later tests of arm != entity.m_21205_() ask by identity whether that swap
// happened.
ItemStack arm = entity.m_21205_();
if ((entity.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(entity.m_21205_())) && !entity.m_21206_().m_41619_()) {
arm = entity.m_21206_();
}

if(entity.m_5912_()) {
// Both arms point forward at -pi/2 plus head pitch. Yaw follows the head, with an extra 0.4 on one
// side. Example: head yaw 0 and main part f_102811_ gives f_102811_ -0.1 and f_102812_ 0.5.
if (itemstack.m_41720_() instanceof BowItem) {
if (paramModelPartMain == f_102811_) {
  f_102811_.f_104204_ = -0.1F + head.f_104204_;
  f_102812_.f_104204_ = 0.1F + head.f_104204_ + 0.4F;
} else {
  f_102811_.f_104204_ = -0.1F + head.f_104204_ - 0.4F;
  f_102812_.f_104204_ = 0.1F + head.f_104204_;
}
f_102811_.f_104203_ = (-(float) Math.PI / 2F) + head.f_104203_;
f_102812_.f_104203_ = (-(float) Math.PI / 2F) + head.f_104203_;
} else if (itemstack2.m_41720_() instanceof BowItem && arm != entity.m_21205_() && entity.m_7655_() == InteractionHand.OFF_HAND) {
if (paramModelPartMain == f_102812_) {
  f_102811_.f_104204_ = -0.1F + head.f_104204_;
  f_102812_.f_104204_ = 0.1F + head.f_104204_ + 0.4F;
} else {
  f_102811_.f_104204_ = -0.1F + head.f_104204_ - 0.4F;
  f_102812_.f_104204_ = 0.1F + head.f_104204_;
}
f_102811_.f_104203_ = (-(float) Math.PI / 2F) + head.f_104203_;
f_102812_.f_104203_ = (-(float) Math.PI / 2F) + head.f_104203_;
}
}

if(entity.m_5912_()){
//use crossbow
if(itemstack.m_41720_() instanceof CrossbowItem){
 if (entity.isChargingCrossbow()) {
   // Charging uses m_102086_, holding uses m_102097_. The boolean is the negated handedness flag
   // for the m_21205_ stack.
   AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, entity, !entity.m_21526_());
   } else {
     AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, head, !entity.m_21526_());
     }
//use offhand instead
} else if(itemstack2.m_41720_() instanceof CrossbowItem){
 // The off stack's crossbow is posed only when arm was swapped to it, and the handedness flag is
 // passed unnegated, mirroring the pose.
 if (arm != entity.m_21205_()){
 if (entity.isChargingCrossbow()) {
   AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, entity, entity.m_21526_());
   } else {
     AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, head, entity.m_21526_());
   }
  } 
 }
}

//Braviren Village Mod
if(InventoryEntity.isRangeJavelin(itemstack) || (itemstack.m_41720_() instanceof TridentItem)){
// A javelin that reports isBravirenThrownJavelin poses itself through its own method, with the
// main part first. A trident in use instead has its main part's pitch halved and shifted by -pi
// with yaw cleared. For example, a pitch of 0.4 becomes about -2.94.
if (entity.m_6117_() && entity.m_21211_().m_41720_() instanceof BravirenItemThrownJavelinUse bravirenItemThrownJavelinUse && bravirenItemThrownJavelinUse.isBravirenThrownJavelin()) {
  bravirenItemThrownJavelinUse.BravirenNormalThrownJavelinAnim(paramModelPartMain, paramModelPartOff,head, true);
} else if(entity.m_6117_() && entity.m_21211_().m_41720_() instanceof TridentItem) {
  paramModelPartMain.f_104203_ = paramModelPartMain.f_104203_ * 0.5F - (float) Math.PI;
  paramModelPartMain.f_104204_ = 0.0F;
}
}else if(InventoryEntity.isRangeJavelin(itemstack2) || (itemstack2.m_41720_() instanceof TridentItem)) {
  // Reached only when the m_21205_ stack is neither javelin nor trident. The same two cases run,
  // with the part arguments swapped, and only while an item is in use and arm was swapped.
  if (entity.m_6117_()) {
  if (arm != entity.m_21205_()){
  if (entity.m_6117_() && entity.m_21211_().m_41720_() instanceof BravirenItemThrownJavelinUse bravirenItemThrownJavelinUse && bravirenItemThrownJavelinUse.isBravirenThrownJavelin()) {
    bravirenItemThrownJavelinUse.BravirenNormalThrownJavelinAnim(paramModelPartOff, paramModelPartMain, head, true);
  } else if(entity.m_6117_() && entity.m_21211_().m_41720_() instanceof TridentItem) {
    paramModelPartOff.f_104203_ = paramModelPartOff.f_104203_ * 0.5F - (float) Math.PI;
    paramModelPartOff.f_104204_ = 0.0F;
 }
}
}
}

// The first matching case wins, and every call passes false. Shield cases need shieldCanUse, a
// shield in use and notBowCrossbow for the other hand. Two-handed cases need canBlock, an empty
// other hand, an ItemTwoHanded in use and f_20921_ at or below zero. Spear cases need only
// isSpear.
if(entity.m_5912_()){
//shield cheat
if(entity.shieldCanUse() && (entity.notBowCrossbow(entity, InteractionHand.MAIN_HAND) && (entity.m_21206_().m_41720_() instanceof ShieldItem) && (entity.m_6117_() && entity.m_21211_().m_41720_() instanceof ShieldItem))){
m_307799_(paramModelPartOff, false);
} else if(entity.shieldCanUse() && (entity.notBowCrossbow(entity, InteractionHand.OFF_HAND) && (entity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem) && (entity.m_6117_() && entity.m_21211_().m_41720_() instanceof ShieldItem))){
m_307799_(paramModelPartMain, false);
//two handed cheat
} else if((entity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ItemTwoHanded item2H && (item2H.canBlock() && (entity.m_21206_().m_41619_() && (entity.m_6117_() && (entity.m_21211_().m_41720_() instanceof ItemTwoHanded && entity.f_20921_ <= 0.0F)))))){
m_307799_(paramModelPartMain, false);
} else if((entity.m_21206_().m_41720_() instanceof ItemTwoHanded item2H && (item2H.canBlock() && (entity.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && (entity.m_6117_() && (entity.m_21211_().m_41720_() instanceof ItemTwoHanded && entity.f_20921_ <= 0.0F)))))){
m_307799_(paramModelPartOff, false);
//spear cheat
} else if (InventoryEntity.isSpear(entity, entity.m_21120_(InteractionHand.MAIN_HAND))) {
m_307799_(paramModelPartMain, false);
} else if (InventoryEntity.isSpear(entity, entity.m_21120_(InteractionHand.OFF_HAND))) {
m_307799_(paramModelPartOff, false);
}
}

// Sync the overlay layers with the pose of the base layer
hat.m_104315_(head);
// Copying runs after every pose change above, so the overlays match the final angles. Moving these
// calls earlier would leave the overlays behind their base parts.
jacket.m_104315_(body);
left_sleeve.m_104315_(left_arm);
right_sleeve.m_104315_(right_arm);
left_pants.m_104315_(left_leg);
right_pants.m_104315_(right_leg);
}

/**
 * Only the yaw sign depends on whether the part is f_102812_. Pitch becomes half the current pitch
 * minus 0.9424779 plus the head pitch clamped to the given range, and yaw becomes 30 degrees plus
 * the clamped head yaw. Example: f_102812_ with false, pitch 0, head pitch 0.2 and head yaw 1.0
 * gives pitch -0.7424779 and yaw 0.5235988 + 0.5235988 = 1.0471976.
 */
public void m_307799_(ModelPart paramModelPart, boolean paramBoolean) {
if (paramModelPart == f_102812_) {
paramModelPart.f_104203_ = paramModelPart.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(head.f_104203_, -1.3962634F, 0.43633232F);
paramModelPart.f_104204_ = (paramBoolean ? -30.0F : 30.0F) * 0.017453292F + Mth.m_14036_(head.f_104204_, -0.5235988F, 0.5235988F);
} else {
paramModelPart.f_104203_ = paramModelPart.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(head.f_104203_, -1.3962634F, 0.43633232F);
paramModelPart.f_104204_ = (paramBoolean ? 30.0F : -30.0F) * 0.017453292F + Mth.m_14036_(head.f_104204_, -0.5235988F, 0.5235988F);
}
}

}
