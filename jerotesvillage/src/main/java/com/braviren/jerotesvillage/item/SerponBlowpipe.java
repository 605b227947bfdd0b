/*
 * Implements a blowpipe weapon on ItemToolBaseBow that shoots SerponDartEntity darts or
 * SerponFireChargeEntity projectiles, depending on which ammunition stack is found. For players,
 * m_5551_ turns the use duration into a charge and lets Forge's onArrowLoose adjust or cancel it.
 * It then converts the charge to a power value f with m_40661_ and runs either the fire-charge
 * branch or the dart branch. Each branch creates the projectile and damages the weapon only when
 * level.f_46443_ is false, while the sound, ammo use and stat run regardless. The LivingEntity
 * hooks work differently: specialShootBullet fires a fire charge at a given target, and
 * customBaseShootArrow builds the dart. FIRE_CHARGE_OR_DART, returned from m_6437_, decides which
 * stacks count as ammunition.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseBow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.SerponDartEntity;
import com.braviren.jerotesvillage.entity.Shoot.Other.SerponFireChargeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class SerponBlowpipe extends ItemToolBaseBow {

    /**
     * Matches stacks of Items.f_42613_ only; the fire-charge checks in specialShootBullet and
     * m_5551_ test the same item directly instead of going through this predicate.
     */
    public static final Predicate<ItemStack> FIRE_CHARGE = (itemStack) -> {
        return itemStack.m_150930_(Items.f_42613_);
    };
    /**
     * Widens FIRE_CHARGE to also accept the mod's dart item; m_6437_ returns it, so a stack of
     * either item qualifies as ammunition.
     */
    public static final Predicate<ItemStack> FIRE_CHARGE_OR_DART = FIRE_CHARGE.or((itemStack) -> {
        return itemStack.m_150930_(BravirenVillageItems.SERPON_DART.get());
    });

    public SerponBlowpipe() {
        super(new Properties()
                .m_41487_(1 )
                .m_41486_()
                .m_41497_(Rarity.COMMON)
                .m_41503_(1200));
    }

    @Override
    public boolean useBaseShootArrow() {
        return true;
    }

    /**
     * Builds the dart with the shooter as owner and the weapon stack attached, then applies
     * m_20254_(100), the same call the player dart path makes.
     */
    @Override
    public AbstractArrow customBaseShootArrow(LivingEntity livingEntity, ItemStack itemStackWeapon){
        SerponDartEntity serponDartEntity = new SerponDartEntity(livingEntity.m_9236_(), livingEntity, itemStackWeapon);
        serponDartEntity.m_20254_(100);
        return serponDartEntity;
    }

    /**
     * Succeeds only when the ammunition found for the shooter's m_21205_ stack is Items.f_42613_:
     * a fire charge is then launched at livingEntityTarget and true is returned. For any other
     * ammunition nothing is spawned, and false tells the caller no shot was made.
     */
    @Override
    public boolean specialShootBullet(LivingEntity livingEntity, LivingEntity livingEntityTarget, float velocity, int arrowColor, int magicSkillLevel){
        ItemStack itemStackBow = livingEntity.m_21205_();
        ItemStack itemStackArrow = livingEntity.m_6298_(livingEntity.m_21120_(ProjectileUtil.m_37297_(livingEntity, itemStackBow.m_41720_())));
        if(itemStackArrow.m_150930_(Items.f_42613_)){
            SerponFireChargeEntity fire = new SerponFireChargeEntity(BravirenVillageEntityType.SERPON_FIRE_CHARGE.get(), livingEntity.m_9236_());
            fire.m_5602_(livingEntity);
            fire.m_6034_(livingEntity.m_20185_(), livingEntity.m_20188_(), livingEntity.m_20189_());
            // Aims along the offset from shooter to target, measuring the vertical part between
            // the two entities' m_20227_(0.7) heights.
            fire.m_6686_(livingEntityTarget.m_20185_() - livingEntity.m_20185_(), livingEntityTarget.m_20227_(0.7) - livingEntity.m_20227_(0.7), livingEntityTarget.m_20189_() - livingEntity.m_20189_(), 4.0F, 0.0F);
            livingEntity.m_9236_().m_7967_(fire);
            // Pitch example: if m_188501_ returns 0.5, the divisor is 0.5*0.4+1.2 = 1.4, giving
            // about 0.714, and a velocity of 1.0 adds 0.5 for about 1.214.
            livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 1.0F, 1.0F / (livingEntity.m_9236_().m_213780_().m_188501_() * 0.4F + 1.2F) + velocity * 0.5F);
            return true;
        };
        return false;
    }

    public int m_6615_() {
        return 22;
    }

    public void m_5551_(ItemStack itemStackBow, Level level, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;
            // flag lets the shot proceed without any ammunition stack; it is true when the
            // player's f_35937_ ability is on or the bow carries Enchantments.f_44952_ at level 1
            // or more.
            boolean flag = player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, itemStackBow) > 0;
            ItemStack itemstack = player.m_6298_(itemStackBow);

            // charge counts ticks of use: if m_8105_ returns 100 and timeLeft is 80, charge is 20.
            int charge = this.m_8105_(itemStackBow) - timeLeft;
            // Forge's onArrowLoose may rewrite the charge; a negative result returns before any
            // projectile, durability or ammo change.
            charge = net.minecraftforge.event.ForgeEventFactory.onArrowLoose(itemStackBow, level, player, charge, !itemstack.m_41619_() || flag);
            if (charge < 0) return;

            if (!itemstack.m_41619_() || flag) {
                // Fire charges are launched as a fire projectile instead of a dart
                boolean flagFireCharge = itemstack.m_150930_(Items.f_42613_);
                if (flagFireCharge){
                    if (itemstack.m_41619_()) {
                        itemstack = new ItemStack(Items.f_42613_);
                    }
                    // f is the draw power derived from charge; below 0.1 the shot is dropped
                    // silently, so a quick tap costs no ammunition or durability.
                    float f = m_40661_(charge);
                    if (!((double)f < 0.1D)) {
                        boolean flag1 = player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, itemStackBow) > 0;
                        // Only the non-client side creates the entity and damages the weapon; the
                        // sound, ammo decrement and stat below run on both sides.
                        if (!level.f_46443_) {
                            SerponFireChargeEntity fire = new SerponFireChargeEntity(BravirenVillageEntityType.SERPON_FIRE_CHARGE.get(), level);
                            fire.m_5602_(player);
                            fire.m_6034_(livingEntity.m_20185_(), livingEntity.m_20188_(), livingEntity.m_20189_());
                            // Unlike the dart, the fire charge always gets a fixed 1.5F here
                            // rather than a power-scaled value, so f only changes its sound pitch.
                            fire.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.5F,  1.0F);
                            // Costs 1 durability per shot; the lambda runs only if the stack
                            // breaks, passing the player's m_7655_() hand to m_21190_.
                            itemStackBow.m_41622_(1, player, (brokenPlayer) -> {
                                brokenPlayer.m_21190_(player.m_7655_());
                            });
                            level.m_7967_(fire);
                        }

                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                        // Ammo is taken only when neither flag1 nor the f_35937_ ability is set; a
                        // stack emptied by this is handed to the inventory's m_36057_.
                        if (!flag1 && !player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                            if (itemstack.m_41619_()) {
                                player.m_150109_().m_36057_(itemstack);
                            }
                        }

                        player.m_36246_(Stats.f_12982_.m_12902_(this));
                    }
                }else {
                    if (itemstack.m_41619_()) {
                        itemstack = new ItemStack(BravirenVillageItems.SERPON_DART.get());
                    }
                    float f = m_40661_(charge);
                    if (!((double)f < 0.1D)) {
                        boolean flag1 = player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, itemStackBow) > 0;
                        if (!level.f_46443_) {

                            AbstractArrow serponDartEntity = new SerponDartEntity(level, player, itemstack.m_255036_(1));
                            // Forge's customArrow may return a different entity, so the reassigned
                            // variable is the one configured and spawned.
                            serponDartEntity = customArrow(serponDartEntity);
                            // Launch speed scales with draw: f = 1.0 gives 3.0F, f = 0.5 gives
                            // 1.5F.
                            serponDartEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 3.0F, 1.0F);

                            // Set only at exactly full power; any f below 1.0 leaves m_36762_
                            // unset.
                            if (f == 1.0F) {
                                serponDartEntity.m_36762_(true);
                            }

                            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, itemStackBow);
                            if (powerLevel > 0) {
                                // Enchantments.f_44988_ raises the dart's m_36789_ value by 0.5
                                // per level plus 0.5; for example, level 3 adds 2.0.
                                serponDartEntity.m_36781_(serponDartEntity.m_36789_() + (double)powerLevel * 0.5D + 0.5D);
                            }

                            int punchLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, itemStackBow);
                            if (punchLevel > 0) {
                                serponDartEntity.m_36735_(punchLevel);
                            }

                            if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, itemStackBow) >= 0) {
                                serponDartEntity.m_20254_(100);
                            }

                            itemStackBow.m_41622_(1, player, (brokenPlayer) -> {
                                brokenPlayer.m_21190_(player.m_7655_());
                            });

                            // && binds tighter than ||: pickup becomes CREATIVE_ONLY whenever
                            // flag1 holds, or when the f_35937_ ability is on and the ammo item is
                            // an ArrowItem.
                            if (flag1 || player.m_150110_().f_35937_ && (itemstack.m_41720_() instanceof ArrowItem)) {
                                serponDartEntity.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                            }

                            level.m_7967_(serponDartEntity);
                        }

                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                        if (!flag1 && !player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                            if (itemstack.m_41619_()) {
                                player.m_150109_().m_36057_(itemstack);
                            }
                        }

                        player.m_36246_(Stats.f_12982_.m_12902_(this));
                    }
                }
            }
        }
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.TOOT_HORN;
    }

    public Predicate<ItemStack> m_6437_() {
        return FIRE_CHARGE_OR_DART ;
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        return repairStack.m_150930_(BravirenVillageItems.SERPON_ALLOY_INGOT.get()) || super.m_6832_(itemStack, repairStack);
    }

    /**
     * In the main hand, adds flat modifiers of +3.0 to Attributes.f_22281_ and -2.4 to
     * Attributes.f_22283_ on top of the inherited ones; every other slot gets the inherited map
     * unchanged.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(equipmentSlot));
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Item modifier", 3.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Item modifier", -2.4, AttributeModifier.Operation.ADDITION));
            return builder.build();
        } else {
            return super.m_7167_(equipmentSlot);
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Translation keys come from the item's m_5524_() id with .desc_0 or .desc_1 appended, each
     * shown gray after the base tooltip lines.
     */
    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(m_5524_() + ".desc_1");
    }
}
