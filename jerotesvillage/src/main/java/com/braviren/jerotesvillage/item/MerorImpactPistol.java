/*
 * Implements a pistol on ItemToolBaseCrossBow that fires a MerorShockWaveEntity on every m_7203_
 * call, with no ammo drawn. A magazine count stored in the stack's tag drops from 6 with each
 * shot; the shot at 1 resets it to 6 and hands 80 to m_41524_ on the player's m_36335_. m_6883_
 * writes the negation of that tracker's m_41519_ into the Charged flag. A shot runs m_7203_ to
 * m_40887_, which spawns and damages in m_40894_ and then records the trigger and stat in
 * m_40905_. The charge and ChargedProjectiles helpers mirror crossbow-style tag handling, using
 * AIR as the ammo predicate.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.Lists;
import com.braviren.jerotesvillage.entity.Shoot.Other.MerorShockWaveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseCrossBow;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class MerorImpactPistol extends ItemToolBaseCrossBow {
    private static final String TAG_CHARGED = "Charged";
    private static final String TAG_CHARGED_PROJECTILES = "ChargedProjectiles";
    /**
     * Used only as the tag key through String.valueOf, giving the text "6"; the magazine size
     * itself comes from the literals in m_7203_ and getBullet.
     */
    private static int bullet = 6;

    private boolean startSoundPlayed = false;
    private boolean midLoadSoundPlayed = false;

    public MerorImpactPistol() {

        super(new Item.Properties()
                .m_41487_(1)
                .m_41486_()
                .m_41497_(Rarity.EPIC)
                .m_41503_(8800));
    }

    public int m_6473_() {

        return 28;
    }

    /**
     * Matches only stacks of Items.f_41852_; both predicate methods below return this same
     * instance.
     */
    public static final Predicate<ItemStack> AIR = (itemStack) ->
            itemStack.m_150930_(Items.f_41852_);

    public Predicate<ItemStack> m_6442_() {
        return AIR;
    }

    public Predicate<ItemStack> m_6437_() {
        return AIR;
    }

    /**
     * m_41784_ runs for every holder, but only a Player changes Charged: it is true while m_41519_
     * on the player's m_36335_ is false for this item, the same tracker m_7203_ passes 80 to.
     */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag compoundTag = stack.m_41784_();
        if(entity instanceof Player player){
            compoundTag.m_128379_("Charged", !player.m_36335_().m_41519_(stack.m_41720_()));
        }
        super.m_6883_(stack, level, entity, slot, selected);
    }

    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

            player.m_6674_(hand);

            // Fires one shot per use; after the last shot the magazine refills and a cooldown starts
            if(getBullet(itemstack) == 6) {
                // Every branch fires the same way, through m_40887_ with m_40945_ and 1.0F; they
                // differ only in the count written next. Trace: 6, 5, 4, 3 and 2 step down to 1,
                // and the shot at 1 resets to 6.
                m_40887_(level, player, hand, itemstack, this.m_40945_(itemstack), 1.0F);
                setBullet(itemstack, 5);
            }else if(getBullet(itemstack) == 5){
                m_40887_(level, player, hand, itemstack, this.m_40945_(itemstack), 1.0F);
                setBullet(itemstack, 4);
            }else if(getBullet(itemstack) == 4){
                m_40887_(level, player, hand, itemstack, this.m_40945_(itemstack), 1.0F);
                setBullet(itemstack, 3);
            }else if(getBullet(itemstack) == 3){
                m_40887_(level, player, hand, itemstack, this.m_40945_(itemstack), 1.0F);
                setBullet(itemstack, 2);
            }else if(getBullet(itemstack) == 2){
                m_40887_(level, player, hand, itemstack, this.m_40945_(itemstack), 1.0F);
                setBullet(itemstack, 1);
            }else{
                // Reached at 1 and with any value outside 2 to 6, such as the 8 written by
                // m_5551_, so after a charged release the next use fires once, resets to 6 and
                // starts the 80-tick cooldown.
                m_40887_(level, player, hand, itemstack, this.m_40945_(itemstack), 1.0F);
                setBullet(itemstack, 6);
                player.m_36335_().m_41524_(itemstack.m_41720_(), 80);
            }
         return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * A constant 5.0F, passed by every branch of m_7203_ as the v argument of m_40887_.
     */
    public float m_40945_(ItemStack itemStack) {
        return  (float)1 * 5.0F;
    }

    /**
     * i is m_8105_ minus timeLeft, and f is i over m_40939_, capped at 1. Without f_44960_,
     * m_40939_ is 25 and m_8105_ is 28: timeLeft 3 gives i = 25 and f = 1.0, so if the stack is
     * not already charged and m_40859_ succeeds, Charged is set, f_12512_ plays and the count
     * becomes 8. timeLeft 10 gives 18/25 = 0.72, and nothing happens.
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        int i = this.m_8105_(itemStack) - timeLeft;
        float f = m_40853_(i, itemStack);

        if (f >= 1.0F && !m_40932_(itemStack) && m_40859_(livingEntity, itemStack)) {
            m_40884_(itemStack, true);
            SoundSource soundsource = livingEntity instanceof Player ? SoundSource.PLAYERS : SoundSource.HOSTILE;

            // The pitch is 1 / (r * 0.5 + 1) + 0.2, giving 1.2 at r = 0 and about 0.867 as r nears
            // 1.
            level.m_6263_((Player)null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12512_, soundsource, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.5F + 1.0F) + 0.2F);
            setBullet(itemStack, 8);
        }

    }

    /**
     * j is 1 without f_44959_ and 3 at any level of it; the method returns false at the first pass
     * that m_40862_ rejects.
     */
    private static boolean m_40859_(LivingEntity livingEntity, ItemStack itemStack) {
        int i = EnchantmentHelper.m_44843_(Enchantments.f_44959_, itemStack);
        boolean k;
        int j = i == 0 ? 1 :  3;
        boolean flag = livingEntity instanceof Player && ((Player)livingEntity).m_150110_().f_35937_;
        ItemStack itemstack = livingEntity.m_6298_(itemStack);
        // The copy is taken before pass 0 because m_40862_ may split an item off itemstack on that
        // pass; later passes copy from itemstack1, so they see the count from before that split.
        ItemStack itemstack1 = itemstack.m_41777_();

        for(int l = 0; l < j; ++l) {
            k = l > 0;
            if (l > 0) {
                itemstack = itemstack1.m_41777_();
            }

            if (itemstack.m_41619_() && flag) {
                itemstack = new ItemStack(Items.f_41852_);
                itemstack1 = itemstack.m_41777_();
            }

            if (!m_40862_(livingEntity, itemStack, itemstack, k, flag)) {
                return false;
            }
        }

        return true;
    }

    /**
     * hasAmmo is true on passes after the first (k in m_40859_), so only the first pass for a
     * non-creative entity removes an item; every other pass stores a copy.
     */
    private static boolean m_40862_(LivingEntity livingEntity, ItemStack itemStack, ItemStack itemStack2, boolean hasAmmo, boolean creative) {
        if (itemStack2.m_41619_()) {
            return false;
        } else {
            boolean flag = creative && itemStack2.m_41720_() == Items.f_41852_;
            ItemStack itemstack;
            // m_41620_(1) splits one item off itemStack2; if that empties it and the holder is a
            // Player, the emptied stack goes to m_36057_ on the inventory.
            if (!flag && !creative && !hasAmmo) {
                itemstack = itemStack2.m_41620_(1);
                if (itemStack2.m_41619_() && livingEntity instanceof Player) {
                    Player player = (Player)livingEntity;
                    player.m_150109_().m_36057_(itemStack2);
                }
            } else {
                itemstack = itemStack2.m_41777_();
            }

            m_40928_(itemStack, itemstack);
            return true;
        }
    }

    /**
     * A stack with no tag counts as not charged.
     */
    public static boolean m_40932_(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        return compoundtag != null && compoundtag.m_128471_("Charged");
    }

    public static void m_40884_(ItemStack itemStack, boolean boolean1) {
        CompoundTag compoundtag = itemStack.m_41784_();
        compoundtag.m_128379_("Charged", boolean1);
    }

    /**
     * A stack with no tag reads as a full 6; otherwise the value stored under the key "6" is
     * returned, the same key setBullet writes.
     */
    public static int getBullet(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        if(compoundtag != null)
            return compoundtag.m_128451_(String.valueOf(bullet));
        return 6;

    }

    public static void setBullet(ItemStack itemStack, int value) {
        CompoundTag compoundtag = itemStack.m_41784_();
        compoundtag.m_128405_(String.valueOf(bullet), value);
    }

    /**
     * The existing list is kept only when the ChargedProjectiles entry passes the type 9 check;
     * otherwise a new list starts. Each call appends one entry, so the list keeps growing until
     * m_40943_ clears it.
     */
    private static void m_40928_(ItemStack itemStack, ItemStack itemStack2) {
        CompoundTag compoundtag = itemStack.m_41784_();
        ListTag listtag = compoundtag.m_128425_("ChargedProjectiles", 9) ? compoundtag.m_128437_("ChargedProjectiles", 10) : new ListTag();
        CompoundTag compoundtag1 = new CompoundTag();
        itemStack2.m_41739_(compoundtag1);
        listtag.add(compoundtag1);
        compoundtag.m_128365_("ChargedProjectiles", listtag);
    }
    /**
     * Rebuilds one ItemStack per entry through ItemStack.m_41712_; with no tag or no type 9 entry,
     * the result is an empty list.
     */
    public static List<ItemStack> m_40941_(ItemStack itemStack) {
        List<ItemStack> list = Lists.newArrayList();
        CompoundTag compoundtag = itemStack.m_41783_();
        if (compoundtag != null && compoundtag.m_128425_("ChargedProjectiles", 9)) {
            ListTag listtag = compoundtag.m_128437_("ChargedProjectiles", 10);
            if (listtag != null) {
                for(int i = 0; i < listtag.size(); ++i) {
                    CompoundTag compoundtag1 = listtag.m_128728_(i);
                    list.add(ItemStack.m_41712_(compoundtag1));
                }
            }
        }

        return list;
    }

    /**
     * Empties the list in place and writes it back; a stack with no tag is left alone.
     */
    public static void m_40943_(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        if (compoundtag != null) {
            ListTag listtag = compoundtag.m_128437_("ChargedProjectiles", 9);
            listtag.clear();
            compoundtag.m_128365_("ChargedProjectiles", listtag);
        }

    }

    public static boolean m_40871_(ItemStack itemStack2, Item item) {
        return m_40941_(itemStack2).stream().anyMatch((stack) -> {
            return stack.m_150930_(item);
        });
    }

    /**
     * The entity built here is not spawned on either path. When f_46443_ is true the method
     * returns before any damage or sound, so all effects come from the server call.
     */
    public static void m_40894_(Level level, LivingEntity livingEntity, InteractionHand interactionHand,
                                ItemStack itemStack, ItemStack ammo, float f, boolean b,
                                float f2, float f3, float f4) {
        Projectile arrow = (Projectile) new MerorShockWaveEntity(BravirenVillageEntityType.MEROR_SHOCK_WAVE.get(),level);
        if (level.f_46443_) {
            return;
        }

        if (livingEntity instanceof CrossbowAttackMob) {
            CrossbowAttackMob shootable = (CrossbowAttackMob)livingEntity;
            // Objects.requireNonNull throws NullPointerException when m_5448_ returns null, so a
            // mob holder without a target fails here.
            shootable.m_5811_(Objects.requireNonNull(shootable.m_5448_()), itemStack, arrow, f4);
        } else {
            arrow = (Projectile) new MerorShockWaveEntity(BravirenVillageEntityType.MEROR_SHOCK_WAVE.get(),level);
            arrow.m_5602_(livingEntity);
            // y lies three quarters of the way from m_20186_ up to m_20188_: with 64 and 65.6, the
            // midpoint 64.8 averaged with 65.6 gives 65.2.
            arrow.m_6034_(livingEntity.m_20185_(),
                    (livingEntity.m_20188_() + (livingEntity.m_20188_() + livingEntity.m_20186_())/2)/2,
                    livingEntity.m_20189_());
            arrow.m_37251_(livingEntity, livingEntity.m_146909_(), livingEntity.m_146908_(), 0.0F, 3.0F, 0.0F);
            level.m_7967_(arrow);
        }
        // Each shot costs 1 damage, and m_21190_ with the firing hand is passed as the callback.
        // The sound's pitch f is always 1.0F when called from m_40887_.
        itemStack.m_41622_(1, livingEntity, (player) -> {
            player.m_21190_(interactionHand);
        });
        level.m_6263_((Player)null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, f);
    }

    /**
     * Fires with a new Items.f_41852_ stack as ammo and pitch 1.0F, then runs m_40905_; v and v2
     * arrive in m_40894_ as f2 and f3.
     */
    public static void m_40887_(Level level, LivingEntity livingEntity, InteractionHand hand, ItemStack itemStack, float v, float v2) {
            m_40894_(level, livingEntity, hand, itemStack, new ItemStack(Items.f_41852_), 1.0F, true, v, v2, 0.0F);
            m_40905_(level, livingEntity, itemStack);
    }

    /**
     * Returns 1.0F followed by one value on the 0.63 base and one on the 0.43 base, in an order
     * chosen by m_188499_. With r = 0, the two come to about 1.186 and 0.986.
     */
    public static float[] m_220023_(RandomSource randomSource) {
        boolean boolean1 = randomSource.m_188499_();
        return new float[]{1.0F, m_220025_(boolean1, randomSource), m_220025_(!boolean1, randomSource)};
    }

    public static float m_220025_(boolean boolean1, RandomSource randomSource) {
        float f = boolean1 ? 0.63F : 0.43F;
        return 1.0F / (randomSource.m_188501_() * 0.5F + 1.8F) + f;
    }

    /**
     * Only a ServerPlayer gets the stat, and the trigger only when f_46443_ is false.
     */
    public static void m_40905_(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        if (livingEntity instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)livingEntity;
            if (!level.f_46443_) {
                CriteriaTriggers.f_10555_.m_65462_(serverplayer, itemStack);
            }

            serverplayer.m_36246_(Stats.f_12982_.m_12902_(itemStack.m_41720_()));
        }

        // This runs before m_7203_ writes the next count, so it sees the count from before this
        // shot; ChargedProjectiles is cleared only when that stored value is 0 or less.
        if(getBullet(itemStack) <= 0){
            m_40943_(itemStack);
        }

    }
    /**
     * Overridden with an empty body, so the parent's m_5929_ never runs for this item.
     */
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int count) {
    }
    /**
     * Always 3 more than m_40939_, so a hold long enough to reach f = 1 in m_5551_ still fits.
     */
    public int m_8105_(ItemStack itemStack) {
        return m_40939_(itemStack) + 3;
    }

    /**
     * 25 at level 0, minus 5 per level of f_44960_: level 1 gives 20 and level 3 gives 10.
     */
    public static int m_40939_(ItemStack itemStack) {
        int i = EnchantmentHelper.m_44843_(Enchantments.f_44960_, itemStack);

        return i == 0 ? 25 : 25 - 5 * i;
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.CROSSBOW;
    }

    /**
     * Every loadStage maps to f_12512_, the same sound m_5551_ plays.
     */
    private SoundEvent m_40851_(int loadStage) {
        return SoundEvents.f_12512_;
    }

    /**
     * Example with m_40939_ at 25: 10 ticks give 0.4, and 40 ticks give 1.6, which is capped to
     * 1.0.
     */
    private static float m_40853_(int ticks, ItemStack itemStack) {
        float f = (float)ticks / (float)m_40939_(itemStack);
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    public int m_6615_() {
        return 16;
    }

    /**
     * Adds the desc line, a projectile line naming a new Items.f_41852_ stack rather than any
     * stored projectile, and the current count from getBullet, passed as text such as "6" to
     * m_237115_.
     */
    public void m_7373_(@NotNull ItemStack itemStack, Level level, List<Component> list, @NotNull TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));

        ItemStack itemStack2 = new ItemStack(Items.f_41852_.m_5456_());
        list.add(Component.m_237115_("item.minecraft.crossbow.projectile").m_7220_(CommonComponents.f_263701_).m_7220_(itemStack2.m_41611_()));

        list.add(Component.m_237115_(String.valueOf(getBullet(itemStack))));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

    /**
     * Only a stack of this same item is accepted.
     */
    public boolean m_41463_(ItemStack itemStack) {
        return itemStack.m_150930_(this);
    }
}
