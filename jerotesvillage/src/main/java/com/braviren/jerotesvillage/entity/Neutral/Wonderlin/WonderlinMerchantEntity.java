/*
 * Defines a Wonderlin that both fights and trades, implementing Merchant and RangedAttackMob on
 * top of BaseWonderlinEntity. When m_6071_ finds no m_5448_() target, it opens trading if offers
 * exist. The offer list is built on the first call to m_6616_, which draws up to nine random
 * listings from tier 1 of WINDERLIN_MERCHANT. tradingPlayer is the shared session state:
 * startTrading sets it after applying armour discounts, and stopTrading clears it and undoes them,
 * on accepted damage, m_6667_ or m_5489_. A completed trade (m_6996_) and the sound in m_7713_
 * share the f_21363_ counter.
 */
package com.braviren.jerotesvillage.entity.Neutral.Wonderlin;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIVMagicAttackGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.BasicItemListing;

public class WonderlinMerchantEntity extends BaseWonderlinEntity implements Merchant, RangedAttackMob {
    /**
     * Player in the current session; null means no session, and m_6071_ refuses to start one while
     * it is set, so only one player trades at a time.
     */
    @Nullable
    private Player tradingPlayer;
    /**
     * Stays null until the first m_6616_ call creates and fills it.
     */
    @Nullable
    protected MerchantOffers offers;
    @Nullable
    private BlockPos wanderTarget;

    public WonderlinMerchantEntity(EntityType<? extends WonderlinMerchantEntity> entityType, Level level) {
        super(entityType, level);
        // Sets the inherited f_21364_ to 5, where the warrior uses 15.
        this.f_21364_ = 5;
    }

    @Override
    public boolean m_7243_(ItemStack itemStack) {
        return false;
    }

    @Override
    protected boolean m_7808_(ItemStack itemStack, ItemStack itemStack1) {
        return false;
    }

    /**
     * Starts from Mob.m_21552_() and overrides five attributes; the warrior sets the same five,
     * differing only in f_22276_ (14 here, 20 there) and f_22281_ (2 here, 4 there).
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder Builder = Mob.m_21552_();
        Builder = Builder.m_22268_(Attributes.f_22279_, 0.32D);
        Builder = Builder.m_22268_(Attributes.f_22276_, 14.0D);
        Builder = Builder.m_22268_(Attributes.f_22282_, 0.0D);
        Builder = Builder.m_22268_(Attributes.f_22281_, 2D);
        Builder = Builder.m_22268_(Attributes.f_22277_, 32D);

        return Builder;
    }

    @Override
    protected void m_8099_() {
        // Base goals are registered first; every goal added here is at priority 1 except the two
        // base-class goals at priority 2, and GoalSelector prefers the lower number when goals
        // compete.
        super.m_8099_();


        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(),60, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(),180, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4 ,40, 12));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0 ,60, 12, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(2, new BaseWonderlinEntity.WonderlinMeleeAttackGoal(this));
        this.f_21345_.m_25352_(2, new BaseWonderlinEntity.WonderlinAvoidGoal(this));

    }
    @Override
    public boolean NonCombatEmptyWeapon(){
        return false;
    }
    @Override
    public boolean NonCombatEmptyShield(){
        return false;
    }

    @Override
    public ItemStack createSpawnWeapon(float DifficultyMount) {
        return new ItemStack(BravirenVillageItems.VINE_THROWING_BALL.get());

    }

    /**
     * Of the four help settings, only same-type help is enabled, and canBeHelp rejects every
     * entity.
     */
    public boolean helpAllSameFaction(){
        return false;
    }

    public boolean helpByAllSameFaction(){
        return false;
    }

    public boolean helpSameType(){
        return true;
    }

    public boolean canBeHelp(Entity entity){
        return false;
    }


    @Override
    public boolean canRush() {
        return true;
    }





