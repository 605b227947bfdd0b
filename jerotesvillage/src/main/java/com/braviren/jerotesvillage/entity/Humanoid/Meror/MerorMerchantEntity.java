/*
 * Defines a trading mob that opens a trade screen when a player interacts with it, holds offers
 * drawn at random from three tiers in MEROR_MERCHANT, and calls transport after a long countdown.
 * The offers are built on the first m_6616_ call, which fills them through updateTrades and
 * addOffersFromItemListings, or are restored from the Offers tag on load. The tradingPlayer field
 * is the shared trade state: m_6071_ sets it, and stopTrading clears it on damage, in m_6667_, in
 * m_5489_ and on the retreat path. m_8107_ drives the runAwayTick countdown and the
 * once-per-target effect grant tracked by addEffect, while m_6469_ adds its own effects when hit.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Meror;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.braviren.braviren.goal.BravirenTradeWithPlayerGoal;
import com.braviren.jerotesvillage.event.AdvancementEvent;
import com.braviren.jerotesvillage.goal.MerorPanicGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.BasicItemListing;

public class MerorMerchantEntity extends MerorEntity implements Merchant {
    public MerorMerchantEntity(EntityType type, Level world) {
        super(type, world);
        this.f_21364_ = 20;
    }

    @Override
    public boolean m_7243_(ItemStack itemStack) {
        return false;
    }

    @Override
    protected boolean m_7808_(ItemStack itemStack, ItemStack otherStack) {
        return false;
    }

    /**
     * Starts from the Mob.m_21552_ base set and overrides seven attributes; the caller gets the
     * builder back, not a built supplier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.37d);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0d);
        builder = builder.m_22268_(Attributes.f_22284_, 0d);    //no armor
        builder = builder.m_22268_(Attributes.f_22281_, 3D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);    //follow range 48
        builder = builder.m_22268_(Attributes.f_22282_, 0D);    //no knockback
        builder = builder.m_22268_(Attributes.f_22278_, 0d);    //no knockback resistance

        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        // Goal priority 0 is checked before 1, so MerorPanicGoal at speed 1.6 takes precedence
        // over BravirenTradeWithPlayerGoal when both want to run.
        this.f_21345_.m_25352_(0,new MerorPanicGoal(this,1.6));
        this.f_21345_.m_25352_(1, new BravirenTradeWithPlayerGoal(this));
    }

    @Override
    public boolean NonCombatEmptyWeapon() {
        return false;
    }

    @Override
    public boolean NonCombatEmptyShield() {
        return false;
    }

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

    /**
     * One-shot latch for the effects granted in m_8107_: 1 means they may be granted the next time
     * m_5448_ is non-null, 0 means they were already granted for the current one.
     */
    private int addEffect = 1;
    /**
     * Retreat countdown that starts at 0 and goes negative: transportSoon fires at -45600 and
     * transport at -48000, so an unnamed merchant with nothing else changing warns after 45600
     * calls of m_8107_ and leaves after 48000.
     */
    private int runAwayTick = 0;

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AddEffect", this.addEffect);
        compoundTag.m_128405_("RunAwayTick", this.runAwayTick);
        // Calling m_6616_ here generates offers if none exist yet, so saving a merchant nobody has
        // traded with fixes its random trades; an empty list writes no Offers key.
        MerchantOffers merchantOffers = this.m_6616_();
        if (!merchantOffers.isEmpty()) {
            compoundTag.m_128365_("Offers", merchantOffers.m_45388_());
        }
        this.m_252802_(compoundTag);
        if (this.wanderTarget != null) {
            compoundTag.m_128365_("WanderTarget", NbtUtils.m_129224_(this.wanderTarget));
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without AddEffect reads back as 0, not the field's default of 1; m_8107_ restores
        // 1 once m_5448_ is null.
        this.addEffect = compoundTag.m_128451_("AddEffect");
        this.runAwayTick = compoundTag.m_128451_("RunAwayTick");
        // If no Offers compound is stored, offers stays null and the next m_6616_ call rolls a
        // fresh random set.
        if (compoundTag.m_128425_("Offers", 10)) {
            this.offers = new MerchantOffers(compoundTag.m_128469_("Offers"));
        }

        this.m_253224_(compoundTag);
        if (compoundTag.m_128441_("WanderTarget")) {
            this.wanderTarget = NbtUtils.m_129239_(compoundTag.m_128469_("WanderTarget"));
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        player.m_21120_(interactionHand);
        // Trading opens only when m_5448_ is null, m_6084_ holds, nobody else is trading, the
        // player lacks MEROR_WANTED_ORDER and m_6144_ is false; if any check fails, the
        // interaction goes to the inherited handler.
        if (this.m_5448_() == null && this.m_6084_() && !this.isTrading() && !player.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get()) && !player.m_6144_()) {
            if (interactionHand == InteractionHand.MAIN_HAND) {
                player.m_36220_(Stats.f_12940_);
            }

            // This m_6616_ call also builds the offers on first use, so offers is non-null by the
            // check below; if updateTrades found a tier missing, the list stays empty and no
            // screen opens.
            if (this.m_6616_().isEmpty()) {
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                // The screen is opened only when f_46443_ is false, while both sides return the
                // same m_19078_ result.
                if (this.offers != null && !this.m_9236_().f_46443_ && !offers.isEmpty()) {
                    this.m_7189_(player);

                    // The trading player is set before the screen opens, so isTrading blocks a
                    // second player and stopTrading can later end the session.
                    this.m_45301_(player, this.m_5446_(), 1);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else {
            return super.m_6071_(player, interactionHand);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // m_188503_(24000) yields 0 to 23999, so this matches about once in 24000 calls and then
        // applies m_45372_ to every offer.
        if(this.f_19796_.m_188503_(24000) == 1){
            for(MerchantOffer merchantOffer : this.m_6616_()) {
                merchantOffer.m_45372_();
            }
        }

        // The latch limits this pair of 12000-tick (240*50) effects to once for each stretch in
        // which m_5448_ stays non-null, at amplifier 2 for f_19606_ and 0 for MEROR_STIMULIN.
        if(this.m_5448_() != null && this.addEffect == 1){
            this.addEffect = 0;
            if(!this.m_9236_().f_46443_){
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 240*50, 2));
                this.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_STIMULIN.get(), 240*50, 0));
            }
        }
        // This check and the next re-add their effect only when it is absent, so meeting the
        // f_13131_ fluid check or the fire check does not restart the 12000-tick timer on every
        // call.
        if(this.m_204029_(FluidTags.f_13131_) &&!this.m_21023_(MobEffects.f_19608_)&&!this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 240*50, 0));
        }
        // The check passes when m_6060_ is true or the source from m_21225_ carries the f_268745_
        // tag; && binds tighter than ||, so the null check guards only the second part.
        if ((this.m_6060_() || this.m_21225_() != null && this.m_21225_().m_269533_(DamageTypeTags.f_268745_)) && !this.m_21023_(MobEffects.f_19607_)&&!this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 240*50, 0));
        }
        if(this.m_5448_() == null && this.addEffect == 0){
            this.addEffect = 1;  //失去目标后重置为1
        }

        // An unnamed merchant loses 1 per call while above -48000; a named one, or one already at
        // -48000, instead gains 40 back when at -40 or below and m_5448_ is null, e.g. a named
        // merchant at -400 returns to 0 after ten such calls.
        if(runAwayTick > -48000 && !this.m_8077_()){ //有名字不撤退
            this.runAwayTick--;
        } else if (runAwayTick <= -40 && this.m_5448_() == null){
            this.runAwayTick+=40;
        }

        // This stacks on the step above: an unnamed merchant below a quarter loses 121 per call
        // and reaches -48000 after about 397 calls instead of 48000, and a named one with no
        // m_5448_ still nets -80 per call.
        if(this.m_21223_() < this.m_21233_()/4){
            //快死
            this.runAwayTick -= 120;
        }

        // transportSoon fires on every call while at or below -45600, not just once, and keeps
        // firing past the transport threshold.
        if(runAwayTick <= -45600){    //即将撤退
            this.transportSoon(this);
        }

        // stopTrading runs first so tradingPlayer is already null when transport is called.
        if(runAwayTick <= -48000){
            this.stopTrading();
            this.transport(this);
        }

    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources matching m_6673_ go straight to the inherited handler, which skips the effect
        // grants and leaves any trade open.
        if(this.m_6673_(source)){
            return super.m_6469_(source,amount);
        }

        // Only while there is no live m_5448_ does a hit grant MEROR_STIMULIN and f_19606_, each
        // only if absent; once a live m_5448_ exists, m_8107_ handles the grant through addEffect.
        if ((this.m_5448_() == null || !this.m_5448_().m_6084_())&&!this.m_9236_().f_46443_) {
            if(!this.m_21023_(BravirenVillageMobEffects.MEROR_STIMULIN.get())) {
                this.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_STIMULIN.get(), 240*50, 0));
            }
            if(!this.m_21023_(MobEffects.f_19606_)) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 240*50, 2));
            }
        }


        //buff
        if(source.m_269533_(DamageTypeTags.f_268581_) &&!this.m_21023_(MobEffects.f_19608_)&&!this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 240*50, 0));
        }
        // Both tag checks run before super.m_6469_, so their effects are added even when super
        // returns false.
        if (source.m_269533_(DamageTypeTags.f_268745_) && !this.m_21023_(MobEffects.f_19607_)&&!this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 240*50, 0));
        }


        boolean hurt = super.m_6469_(source, amount);
        // Only a hit that super reports as landed ends the trade; a rejected hit leaves the
        // session open.
        if (hurt ) {
            this.stopTrading();
        }

        return hurt;
    }

    /**
     * Always the same sword, whatever weaponRandom is.
     */
    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.MEROR_METAL_SWORD.get());
    }

    /**
     * The player currently trading, or null; the gate in m_6071_ relies on it to allow a single
     * trader at a time.
     */
    @Nullable
    private Player tradingPlayer;
    /**
     * Stays null until m_6616_ builds it or m_7378_ reads an Offers tag, so read it through
     * m_6616_ to get the lazy creation.
     */
    @Nullable
    protected MerchantOffers offers;

    public void m_7189_(@Nullable Player player) {
        this.tradingPlayer = player;
    }

    @Nullable
    public Player m_7962_() {
        return this.tradingPlayer;
    }

    public boolean isTrading() {
        return this.tradingPlayer != null;
    }

    public MerchantOffers m_6616_() {
        // The empty list is assigned before updateTrades because updateTrades calls back into this
        // method; with offers still null, that call would recurse without end.
        if (this.offers == null) {
            this.offers = new MerchantOffers();
            this.updateTrades();
        }

        return this.offers;
    }

    public void m_6255_(@Nullable MerchantOffers merchantOffers) {
    }

    public void m_6621_(int xp) {
    }

    /**
     * Handles a completed offer: m_45374_ is applied to it, and f_21363_ is reset to -m_8100_(),
     * which also mutes the next m_7713_ sound. XP is then rewarded, and the advancement is granted
     * if the trader is a ServerPlayer.
     */
    public void m_6996_(MerchantOffer merchantOffer) {
        merchantOffer.m_45374_();
        this.f_21363_ = -this.m_8100_();
        this.rewardTradeXp(merchantOffer);
        if (this.tradingPlayer instanceof ServerPlayer serverPlayer) {
            AdvancementEvent.AdvancementGive(serverPlayer,"jerotesvillage:prohibit_rip_of");
        }

    }

    protected void rewardTradeXp(MerchantOffer merchantOffer) {
        if (merchantOffer.m_45383_()) {
            // m_188503_(4) gives 0 to 3, so each rewarded trade drops one orb worth 3 to 6 XP,
            // placed 0.5 above the m_20186_ coordinate.
            int xp = 3 + this.f_19796_.m_188503_(4);
            this.m_9236_().m_7967_(new ExperienceOrb(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double)0.5F, this.m_20189_(), xp));
        }

    }

    public boolean m_7826_() {
        return false;
    }

    public void m_7713_(ItemStack itemStack) {
        // The sound plays only once f_21363_ is more than 20 above -m_8100_(); resetting it here
        // and in m_6996_ spaces sounds apart, e.g. if m_8100_() were 80 the value would have to
        // pass -60.
        if (!this.m_9236_().f_46443_ && this.f_21363_ > -this.m_8100_() + 20) {
            this.f_21363_ = -this.m_8100_();
            this.m_5496_(this.getTradeUpdatedSound(!itemStack.m_41619_()), this.m_6121_(), this.m_6100_());
        }

    }

    public int m_7809_() {
        return 0;
    }

    public SoundEvent m_7596_() {
        return SoundEvents.f_12275_;
    }

    protected SoundEvent getTradeUpdatedSound(boolean hasItem) {
        return hasItem ? SoundEvents.f_12275_ : BravirenVillageSounds.MEROR_TOOL_USE;
    }

    @Override
    @Nullable
    public Entity m_5489_(ServerLevel serverLevel) {
        // tradingPlayer is cleared before the inherited m_5489_ runs, so the session does not
        // outlive the call.
        this.stopTrading();
        return super.m_5489_(serverLevel);
    }

    protected void stopTrading() {
        this.m_7189_((Player)null);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        this.stopTrading();
    }

    @Override
    public SlotAccess m_141942_(int slotIndex) {
        // inventory slots are addressed from 300 upwards
        int slot = slotIndex - 300;
        // For example, index 305 maps to slot 5 when the m_35311_ container has more than five
        // slots; 299 gives -1 and, like any index past the container size, falls through to the
        // inherited lookup.
        return slot >= 0 && slot < this.m_35311_().m_6643_() ? SlotAccess.m_147292_(this.m_35311_(), slot) : super.m_141942_(slotIndex);
    }

    @Nullable
    private BlockPos wanderTarget;

    protected void updateTrades() {
        // Trades are generated only if all three tiers are present; if any get returns null, the
        // offers stay empty and m_6071_ opens no screen.
        VillagerTrades.ItemListing[] tierOneListings = MEROR_MERCHANT.get(1);
        VillagerTrades.ItemListing[] tierTwoListings = MEROR_MERCHANT.get(2);
        VillagerTrades.ItemListing[] tierThreeListings = MEROR_MERCHANT.get(3);
        if (tierOneListings != null && tierTwoListings != null && tierThreeListings != null) {
            MerchantOffers merchantOffers = this.m_6616_();
            // Caps of 8, 8 and 4 give at most 20 offers in tier order. The 23 tier-one and 19
            // tier-two listings are sampled, while tier three's 4 listings are all taken in random
            // order when none yields null.
            this.addOffersFromItemListings(merchantOffers, tierOneListings, 8);
            this.addOffersFromItemListings(merchantOffers, tierTwoListings, 8);
            this.addOffersFromItemListings(merchantOffers, tierThreeListings, 4);
        }
    }

    /**
     * Tier 1 takes items and pays MEROR_TOKEN_M, or MEROR_TOKEN_E in one case; tier 2 sells items
     * for tokens; tier 3 changes tokens both ways at 16 to 1 (16 M for 1 E, 16 E for 1 R and
     * back), so a round trip loses nothing. Arguments are price, result, 30 or 320 uses, 5 XP and
     * a 0.05 multiplier.
     */
    public static final Int2ObjectMap<VillagerTrades.ItemListing[]> MEROR_MERCHANT = new Int2ObjectOpenHashMap(
            ImmutableMap.of(
                    1, new VillagerTrades.ItemListing[]{
                            new BasicItemListing(new ItemStack(Items.f_42616_,1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),3),30,5,0.05F),  //3m
                            new BasicItemListing(new ItemStack(BravirenVillageItems.SLIDER_MUCUS.get(),5),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.BLAMER_SOUL.get(),5),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get(),3),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.GIANT_MONSTER_HORN.get(),3),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.FROST_YETI_HAIR.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),3),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.LIGHTNING_WORM_CHITIN.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),3),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.FIRE_SECRETOR_ADHESIVE.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),3),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.OCEAN_GEMSTONE.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.SCALY_BEAR_HAIR.get(),3),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.ABYSSALER.get(),6),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.SUN_CRAB.get(),10),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MALIGNASAUR_TEETH.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.SCALY_BEAR_SCALE.get(),3),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.RAMBLER_LEATHER.get(),2),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MYSTEREST_PERFUME.get(),6),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),8),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.RUIN_STONE_BRICKS.get(),32),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.BROWN_VENOMOUS_SLUG.get(),5),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.EXPLORER_TRACKED_ROCORD.get(),3),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(Items.f_42437_,1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),2),30,5,0.05F),
                            new BasicItemListing(new ItemStack(Items.f_42436_,1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),4),30,5,0.05F),
                            new BasicItemListing(new ItemStack(Items.f_42418_,1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),12),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.HIGH_STRENGTH_STRING.get(),3),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),30,5,0.05F),
                    },
                    2, new VillagerTrades.ItemListing[]{
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),6),new ItemStack(Items.f_42415_,1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),new ItemStack(BravirenVillageItems.SECOND_ROUNDER_MAP.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),3),new ItemStack(BravirenVillageItems.MEROR_METAL_INGOT.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),5),new ItemStack(BravirenVillageItems.MEROR_METAL_SPEAR.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),8),new ItemStack(BravirenVillageItems.MEROR_METAL_SWORD.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),5),new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get(),16),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),5),new ItemStack(BravirenVillageItems.MEROR_METAL_BOW.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),5),new ItemStack(BravirenVillageItems.MEROR_METAL_SPEAR.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),new ItemStack(Items.f_42584_,1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),4),new ItemStack(BravirenVillageItems.MEROR_PROJECTION_TABLE.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),6),new ItemStack(Items.f_42436_,1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),1),new ItemStack(Items.f_42655_,5),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),3),new ItemStack(Items.f_42437_,1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),2),new ItemStack(BravirenVillageItems.HOLY_WATER.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),4),new ItemStack(BravirenVillageItems.CLEANING_ROBOT_ITEM.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),1),new ItemStack(Items.f_42418_,1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),4),new ItemStack(Items.f_42616_,1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(),2),new ItemStack(BravirenVillageItems.MEROR_ENERGY_REGIME.get(),1),30,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(),1),new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get(),1),30,5,0.05F),
                    },
                    3, new VillagerTrades.ItemListing[]{
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),16),new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),1),320,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),16),new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(),1),320,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(),16),320,5,0.05F),
                            new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(),1),new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),16),320,5,0.05F)
                    }
            ));

    protected void addOffersFromItemListings(MerchantOffers merchantOffers, VillagerTrades.ItemListing[] itemListings, int maxOffers) {
        // Working on a copy lets each draw remove its listing, so no listing is picked twice and
        // the shared MEROR_MERCHANT arrays stay unchanged.
        ArrayList<VillagerTrades.ItemListing> listings = Lists.newArrayList(itemListings);
        int added = 0;

        while(added < maxOffers && !listings.isEmpty()) {
            // A listing that yields null is still removed but is not counted, so the loop ends
            // with maxOffers added or when the copy runs out; the emptiness check keeps m_188503_
            // from getting 0.
            MerchantOffer merchantOffer = listings.remove(this.f_19796_.m_188503_(listings.size())).m_213663_(this, this.f_19796_);
            if (merchantOffer != null) {
                merchantOffers.add(merchantOffer);
                ++added;
            }
        }

    }

    public Vec3 m_7398_(float partialTick) {
        // Interpolates between f_20884_ and f_20883_ by partialTick and converts degrees to
        // radians. The offset (0, m_82376_ of the m_20191_ box minus 1, 0.2) is rotated by the
        // negated angle and added to m_20318_(partialTick); with a box 2 high, the point sits 1 up
        // and 0.2 out.
        float yaw = Mth.m_14179_(partialTick, this.f_20884_, this.f_20883_) * ((float)Math.PI / 180F);
        Vec3 vec3 = new Vec3(0.0D, this.m_20191_().m_82376_() - 1.0D, 0.2D);
        return this.m_20318_(partialTick).m_82549_(vec3.m_82524_(-yaw));
    }

    public boolean m_183595_() {
        // Returns the level's f_46443_ flag as it is.
        return this.m_9236_().f_46443_;
    }
}
