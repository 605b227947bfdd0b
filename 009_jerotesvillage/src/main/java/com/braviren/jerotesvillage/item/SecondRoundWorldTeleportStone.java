/*
 * Implements a stone that moves its holder between the overworld and the second-round dimension,
 * or back to a saved spot inside that dimension. Crouch-using it inside the second-round dimension
 * toggles a binding stored in the stack's tag. Otherwise using it starts a long hold, and the
 * teleport runs in m_5551_ when the hold is released with enough charge. Bound stones return the
 * player to the saved position. Unbound ones switch dimension keeping x and z, then search
 * vertically for open space. The same tag keys drive the use handler, the release handler, the
 * tooltip, the name and the foil check.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSounds;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.mojang.logging.LogUtils;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class SecondRoundWorldTeleportStone extends Item implements Vanishable {
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Tag key holding the saved block position, written by addStoneTags and read on release and in
	 * the tooltip.
	 */
	public static final String TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_POS = "SecondRoundWorldTeleportStonePos";
	/**
	 * Tag key whose presence alone marks the stone as bound; isBinding never reads its boolean
	 * value.
	 */
	public static final String TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_BINDING = "SecondRoundWorldTeleportStoneBinding";

	public SecondRoundWorldTeleportStone() {
		// Stack size of one, so each stone carries its own binding tag.
		super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * Returns false for a stack with no tag at all, so a fresh stone counts as unbound.
	 */
	public static boolean isBinding(ItemStack itemStack) {
		CompoundTag compoundtag = itemStack.m_41783_();
		return compoundtag != null && compoundtag.m_128441_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_BINDING);
	}

	/**
	 * Bound stones always glint; unbound ones fall back to the default foil rule.
	 */
	public boolean m_5812_(ItemStack stack) {
		return isBinding(stack) || super.m_5812_(stack);
	}

	/**
	 * A very long use time, so a hold is ended by release rather than by the timer; m_5551_
	 * measures charge as this value minus the remaining ticks.
	 */
	public int m_8105_(ItemStack p_41454_) {
		return 72000;
	}

	public UseAnim m_6164_(ItemStack p_41452_) {
		return UseAnim.BLOCK;
	}

	/**
	 * 玩家右键使用传送石
	 *
	 * @param level      当前Level的对象
	 * @param player     玩家
	 * @param interactionHand 手
	 * @return 结果
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
		ItemStack itemstack = player.m_21120_(interactionHand);
		// Crouch-use only works inside the second-round dimension; anywhere else, or when not
		// crouching, the stone starts charging instead.
		if (player.m_6144_() && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
			CompoundTag compoundtag = itemstack.m_41783_();
			if (compoundtag != null) {
				if (isBinding(itemstack)) {
					// Reads the saved position and compares it with the block at the player's
					// feet, which is one above the block they stand on.
					BlockPos blockpos = NbtUtils.m_129239_(compoundtag.m_128469_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_POS));
					// Using it again on the same spot unbinds: the whole tag is replaced by an
					// empty compound, so both keys vanish and isBinding turns false.
					if (player.m_20097_().m_7494_().equals(blockpos)) {
						CompoundTag compoundtag2 = new CompoundTag();
						itemstack.m_41751_(compoundtag2);
						level.m_6269_(null, player, BravirenSounds.TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
						return InteractionResultHolder.m_19090_(itemstack);
					}
				}
			}
			// Every other crouch-use here binds or rebinds to the current foot position, creating
			// the tag if the stack has none; a bound stone used elsewhere simply moves its saved
			// position.
			addStoneTags(player.m_20097_().m_7494_(), itemstack.m_41784_());
			level.m_6269_(null, player, BravirenSounds.TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
			return InteractionResultHolder.m_19090_(itemstack);
		} else {
			// Starts holding; the teleport happens only when the hold is released.
			player.m_6672_(interactionHand);
			return InteractionResultHolder.m_19096_(itemstack);
		}
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (entity instanceof Player player){
			// Charge is ticks held: releasing with 71880 remaining gives 72000 - 71880 = 120, the
			// smallest charge that passes.
			int charge = this.m_8105_(stack) - timeLeft;
			if (charge < 120) {
				return;
			}
			// Unbound stones change dimension; bound ones teleport within the second-round
			// dimension to the saved spot.
			if (!isBinding(stack)) {
				if (player.m_6072_()) {//可以切换维度
					if (player.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
						if (player instanceof ServerPlayer serverplayer) {
							// Dimension switching only runs server-side; the client still reaches
							// the display and cooldown steps below.
							if (!serverplayer.m_9236_().m_5776_()) {
								ResourceKey<Level> resourcekey = Level.f_46428_;
								// Guard so a player already in the target level is not sent there
								// again.
								if (serverplayer.m_9236_().m_46472_() == resourcekey) {
									return;
								}

								ServerLevel serverlevel = serverplayer.f_8924_.m_129880_(resourcekey);
								if (serverlevel != null) {
									serverplayer.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
									double yHeight = serverplayer.m_20186_();
									double xFinal = serverplayer.m_20185_();
									double zFinal = serverplayer.m_20189_();
									// Back to the overworld, x and z carry over unscaled, as on
									// the way in.
									BlockPos blockPos = new BlockPos((int) xFinal, (int) yHeight, (int) zFinal);
									// First pass starts at the player's height and moves the
									// candidate to yHeight + find while it or the block above is
									// not empty; once both are empty the candidate stays put.
									int find;
									for (find = 0; find < 400; ++find) {
										if (!serverlevel.m_46859_(blockPos) || !serverlevel.m_46859_(blockPos.m_7494_())) {
											blockPos = new BlockPos((int) xFinal, (int) yHeight + find, (int) zFinal);
										}
									}

									// Second pass moves the candidate to yHeight - find while it
									// and the block below are both empty, each step measured from
									// the starting height yHeight.
									for (find = 0; find < 400; ++find) {
										if (serverlevel.m_46859_(blockPos) && serverlevel.m_46859_(blockPos.m_7495_())) {
											blockPos = new BlockPos((int) xFinal, (int) yHeight - find, (int) zFinal);
										}
									}

									// Centres the player on the block's x and z and keeps their
									// yaw and pitch.
									serverplayer.m_8999_(serverlevel, (double) blockPos.m_123341_() + 0.5D, (double) blockPos.m_123342_(), (double) blockPos.m_123343_() + 0.5D, serverplayer.m_146908_(), serverplayer.m_146909_());
									// After the move, the abilities and each active effect are
									// resent to the client, followed by a level event at the
									// origin.
									serverplayer.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(serverplayer.m_150110_()));
									Iterator<MobEffectInstance> effectIterator = serverplayer.m_21220_().iterator();

									while(effectIterator.hasNext()) {
										MobEffectInstance mobeffectinstance = effectIterator.next();
										serverplayer.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(serverplayer.m_19879_(), mobeffectinstance));
									}

									serverplayer.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
						}
						// The effect is applied server-side for 240 ticks; the client side only
						// hands the stack to the game renderer.
						if (!level.f_46443_) {
							player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 240, 0));
						}
						if (level.f_46443_) {
							Minecraft.m_91087_().f_91063_.m_109113_(stack);
						}
						// The 1200-tick cooldown is set on both sides after any charged release in
						// this dimension, even when the server-side teleport returned early.
						player.m_36335_().m_41524_(this, 1200);
						return;
					} else if (player.m_9236_().m_46472_() == Level.f_46428_) {
						if (player instanceof ServerPlayer serverplayer) {
							if (!serverplayer.m_9236_().m_5776_()) {
								ResourceKey<Level> resourcekey = BravirenVillageDimensions.SECOND_ROUND_WORLD;
								if (serverplayer.m_9236_().m_46472_() == resourcekey) {
									return;
								}

								ServerLevel serverlevel = serverplayer.f_8924_.m_129880_(resourcekey);
								if (serverlevel != null) {
									serverplayer.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
									double yHeight = serverplayer.m_20186_();
									double xFinal = serverplayer.m_20185_();
									double zFinal = serverplayer.m_20189_();
									BlockPos blockPos = new BlockPos((int) xFinal, (int) yHeight, (int) zFinal);
									int find;
									for (find = 0; find < 400; ++find) {
										if (!serverlevel.m_46859_(blockPos) || !serverlevel.m_46859_(blockPos.m_7494_())) {
											blockPos = new BlockPos((int) xFinal, (int) yHeight + find, (int) zFinal);
										}
									}

									for (find = 0; find < 400; ++find) {
										if (serverlevel.m_46859_(blockPos) && serverlevel.m_46859_(blockPos.m_7495_())) {
											blockPos = new BlockPos((int) xFinal, (int) yHeight - find, (int) zFinal);
										}
									}

									serverplayer.m_8999_(serverlevel, (double) blockPos.m_123341_() + 0.5D, (double) blockPos.m_123342_(), (double) blockPos.m_123343_() + 0.5D, serverplayer.m_146908_(), serverplayer.m_146909_());
									serverplayer.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(serverplayer.m_150110_()));
									Iterator<MobEffectInstance> effectIterator = serverplayer.m_21220_().iterator();

									while(effectIterator.hasNext()) {
										MobEffectInstance mobeffectinstance = effectIterator.next();
										serverplayer.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(serverplayer.m_19879_(), mobeffectinstance));
									}

									serverplayer.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
						}
						if (!level.f_46443_) {
							player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 240, 0));
						}
						if (level.f_46443_) {
							Minecraft.m_91087_().f_91063_.m_109113_(stack);
						}
						player.m_36335_().m_41524_(this, 1200);
						return;
					}
				}
			} else {
				// A bound stone only acts inside the second-round dimension; released anywhere
				// else it does nothing and sets no cooldown.
				CompoundTag compoundTag = stack.m_41783_();
				if (compoundTag != null) {
					if (player.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD && player.m_9236_() instanceof ServerLevel) {
						ServerLevel targetLevel = (ServerLevel) player.m_9236_();
						if (player instanceof ServerPlayer) {
							ServerPlayer serverPlayer = (ServerPlayer) player;
							// Teleports within the current level to the saved block, centred on x
							// and z, keeping the player's facing.
							BlockPos blockpos = NbtUtils.m_129239_(compoundTag.m_128469_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_POS));
							serverPlayer.m_8999_(targetLevel, blockpos.m_123341_() + 0.5D, blockpos.m_123342_(), blockpos.m_123343_() + 0.5D, serverPlayer.m_146908_(), serverPlayer.m_146909_());
						}
						player.m_36335_().m_41524_(this, 1200);
						return;
					}
				}
			}
		}
	}

	/**
	 * Stores the position as a nested compound and sets the binding flag; the caller passes the
	 * block at the player's feet.
	 */
	private void addStoneTags(BlockPos p_43871_, CompoundTag p_43872_) {
		p_43872_.m_128365_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_POS, NbtUtils.m_129224_(p_43871_));
		p_43872_.m_128379_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_BINDING, true);
	}

	private void removeStoneTags(CompoundTag p_43872_) {
		p_43872_.m_128379_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_BINDING, false);
	}

	public String m_5671_(ItemStack p_43878_) {
		// Bound stones switch to a separate translation key, so they show a different name.
		return isBinding(p_43878_) ? "item.jerotesvillage.binding_second_round_world_teleport_stone" : super.m_5671_(p_43878_);
	}

	public void m_7373_(ItemStack itemStack, @Nullable Level p_43868_, List<Component> p_43869_, TooltipFlag p_43870_) {
		super.m_7373_(itemStack, p_43868_, p_43869_, p_43870_);
		// Bound stones list the saved x y z and the desc_2 line; unbound ones show desc_0 and
		// desc_1.
		if (isBinding(itemStack)) {
			CompoundTag compoundtag = itemStack.m_41783_();
			if (compoundtag != null) {
				BlockPos blockpos = NbtUtils.m_129239_(compoundtag.m_128469_(TAG_SECOND_ROUND_WORLD_TELEPORT_STONE_POS));
				p_43869_.add(Component.m_237113_(blockpos.m_123341_() + " " + blockpos.m_123342_() + " " + blockpos.m_123343_()).m_130940_(ChatFormatting.GRAY));
				p_43869_.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
			}
		} else {
			p_43869_.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
			p_43869_.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
		}

	}

	/**
	 * Each desc key is this item's description id plus a suffix.
	 */
	public MutableComponent getDisplayName_0() {
		return Component.m_237115_(m_5524_() + ".desc_0");
	}

	public MutableComponent getDisplayName_1() {
		return Component.m_237115_(m_5524_() + ".desc_1");
	}

	public MutableComponent getDisplayName_2() {
		return Component.m_237115_(m_5524_() + ".desc_2");
	}
}
