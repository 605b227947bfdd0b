/*
 * Turns the item a player uses on this block into dropped items, mostly by fixed one-to-one
 * mappings and some by chance. m_6227_ does all the work when f_46443_ is not set. It returns PASS
 * for EVIL_POTION, picks a give and a giveOther stack from the held item in one else-if chain, and
 * takes one of the held item away unless the player's f_35937_ flag is set. It then shows effects
 * and spawns both stacks as item entities above the block. m_6807_ and m_213898_ both pass this
 * block's position to m_186460_ with a delay of 1, and isPotion is the shared test for the
 * rejected item.
 */
package com.braviren.jerotesvillage.block.PurpleDesert;

import com.braviren.jerotesvillage.entity.Monster.Elite.BigWitchEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds no fields, so nothing carries over between uses except what lives in the world, the held
 * stack and the spawned entities.
 */
public class NewHagsCauldron extends Block {

	public NewHagsCauldron() {
		// PushReaction.BLOCK keeps pistons from moving the cauldron; the chained calls all
		// configure one Properties object before it reaches the Block constructor.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56743_)
				.m_60913_(50f, 10000f)
				.m_278166_(PushReaction.BLOCK)
				.m_60955_()
		);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Makes the same m_186460_(pos, this, 1) call that m_213898_ makes, here once after super
		// has run.
		world.m_186460_(pos, this, 1);
	}

	public boolean isPotion(ItemStack stack) {
		// Builds a one-item Ingredient from a fresh EVIL_POTION stack on every call and tests the
		// given stack against it, so only that item matches.
		if (Ingredient.m_43927_(new ItemStack(BravirenVillageItems.EVIL_POTION.get())).test(stack)) {
			return true;
		}

		return false;
	}

	@Override
	public void m_213898_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
		super.m_213898_(blockState, level, pos, randomSource);
		// Repeats the m_186460_ call with delay 1 every time this method runs; super is called
		// first so the base behaviour still happens.
		level.m_186460_(pos, this, 1);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, player, hand, hit);
		// When f_46443_ is set the method only reports SUCCESS; all item handling is in the else
		// branch, which is also the only place world is cast to ServerLevel.
		if (world.f_46443_) {
			return InteractionResult.SUCCESS;
		} else {
			ItemStack give;
			ItemStack giveOther;

			player.m_21120_(hand);
			// A held EVIL_POTION returns PASS and is left untouched, including potions this
			// cauldron produced from Items.f_42436_.
			if (isPotion(player.m_21120_(hand) )){
				return InteractionResult.PASS;
			} else {
				player.m_21120_(hand);
				// Repeats the check just made above, so this is always true here and the CONSUME
				// branch below is never reached.
				if (!isPotion(player.m_21120_(hand))){
					ItemStack hands = player.m_21120_(hand);
					// Holding Items.f_41852_ skips everything and returns CONSUME: no stack
					// shrinks and nothing spawns.
					if (!hands.m_150930_(Items.f_41852_)) {
						// Every branch sets both give and giveOther, so both are assigned before
						// use below; giveOther is Items.f_41852_ in every branch except
						// Items.f_42455_, which also yields Items.f_42446_.
						if ((hands).m_150930_(Items.f_41980_)) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42201_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.RUIN_STONE_BRICKS.get()) || hands.m_150930_(BravirenVillageItems.RUIN_STONE_BRICK_SLAB.get()) || hands.m_150930_(BravirenVillageItems.RUIN_STONE_BRICK_STAIRS.get()) || hands.m_150930_(BravirenVillageItems.RUIN_STONE_BRICK_WALL.get())) {
							hands.m_41777_();
							// One Math.random draw below 0.025 gives the nugget, about 1 use in
							// 40; otherwise the result is Items.f_42018_.
							if (Math.random() < 0.025) {
								give = new ItemStack(BravirenVillageItems.MEROR_METAL_NUGGET.get(), 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_42018_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
						} else if (hands.m_150930_(Items.f_41996_)) {
							hands.m_41777_();
							if (Math.random() < 0.20){
								give = new ItemStack(BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get(), 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_42403_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}

						} else if (hands.m_150930_(BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get())) {
							hands.m_41777_();
							// A 0.40 roll upgrades the bomb; a failed roll gives Items.f_41996_,
							// the same item that makes a bomb at 0.20, so failures step the bomb
							// back down a stage.
							if (Math.random() < 0.40){
								give = new ItemStack(BravirenVillageItems.PURPLE_SAND_EXPLOSIVE_ALCHEMY_BOMB.get(), 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_41996_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
						} else if (hands.m_150930_(BravirenVillageItems.DROUGHT_FIRE_MUD.get())) {
							hands.m_41777_();
							if (Math.random() < 0.60){
								give = new ItemStack(Items.f_41831_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_42403_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
						} else if (hands.m_150930_(BravirenVillageItems.HAG_EYE.get())) {
							hands.m_41777_();
							// On a failed 0.30 roll both outputs are Items.f_41852_, yet the eye
							// is still shrunk below like any other input.
							if (Math.random() < 0.30){
								give = new ItemStack(BravirenVillageItems.PURPLE_SAND_HAG_EYE.get(), 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_41852_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
						} else if (hands.m_150930_(Items.f_42415_)) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42200_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.GLITTER_SAND.get())) {
							hands.m_41777_();
							if (Math.random() < 0.1){
								give = new ItemStack(BravirenVillageItems.OCEAN_GEMSTONE_FRAGMENTS.get(), 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_41830_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
						} else if (hands.m_150930_(Items.f_42416_)) {
							hands.m_41777_();
							// Each else-if draws a fresh Math.random, so chances multiply: 0.25
							// for Items.f_151052_, then 0.75 × 0.167 ≈ 0.125 for Items.f_42417_,
							// leaving about 0.625 for Items.f_42587_.
							if (Math.random() < 0.25){
								give = new ItemStack(Items.f_151052_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else if (Math.random() < 0.167){
								give = new ItemStack(Items.f_42417_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_42587_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
						} else if (hands.m_150930_(Items.f_42455_)) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42780_, 1);
							giveOther = new ItemStack(Items.f_42446_, 1);
						} else if (hands.m_150930_(Items.f_42436_)) {
							hands.m_41777_();
							// Four outcomes from fresh draws: 0.1 EVIL_POTION, 0.9 × 0.11 ≈ 0.099
							// a witch with Items.f_41852_ as the drop, 0.9 × 0.89 × 0.2 ≈ 0.160
							// Items.f_42437_, and the remaining ≈ 0.641 Items.f_42410_.
							if (Math.random() < 0.1){
								give = new ItemStack(BravirenVillageItems.EVIL_POTION.get(), 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else if (Math.random() < 0.11){
								give = new ItemStack(Items.f_41852_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
								// The witch is only created when the player's level is a
								// ServerLevel; otherwise this outcome still sets its drops but
								// spawns nothing. It appears at the cauldron's own position with
								// MobSpawnType.EVENT.
								if (!(player.m_9236_() instanceof ServerLevel)) {
								} else {
									BigWitchEntity witch = BravirenVillageEntityType.BIG_WITCH.get().m_262496_((ServerLevel) player.m_9236_(), pos, MobSpawnType.EVENT);
									// A null result means no witch was made, so the m_20334_(0, 0,
									// 0) call is skipped.
									if (witch != null) {
										witch.m_20334_(0, 0, 0);
									}
								}
							} else if (Math.random() < 0.2){
								give = new ItemStack(Items.f_42437_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							} else {
								give = new ItemStack(Items.f_42410_, 1);
								giveOther = new ItemStack(Items.f_41852_, 1);
							}
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.BRIGHT_MELON.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42410_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.SERPON_ALLOY_INGOT.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42417_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.SERPON_ALLOY_BLOCK.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_41912_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.QOAIKU_METAL_INGOT.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_151052_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.QOAIKU_METAL_BLOCK.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_151000_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.PINK_SLIME_BALL.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42518_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.PINK_CACTUS.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_41982_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else if (hands.m_150930_(BravirenVillageItems.OCEAN_GEMSTONE.get())) {
							hands.m_41777_();
							give = new ItemStack(Items.f_42692_, 1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						} else {
							// Any item not matched above lands here, and the drop is built from
							// the held stack itself via m_41777_ and m_255036_(1) instead of a
							// fixed item.
							give = hands.m_41777_().m_255036_(1);
							giveOther = new ItemStack(Items.f_41852_, 1);
						}

						// Creative players keep the input; shrinking runs after the result is
						// chosen, so the copy made above still holds the original item.
						if (!player.m_150110_().f_35937_) {
							hands.m_41774_(1);
						}

						// Only an explosion's particle and sound are made, so nothing nearby is
						// hurt or pushed and no block breaks.
						((ServerLevel) world).m_8767_(ParticleTypes.f_123813_, (double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						// Volume is 4.0F; pitch is (1 + (a − b) × 0.2) × 0.7 for two draws a and b
						// from the world's random source, so equal draws give exactly 0.7.
						world.m_6263_(null, (double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, (1.0F + (world.m_213780_().m_188501_() - world.m_213780_().m_188501_()) * 0.2F) * 0.7F);

						// Both entities start at the block's horizontal centre and 1.25 above its
						// y, that is 0.25 above the next block level.
						ItemEntity giveEntity = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 1.25, pos.m_123343_() + 0.5, give);
						ItemEntity giveOtherEntity = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 1.25, pos.m_123343_() + 0.5, giveOther);

						giveEntity.m_32010_(0);
						giveOtherEntity.m_32010_(0);

						// Writes the entity's save data, sets Health to 10000 and reads it back,
						// so the drops survive blasts and fire near the cauldron.
						final CompoundTag giveTag = giveEntity.getPersistentData();
						giveEntity.m_7380_(giveTag);
						giveTag.m_128376_("Health", (short) 10000);
						giveEntity.m_7378_(giveTag);

						final CompoundTag giveOtherTag = giveOtherEntity.getPersistentData();
						giveOtherEntity.m_7380_(giveOtherTag);
						giveOtherTag.m_128376_("Health", (short) 10000);
						giveOtherEntity.m_7378_(giveOtherTag);

						giveEntity.m_149678_();
						giveOtherEntity.m_149678_();

						// Both entities are added on every use that reaches here, even when give
						// or giveOther is Items.f_41852_.
						world.m_7967_(giveEntity);
						world.m_7967_(giveOtherEntity);

						if (!world.m_5776_()) {
							// Only a draw equal to 10 from m_216339_(1, 10) plays the laugh, at
							// volume 5 and pitch 1 on the NEUTRAL source; BlockPos.m_274561_
							// rebuilds a position from pos's three coordinates.
							if (world.m_213780_().m_216339_(1, 10) == 10) {
								world.m_5594_(null, BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), BravirenVillageSounds.PURPLE_SAND_HAG_LAUGH_1, SoundSource.NEUTRAL, 5, 1);
							}
						}

						// SUCCESS is returned once both drops are in the world, whichever branch
						// chose them.
						return InteractionResult.SUCCESS;
					} else {
						return InteractionResult.CONSUME;
					}
				} else {
					return InteractionResult.CONSUME;
				}
			}
		}
	}
}
