/*
 * Defines a pathfinding mob with a synced on/off switch, a pickup switch, a home position and a
 * 16-slot inventory that it exposes as a Container. While switched on, it walks to item entities
 * within 32 blocks and picks them up through InventoryCarrier. On the server it also breaks soft
 * blocks it touches and strips one weathering stage from copper it touches. Its state is written
 * to entity save data and to a catch item's tag through the same pair of save and load methods.
 * Interacting without sneaking opens the mob inventory screen, while sneaking with a SpirvePincer,
 * or with the item flag set, turns the robot into a dropped item.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.braviren.entity.CatchEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.CleaningRobotGoHomeGoal;
import com.braviren.jerotesvillage.goal.CleaningRobotLookAtPlayerGoal;
import com.braviren.jerotesvillage.goal.CleaningRobotRandomStrollGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.SpirvePincer;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.world.Container;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CleaningRobotEntity extends PathfinderMob implements BravirenEntity, InventoryEntity, InventoryCarrier, Container {
    /**
     * Five synced flags and values live in entity data so both sides see them; their defaults are
     * set in m_8097_, and only IS_ON, IS_ITEM, IS_CAN_PICKUP and HOME_POS are written by m_7380_.
     */
    private static final EntityDataAccessor<Boolean> IS_ON = SynchedEntityData.m_135353_(CleaningRobotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CAN_PICKUP = SynchedEntityData.m_135353_(CleaningRobotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_ITEM = SynchedEntityData.m_135353_(CleaningRobotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(CleaningRobotEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(CleaningRobotEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Sized by inventoryCount(), which is 16; the initializer runs after super() returns, so the
     * overridden count is the one used.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

    public CleaningRobotEntity(EntityType<? extends CleaningRobotEntity> type, Level world) {
        super(type, world);
        this.m_274367_(0.6F);
        f_21364_ = 0;
        m_21530_();
    }

    @VisibleForDebug
    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Passes the stack to inventory.m_19173_ and returns whatever that call hands back.
     */
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    /**
     * Used by m_255207_ and, through the same m_19183_ call, by the item-seeking goal's filter, so
     * the goal only targets items that could be stored.
     */
    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Equips newStack. Because m_7808_ below always returns false, the first comparison never
     * succeeds. The code then falls back to MAINHAND only when the chosen slot's m_254934_ is
     * true, and that fallback accepts only an empty main hand.
     */
    public ItemStack m_255207_(ItemStack newStack) {
        EquipmentSlot equipmentslot = m_147233_(newStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(newStack, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        // The item previously in the slot goes into the inventory when it fits, and otherwise is
        // passed to m_19983_.
        if (flag && m_7252_(newStack)) {
            double d0 = this.m_21519_(equipmentslot);
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            // Example: a stack of 3 headed for such a slot has a single item taken by
            // m_255036_(1), and only that single item is equipped and returned.
            if (equipmentslot.m_254934_() && newStack.m_41613_() > 1) {
                ItemStack itemstack1 = newStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            }
            this.m_21468_(equipmentslot, newStack);
            return newStack;
        }

        return ItemStack.f_41583_;
    }

    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        // Routes pickups through InventoryCarrier with this robot in both roles, so collected
        // items land in the container returned by m_35311_.
        InventoryCarrier.m_219611_(this, this, itemEntity);
    }

    @Override
    protected boolean m_7808_(ItemStack stack, ItemStack existingStack) {
        return false;
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }

    @Override
    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pHitByPlayer) {
        super.m_7472_(pDamageSource, pLooting, pHitByPlayer);
        // After the superclass drops, each stack returned by inventory.m_19195_ is passed to
        // m_19983_, so stored items leave with the robot.
        this.inventory.m_19195_().forEach(this::m_19983_);
    }


    @Override
    protected void m_8099_() {
        // Lower numbers take precedence: returning home outranks fetching items, which outranks
        // looking at entities within 6 blocks and random strolling.
        this.f_21345_.m_25352_(0, new CleaningRobotGoHomeGoal(this, 2D));
        this.f_21345_.m_25352_(1, new CleaningRobotMoveToItemEntityGoal());
        this.f_21345_.m_25352_(2, new CleaningRobotLookAtPlayerGoal(this, LivingEntity.class, 6.0F));
        this.f_21345_.m_25352_(3, new CleaningRobotRandomStrollGoal(this, 1.0D));
    }

    @Override
    public int m_6643_() {
        return this.inventoryCount();
    }

    @Override
    public boolean m_7983_() {
        return this.mobInventory().m_7983_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.m_35311_().m_8020_(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return this.m_35311_().m_7407_(slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return this.m_35311_().m_8016_(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack itemStack) {
        this.m_35311_().m_6836_(slot, itemStack);
    }

    @Override
    public void m_6596_() {
        this.m_35311_().m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return this.m_35311_().m_6542_(player);
    }

    @Override
    public void m_6211_() {
        this.m_35311_().m_6211_();
    }

    /**
     * Inner class so it can read the robot's flags and navigation directly; it drives the robot
     * toward the first qualifying item entity in a 32-block box.
     */
    public class CleaningRobotMoveToItemEntityGoal extends Goal {
        /**
         * Tick count before which canUse-style checks refuse to start; set on stop, cleared to 0
         * on start.
         */
        private int cooldown;

        CleaningRobotMoveToItemEntityGoal() {
            // Claims only the MOVE flag, so it competes with other movement goals but not with
            // looking.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * Example: if the goal stopped at tick 500 and the random roll was 37, cooldown is 537 and
         * this returns false until f_19797_ reaches 537.
         */
        public boolean m_8036_() {
            if (cooldown > CleaningRobotEntity.this.f_19797_) {
                return false;
            } else {
                List<ItemEntity> list = CleaningRobotEntity.this.m_9236_().m_45976_(ItemEntity.class, CleaningRobotEntity.this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                // Keeps only item entities for which m_20096_ is true and whose stack the
                // inventory can accept.
                list.removeIf((itemEntity) -> {
                    return !itemEntity.m_20096_() || !CleaningRobotEntity.this.m_35311_().m_19183_(itemEntity.m_32055_());
                });
                // All four conditions must hold: a candidate exists, the robot is on, the synced
                // pickup flag is set and m_21531_ is true; setCanPickup sets the last two
                // together.
                return !list.isEmpty() && CleaningRobotEntity.this.isOn() && CleaningRobotEntity.this.isCanPickup() && CleaningRobotEntity.this.m_21531_();
            }
        }

        public void m_8056_() {
            // The list is queried again rather than reused from the check, so it reflects the
            // world at start time.
            List<ItemEntity> list = CleaningRobotEntity.this.m_9236_().m_45976_(ItemEntity.class, CleaningRobotEntity.this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            list.removeIf((itemEntity) -> {
                return !itemEntity.m_20096_() || !CleaningRobotEntity.this.m_35311_().m_19183_(itemEntity.m_32055_());
            });
            if (!list.isEmpty()) {
                // Picks list.get(0), the first entry in the query result rather than one chosen by
                // distance, at speed 2.0.
                CleaningRobotEntity.this.m_21573_().m_5624_(list.get(0), (double)2.0F);
            }
            this.cooldown = 0;
        }

        /**
         * Adds 0 to 99 ticks on top of the current tick count, spreading out the next scan.
         */
        public void m_8041_() {
            this.cooldown = CleaningRobotEntity.this.f_19797_ + CleaningRobotEntity.this.f_19796_.m_188503_(100);
        }

        public void m_8037_() {
            List<ItemEntity> list = CleaningRobotEntity.this.m_9236_().m_45976_(ItemEntity.class, CleaningRobotEntity.this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            list.removeIf((itemEntity) -> {
                return !itemEntity.m_20096_() || !CleaningRobotEntity.this.m_35311_().m_19183_(itemEntity.m_32055_());
            });
            // Repaths at speed 1.2 only when navigation reports m_26571_, so an ongoing path is
            // not replaced every tick.
            if (!list.isEmpty() && CleaningRobotEntity.this.m_21573_().m_26571_()) {
                CleaningRobotEntity.this.m_21573_().m_5624_(list.get(0), 1.2000000476837158D);
            }
        }
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public void m_8107_() {
        super.m_8107_();
        // m_188503_(900) yields 0 to 899, so on average once in 900 ticks, and only when f_20919_
        // is 0, m_5634_ is called with 1.0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1.0F);
        }

        // Drops the current target when it fails m_6084_ or is a player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_((LivingEntity)null);
        }

        // Block changes run only server side, only while the robot is on, and only when the game
        // rule f_46132_ reads true.
        if (!this.m_9236_().m_5776_() && this.isOn() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean destroyedAny = false;
            // Inflating the bounding box by 0.2 lets the robot reach blocks just beside or under
            // it; corners are floored to block coordinates.
            AABB aabb = this.m_20191_().m_82400_(0.2D);

            // Break snow, grass, cobwebs and similar soft blocks the robot touches
            for(BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockstate = this.m_9236_().m_8055_(blockpos);
                Block block = blockstate.m_60734_();
                if (block instanceof SnowLayerBlock || block instanceof TallGrassBlock || block == Blocks.f_50359_ || block == Blocks.f_50360_ || block == BravirenVillageBlocks.TALL_BRIGHT_GRASS.get() || block == BravirenVillageBlocks.BRIGHT_GRASS.get() || block instanceof WebBlock || block == Blocks.f_152543_ || block == Blocks.f_220856_) {
                    // The break call sits before the || so it runs for every matching block; with
                    // the operands swapped, short-circuiting would skip every break after the
                    // first success.
                    destroyedAny = this.m_9236_().m_46953_(blockpos, true, this) || destroyedAny;
                }
            }

            // Scrape one oxidation stage off touched copper blocks
            for(BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                Optional<BlockState> optional = this.evaluateNewBlockState(this.m_9236_(), blockpos, this, this.m_9236_().m_8055_(blockpos));

                if (!optional.isEmpty()) {
                    // Writes the scraped state with flag value 11 and then emits game event
                    // f_157792_ carrying the new state.
                    this.m_9236_().m_7731_(blockpos, optional.get(), 11);
                    this.m_9236_().m_220407_(GameEvent.f_157792_, blockpos, GameEvent.Context.m_223719_(this, optional.get()));
                }
            }
        }
    }

    /**
     * Asks WeatheringCopper.m_154899_ for the state one stage back; an empty result means the
     * block is not weathering copper, and nothing changes.
     */
    private Optional<BlockState> evaluateNewBlockState(Level level, BlockPos pos, @Nullable LivingEntity breaker, BlockState state) {
        Optional<BlockState> optional = WeatheringCopper.m_154899_(state);

        if (optional.isPresent()) {
            // The walk sound doubles as the scraping sound and is skipped when m_20067_ is true.
            if (!m_20067_()) {
                level.m_245803_(breaker, pos, BravirenVillageSounds.CLEANING_ROBOT_WALK, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return optional;
        }
        return Optional.empty();
    }

    public void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Step sounds play only while the robot is on, at volume 0.35.
        if (this.isOn()) {
            this.m_5496_(BravirenVillageSounds.CLEANING_ROBOT_WALK, 0.35F, 1.0F);
        }
    }

    @Nullable
    public SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.CLEANING_ROBOT_HURT;
    }

    public SoundEvent m_5592_() {
        return BravirenVillageSounds.CLEANING_ROBOT_DEATH;
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Refuses effect f_19614_ and defers every other effect to the superclass.
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    public boolean m_6673_(DamageSource damageSource) {
        // Returns true, meaning the damage is ignored, for each listed damage type or tag; any
        // other source is decided by the superclass.
        if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_) && !damageSource.m_276093_(DamageTypes.f_268440_) && !damageSource.m_269533_(DamageTypeTags.f_268549_) && !damageSource.m_269533_(DamageTypeTags.f_268581_) && !damageSource.m_276093_(DamageTypes.f_268752_) && !damageSource.m_269533_(DamageTypeTags.f_268725_) && !damageSource.m_276093_(DamageTypes.f_268612_) && !damageSource.m_276093_(DamageTypes.f_268493_) && !damageSource.m_276093_(DamageTypes.f_268641_)) {
            return super.m_6673_(damageSource);
        }
        return true;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults give a robot that is off, cannot pick up, is not flagged as item, has home at
        // BlockPos.f_121853_ and is not going home.
        this.m_20088_().m_135372_(IS_ON, false);
        this.m_20088_().m_135372_(IS_CAN_PICKUP, false);
        this.m_20088_().m_135372_(IS_ITEM, false);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
    }

    public boolean isCanPickup() {
        return this.m_20088_().m_135370_(IS_CAN_PICKUP);
    }

    public void setCanPickup(boolean canPickup) {
        this.m_20088_().m_135381_(IS_CAN_PICKUP, canPickup);
        // Also sets m_21553_ so the mob-level flag matches the synced one; the item goal checks
        // both.
        this.m_21553_(canPickup);
    }

    public boolean isOn() {
        return this.m_20088_().m_135370_(IS_ON);
    }

    /**
     * Besides setting the flag, plays the open or close sound unless m_20067_ is true and spawns
     * 10 particles, f_175830_ when turning on and f_175831_ when turning off.
     */
    public void setOn(boolean on) {
        this.m_20088_().m_135381_(IS_ON, on);
        float y = (float) this.m_20186_();
        Vec3 velocity = this.m_20184_();
        if (!on) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CLEANING_ROBOT_CLOSE, 1.0F, 1.0F);
            }

            for (int i = 0; i < 10; i++) {
                // Offsets span plus or minus half the entity width; with a width of 0.8 each of x
                // and z falls between -0.4 and 0.4.
                float x = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                float z = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                // Particles sit 1.4 above the feet and inherit the robot's current velocity.
                this.m_9236_().m_7106_(ParticleTypes.f_175831_, this.m_20185_() + x, y + 1.4F, this.m_20189_() + z, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
            }
        } else {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CLEANING_ROBOT_OPEN, 1.0F, 1.0F);
            }

            for (int i = 0; i < 10; i++) {
                float x = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                float z = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_() + x, y + 1.4F, this.m_20189_() + z, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
            }
        }
    }

    public boolean isIsItem() {
        return this.m_20088_().m_135370_(IS_ITEM);
    }

    public void setIsItem(boolean isItem) {
        this.m_20088_().m_135381_(IS_ITEM, isItem);
    }

    public void setHomePos(BlockPos pos) {
        // Home position is synced so the go-home goal and any client code read the same value.
        this.f_19804_.m_135381_(HOME_POS, pos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    public void setGoingHome(boolean isGoingHome) {
        this.f_19804_.m_135381_(GOING_HOME, isGoingHome);
    }

    /**
     * The home position is stored as three separate ints, and the inventory is appended by
     * m_252802_; GOING_HOME is not written, so it comes back with its default of false.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsOn", this.isOn());
        compoundTag.m_128379_("IsIsItem", this.isIsItem());
        compoundTag.m_128379_("IsCanPickup", this.isCanPickup());
        compoundTag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compoundTag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compoundTag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        this.m_252802_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Because the flags go through the setters, loading also plays the open or close sound,
        // spawns particles and refreshes m_21553_.
        this.setOn(compoundTag.m_128471_("IsOn"));
        this.setIsItem(compoundTag.m_128471_("IsIsItem"));
        this.setCanPickup(compoundTag.m_128471_("IsCanPickup"));
        int x = compoundTag.m_128451_("HomePosX");
        int y = compoundTag.m_128451_("HomePosY");
        int z = compoundTag.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(x, y, z));
        // Inventory contents are restored last by m_253224_, mirroring the write order in m_7380_.
        this.m_253224_(compoundTag);
    }

    public void m_20361_(Entity entity) {
        super.m_20361_(entity);
        // Only another CleaningRobotEntity is affected, and only server side: that robot is
        // switched off.
        if (entity instanceof CleaningRobotEntity cleaningRobotEntity) {
            if (!this.m_9236_().m_5776_()) {
                cleaningRobotEntity.setOn(false);
            }
        }
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance pDifficulty, MobSpawnType spawnType, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Home becomes the block position the robot spawns at.
        this.setHomePos(this.m_20183_());
        RandomSource randomsource = levelAccessor.m_213780_();
        this.setIsItem(false);

        float y = (float) this.m_20186_();
        Vec3 velocity = this.m_20184_();
        // About three in four spawns start switched off; the rest start on, each side sending its
        // own byte (11 or 12) through m_7605_.
        if (randomsource.m_188501_() < 0.75F) {
            // setOn already plays the sound and spawns particles, and the lines that follow in
            // this branch repeat both.
            this.setOn(false);

            this.m_9236_().m_7605_(this, (byte) 11);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CLEANING_ROBOT_CLOSE, 1.0F, 1.0F);
            }

            for (int i = 0; i < 10; i++) {
                float x = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                float z = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                this.m_9236_().m_7106_(ParticleTypes.f_175831_, this.m_20185_() + x, y + 1.4F, this.m_20189_() + z, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
            }
        } else {
            this.setOn(true);

            this.m_9236_().m_7605_(this, (byte) 12);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CLEANING_ROBOT_OPEN, 1.0F, 1.0F);
            }

            for (int i = 0; i < 10; i++) {
                float x = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                float z = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_() + x, y + 1.4F, this.m_20189_() + z, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
            }
        }

        // Returns the incoming spawn data as given.
        return pSpawnData;
    }

    /**
     * Writes the shared catch data first, then this robot's own save fields into the stack's tag,
     * and stores the tag back on the stack with m_41739_.
     */
    public void saveToCatchTag(ItemStack stack) {
        CatchEntity.saveDefaultDataToCatchTag(this, stack);
        CompoundTag compoundTag = stack.m_41784_();
        this.m_7380_(compoundTag);
        stack.m_41739_(compoundTag);
    }

    /**
     * Counterpart of saveToCatchTag: reads the shared catch data, then the robot's own fields
     * through m_7378_.
     */
    public void loadFromCatchTag(CompoundTag catchTag) {
        CatchEntity.loadDefaultDataFromCatchTag(this, catchTag);
        this.m_7378_(catchTag);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        // Without sneaking, server players get the mob inventory screen; the call passes true only
        // in its second flag position. Both sides return SUCCESS so the hand interaction is
        // consumed.
        if (!player.m_6144_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                BravirenVillageEntity.openMobInventoryGui(
                        serverPlayer,
                        this,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false
                );
            }
            return InteractionResult.SUCCESS;
        } else {
            // Sneaking converts the robot to an item only when its item flag is set or the held
            // item is a SpirvePincer; otherwise the superclass handles the click.
            if (isIsItem() || item instanceof SpirvePincer) {
                ItemStack itemStack = new ItemStack(BravirenVillageItems.CLEANING_ROBOT_ITEM.get());

                saveToCatchTag(itemStack);

                // The dropped item spawns 0.5 above the robot's feet with a pickup delay of 10 set
                // by m_32010_, and the robot is then removed with m_146870_.
                ItemEntity item_robot = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5d, this.m_20189_(), itemStack);
                item_robot.m_32010_(10);
                item_robot.m_149678_();
                this.m_9236_().m_7967_(item_robot);
                this.m_146870_();
                return InteractionResult.SUCCESS;
            }
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Starts from the m_21552_ base builder and overrides seven attributes with fixed values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.25F);
        builder = builder.m_22268_(Attributes.f_22276_, 10.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 5D);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.6);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0D);
        return builder;
    }

    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    @Override
    public int inventoryCount() {
        // Fixed slot count; it sizes the inventory field and is what m_6643_ reports to Container
        // callers.
        return 16;
    }

    @Override
    public boolean isCanChangeInventory() {
        return this.isCanPickup();
    }

    public void setCanChangeInventory(boolean canChangeInventory) {
        this.setCanPickup(canChangeInventory);
    }

    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.isOn();
    }

    public void setCanChangeMeleeOrRange(boolean canChangeMeleeOrRange) {
        this.setOn(canChangeMeleeOrRange);
    }

    /**
     * Translation keys for the first toggle's pickup yes/no messages; the II pair below labels the
     * on/off toggle.
     */
    public Component componentInventoryIYes() {
        return Component.m_237115_("message.jerotesvillage.mob_inventory_pickup_yes");
    }

    public Component componentInventoryINo() {
        return Component.m_237115_("message.jerotesvillage.mob_inventory_pickup_no");
    }

    public Component componentInventoryIIYes() {
        return Component.m_237115_("message.jerotesvillage.mob_inventory_on_yes");
    }

    public Component componentInventoryIINo() {
        return Component.m_237115_("message.jerotesvillage.mob_inventory_on_no");
    }
}
