package com.braviren.jerotesvillage.network;

import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIce;
import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIceEntity;
import com.braviren.jerotesvillage.client.gui.TorchOfFirmIceScreen;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Client to server, from the torch of firm ice screen: either chooses the elite code on the torch
 * at pos (summon false), or summons the chosen elite (summon true), taking needCount items from
 * the torch's offering slot.
 */
public class TorchOfFirmIcePacket {
	private final int eliteType;
	private final BlockPos pos;
	private final boolean summon;
	private final int needCount;

	public TorchOfFirmIcePacket(int eliteType, BlockPos pos, boolean summon, int needCount) {
		this.eliteType = eliteType;
		this.pos = pos;
		this.summon = summon;
		this.needCount = needCount;
	}

	public int eliteType() {
		return eliteType;
	}

	public BlockPos pos() {
		return pos;
	}

	public boolean summon() {
		return summon;
	}

	public int needCount() {
		return needCount;
	}

	/**
	 * The field order here must match decode exactly: eliteType, x, y, z, summon, needCount.
	 */
	public static void encode(TorchOfFirmIcePacket message, FriendlyByteBuf buffer) {
		buffer.m_130130_(message.eliteType);
		buffer.m_130130_(message.pos.m_123341_());
		buffer.m_130130_(message.pos.m_123342_());
		buffer.m_130130_(message.pos.m_123343_());
		// Sent as 1 or 0. Decode treats any non-zero value as true.
		buffer.m_130130_(message.summon ? 1 : 0);
		buffer.m_130130_(message.needCount);
	}

	public static TorchOfFirmIcePacket decode(FriendlyByteBuf buffer) {
		int eliteType = buffer.m_130242_();
		BlockPos pos = BlockPos.m_274561_(buffer.m_130242_(), buffer.m_130242_(), buffer.m_130242_());
		boolean summon = buffer.m_130242_() != 0;
		int needCount = buffer.m_130242_();
		return new TorchOfFirmIcePacket(eliteType, pos, summon, needCount);
	}

	/**
	 * A message with no sending player, or one whose level is not a ServerLevel, is ignored but
	 * still marked handled.
	 */
	public static void consume(TorchOfFirmIcePacket message, CustomPayloadEvent.Context context) {
		ServerPlayer player = context.getSender();
		if (player != null && player.m_9236_() instanceof ServerLevel level) {
			handle(message, level, player);
		}
		context.setPacketHandled(true);
	}

	/** What the server does with the message sent by that player. */
	public static void handle(TorchOfFirmIcePacket message, ServerLevel level, ServerPlayer player) {
		// Far or rejected positions end the handling here, before the block state at pos is read.
		if (player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
				|| !level.m_46805_(message.pos)) {
			return;
		}
		BlockState state = level.m_8055_(message.pos);
		if (!(state.m_60734_() instanceof TorchOfFirmIce torch)) {
			return;
		}
		// Choosing passes eliteType to setElite with only the distance and block checks above.
		if (!message.summon) {
			torch.setElite(level, message.pos, state, message.eliteType);
			return;
		}
		// Summoning needs a chosen elite that matches the torch, an unlit torch, the offering in
		// the slot, and the room the screen asks for around the torch.
		if (message.eliteType == 0 || torch.getElite(state) != message.eliteType || TorchOfFirmIceEntity.isOpen(state)) {
			return;
		}
		// needCount must be positive, so a zero or negative count never reaches shrink. When
		// shrink is reached, the slot holds at least needCount.
		if (level.m_7702_(message.pos) instanceof TorchOfFirmIceEntity torchEntity
				&& message.needCount > 0
				&& torchEntity.m_8020_(0).m_41613_() >= message.needCount
				&& TorchOfFirmIceScreen.canSummonFindBlockCount(message.eliteType, level, message.pos, player)) {
			torchEntity.shrink(message.needCount);
			TorchOfFirmIceScreen.changeEntity(message.eliteType, level, message.pos);
			torch.setOpen(player, level, state, message.pos, true);
		}
	}
}
