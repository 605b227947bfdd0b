/*
 * A trading mob that carries a fixed stock of token-based offers, defends itself when hurt, and is
 * removed after a countdown. Its offers are built lazily by m_6616_ through updateTrades, which
 * draws from the shared static MEROR_MERCHANT table, and are saved and restored along with the
 * other fields. The interaction handler sets tradingPlayer and opens the trade screen; damage,
 * death and m_5489_ clear tradingPlayer through stopTrading. On each m_8107_ call, runAwayTick is
 * counted down from the 0 set at spawn. It triggers transportSoon at -45600 and transport at
 * -48000, and a low health share speeds this up.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Meror;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.braviren.jerotesvillage.event.AdvancementEvent;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.MerorMerchantPanicGoal;
import com.braviren.jerotesvillage.goal.MerorTradeWithPlayerGoal;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.BasicItemListing;

/**
 * Implements Merchant itself rather than extending a villager, so it keeps its own trading player,
 * offers and trade sounds.
 */
public class MerorMerchantEntity extends MerorEntity implements Merchant {

    /**
     * Eight-slot container, reachable from outside only through m_35311_ and slot indices 300 to
     * 307 in m_141942_.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);

    /**
     * Every instance starts with f_21364_ at 20 and a MEROR_METAL_SWORD in the main hand, whether
     * it is spawned or loaded.
     */
    public MerorMerchantEntity(EntityType type, Level world) {
        super(type, world);
        this.f_21364_ = 20;
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.MEROR_METAL_SWORD.get()));
    }

    /**
     * Returns false for every stack, whatever it is.
     */
    @Override
    public boolean m_7243_(ItemStack itemStack) {
        return false;
    }

    @Override
    protected boolean m_7808_(ItemStack candidate, ItemStack existing) {
        return false;
    }

    /**
     * Starts from Mob.m_21552_() and overrides seven attribute values; the registration code must
     * pass this builder for the entity type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.37D);
        builder = builder.m_22268_(Attributes.f_22276_, 30D);
        builder = builder.m_22268_(Attributes.f_22284_, 0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);
        builder = builder.m_22268_(Attributes.f_22282_, 0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0D);
        return builder;
    }

    /**
     * The parent's goals are registered first; the panic goal gets priority 0, and the melee and
     * trade goals share priority 1.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new MerorMerchantPanicGoal(this, 1.6D));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(1, new MerorTradeWithPlayerGoal(this));
    }

    /**
     * Used as a 1/0 flag: 1 means the next non-null m_5448_() should apply the combat effects
     * once, and 0 means they were already applied for the current m_5448_().
     */
    private int hasMerorSword = 1;

    /**
     * Countdown consumed by m_8107_. It starts at 1 before m_6518_ resets it to 0, is saved under
     * "RunAwayTick", and the thresholds -45600 and -48000 trigger leaving.
     */
    private int runAwayTick = 1;

    /**
     * Non-null exactly while a player has the trade screen open, and isTrading reads it;
     * stopTrading sets it back to null.
     */
    @Nullable
    private Player tradingPlayer;
    /**
     * Stays null until m_6616_ first runs or a save with a compound "Offers" tag is loaded, so
     * updateTrades runs at most once per instance.
     */
    @Nullable
    protected MerchantOffers offers;

    /**
     * Only saved and restored here; it is written only when non-null and left unchanged when the
     * key is absent.
     */
    @Nullable
    private BlockPos wanderTarget;

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);

        nbt.m_128405_("HasMerorSword", this.hasMerorSword);
        nbt.m_128405_("RunAwayTick", this.runAwayTick);
        // Calling m_6616_ here builds the offers if they were never generated, so saving a fresh
        // merchant fixes its trades.
        MerchantOffers merchantoffers = this.m_6616_();
        // An empty offer list is not written, so on load offers stay null and updateTrades runs
        // again on first use.
        if (!merchantoffers.isEmpty()) {
            nbt.m_128365_("Offers", merchantoffers.m_45388_());
        }
        this.m_252802_(nbt);

        if (this.wanderTarget != null) {
            nbt.m_128365_("WanderTarget", NbtUtils.m_129224_(this.wanderTarget));
        }

    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);

        this.hasMerorSword = nbt.m_128451_("HasMerorSword");
        this.runAwayTick = nbt.m_128451_("RunAwayTick");
        // Type 10 is the NBT compound tag type, so a missing key or a key of another type leaves
        // the current offers untouched.
        if (nbt.m_128425_("Offers", 10)) {
            this.offers = new MerchantOffers(nbt.m_128469_("Offers"));
        }
        this.m_253224_(nbt);

        if (nbt.m_128441_("WanderTarget")) {
            this.wanderTarget = NbtUtils.m_129239_(nbt.m_128469_("WanderTarget"));
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand pHand) {
        player.m_21120_(pHand);
        // Trading opens only when m_5448_() is null, m_6084_() holds, no one else is trading, and
        // the player lacks MEROR_WANTED_ORDER; otherwise the parent handler runs.
        if (this.m_5448_() == null && this.m_6084_() && !this.isTrading() && !player.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
            if (pHand == InteractionHand.MAIN_HAND) {
                player.m_36220_(Stats.f_12940_);
            }

            // With no offers, for example when a MEROR_MERCHANT tier was missing, the click is
            // consumed but no trade screen opens.
            if (this.m_6616_().isEmpty()) {
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                // The trading player is set and the screen opened only when f_46443_ is false;
                // both branches return the same m_19078_ result.
                if (!this.m_9236_().f_46443_) {
                    this.m_7189_(player);
                    this.m_45301_(player, this.m_5446_(), 1);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return super.m_6071_(player, pHand);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // The flag makes these long effects apply once per engagement; when m_5448_() becomes null
        // the flag returns to 1, so the next engagement reapplies them.
        if (this.m_5448_() != null && this.hasMerorSword == 1) {
            this.hasMerorSword = 0;
            if (!this.m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 2));
                this.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_STIMULIN.get(), 12000, 0));
            }
        }

        // The three effect checks each test m_21023_ first, so an effect already running is not
        // refreshed each tick.
        if (this.m_204029_(FluidTags.f_13131_) && !this.m_21023_(MobEffects.f_19608_) && !this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 12000, 0));
        }

        if ((this.m_6060_() || this.m_21225_() != null && this.m_21225_().m_269533_(DamageTypeTags.f_268745_))
                && !this.m_21023_(MobEffects.f_19607_) && !this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 12000, 0));
        }

        if (this.m_5448_() == null && this.hasMerorSword == 0) {
            this.hasMerorSword = 1;
        }

        // Unnamed merchants count down towards leaving; without a target they recover slowly
        if (this.runAwayTick > -48000 && !this.m_8077_()) {
            // Example of the countdown: from 0 with m_8077_() false, it reaches -45600 after 45600
            // calls and -48000 after 48000. When m_8077_() is true and m_5448_() is null, a value
            // of -1000 climbs by 40 per call to -40, then to 0, and stays there.
            --this.runAwayTick;
        } else if (this.runAwayTick <= -40 && this.m_5448_() == null) {
            this.runAwayTick = this.runAwayTick + 40;
        }

        // Below a quarter of maximum health, for example under 7.5 of 30, the countdown loses 120
        // extra per call, so an unnamed merchant drops by 121 per call.
        if (this.m_21223_() < this.m_21233_() / 4) {
            this.runAwayTick = this.runAwayTick - 120;
        }

        // This check runs on every call from -45600 onward, so transportSoon is called repeatedly
        // until removal.
        if (this.runAwayTick <= -45600) {
            this.transportSoon(this);
        }

        // Trading is cleared before transport so no player keeps an open screen on a departing
        // merchant.
        if (this.runAwayTick <= -48000) {
            this.stopTrading();
            transport(this);
        }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Any hit ends the current trade, even one that the parent then rejects.
        this.stopTrading();
        // The defensive effects are given only when there is no live m_5448_(); a merchant already
        // fighting something alive gets none from the hit.
        if (this.m_5448_() == null || !this.m_5448_().m_6084_()) {
            if (!this.m_9236_().f_46443_ && !this.m_21023_(BravirenVillageMobEffects.MEROR_STIMULIN.get())) {
                this.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_STIMULIN.get(), 12000, 0));
            }
            if (!this.m_9236_().f_46443_ && !this.m_21023_(MobEffects.f_19606_)) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 2));
            }
        }

        return super.m_6469_(pSource,pAmount);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {

        // Resets the countdown from its field default of 1 to 0 for newly spawned merchants.
        // Loaded merchants skip this and keep their saved value.
        this.runAwayTick = 0;
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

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

    /**
     * offers is assigned before updateTrades runs, because updateTrades calls m_6616_ again; that
     * nested call sees the new empty list instead of recursing.
     */
    public MerchantOffers m_6616_() {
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
     * Resets f_21363_ to -m_8100_(), which also restarts the 20-step gap that m_7713_ checks
     * before playing another sound.
     */
    public void m_6996_(MerchantOffer merchantOffer) {
        merchantOffer.m_45374_();
        this.f_21363_ = -this.m_8100_();
        this.rewardTradeXp(merchantOffer);
        // The advancement is granted only when the trading player is a ServerPlayer.
        if (tradingPlayer instanceof ServerPlayer) {
            AdvancementEvent.AdvancementGive((ServerPlayer) tradingPlayer,"jerotesvillage:prohibit_rip_of");
        }
    }

    protected void rewardTradeXp(MerchantOffer merchantOffer) {
        // An orb worth 3 plus m_188503_(4) is spawned half a block above the merchant's position,
        // but only when m_45383_() is true for the offer.
        if (merchantOffer.m_45383_()) {
            int i = 3 + this.f_19796_.m_188503_(4);
            this.m_9236_().m_7967_(new ExperienceOrb(this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), i));
        }

    }

    public boolean m_7826_() {
        return false;
    }

    public void m_7713_(ItemStack itemStack) {
        // The sound plays only when f_21363_ exceeds -m_8100_() plus 20. Because it is then reset
        // to -m_8100_(), each further sound needs f_21363_ to rise by more than 20 again.
        if (!this.m_9236_().f_46443_ && this.f_21363_ > -this.m_8100_() + 20) {
            this.f_21363_ = -this.m_8100_();
            // A non-empty stack gives f_12275_ and an empty one gives MEROR_TOOL_USE.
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

    @Nullable
    @Override
    public Entity m_5489_(ServerLevel serverLevel) {
        // The trade is closed before the parent handles the change of level, so tradingPlayer is
        // already null when it runs.
        this.stopTrading();
        return super.m_5489_(serverLevel);
    }

    protected void stopTrading() {
        this.m_7189_(null);
    }

    @Override
    public void m_6667_(DamageSource pCause) {
        super.m_6667_(pCause);
        // stopTrading runs after the parent death handling, so the trading player is still set
        // while the parent code runs.
        this.stopTrading();
    }

    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    // Slots from 300 upwards address the merchant's own inventory
    @Override
    public SlotAccess m_141942_(int slot) {
        // Example: slot 303 maps to inventory index 3. Slot 308 gives index 8, which is not below
        // the size of 8, so it falls through to the parent's slot lookup, as any slot below 300
        // does.
        int i = slot - 300;
        return i >= 0 && i < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, i) : super.m_141942_(slot);
    }

    protected void updateTrades() {

        VillagerTrades.ItemListing[] itemListings1 = MEROR_MERCHANT.get(1);
        VillagerTrades.ItemListing[] itemListings2 = MEROR_MERCHANT.get(2);
        VillagerTrades.ItemListing[] itemListings3 = MEROR_MERCHANT.get(3);
        // All three tiers must be present in MEROR_MERCHANT, or no offers are added. offers then
        // stays empty but non-null, so the offers are never rebuilt.
        if (itemListings1 != null && itemListings2 != null && itemListings3 != null) {
            // This returns the list that m_6616_ has just assigned, so offers are added to the
            // stored list.
            MerchantOffers merchantoffers = this.m_6616_();
            // Up to 4 offers come from each tier. Tier 3 has exactly four listings, so all of them
            // are used whenever each yields an offer.
            this.addOffersFromItemListings(merchantoffers, itemListings1, 4);
            this.addOffersFromItemListings(merchantoffers, itemListings2, 4);
            this.addOffersFromItemListings(merchantoffers, itemListings3, 4);

            // One extra tier-2 listing is drawn from the full array without excluding those
            // already used, so it can repeat an offer added above; at most 13 offers result.
            int i = this.f_19796_.m_188503_(itemListings2.length);
            VillagerTrades.ItemListing itemListing = itemListings2[i];
            MerchantOffer extraOffer = itemListing.m_213663_(this, this.f_19796_);
            if (extraOffer != null) {
                merchantoffers.add(extraOffer);
            }
        }
    }

    /**
     * Shared by every merchant and keyed by tier 1 to 3. Tier 1 has 23 listings that take goods
     * for tokens, tier 2 has 18 that sell items for tokens, and tier 3 converts between token
     * kinds at 16 to 1 both ways. Each BasicItemListing gives its price stack, its sale stack, 30
     * maximum uses, 5 experience and a 0.05 price multiplier.
     */
    public static final Int2ObjectMap<VillagerTrades.ItemListing[]> MEROR_MERCHANT = new Int2ObjectOpenHashMap<>(ImmutableMap.of(
        1,
            new VillagerTrades.ItemListing[] {
                    new BasicItemListing(new ItemStack(Items.f_42616_, 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 3), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.SLIDER_MUCUS.get(), 5), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.BLAMER_SOUL.get(), 5), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get(), 3), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.GIANT_MONSTER_HORN.get(), 3), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.FROST_YETI_HAIR.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 3), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.LIGHTNING_WORM_CHITIN.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 3), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.FIRE_SECRETOR_ADHESIVE.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 3), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.OCEAN_GEMSTONE.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.SCALY_BEAR_HAIR.get(), 3), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.ABYSSALER.get(), 6), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.SUN_CRAB.get(), 10), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MALIGNASAUR_TEETH.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.SCALY_BEAR_SCALE.get(), 3), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.RAMBLER_LEATHER.get(), 2), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MYSTEREST_PERFUME.get(), 6), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 8), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.RUIN_STONE_BRICKS.get(), 32), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.BROWN_VENOMOUS_SLUG.get(), 5), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.EXPLORER_TRACKED_ROCORD.get(), 3), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(Items.f_42437_, 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 2), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(Items.f_42436_, 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 4), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(Items.f_42418_, 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 12), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.HIGH_STRENGTH_STRING.get(), 3), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), 30, 5, 0.05F)

            },
        2,
            new VillagerTrades.ItemListing[] {
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 6), new ItemStack(Items.f_42415_, 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 3), new ItemStack(BravirenVillageItems.MEROR_METAL_INGOT.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 5), new ItemStack(BravirenVillageItems.MEROR_METAL_SPEAR.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 8), new ItemStack(BravirenVillageItems.MEROR_METAL_SWORD.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 5), new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get(), 16), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 5), new ItemStack(BravirenVillageItems.MEROR_METAL_BOW.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 5), new ItemStack(BravirenVillageItems.MEROR_METAL_SPEAR.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), new ItemStack(Items.f_42584_, 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 4), new ItemStack(BravirenVillageItems.MEROR_PROJECTION_TABLE.get(), 1), 30, 5, 0.05F),

                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 6), new ItemStack(Items.f_42436_, 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 1), new ItemStack(Items.f_42655_, 5), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 3), new ItemStack(Items.f_42437_, 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 2), new ItemStack(BravirenVillageItems.HOLY_WATER.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 4), new ItemStack(BravirenVillageItems.CLEANING_ROBOT_ITEM.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 1), new ItemStack(Items.f_42418_, 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 4), new ItemStack(Items.f_42616_, 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(), 2), new ItemStack(BravirenVillageItems.MEROR_ENERGY_REGIME.get(), 1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(), 1), new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get(), 1), 30, 5, 0.05F)
            },
        3,
            new VillagerTrades.ItemListing[] {
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 16), new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 16), new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(),1), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_M.get(), 16), 30, 5, 0.05F),
                    new BasicItemListing(new ItemStack(BravirenVillageItems.MEROR_TOKEN_R.get(), 1), new ItemStack(BravirenVillageItems.MEROR_TOKEN_E.get(),16), 30, 5, 0.05F)
            }
    ));

    protected void addOffersFromItemListings(MerchantOffers merchantOffers, VillagerTrades.ItemListing[] pGivenMerchantOffers, int pMaxNumbers) {
        // Works on a copy, so removing entries never changes the shared static arrays.
        ArrayList<VillagerTrades.ItemListing> list = Lists.newArrayList(pGivenMerchantOffers);
        int i = 0;

        // Each pass removes one entry whether or not it produced an offer, so no listing is used
        // twice. The loop ends when the copy is empty, even if fewer than pMaxNumbers offers were
        // added. A null result does not count towards the limit.
        while(i < pMaxNumbers && !list.isEmpty()) {
            MerchantOffer merchantoffer = list.remove(this.f_19796_.m_188503_(list.size())).m_213663_(this, this.f_19796_);
            if (merchantoffer != null) {
                merchantOffers.add(merchantoffer);
                ++i;
            }
        }
    }

    @Override
    public Vec3 m_7398_(float partialTick) {
        // Interpolates between f_20884_ and f_20883_ by partialTick and converts degrees to
        // radians; for example, 90 degrees gives about 1.571.
        float f = Mth.m_14179_(partialTick, this.f_20884_, this.f_20883_) * ((float)Math.PI / 180F);
        // The offset is 1 below the top of the m_20191_() box's m_82376_() height and 0.2 forward,
        // then rotated by -f before it is added to the interpolated position.
        Vec3 vec3 = new Vec3(0.0D, this.m_20191_().m_82376_() - 1.0D, 0.2D);
        return this.m_20318_(partialTick).m_82549_(vec3.m_82524_(-f));
    }

    /**
     * Returns f_46443_ of the merchant's own level, so it follows the side this instance runs on.
     */
    public boolean m_183595_() {
        return this.m_9236_().f_46443_;
    }

}
