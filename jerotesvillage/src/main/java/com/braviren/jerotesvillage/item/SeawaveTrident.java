/*
 * Defines a repairable trident that casts a level-3 gemstone-waves spell when a hold of at least
 * 10 ticks is released. Overrides on the javelin base class supply a thrown entity and an arm
 * pose. The magic-item methods report a fixed spell type, level and distance, read from the same
 * spell built through OtherSpellList. Each cast costs one point of durability, and use is refused
 * once the stack is one point from breaking.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.entity.arrow.BaseJavelinEntity;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.item.MagicItem;
import com.braviren.braviren.item.tool.ItemToolBaseJavelin;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMalignasaurFishgigEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.spell.OtherSpellType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SeawaveTrident extends ItemToolBaseJavelin implements MagicItem {
    public SeawaveTrident() {
        // Single stack, 800 durability, fire resistant; the two trailing arguments go to the
        // javelin base class.
        super(new Properties().m_41487_(1)
                .m_41503_(800)
                .m_41486_()
                .m_41497_(Rarity.UNCOMMON)
                , 10, 1f);
    }

    @Override
    public BaseJavelinEntity BravirenThrownJavelin(LivingEntity thrower, ItemStack stack){
        // Creates the thrown entity in the thrower's level, carrying this stack.
        return new ThrownMalignasaurFishgigEntity(thrower.m_9236_(), thrower, stack);
    }

    public boolean BravirenThrownJavelinCanRange(){
        return false;
    }

    public void BravirenNormalThrownJavelinAnim(ModelPart mainModelPart, ModelPart offModelPart, ModelPart head, boolean leftHanded){
        // Halves the current arm pitch, subtracts 54 degrees (0.9424779 rad) and adds the head
        // pitch clamped to between -80 and 25 degrees, all in radians.
        mainModelPart.f_104203_ = (mainModelPart.f_104203_ * 0.5F) - 0.9424779f + Mth.m_14036_(head.f_104203_, -1.39626336172f, 0.43633231299f);
        // Yaw is a fixed 30 degrees, mirrored for left-handed arms, plus head yaw clamped to
        // within 30 degrees either way; 0.017453292 converts degrees to radians.
        mainModelPart.f_104204_ = ((leftHanded ? -30.0f : 30.0f) * 0.017453292f) + Mth.m_14036_(head.f_104204_, -0.52359877559f, 0.52359877559f);
    }

    public boolean BravirenUseSpecialThrownJavelinAnim(){
        return true;
    }

    public UseAnim m_6164_(ItemStack p_43103_) {
        return UseAnim.BLOCK;
    }

    public boolean m_6832_(ItemStack p_40380_, ItemStack p_40381_) {
        // Repairable with a bulge rod as well as whatever the base class accepts.
        return p_40381_.m_150930_(BravirenVillageItems.BULGE_ROD.get()) || super.m_6832_(p_40380_, p_40381_);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level p_40387_, Player p_40388_, InteractionHand p_40389_) {
        ItemStack itemstack = p_40388_.m_21120_(p_40389_);
        // Refuses use when damage is at least max minus one, e.g. 799 of 800, so the one point a
        // cast costs cannot break it.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else  {
            p_40388_.m_6672_(p_40389_);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player){
            // Uses the inherited use duration minus the ticks left; a release under 10 ticks does
            // nothing.
            int charge = this.m_8105_(stack) - timeLeft;
            if (charge < 10) {
                return;
            }

            //实际施放法术
            OtherSpellList.GemstoneWaves(3, entity, null).spellUse();

            // Durability and the item-used stat are only charged after the spell has run.
            damageMagicItem(player, stack);
            player.m_36246_(Stats.f_12982_.m_12902_(this));

        }

    }

    public void m_7373_(ItemStack p_41421_, @javax.annotation.Nullable Level p_41422_, List<Component> p_41423_, TooltipFlag p_41424_) {
        // After the base lines, adds the spell name with its level, the spell description, the max
        // distance and this item's own description.
        super.m_7373_(p_41421_, p_41422_, p_41423_, p_41424_);

        //法术说明
        p_41423_.add(OtherSpellList.GemstoneWaves(3, null, null).getSpellName().m_6881_().m_7220_(Component.m_237110_("spell.braviren.spell_base", new Object[]{trueLevel(p_41421_)})).m_130940_(ChatFormatting.DARK_PURPLE));
        p_41423_.add(OtherSpellList.GemstoneWaves(3, null, null).getSpellDesc().m_6881_().m_130940_(ChatFormatting.LIGHT_PURPLE));
        p_41423_.add(Component.m_237110_("spell.braviren.spell_max_distance", new Object[]{getSpellDistance(p_41421_)}).m_130940_(ChatFormatting.LIGHT_PURPLE));
        p_41423_.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(m_5524_() + ".desc");
    }

    public int m_6473_() {
        return 15;
    }

    /**
     * Ignores the stack; the level comes from a freshly built spell with no caster.
     */
    public int trueLevel(ItemStack stack){
        return OtherSpellList.GemstoneWaves(3, null, null).getSpellLevel();
    }

    //法术类型
    public List<SpellTypeInterface> getMainSpellType(ItemStack stack){
        // A new single-element list on each call, so callers may modify it.
        List<SpellTypeInterface> mainList = new ArrayList<>();
        mainList.add(OtherSpellType.JEROTESVILLAGE_GEMSTONE_WAVES);
        return mainList;
    }

    public List<SpellTypeInterface> getAddSpellType(ItemStack stack){
        return new ArrayList();
    }

    /**
     * Matches the level 3 passed whenever this class builds the spell.
     */
    public int getSpellLevel(ItemStack stack){
        return 3;
    }

    public boolean isMelee(ItemStack stack) {
        return true;
    }

    public boolean isHelp(ItemStack stack) {
        return false;
    }


    /**
     * Players always take one point of damage, with the break event sent for the hand they used;
     * other entities only do when the magic-can-break game rule exists and is on, with the break
     * shown on the main hand.
     */
    public void damageMagicItem(LivingEntity living, ItemStack stack){
        if (living instanceof Player player)
            stack.m_41622_(1, player, (p_43276_) -> {
                p_43276_.m_21190_(living.m_7655_());
            });
        else if (BravirenGameRules.BRAVIREN_MAGIC_CAN_BREAK != null && living.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MAGIC_CAN_BREAK))
            stack.m_41622_(1, living, (p_43276_) -> {
                p_43276_.m_21166_(EquipmentSlot.MAINHAND);
            });
    }

    public float getSpellDistance(ItemStack itemStack) {
        // Like trueLevel, reads from a new spell instance with no caster.
        return OtherSpellList.GemstoneWaves(3, null, null).getSpellDistance();
    }
}
