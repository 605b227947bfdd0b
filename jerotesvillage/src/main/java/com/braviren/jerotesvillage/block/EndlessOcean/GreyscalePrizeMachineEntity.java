/*
 * Runs a three-stage prize machine as a one-slot container block entity. While the block state's
 * OPEN flag is set, a tick counter rises, and each of three prize stacks keeps being rolled from a
 * loot table until it locks at 40, 80 and 120 ticks. The second and third stacks may instead copy
 * the first with a chance that grows with fishLevel. At tick 135 matches are judged and prizes
 * leave the block's front face, either as item entities or, for Greyscale items, as spawned fish;
 * at 140 the server clears the round and closes the block. The counter, fishLevel, loot table id
 * and prize stacks are saved to NBT and sent to clients in the update tag.
 */
package com.braviren.jerotesvillage.block.EndlessOcean;

import com.braviren.jerotesvillage.block.Other.TabletPressMachine;
import com.braviren.jerotesvillage.block.Other.VillagerLetterBox;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.GreyscaleEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.item.Greyscale;
import com.braviren.jerotesvillage.world.inventory.BravirenChestMenu;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class GreyscalePrizeMachineEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

    /**
     * Backing list for the single slot; loading rebuilds it at the m_6643_() size, which is 1.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(1, ItemStack.f_41583_);

    /**
     * Plays the same sound on open and on close. It counts a player as a viewer only while their
     * open menu is a BravirenChestMenu backed by this exact instance, compared by reference.
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level openLevel, BlockPos openPos, BlockState openState) {
            GreyscalePrizeMachineEntity.this.playSound(openState, SoundEvents.f_12065_);
        }

        protected void m_142289_(Level closeLevel, BlockPos closePos, BlockState closeState) {
            GreyscalePrizeMachineEntity.this.playSound(closeState, SoundEvents.f_12065_);
        }

        // Does nothing with the old and new viewer counts.
        protected void m_142148_(Level changedLevel, BlockPos changedPos, BlockState changedState, int previousCount, int newCount) {
        }

        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof BravirenChestMenu) {
                Container container = ((BravirenChestMenu) player.f_36096_).getContainer();
                return container == GreyscalePrizeMachineEntity.this;
            } else {
                return false;
            }
        }
    };
    /**
     * One capability wrapper per Direction, six in all; m_7651_ invalidates them together when the
     * entity is removed.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers =
            SidedInvWrapper.create(this, Direction.values());

    /**
     * Loot table id rolled by gift(); it is saved under GiftItem, so a stored value replaces this
     * default on load.
     */
    public String giftItem = "jerotesvillage:gameplay/jerotesvillage_other/greyscale_prize_machine";
    /**
     * Ticks since the state became open. tick() drives every phase from it, caps it at 160 and
     * sets it to 0 whenever the state is closed.
     */
    public int open = 0;
    /**
     * Raises the chance that later prize stacks copy the first; set back to 0 after each round at
     * tick 140.
     */
    public double fishLevel = 0;
    /**
     * tick() tests stacks 1 and 2 by reference to decide whether stack 3 may copy stack 1, so
     * swapping in equal copies would change the odds.
     */
    public ItemStack itemStack1 = Items.f_41852_.m_7968_();
    public ItemStack itemStack2 = Items.f_41852_.m_7968_();
    public ItemStack itemStack3 = Items.f_41852_.m_7968_();

    public GreyscalePrizeMachineEntity(BlockPos pos, BlockState state) {
        super(BravirenVillageBlockEntities.GREYSCALE_PRIZE_MACHINE.get(), pos, state);
    }

    /**
     * Yields a ticker running tick() only when the requested type is the expected machine type;
     * any other type gives null, so no ticker is installed.
     */
    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTableTicker(Level level, BlockEntityType<T> blockEntityType, BlockEntityType<? extends GreyscalePrizeMachineEntity> expectedType) {
        return createTickerHelper(blockEntityType, expectedType, (tickLevel, tickPos, tickState, tickEntity) -> {
            GreyscalePrizeMachineEntity.tick(tickLevel, tickPos, tickState, tickEntity);
        });
    }

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> givenType, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        // The unchecked cast holds only because the two types were just found identical by
        // reference.
        return expectedType == givenType ? (BlockEntityTicker<A>)ticker : null;
    }


    /**
     * Stack 1 is rerolled on every tick up to 40, stack 2 up to 80 and stack 3 up to 120, so each
     * keeps the value from the last tick of its phase; 135 pays out and 140 resets. While the
     * block is closed the counter is 0, so all three stacks are rerolled on every server tick.
     */
    public static void tick(Level level, BlockPos pos, BlockState blockState, GreyscalePrizeMachineEntity entity) {
        if(isOpen(blockState)){
            entity.open = Math.min(entity.open + 1, 160);
            // Marks the entity changed and sends a block update on each open tick, so clients get
            // the counter and stacks through the update tag.
            entity.blockUpdated();
        }else{
            entity.open = 0;
        }
        // Example: fishLevel 0 gives 5/30, about 0.17; fishLevel 5 gives 0.5; from 12.5 up the
        // value is at least 1, so the copy roll always wins.
        double luck  = (entity.fishLevel * 2d + 5d) / 30d;
        // Only the server rolls loot, pays out and resets; clients just advance the counter.
        if (entity.f_58857_ instanceof ServerLevel) {
            if (entity.open <= 40) {
                entity.itemStack1 = entity.gift();
            }
            if (entity.open <= 80) {
                // The roll runs on every tick from 41 to 80 and each overwrites the last, so only
                // the roll at tick 80 decides whether stack 2 ends as stack 1.
                if (RandomSource.m_216327_().m_188501_() < luck && entity.open > 40) {
                    entity.itemStack2 = entity.itemStack1;
                } else {
                    entity.itemStack2 = entity.gift();
                }
            }
            if (entity.open <= 120) {
                // Stack 3 may copy stack 1 only when stack 2 is the same object, meaning stack 2
                // won its copy roll; an equal item rolled on its own does not count. With
                // fishLevel 0 both copies succeed with about 1/6 × 1/12 = 1/72, besides natural
                // matches.
                if (RandomSource.m_216327_().m_188501_() < (luck/2d) && entity.open > 80 && entity.itemStack1 == entity.itemStack2) {
                    entity.itemStack3 = entity.itemStack1;
                } else {
                    entity.itemStack3 = entity.gift();
                }
            }
            // Each sound marks the tick on which one stack stops changing.
            if(entity.open == 40 || entity.open == 80 || entity.open == 120){
                entity.playSound(blockState, SoundEvents.f_12209_.get());
            }

            // Three equal stacks drop three copies; otherwise the first matching pair in the order
            // 1-2, 1-3, 2-3 drops one stack, and with no pair only particles and a sound play.
            // Matching here uses areItemsEqual, not the reference test used for copying.
            if (entity.open == 135) {
                if (areItemsEqual(entity.itemStack1, entity.itemStack2) && areItemsEqual(entity.itemStack2, entity.itemStack3)) {
                    // Each drop gets its own stack so the three item entities stay independent
                    entity.drop(entity.itemStack1.m_41777_());
                    entity.drop(entity.itemStack1.m_41777_());
                    entity.drop(entity.itemStack1.m_41777_());
                    entity.addParticles(ParticleTypes.f_123748_);
                    entity.playSound(blockState, SoundEvents.f_12210_.get());

                } else if (areItemsEqual(entity.itemStack1, entity.itemStack2)) {
                    // Drops the stack object itself rather than a copy; the field is replaced by
                    // an empty stack at tick 140.
                    entity.drop(entity.itemStack1);
                    entity.addParticles(ParticleTypes.f_175830_);
                    entity.playSound(blockState, SoundEvents.f_12212_.get());

                } else if (areItemsEqual(entity.itemStack1, entity.itemStack3)) {
                    entity.drop(entity.itemStack1);
                    entity.addParticles(ParticleTypes.f_175830_);
                    entity.playSound(blockState, SoundEvents.f_12212_.get());


                } else if (areItemsEqual(entity.itemStack2, entity.itemStack3)) {
                    entity.drop(entity.itemStack2);
                    entity.addParticles(ParticleTypes.f_175830_);
                    entity.playSound(blockState, SoundEvents.f_12212_.get());

                } else {
                    entity.addParticles(ParticleTypes.f_123762_);
                    entity.playSound(blockState, SoundEvents.f_12168_.get());
                }
            }
            // The reset fires on the first tick at or past 140, so on the server the counter never
            // reaches the 160 cap.
            if(entity.open >= 140){
                entity.fishLevel = 0;
                entity.itemStack1 = Items.f_41852_.m_7968_();
                entity.itemStack2 = Items.f_41852_.m_7968_();
                entity.itemStack3 = Items.f_41852_.m_7968_();
                // Asks the block to set itself closed, passing no player; the OPEN check skips
                // this when the state read at the start of the tick is already closed.
                if(isOpen(blockState) && blockState.m_60734_() instanceof GreyscalePrizeMachine greyscalePrizeMachine){
                    greyscalePrizeMachine.setOpen(null, level, blockState, pos, false);
                }
                entity.open = 0;
            }
        }
    }

    /**
     * Library stack comparison, used only for payout matching, unlike the reference test applied
     * to stacks 1 and 2.
     */
    private static boolean areItemsEqual(ItemStack item1, ItemStack item2) {
        return ItemStack.m_41656_(item1, item2);
    }

    /**
     * Sends 32 particles at 1.05 above the block base, each moved up to 0.25 from the centre in x
     * and z: a float in 0..1, minus 0.5, halved. Does nothing on a client level.
     */
    public void addParticles(ParticleOptions particle) {
        if (this.f_58857_ != null && this.f_58857_ instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel)this.f_58857_;
            for (int i = 0; i < 32; i++) {
                double d0 = (double) this.f_58858_.m_123341_() + 0.5 + (RandomSource.m_216327_().m_188501_() - 0.5F) / 2F;
                double d1 = (double) this.f_58858_.m_123342_() + 1.05;
                double d2 = (double) this.f_58858_.m_123343_() + 0.5 + (RandomSource.m_216327_().m_188501_() - 0.5F) / 2F;

                // Count 0 with zero offsets and speed emits one motionless particle per call.
                serverLevel.m_8767_(particle, d0, d1, d2, 0, 0, 0, 0, 0);
            }
        }
    }
    /**
     * Ejects a prize half a block past the face named by the block's FACING: north puts it at z -
     * 0.5, south at z + 1.5, west at x - 0.5 and any other facing at x + 1.5, centred on the other
     * axis at y + 0.5. Example: a block at (10, 64, 10) facing north ejects at (10.5, 64.5, 9.5).
     */
    public void drop(ItemStack result){
        if (this.f_58857_ != null) {
            if(result.m_41720_() instanceof Greyscale){
                Greyscale greyscale = ((Greyscale)result.m_41720_());
                if(this.f_58857_ instanceof ServerLevel){
                    Vec3 vec3;
                    // FACING is read from the block now at this position, so that block must have
                    // the property.
                    if(f_58857_.m_8055_(this.f_58858_).m_61143_(TabletPressMachine.FACING) == Direction.NORTH){
                        vec3 = new Vec3(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() - 0.5);
                    }else{
                        if(f_58857_.m_8055_(this.f_58858_).m_61143_(TabletPressMachine.FACING) == Direction.SOUTH){
                            vec3 = new Vec3(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 1.5);
                        }else{
                            if(f_58857_.m_8055_(this.f_58858_).m_61143_(TabletPressMachine.FACING) == Direction.WEST){
                                vec3 = new Vec3(f_58858_.m_123341_() - 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5);
                            }else{
                                vec3 = new Vec3(f_58858_.m_123341_() + 1.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5);
                            }
                        }
                    }
                    // The fish spawns at the block's own position and is then moved to the outlet
                    // point; if the spawn returns null, nothing appears and the stack is not
                    // dropped as an item either.
                    GreyscaleEntity mob = BravirenVillageEntityType.GREYSCALE.get().m_262496_((ServerLevel) f_58857_, BlockPos.m_274561_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_()), MobSpawnType.EVENT);
                    if(mob != null){
                        mob.m_20219_(vec3);
                        // The size is taken from the stack through the item's getFishSize.
                        mob.setSize(greyscale.getFishSize(result));
                    }
                }

            }else{
                ItemEntity entity;
                if(f_58857_.m_8055_(this.f_58858_).m_61143_(TabletPressMachine.FACING) == Direction.NORTH){
                    entity = new ItemEntity(this.f_58857_,f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() - 0.5, result);
                }else{
                    if(f_58857_.m_8055_(this.f_58858_).m_61143_(TabletPressMachine.FACING) == Direction.SOUTH){
                        entity = new ItemEntity(this.f_58857_,f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 1.5, result);
                    }else{
                        if(f_58857_.m_8055_(this.f_58858_).m_61143_(TabletPressMachine.FACING) == Direction.WEST){
                            entity = new ItemEntity(this.f_58857_, f_58858_.m_123341_() - 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5,result);
                        }else{
                            entity = new ItemEntity(this.f_58857_, f_58858_.m_123341_() + 1.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5,result);
                        }
                    }
                }
                // Zero motion keeps the item at the outlet instead of the random scatter a new
                // item entity gets.
                entity.m_20334_(0,0,0);
                this.f_58857_.m_7967_(entity);
            }
        }
    }

    /**
     * Rolls the giftItem loot table with this block's position, state and block entity, and
     * returns the first stack produced; further stacks are discarded. Returns null on a non-server
     * level or when the roll yields nothing.
     */
    public ItemStack gift(){
        if(f_58857_ instanceof ServerLevel serverLevel){
            BlockPos pos = this.f_58858_;
            LootTable loottable = serverLevel.m_7654_().m_278653_().m_278676_(new ResourceLocation(giftItem));
            LootParams.Builder lootparams$builder = (new LootParams.Builder(serverLevel)).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_287286_(LootContextParams.f_81461_, serverLevel.m_8055_(pos)).m_287289_(LootContextParams.f_81462_, serverLevel.m_7702_(pos));
            LootParams lootparams = lootparams$builder.m_287235_(LootContextParamSets.f_81410_);
            for (ItemStack drop: loottable.m_287195_(lootparams)){
                return drop;
            }
        }
        return null;
    }
    /**
     * Server-only: marks the entity changed and sends a block update with flag 3 (neighbour update
     * plus client sync), using one state as both old and new, so clients refresh the entity data
     * without a state change.
     */
    public void blockUpdated(){
        if(this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.m_6596_();
            this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public int getOpen() {
        return open;
    }

    /**
     * The state must belong to a block that has the OPEN property.
     */
    public static boolean isOpen(BlockState state) {
        return state.m_61143_(GreyscalePrizeMachine.OPEN);
    }

    /**
     * Writes the slot, counter, fishLevel, loot table id and each non-null prize stack; m_5995_
     * sends this same data to clients.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, this.stacks);
        tag.m_128405_("Open",open);
        tag.m_128347_("FishLevel",fishLevel);
        tag.m_128359_("GiftItem",giftItem);
        if (itemStack1 != null) {
            tag.m_128365_("itemStack1", itemStack1.m_41739_(new CompoundTag()));
        }
        if (itemStack2 != null) {
            tag.m_128365_("itemStack2", itemStack2.m_41739_(new CompoundTag()));
        }
        if (itemStack3 != null) {
            tag.m_128365_("itemStack3", itemStack3.m_41739_(new CompoundTag()));
        }

    }

    /**
     * The slot list is rebuilt before reading so old contents don't survive a reload. The null
     * checks test the current fields, not the tag, so a field already null stays null.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.stacks);
        open = tag.m_128451_("Open");
        fishLevel = tag.m_128459_("FishLevel");
        giftItem = tag.m_128461_("GiftItem");
        if (itemStack1 != null) {
            itemStack1 = ItemStack.m_41712_(tag.m_128469_("itemStack1"));
        }
        if (itemStack2 != null) {
            itemStack2 = ItemStack.m_41712_(tag.m_128469_("itemStack2"));
        }
        if (itemStack3 != null) {
            itemStack3 = ItemStack.m_41712_(tag.m_128469_("itemStack3"));
        }
    }

    /**
     * Takes count items from the single slot.
     */
    public void shrink(int count){
        stacks.get(0).m_41774_(count);
    }
    /**
     * The packet carries the tag from m_5995_.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }

    /**
     * Returns all saved data, so clients see the counter, fishLevel and prize stacks.
     */
    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    /**
     * One slot; this also sizes the list on load and the slot array handed to each face.
     */
    @Override
    public int m_6643_() {
        return 1;
    }

    /**
     * True when every slot is empty, which with one slot means slot 0.
     */
    @Override
    public boolean m_7983_() {
        for(ItemStack itemstack : this.stacks) {
            if (!itemstack.m_41619_()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237115_("block.jerotesvillage.greyscale_prize_machine");
    }


    @Override
    public int m_6893_() {
        return 64;
    }
    /**
     * The menu is built from the id and player inventory alone.
     */
    @Override
    public AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return ChestMenu.m_39255_(containerId, inventory);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.jerotesvillage.greyscale_prize_machine");
    }

    @Override
    public NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> itemsIn) {
        this.stacks = itemsIn;
    }

    /**
     * Rejects every item, so automation cannot insert; face insertion in m_7155_ delegates here.
     */
    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        return false;
    }

    /**
     * Every face exposes all slots, here just slot 0.
     */
    @Override
    public int[] m_7071_(Direction side) {
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        return m_7013_(index, stack);
    }

    /**
     * Extraction is allowed from any face, so automation can empty the slot.
     */
    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return true;
    }

    /**
     * Invalidates each side's capability wrapper after removal so cached handler references stop
     * working.
     */
    @Override
    public void m_7651_() {
        super.m_7651_();
        for(LazyOptional<? extends IItemHandler> handler : this.handlers) {
            handler.invalidate();
        }

    }

    /**
     * Counts a non-spectator opener unless the entity has been removed; the counter then plays the
     * open sound.
     */
    @Override
    public void m_5856_(Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    /**
     * Same rules as opening, for the closing player.
     */
    @Override
    public void m_5785_(Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    /**
     * Has the counter re-scan nearby players to correct its count; skipped once the entity is
     * removed.
     */
    public void recheckOpen() {
        if (!this.f_58859_) {
            this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    /**
     * Plays at the block centre shifted half a block toward the FACING normal, at volume 0.5 and a
     * pitch from 0.9 to 1.0. Example: facing east gives normal (1, 0, 0), so x is the block x +
     * 1.0. With a null player every nearby listener hears it.
     */
    void playSound(BlockState state, SoundEvent sound) {
        Vec3i vec3i = state.m_61143_(VillagerLetterBox.FACING).m_122436_();
        double d0 = (double)this.f_58858_.m_123341_() + 0.5D + (double)vec3i.m_123341_() / 2.0D;
        double d1 = (double)this.f_58858_.m_123342_() + 0.5D + (double)vec3i.m_123342_() / 2.0D;
        double d2 = (double)this.f_58858_.m_123343_() + 0.5D + (double)vec3i.m_123343_() / 2.0D;
        this.f_58857_.m_6263_((Player)null, d0, d1, d2, sound, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }
}
