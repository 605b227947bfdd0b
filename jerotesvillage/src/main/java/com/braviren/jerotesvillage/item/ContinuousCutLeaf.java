/*
 * Defines a two-handed sword whose held use, special attack and first-person animation share one
 * attack routine and one int tag on the stack. m_5929_ compares the use counter from m_21252_ with
 * 20 and 30: at 20 it calls attack in its strong form (on = true) and passes a 40 value to
 * m_41524_ for players, and at 30 it calls m_41622_ on the stack. bravirenSpecialAttack calls the
 * same attack in its weak form. On a ServerLevel, attack plays a sound, hits the living entities
 * that pass the AttackFind and Main checks, and applies bleeding and a sweep particle. The strong
 * form also passes part of the health lost to m_5634_, pushes targets and sends a leaf arc;
 * afterwards attack calls m_41622_ when ATTACK_TYPE reads 0. On the client, the hand transform
 * writes a pose type from Main.randomReach into ATTACK_TYPE at the start of a swing, clears it
 * near the end, and poses the blade through firstPersonAttacks.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.Interface.ItemSpecialAttack;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ContinuousCutLeaf extends ItemToolBaseTwoHandedSword implements ItemSpecialAttack {

    /**
     * Key of the int tag that holds the current swing pose; 0 is the unset state, and attack calls
     * m_41622_ on the stack only while it reads 0.
     */
    public static final String ATTACK_TYPE = "AttackType";

    public ContinuousCutLeaf() {
        // The tier is an anonymous instance made in this constructor, so its fixed numbers and its
        // ingredient from ItemTags.f_13143_ belong to this item alone.
        super(new Tier() {
            public int m_6609_() {
                return 5000;
            }

            public float m_6624_() {
                return 12.0F;
            }

            public float m_6631_() {
                return 15.0F;
            }

            public int m_6604_() {
                return 4;
            }

            public int m_6601_() {
                return 28;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_204132_(ItemTags.f_13143_);

            }

        }, -1, -1.5F, new Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    /**
     * Only a Player gets m_36334_; any other LivingEntity passes through with no effect.
     */
    @Override
    public void bravirenSpecialAttackClient(LivingEntity it) {
        if (it instanceof Player player) {
            player.m_36334_();
        }
    }

    /**
     * A stack without a tag is read through a new, empty CompoundTag, so it gives what m_128451_
     * returns for an absent key; the rest of the file treats 0 as unset.
     */
    public int getAttackType(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41782_() ? stack.m_41783_().m_6426_() : new CompoundTag();
        return compoundtag.m_128451_(ATTACK_TYPE);
    }

    /**
     * Static, so the client renderer can call it on the stack in hand; the tag built here is
     * handed back to the stack with m_41751_ after x is written.
     */
    public static void setAttackType(ItemStack stack, int x) {
        CompoundTag compoundtag = stack.m_41782_() ? stack.m_41783_().m_6426_() : new CompoundTag();
        compoundtag.m_128405_(ATTACK_TYPE, x);
        stack.m_41751_(compoundtag);
    }

    /**
     * Always calls m_6672_ for the given hand and returns the held stack through m_19096_; the
     * charged strike then comes from m_5929_ as the use counter rises.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        entity.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int count) {
        // Read before the use can stop below, after which it reads 0.
        int ticksUsing = entity.m_21252_();
        if (ticksUsing == count) {
            entity.m_5810_();
            this.m_5551_(itemstack, world, entity, count);
        }
        // Re-reads m_21252_ rather than using ticksUsing, so a use ended in the branch above
        // cannot also fire the strong attack in the same call. m_7655_ picks the slot, so reach
        // and wear follow the hand actually in use.
        if (entity.m_21252_() == 20) {
            attack(entity.m_9236_(), entity, entity.m_7655_() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, true);
            if (entity instanceof Player player) {
                // 20 * 2 gives 40, passed to m_41524_ for this item; non-player users get nothing
                // here.
                player.m_36335_().m_41524_(this, 20 * 2);
            }
        }
        // Uses the value read before any stop. Players always get m_41622_ with a callback on
        // their used hand; other entities need BRAVIREN_MAGIC_CAN_BREAK to exist and be on, and
        // their callback names MAINHAND.
        if (ticksUsing == 30) {
            if (entity instanceof Player player) {
                itemstack.m_41622_(1, player, (player1) -> {
                    player1.m_21190_(entity.m_7655_());
                });
            } else {
                if (BravirenGameRules.BRAVIREN_MAGIC_CAN_BREAK != null) {
                    if (entity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MAGIC_CAN_BREAK)) {
                        itemstack.m_41622_(1, entity, (player1) -> {
                            player1.m_21166_(EquipmentSlot.MAINHAND);
                        });
                    }
                }
            }
        }
        super.m_5929_(world, entity, itemstack, count);
    }

    /**
     * Returns 60 for every stack, above both thresholds 20 and 30 checked in m_5929_.
     */
    public int m_8105_(ItemStack itemstack) {
        return 60;
    }

    /**
     * Weak form: reach arguments 4 instead of 5, a damage multiplier that varies with distance and
     * a random value, and no healing, push or leaf arc.
     */
    @Override
    public void bravirenSpecialAttack(LivingEntity entity, EquipmentSlot Slot) {
        attack(entity.m_9236_(), entity, Slot, false);
    }

    /**
     * on selects the strong form. Targets must be non-null, within radge * 4, m_6084_ true, not
     * excluded by AttackFind.FindCanNotAttack, and pass both Main.canSee and m_142582_. The wear
     * check at the end runs outside the ServerLevel branch.
     */
    public void attack(Level world, LivingEntity entity, EquipmentSlot Slot, boolean on) {
        if (entity.m_9236_() instanceof ServerLevel _level) {
            if (!entity.m_20067_()) {
                entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), BravirenVillageSounds.CONTINUOUS_CUT_LEAF_ATTACK, entity.m_5720_(), 1.0F, 1.0F);
            }
            // damageMore is drawn once per call and shared by every target, so in the weak form
            // targets differ only by distance.
            float damageMore = entity.m_217043_().m_188501_();

            // radge sizes both the search box and the distance cutoff below; the strong form
            // passes 5, 5 where the weak one passes 4, 4.
            float radge =  AttackFind.reachAttackReach(entity, entity.m_6844_(Slot),  on ? 5 :4, on ? 5 :4, 3,  0.5f);
            // The box is the user's bounding box grown by radge on each axis, so its corners lie
            // farther than radge in straight-line distance.
            List<LivingEntity> entityToAttack = _level.m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(radge, radge, radge));
            for (LivingEntity en : entityToAttack) {
                if(en!=null) {
                    if(!(en.m_20270_(entity) > radge * 4)) {
                        if(en.m_6084_()) {
                            if(!AttackFind.FindCanNotAttack(entity, en)) {
                                if (Main.canSee(en, entity)) {
                                    if(en.m_142582_(entity)) {
                                        double hp = en.m_21223_();
                                        DamageSource source = AttackFind.findDamageType(entity, BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE, entity);
                                        AttackFind.attackBegin(entity, en);
                                        // Weak-form example: with damageMore 0.8 at distance 2,
                                        // damage = 0.4 - 0.125 = 0.275, damList = 2 and the
                                        // multiplier passed is 1.15 + 0.2 = 1.35; with damageMore
                                        // 0.2 at distance 8, damage = -0.4, damList = -4 and it is
                                        // 0.75.
                                        float damage = damageMore / 2 - en.m_20270_(entity) / 16f;
                                        // The int cast truncates toward zero, so the bonus moves
                                        // in steps of 0.1: 0.275 becomes 2 and -0.45 becomes -4.
                                        int damList = (int) (damage * 10);
                                        // The strong form ignores damList and passes 2 and 2;
                                        // everything below runs only when result is true.
                                        boolean result = AttackFind.attackAfterCustomDamage(entity, en, source, on?2:  1.15f + damList / 10f, on?2:  1f, false, 0);
                                        if (result) {
                                            if (on) {
                                                double hp2 = en.m_21223_();
                                                // hp and hp2 are read before and after the hit, so
                                                // their difference is the health the target lost;
                                                // the test only checks that it is positive.
                                                double entityHp = (float) (hp - hp2);
                                                if (entityHp / 3 > 0) {
                                                    // The user gets a fifth of the loss: a drop from 20
                                                    // to 10 passes 2 to m_5634_.
                                                    entity.m_5634_((float) (hp - hp2) / 5);
                                                }
                                                // The push skips types listed by
                                                // EntityAndItemFind.isNoSpecialKnockback and any
                                                // target Main does not class as small, medium or
                                                // large.
                                                if(!EntityAndItemFind.isNoSpecialKnockback(en.m_6095_())) {
                                                    if (Main.mobSizeSmall(en) || Main.mobSizeMedium(en) || Main.mobSizeLarge(en)) {
                                                        double resistance = 0;
                                                        // The null check is on the target's attribute, while
                                                        // the value read is the user's m_21133_, capped at
                                                        // 1.
                                                        if (en.m_21051_(Attributes.f_22278_) != null) {
                                                            resistance = Math.min(entity.m_21133_(Attributes.f_22278_), 1);
                                                        }
                                                        // Knockback scale: full resistance leaves 0.2 of
                                                        // the base.
                                                        double x = Math.max(0, 1 - resistance) + 0.2f;
                                                        // x is 1.2 at resistance 0 and 0.7 at 0.5. The push
                                                        // happens only while the user's m_20096_ is true.
                                                        if (entity.m_20096_()) {
                                                            // y1 shrinks with distance: at distance 2 it is 0.15
                                                            // + 1/2/3 ≈ 0.317, so base ≈ 0.079; at distance 1
                                                            // base ≈ 0.121.
                                                            float y1 = (0.15f + (1f / entity.m_20270_(en) / 3f));
                                                            float base = y1 * 0.25f;
                                                            en.m_6853_(false);
                                                            // The added velocity is the vector from user to
                                                            // target times x * base, plus an upward 0.125 * x *
                                                            // base; with x 1.2 and base 0.079 that lift is about
                                                            // 0.012.
                                                            en.m_20256_(en.m_20184_().m_82520_(-(entity.m_20185_() - en.m_20185_()) * x * base, -(entity.m_20186_() - en.m_20186_()) * x * base + (0.125 * x * base), -(entity.m_20189_() - en.m_20189_()) * x * base));
                                                        }
                                                    }
                                                }
                                            }
                                            // Applies BLEEDING for 60 ticks at amplifier 0, both
                                            // flags false, with the user as source.
                                            if(!en.m_9236_().f_46443_){
                                                en.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0, false, false), entity);
                                            }
                                            // One sweep particle per hit target, at its x and z
                                            // and at m_20227_(0.5) height, with zero count,
                                            // offsets and speed.
                                            _level.m_8767_(BravirenVillageParticleTypes.CONTINUOUS_CUT_LEAF_SWEEP.get(), en.m_20185_(), en.m_20227_(0.5), en.m_20189_(), 0, 0, 0, 0, 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The arc positions are computed in both forms, but particles are only sent when on is
            // true.
            Vec3 lookVec = entity.m_20154_().m_82541_();
            Vec3 center = entity.m_20182_().m_82549_(lookVec.m_82490_(0.35)); // moves the center forward

            // maxHeight is the arc radius: each point lies 1.325 from center in the local plane
            // before the pitch shift.
            double maxHeight = 1.325;
            int particlesPerColumn = 80;

            // startY is an offset from the user's base y, not a world coordinate, since center
            // already carries that y.
            double startY = entity.m_20227_(0.8) - entity.m_20186_();

            float yawDegrees = entity.m_146908_();
            float pitchDegrees = entity.m_146909_();

            // 80 steps run the angle from -90 degrees to 87.75 at i = 79, so the +90 end is never
            // reached.
            for(int i = 0; i < particlesPerColumn; i++) {
                double angle = Math.toRadians(-90 + (180.0 * i / particlesPerColumn));
                // At i = 0 localX is -1.325 and localZ 0; at i = 40 the angle is 0, giving localX
                // 0 and localZ 1.325, the point straight ahead before rotation.
                double localZ = maxHeight * Math.cos(angle);
                double localX = maxHeight * Math.sin(angle);

                // Rotate around Y axis and then X axis based on entity look direction
                double yawRad = Math.toRadians(yawDegrees);
                double rotatedX = localX * Math.cos(yawRad) - localZ * Math.sin(yawRad);
                double rotatedZ = localX * Math.sin(yawRad) + localZ * Math.cos(yawRad);

                // Pitch enters only as a height change scaled by localZ, so the point straight
                // ahead moves most while the two ends stay at startY.
                double finalYOffset = startY + Math.sin(Math.toRadians(-pitchDegrees)) * localZ;

                Vec3 particlePos = center.m_82520_(rotatedX, finalYOffset, rotatedZ);

                // Horizontal motion points outward along the rotated offset at 0.07 per unit with
                // ±0.01 jitter; vertical motion follows lookVec's y.
                double motionX = (rotatedX) * 0.07 + (Math.random() * 0.02 - 0.01);
                double motionY =   (lookVec.f_82480_) * 0.07 + (Math.random() * 0.02 - 0.01);
                double motionZ = (rotatedZ) * 0.07 + (Math.random() * 0.02 - 0.01);

                // Both leaf particle types share each position and motion.
                if(on) {
                    _level.m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, motionX, motionY, motionZ, 1.0);
                    _level.m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_CHANGE.get(), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, motionX, motionY, motionZ, 1.0);

                }
            }
        }
        // Runs on every side; the stack in Slot is read again, and the rule below applies only if
        // it still holds this item.
        if (entity.m_6844_(Slot).m_41720_() instanceof ContinuousCutLeaf) {
            ContinuousCutLeaf continuousCutLeaf = (ContinuousCutLeaf) entity.m_6844_(Slot).m_41720_();

            // Wear is skipped whenever ATTACK_TYPE is nonzero or m_6117_ is true.
            if (continuousCutLeaf.getAttackType(entity.m_6844_(Slot)) == 0 && !entity.m_6117_()) {
                // Players always wear the blade; other entities only do when they are
                // BravirenEntity and the melee-break rule exists and is on.
                if((entity instanceof BravirenEntity && BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK!=null && entity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) || entity instanceof Player) {
                    // m_41763_ must hold before m_41622_ is called with a cost of 1.
                    if (entity.m_6844_(Slot).m_41763_()) {
                        entity.m_6844_(Slot).m_41622_(1, entity, (entity2) -> entity.m_21166_(EquipmentSlot.MAINHAND));
                    }
                }
            }
        }
    }

    /**
     * Returns false for every block state, position and player.
     */
    @Override
    public boolean m_6777_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
        return false;
    }

    /**
     * Returns 75 regardless of stack or state.
     */
    @Override
    public int getBlockReduction(){
        return 75;
    }

    /**
     * Adds one gray line after the parent's tooltip, keyed by m_5524_ plus ".desc", so the
     * language file needs that key.
     */
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Same key as the tooltip line, without the gray style.
     */
    public MutableComponent getDisplayName() {
        return Component.m_237115_(m_5524_() + ".desc");
    }

    /**
     * Every branch of the extension places the item itself through applyItemArmTransform and
     * returns true.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            private void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float equipProcess) {
                // i mirrors the sideways offset: 0.56 for the right arm, -0.56 for the left;
                // equipProcess 1 lowers the item by a further 0.6.
                int i = arm == HumanoidArm.RIGHT ? 1 : -1;
                poseStack.m_85837_((double)((float)i * 0.56F), -0.52F + equipProcess * -0.6F, -0.72F);
            }

            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                int dir = arm == HumanoidArm.RIGHT ? 1 : -1;

                // Holding use with this exact stack wins over swinging, and the arm offset then
                // ignores equipProcess.
                if (player.m_6117_() && player.m_21211_() == itemInHand) {
                    applyItemArmTransform(poseStack, arm, 0);
                    // fs falls from 0.5 at 0 ticks to -0.5 at 40 and stays there; the angle is -30
                    // * |fs|: -15 at 0, 0 at 20, -7.5 at 30, -15 from 40 on.
                    float fs = 0.5f - Math.min(40,  player.m_21252_()) / 40f;
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(fs<0?30*fs: -30*fs));
                    return true;
                }

                // The type is chosen on the first swing frame that finds 0 and cleared at 0.98, so
                // each later swing picks a new pose.
                if (swingProcess > 0.0F) {
                    if (getAttackType(itemInHand) == 0) {
                        setAttackType(itemInHand, Main.randomReach(player.m_217043_(), 1, 6));
                    }
                    if(swingProcess >= 0.98){
                        setAttackType(itemInHand, 0);
                    }
                    applyItemArmTransform(poseStack, arm, 0);
                    // Reads the type after the writes above, so frames at 0.98 or later use type
                    // 0, which firstPersonAttack maps to no pose change.
                    firstPersonAttack(swingProcess, poseStack, dir, arm, getAttackType(itemInHand));
                    return true;
                }
                // Outside use and swing, equipProcess moves the arm offset as in
                // applyItemArmTransform.
                applyItemArmTransform(poseStack, arm, equipProcess);
                return true;
            }
        });
    }

    /**
     * Maps types 1 to 6 to a signed base factor; type 0 and any other value leave poseStack
     * unchanged. The sign flips the first rotation in firstPersonAttacks.
     */
    public static void firstPersonAttack(float swingProcess, PoseStack poseStack, int dir, HumanoidArm humanoidArm, int type){
        if(type == 1){
            firstPersonAttacks(swingProcess, poseStack, dir, humanoidArm, 1);
        }
        if(type == 2){
            firstPersonAttacks(swingProcess, poseStack, dir, humanoidArm, -1.08f);
        }
        if(type == 3){
            firstPersonAttacks(swingProcess, poseStack, dir, humanoidArm, -0.77f);
        }
        if(type == 4){
            firstPersonAttacks(swingProcess, poseStack, dir, humanoidArm, 0.65f);
        }
        if(type == 5){
            firstPersonAttacks(swingProcess, poseStack, dir, humanoidArm, -0.97f);
        }
        if(type == 6){
            firstPersonAttacks(swingProcess, poseStack, dir, humanoidArm, 0.85f);
        }
    }

    /**
     * Five phases of swingProcess: ramp to 0.10, hold to 0.15, swing to 0.30, follow-through to
     * 0.80, return to zero by 1.0; values of 0 or below match no branch. base scales the first
     * rotation and the y shift.
     */
    public static void firstPersonAttacks(float swingProcess, PoseStack poseStack, int dir, HumanoidArm humanoidArm, float base){
        if (swingProcess > 0.0F && swingProcess <= 0.10) {
            // fs rises 0 to 1; at 0.05 it is 0.5, giving a first rotation of 45 * base and an
            // offset of (0, 0.2, -0.325).
            float fs = swingProcess / (float)0.10;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90 * fs * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20 * fs));
            poseStack.m_85837_(0, 0.4d * fs, -0.65  * fs);
        } else if (swingProcess > 0.10 && swingProcess <= 0.15) {
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90 *  base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20 ));
            poseStack.m_85837_(0, 0.4d, -0.65);
        } else if (swingProcess > 0.15 && swingProcess <= 0.30) {
            // fs rises 0 to 1 over 0.15 to 0.30; the second rotation goes from 20 to -120 and z
            // from -0.65 to -1.15.
            float fs = (swingProcess - (float)0.15) / (float)0.15;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90  *  base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20  - 140 * fs));
            poseStack.m_85837_(0, 0.4d + -0.1  *  base * fs, -0.65 - 0.5 *  fs);
        } else if (swingProcess > 0.30 && swingProcess <= 0.80) {
            // fs falls from 1 at 0.30 to 0 at 0.80, moving the second rotation from -140 to -120
            // while the offset stays fixed.
            float fs = 1 - (swingProcess - (float)0.3) / (float)0.50;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90  *  base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-120 - 20 * fs));
            poseStack.m_85837_(0, 0.4d + -0.1  *  base, -1.15);
        } else if (swingProcess > 0.80) {
            // fs falls from 1 to 0 as swingProcess goes from 0.80 to 1.0, scaling all rotations
            // and offsets toward zero; at 0.9 fs is 0.5, the second rotation -70 and z -0.575.
            float fs = 1 - (swingProcess - (float)0.80) / (float)0.2;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90 * fs  *  base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-140  * fs));
            poseStack.m_85837_(0, (0.4d + -0.1  *  base) * fs, -1.15 * fs);
        }
    }


    /**
     * Clamps Mth.m_184655_(progress, start, end) into 0 to 1.
     */
    public static float progress(float progress, float start, float end) {
        return Mth.m_14036_(Mth.m_184655_(progress, start, end), 0.0F, 1.0F);
    }

    /**
     * (int) 10F is 10, the same for every stack.
     */
    @Override
    public int swingTimes() {
       return (int) 10F;
    }
}
