/*
 * Stores other items inside the bag stack as a ListTag under "Items", within a weight budget of
 * MAX_WEIGHT (64). add places each new or grown entry at index 0, and removeOne always takes index
 * 0, so items come back out last-in, first-out. Clicks in slots or with a carried stack move items
 * in or out. Using the bag dumps everything. The bar, tooltip and fullness getters all derive from
 * getContentWeight.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WonderlinSmallBag extends Item {
   private static final String TAG_ITEMS = "Items";
   public static final int MAX_WEIGHT = 64;
   private static final int BUNDLE_IN_BUNDLE_WEIGHT = 4;
   /**
    * The colour is computed once, when the class loads, and m_142159_ returns it for every bag.
    */
   private static final int BAR_COLOR = Mth.m_14159_(0.4F, 1.0F, 0.4F);

   public WonderlinSmallBag(Item.Properties properties) {
      super(properties);
   }

   /**
    * The result is the weight divided by 64. A content weight of 16 gives 0.25.
    */
   public static float getFullnessDisplay(ItemStack bag) {
      return (float)getContentWeight(bag) / 64.0F;
   }

   /**
    * This runs only for secondary clicks on a slot. If the slot is empty, one stored item is
    * popped into it, and whatever m_150659_ hands back is added to the bag again. Otherwise the
    * slot's item is pulled in, up to the free weight. Every secondary click returns true, even
    * when nothing moved.
    */
   public boolean m_142207_(ItemStack bag, Slot slot, ClickAction clickAction, Player player) {
      if (clickAction != ClickAction.SECONDARY) {
         return false;
      } else {
         ItemStack itemstack = slot.m_7993_();
         if (itemstack.m_41619_()) {
            // The remove sound plays before the pop, so it also plays when the bag is empty.
            this.playRemoveOneSound(player);
            removeOne(bag).ifPresent(removed -> {
               add(bag, slot.m_150659_(removed));
            });
         } else if (itemstack.m_41720_().m_142095_()) {
            // This is how many units fit. With a current weight of 40 and an item weight of 4,
            // (64-40)/4 = 6.
            int i = (MAX_WEIGHT - getContentWeight(bag)) / getWeight(itemstack);
            int j = add(bag, slot.m_150647_(itemstack.m_41613_(), i, player));
            if (j > 0) {
               this.playInsertSound(player);
            }
         }

         return true;
      }
   }


   /**
    * This handles secondary clicks when the carried stack meets the bag in a slot that passes
    * m_150651_. An empty carried stack takes one popped item through slotAccess. A non-empty one
    * is inserted, and the carried stack is reduced by exactly the amount the bag accepted. Any
    * other click returns false and is left to default handling.
    */
   public boolean m_142305_(ItemStack bag, ItemStack carried, Slot slot, ClickAction clickAction, Player player, SlotAccess slotAccess) {
      if (clickAction == ClickAction.SECONDARY && slot.m_150651_(player)) {
         if (carried.m_41619_()) {
            removeOne(bag).ifPresent((removed) -> {
               this.playRemoveOneSound(player);
               slotAccess.m_142104_(removed);
            });
         } else {
            int i = add(bag, carried);
            if (i > 0) {
               this.playInsertSound(player);
               carried.m_41774_(i);
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      ItemStack itemstack = player.m_21120_(hand);
      if (dropContents(itemstack, player)) {
         this.playDropContentsSound(player);
         player.m_36246_(Stats.f_12982_.m_12902_(this));
         return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
      } else {
         return InteractionResultHolder.m_19100_(itemstack);
      }
   }

   public boolean m_142522_(ItemStack bag) {
      return getContentWeight(bag) > 0;
   }

   /**
    * Computes 1 + 12*w/64, capped at 13. Multiplying before dividing keeps precision. For example,
    * w=32 gives 1+384/64 = 7, and w=64 gives 13.
    */
   public int m_142158_(ItemStack bag) {
      return Math.min(1 + 12 * getContentWeight(bag) / MAX_WEIGHT, 13);
   }

   public int m_142159_(ItemStack bag) {
      return BAR_COLOR;
   }

   /**
    * Returns the number of units stored and does not change toInsert itself. When nothing fits, or
    * the item fails m_142095_, it returns 0. The "Items" list is created before the weight is read
    * so that the list can be fetched afterwards.
    */
   private static int add(ItemStack bag, ItemStack toInsert) {
      if (!toInsert.m_41619_() && toInsert.m_41720_().m_142095_()) {
         CompoundTag compoundtag = bag.m_41784_();
         if (!compoundtag.m_128441_("Items")) {
            compoundtag.m_128365_("Items", new ListTag());
         }

         int i = getContentWeight(bag);
         int j = getWeight(toInsert);
         // The count is limited by both the stack size and the free weight. A stack of 10 with 6
         // free units stores 6.
         int k = Math.min(toInsert.m_41613_(), (MAX_WEIGHT - i) / j);
         if (k == 0) {
            return 0;
         } else {
            ListTag listtag = compoundtag.m_128437_("Items", 10);
            Optional<CompoundTag> optional = getMatchingItem(toInsert, listtag);
            // A matching entry is rebuilt as a stack, grown by k and written back into the same
            // compound. It is then moved to index 0 so that it is popped next.
            if (optional.isPresent()) {
               CompoundTag compoundtag1 = optional.get();
               ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
               itemstack.m_41769_(k);
               itemstack.m_41739_(compoundtag1);
               listtag.remove(compoundtag1);
               listtag.add(0, compoundtag1);
            } else {
               ItemStack itemstack1 = toInsert.m_255036_(k);
               CompoundTag compoundtag2 = new CompoundTag();
               itemstack1.m_41739_(compoundtag2);
               listtag.add(0, compoundtag2);
            }

            return k;
         }
      } else {
         return 0;
      }
   }

   /**
    * Nested bags and Items.f_151058_ never merge and always get a new entry. Any other stack
    * matches the first stored entry for which m_150942_ holds.
    */
   private static Optional<CompoundTag> getMatchingItem(ItemStack stack, ListTag listTag) {
      if(stack.m_150930_(BravirenVillageItems.WONDERLIN_SMALL_BAG.get())) {
         return Optional.empty();
      } else if(stack.m_150930_(Items.f_151058_)) {
         return Optional.empty();
      } else {
         return listTag.stream().filter(CompoundTag.class::isInstance).map(CompoundTag.class::cast).filter((entry) -> {
            return ItemStack.m_150942_(ItemStack.m_41712_(entry), stack);
         }).findFirst();
      }
   }

   /**
    * A nested bag costs 4 plus its own content weight, so bags inside bags add up their contents.
    * An f_42786_ or f_42785_ item with a non-empty "Bees" list costs the whole 64. Anything else
    * costs 64 / m_41741_(); if that returns 16, each unit weighs 4.
    */
   private static int getWeight(ItemStack stack) {
      CompoundTag compoundtag;
      if(stack.m_150930_(BravirenVillageItems.WONDERLIN_SMALL_BAG.get())) {
         return BUNDLE_IN_BUNDLE_WEIGHT + getContentWeight(stack);
      } else if(stack.m_150930_(Items.f_151058_)) {
         return BUNDLE_IN_BUNDLE_WEIGHT + getContentWeight(stack);
      } else if (!stack.m_150930_(Items.f_42786_) && !stack.m_150930_(Items.f_42785_) || !stack.m_41782_() || (compoundtag = BlockItem.m_186336_(stack)) == null || compoundtag.m_128437_("Bees", 10).isEmpty()) {

         return MAX_WEIGHT / stack.m_41741_();
      } else {
         return MAX_WEIGHT;
      }
   }

   /**
    * The total is each entry's unit weight times its m_41613_ count. An empty or missing list
    * gives 0.
    */
   private static int getContentWeight(ItemStack bag) {
      return getContents(bag).mapToInt((content) -> {
         return getWeight(content) * content.m_41613_();
      }).sum();
   }

   /**
    * Pops index 0, which is the entry most recently added or grown. When that empties the list,
    * the "Items" key is removed, so the bag's tag no longer carries an empty list.
    */
   private static Optional<ItemStack> removeOne(ItemStack bag) {
      CompoundTag compoundtag = bag.m_41784_();
      if (!compoundtag.m_128441_("Items")) {
         return Optional.empty();
      } else {
         ListTag listtag = compoundtag.m_128437_("Items", 10);
         if (listtag.isEmpty()) {
            return Optional.empty();
         } else {
            boolean flag = false;
            CompoundTag compoundtag1 = listtag.m_128728_(0);
            ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
            listtag.remove(0);
            if (listtag.isEmpty()) {
               bag.m_41749_("Items");
            }

            return Optional.of(itemstack);
         }
      }
   }

   /**
    * Returns false only when there is no "Items" key. Stacks are handed to the player only when it
    * is a ServerPlayer, but the key is removed on either side. That way the client and the server
    * both clear the bag and both report success.
    */
   private static boolean dropContents(ItemStack bag, Player player) {
      CompoundTag compoundtag = bag.m_41784_();
      if (!compoundtag.m_128441_("Items")) {
         return false;
      } else {
         if (player instanceof ServerPlayer) {
            ListTag listtag = compoundtag.m_128437_("Items", 10);

            for(int i = 0; i < listtag.size(); ++i) {
               CompoundTag compoundtag1 = listtag.m_128728_(i);
               ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
               player.m_36176_(itemstack, true);
            }
         }

         bag.m_41749_("Items");
         return true;
      }
   }

   private static Stream<ItemStack> getContents(ItemStack bag) {
      // m_41783_ is used here instead of m_41784_, so a bag with no tag gives an empty stream and
      // no tag is created just to be read.
      CompoundTag compoundtag = bag.m_41783_();
      if (compoundtag == null) {
         return Stream.empty();
      } else {
         ListTag listtag = compoundtag.m_128437_("Items", 10);
         return listtag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
      }
   }

   /**
    * The tooltip gets a copy of the contents together with the current weight.
    */
   public Optional<TooltipComponent> m_142422_(ItemStack bag) {
      NonNullList<ItemStack> nonnulllist = NonNullList.m_122779_();
      getContents(bag).forEach(nonnulllist::add);
      return Optional.of(new BundleTooltip(nonnulllist, getContentWeight(bag)));
   }

   public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
      super.m_7373_(itemStack, level, list, tooltipFlag);
      // The fullness line receives the current weight and 64 as its two arguments.
      list.add(Component.m_237110_("item.jerotesvillage.wonderlin_small_bag.fullness", getContentWeight(itemStack), MAX_WEIGHT).m_130940_(ChatFormatting.GRAY));
   }

   /**
    * When the bag exists as an item entity, its contents stream is passed to ItemUtils.m_150952_.
    */
   public void m_142023_(ItemEntity itemEntity) {
      ItemUtils.m_150952_(itemEntity, getContents(itemEntity.m_32055_()));
   }

   /**
    * All three sounds use volume 0.8. Their pitch is 0.8 plus 0.4 times a value drawn from the
    * level's random source.
    */
   private void playRemoveOneSound(Entity entity) {
      entity.m_5496_(SoundEvents.f_11988_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
   }

   private void playInsertSound(Entity entity) {
      entity.m_5496_(SoundEvents.f_11991_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
   }

   private void playDropContentsSound(Entity entity) {
      entity.m_5496_(SoundEvents.f_11989_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
   }
}