    /** trading **/
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        player.m_21120_(interactionHand);
        // Trading needs no m_5448_() target, m_6084_() true, no session in progress and a player
        // not m_6144_(); anything else is left to the super handler.
        if (this.m_5448_() == null && this.m_6084_() && !this.isTrading() && !player.m_6144_()) {
            if (interactionHand == InteractionHand.MAIN_HAND) {
                // Stats.f_12940_ is counted only for the main hand, so one click is not counted
                // twice.
                player.m_36220_(Stats.f_12940_);
            }

            // This m_6616_ call also builds the list on first use, so it is empty only if every
            // drawn listing returned null.
            if (this.m_6616_().isEmpty()) {
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                // The session is started only where m_9236_().f_46443_ is false, yet both branches
                // return the same m_19078_ result keyed on that flag.
                if (this.offers != null && !this.m_9236_().f_46443_ && !this.offers.isEmpty()) {
                    this.startTrading(player);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else {
            return super.m_6071_(player, interactionHand);
        }
    }
    private void startTrading(Player player) {
        // Discounts are applied before tradingPlayer is set and before m_45301_ is called with the
        // player, the m_5446_() name and 1, so the offers already carry them.
        this.updateSpecialPrices(player);
        this.m_7189_(player);
        this.m_45301_(player, this.m_5446_(), 1);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // When m_188503_(24000) returns 1, m_45372_ runs on every offer; going through m_6616_
        // means this can also build the list.
        if (this.f_19796_.m_188503_(24000) == 1){
            for(MerchantOffer merchantOffer : this.m_6616_()){
                merchantOffer.m_45372_();
            }
        }

        // While m_5912_() holds, where f_46443_ is false, an effect of duration 20 is reapplied
        // each time f_19797_ is a multiple of 10; the duration is twice that spacing.
        if (this.m_5912_() && this.f_19797_ % 10 == 0 && !this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0));
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {

        // Sources matching m_6673_ go straight to super and never end a session; otherwise the
        // session ends only when super returns true.
        if(this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }

        boolean flag = super.m_6469_(damageSource, amount);
        if(flag) {
            this.stopTrading();
        }
        return flag;
    }

    @Override
    public void m_7189_(@Nullable Player player) {
        // Sole writer of tradingPlayer; passing null ends the session.
        this.tradingPlayer = player;
    }

    @Override
    @Nullable
    public Player m_7962_() {
        return this.tradingPlayer;
    }

    public boolean isTrading() {
        return this.tradingPlayer != null;
    }

    @Override
    public MerchantOffers m_6616_() {
        // offers is assigned before updateTrades runs, so updateTrades' own m_6616_ call sees a
        // non-null list and returns it instead of recursing.
        if (this.offers == null) {
            this.offers = new MerchantOffers();
            this.updateTrades();
        }

        return this.offers;
    }

    @Override
    public void m_6255_(@Nullable MerchantOffers merchantOffers) {
    }

    @Override
    public void m_6621_(int xp) {
    }

    private void updateSpecialPrices(Player player) {
        // Clearing first stops discounts piling up across sessions.
        this.resetSpecialPrices();
        // Any one piece is enough: the helmet or WONDERLIN_FAKE_EARS on the head, or the matching
        // chest, leg or foot piece; wearing more does not deepen the discount.
        boolean flag = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.MEROR_STANDARD_HELMET.get() || player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.WONDERLIN_FAKE_EARS.get() ;
        boolean flag1 = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == BravirenVillageItems.MEROR_STANDARD_CHESTPLATE.get() ;
        boolean flag2 = player.m_6844_(EquipmentSlot.LEGS).m_41720_() == BravirenVillageItems.MEROR_STANDARD_LEGGINGS.get() ;
        boolean flag3 = player.m_6844_(EquipmentSlot.FEET).m_41720_() == BravirenVillageItems.MEROR_STANDARD_BOOTS.get() ;
        if (flag||flag1||flag2||flag3) {
            for(MerchantOffer merchantoffer : this.m_6616_()) {
                double d0 = 0.4D;
                // The adjustment is 40% of the m_45352_() count, floored, but at least 1: 64 gives
                // -25, 32 gives -12, 3 gives -1, and 2 (floor 0) is raised to -1.
                int i = (int)Math.floor(d0 * (double)merchantoffer.m_45352_().m_41613_());
                merchantoffer.m_45353_(-Math.max(i, 1));
            }
        }
    }

    private void resetSpecialPrices() {
        // Runs m_45376_ on every offer to undo what updateSpecialPrices applied.
        for(MerchantOffer merchantoffer : this.m_6616_()) {
            merchantoffer.m_45376_();
        }

    }

    @Override
    public void m_6996_(MerchantOffer merchantOffer) {
        merchantOffer.m_45374_();
        // Writes the same -m_8100_() value that m_7713_ writes, so m_7713_ plays no sound right
        // after a trade until f_21363_ is more than 20 above it.
        this.f_21363_ = -this.m_8100_();
        this.rewardTradeXp(merchantOffer);
    }
    protected void rewardTradeXp(MerchantOffer merchantOffer) {
        // An orb spawns only when m_45383_() is true, worth 3 plus m_188503_(4), placed 0.5 above
        // m_20186_().
        if (merchantOffer.m_45383_()) {
            int i = 3 + this.f_19796_.m_188503_(4);
            this.m_9236_().m_7967_(new ExperienceOrb(this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), i));
        }

    }
    @Override
    public boolean m_7826_() {
        return false;
    }

    @Override
    public void m_7713_(ItemStack itemStack) {
        // Acts only where f_46443_ is false and f_21363_ exceeds -m_8100_() + 20; resetting it
        // afterwards spaces out repeated sounds.
        if (!this.m_9236_().f_46443_ && this.f_21363_ > -this.m_8100_() + 20) {
            this.f_21363_ = -this.m_8100_();
            this.m_5496_(this.getTradeUpdatedSound(!itemStack.m_41619_()), this.m_6121_(), this.m_6100_());
        }

    }

    @Override
    public int m_7809_() {
        return 0;
    }

    @Override
    public SoundEvent m_7596_() {
        return SoundEvents.f_12275_;
    }

    protected SoundEvent getTradeUpdatedSound(boolean hasItem) {
        // true picks SoundEvents.f_12275_, the same event m_7596_ returns; false picks
        // WONDERLIN_AMBIENT, and m_7713_ passes the negation of m_41619_.
        return hasItem ? SoundEvents.f_12275_ : BravirenVillageSounds.WONDERLIN_AMBIENT;
    }

    @Override
    @Nullable
    public Entity m_5489_(ServerLevel serverLevel) {
        // The session is cleared before super runs, so this mob no longer holds the player or
        // discounted prices by then.
        this.stopTrading();
        return super.m_5489_(serverLevel);
    }
    protected void stopTrading() {
        // Clears the player, then undoes discounts; called from m_6469_, m_5489_ and m_6667_.
        this.m_7189_((Player) null);
        this.resetSpecialPrices();
    }


    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);
        this.stopTrading();
    }
    @Override
    public SlotAccess m_141942_(int slot) {
        // Slot numbers from 300 map onto m_35311_() indices: slot 302 gives index 2 if m_6643_()
        // is above 2, while anything below 300 or past the end goes to super.
        int i = slot - 300;
        return i >= 0 && i < this.m_35311_().m_6643_() ? SlotAccess.m_147292_(this.m_35311_(), i) : super.m_141942_(slot);
    }

    protected void updateTrades() {
        // Only tier 1 is read; if that key were missing, get would give null and the list would
        // stay empty.
        VillagerTrades.ItemListing[] itemListings = WINDERLIN_MERCHANT.get(1);

        if (itemListings != null) {
            MerchantOffers merchantoffers = this.m_6616_();
            // Nine of the thirteen tier-1 listings are drawn, so each merchant carries a random
            // subset.
            this.addOffersFromItemListings(merchantoffers, itemListings, 9);

        }
    }

    /**
     * Tier 1 holds thirteen listings, all with the same 30, 5 and 0.05F arguments; the first two
     * sell WONDERLAND_FRUIT for 64 Items.f_42398_ or 2 Items.f_42410_, and the other eleven cost
     * that fruit.
     */
    public static final Int2ObjectMap<VillagerTrades.ItemListing[]> WINDERLIN_MERCHANT = new Int2ObjectOpenHashMap<>(ImmutableMap.of(
            1, new VillagerTrades.ItemListing[]{
            new BasicItemListing(new ItemStack(Items.f_42398_, 64), new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 1), 30, 5, 0.05F),
            new BasicItemListing(new ItemStack(Items.f_42410_, 2), new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 3), new ItemStack(BravirenVillageItems.IMMORTAL_BREW.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 5), new ItemStack(BravirenVillageItems.AWN_HERB_BANDAGE.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 3), new ItemStack(BravirenVillageItems.WONDERLIN_PAINTING.get(), 1), 30, 5, 0.05F),
            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 32), new ItemStack(BravirenVillageItems.WONDERLIN_HANG_GLIDER.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 2), new ItemStack(BravirenVillageItems.WONDERLAND_SAPLING.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 3), new ItemStack(BravirenVillageItems.VINE_THROWING_BALL.get(), 4), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 12), new ItemStack(BravirenVillageItems.WONDERLIN_SMALL_BAG.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 16), new ItemStack(BravirenVillageItems.WONDERLIN_FAKE_EARS.get(), 1), 30, 5, 0.05F),
            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 32), new ItemStack(BravirenVillageItems.COLLECTING_ARROWS_BALL.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 32), new ItemStack(BravirenVillageItems.SUSPICIOUS_BRANCH.get(), 1), 30, 5, 0.05F),

            new BasicItemListing(new ItemStack(BravirenVillageItems.WONDERLAND_FRUIT.get(), 64), new ItemStack(BravirenVillageItems.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get(), 1), 30, 5, 0.05F)

    }));

    protected void addOffersFromItemListings(MerchantOffers merchantOffers, VillagerTrades.ItemListing[] itemListings, int maxOffers) {
        // Works on a copy so the shared static array is never changed.
        ArrayList<VillagerTrades.ItemListing> arraylist = Lists.newArrayList(itemListings);
        int i = 0;

        // Each pick is removed from the copy, so no listing repeats; the loop stops after
        // maxOffers added offers or when the copy runs out, and a listing whose m_213663_ returns
        // null is used up without counting.
        while(i < maxOffers && !arraylist.isEmpty()) {
            MerchantOffer merchantoffer = arraylist.remove(this.f_19796_.m_188503_(arraylist.size())).m_213663_(this, this.f_19796_);
            if (merchantoffer != null) {
                merchantOffers.add(merchantoffer);
                ++i;
            }
        }

    }
    public Vec3 m_7398_(float partialTick) {
        // Interpolates from f_20884_ to f_20883_ by partialTick and converts the result from
        // degrees to radians.
        float f = Mth.m_14179_(partialTick, this.f_20884_, this.f_20883_) * ((float)Math.PI / 180F);

        // y is m_20191_().m_82376_() minus 1 and z is 0.2; the vector is turned by -f with
        // m_82524_ and added to m_20318_(partialTick).
        Vec3 vec3 = new Vec3(0.0D, this.m_20191_().m_82376_() - 1.0D, 0.2D);
        return this.m_20318_(partialTick).m_82549_(vec3.m_82524_(-f));
    }

    @Override
    public boolean m_183595_() {
        return this.m_9236_().f_46443_;
    }
}
