/*
 * A stationary statue entity, linked to a statue block at (mainx, mainy, mainz), that turns into
 * the Tyrant of the Mountain Realm boss. A player using a WonderlandChallenge item on it sets the
 * synced summon counter to 1. Each later server tick raises the counter and sprays wood particles,
 * and at 60 it spawns the boss at the base and removes the block and the statue. When idle, the
 * tick removes the statue if its base block is gone, it has moved away, or another statue overlaps
 * it. Most damage is ignored, but two quick player hits break it and the block.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.block.HarmoniousWonderland.TyrantOfTheMountainRealmStatue;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.WonderlandChallenge;
import com.braviren.jerotesvillage.util.SpawnRules;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class TyrantOfTheMountainRealmStatueEntity extends LivingEntity {
    /**
     * Two hand slots, read and written by the equipment slot's index.
     */
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    /**
     * Four armor slots, also read and written by slot index; emptied when the statue breaks.
     */
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /**
     * Synced summon counter: 0 means idle, and any positive value means a summon is running toward
     * 60.
     */
    private static final EntityDataAccessor<Integer> SUMMON_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmStatueEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced game time of the last player hit that did not break the statue; the damage handler
     * uses it to detect a second quick hit.
     */
    private static final EntityDataAccessor<Long> LAST_HIT = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmStatueEntity.class, EntityDataSerializers.f_244073_);
    /**
     * Grace counter that stops at 40; until then the tick does not check the base block, and the
     * velocity override does not run its extra reset.
     */
    private int start;
    /**
     * Base block coordinates, saved to NBT; used to find the statue block and to place the boss.
     */
    public int mainx;
    public int mainy;
    public int mainz;
    public float facing;
    public TyrantOfTheMountainRealmStatueEntity(EntityType<? extends TyrantOfTheMountainRealmStatueEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(0.0F);
    }

    /**
     * Runs three removal checks first, then moves the summon counter forward, then starts the boss
     * once the counter reaches 60.
     */
    public void m_8119_() {
        super.m_8119_();
        BlockPos base = new BlockPos(mainx, mainy, mainz);
        // After 40 ticks the counter stays at 40, so the base check below stays on for good.
        if(this.start < 40)
            this.start++;
        // After a short grace period, remove the statue once its base block is gone or it has drifted away from it
        if(!m_9236_().m_5776_() && start >= 40 && (!(m_9236_().m_8055_(base).m_60734_() instanceof TyrantOfTheMountainRealmStatue)
        || this.m_20238_(base.m_252807_()) > 2.0) && this.getSummonTick()<= 0)
            this.m_146870_();

        // The search box is the statue's own box grown by 2, so the list always holds this statue;
        // more than one entry means another statue is close. Each idle statue that sees another
        // removes itself, so both of an overlapping pair can be removed.
        List<TyrantOfTheMountainRealmStatueEntity> listShow = m_9236_().m_45976_(TyrantOfTheMountainRealmStatueEntity.class, this.m_20191_().m_82406_(2.0));
        if(listShow.size() > 1 && this.getSummonTick()<= 0) {
            this.m_146870_();
        }

        // The counter only moves on the server. Interaction sets it to 1, so it takes 59 more
        // ticks to reach 60.
        if(this.getSummonTick() > 0 && !this.m_9236_().m_5776_()) {
            this.setSummonTick(this.getSummonTick()+1);
            if(m_9236_() instanceof ServerLevel) {
                // Each counting tick sends 64 wood-block particles at random points spread around
                // the statue.
                for(int i=0; i<64; i++) {
                    double findX = this.m_20208_(0.5D);
                    double findY = this.m_20187_();
                    double findZ = this.m_20262_(0.5D);
                    ((ServerLevel) m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.WONDERLAND_WOOD.get().m_49966_()), findX, findY, findZ, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // This runs on both sides, but summonBoss does nothing outside a ServerLevel.
        if(this.getSummonTick() >= 60) {
            this.summonBoss();
        }
    }

    /**
     * Checks the spawn rules again, so conditions may have changed since the interaction. On
     * failure, or if the entity can't be created, the counter goes back to 0 and the summon is
     * dropped, while the player's cooldown stays.
     */
    public void summonBoss() {
        if(m_9236_() instanceof ServerLevel) {
            if(SpawnRules.BossSpawnFind(BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM.get(), this)) {
                TyrantOfTheMountainRealmEntity boss = BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM.get().m_262496_((ServerLevel) m_9236_(), this.m_20097_(), MobSpawnType.EVENT);
                if(boss != null) {
                    // Explosion of power 2 at the statue, with block interaction NONE, so it is
                    // only an effect that breaks no blocks.
                    m_9236_().m_255391_(boss, this.m_20185_(), this.m_20186_() + (double) 0.5F, this.m_20189_(), 2.0f, false, Level.ExplosionInteraction.NONE);
                    // Puts the boss at the centre of the base block, lifted by 0.1625, and turns
                    // its body and head to the statue's rotation.
                    boss.m_20343_(mainx + 0.5,mainy + 0.0625F + 0.1F,mainz + 0.5);
                    boss.m_146926_(this.m_146909_());
                    boss.m_146922_(this.m_146908_());
                    boss.m_5616_(this.m_146908_());
                    boss.m_5618_(this.m_146908_());
                    boss.m_20334_(0, 0, 0);
                    // Volume 20 makes the sound heard from far away. Pitch is 1/(r*0.4+1.2)+0.5:
                    // r=0 gives about 1.33, and r near 1 gives about 1.13.
                    m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_AMBIENT, SoundSource.NEUTRAL, 20, 1.0F / (m_9236_().m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
                    if(!boss.m_9236_().m_5776_()) {
                        boss.setUseSword(true);
                    }
                    if(!m_9236_().m_5776_()) {
                        // Resetting the counter stops the tick from calling summonBoss again on
                        // the next tick.
                        this.setSummonTick(0);
                    }
                    // The statue only removes itself here when the base block is still present;
                    // the block is destroyed with drops. If the block is already gone, the tick's
                    // base check removes the idle statue instead.
                    BlockPos base = new BlockPos(mainx, mainy, mainz);
                    if(m_9236_().m_8055_(base).m_60734_() instanceof TyrantOfTheMountainRealmStatue) {
                        ((ServerLevel) m_9236_()).m_46953_(base, true, this);
                        this.m_146870_();
                    }
                }
                else if(!m_9236_().m_5776_()) {
                    this.setSummonTick(0);
                }
            }
            else if(!m_9236_().m_5776_())
                this.setSummonTick(0);
        }
    }

    /**
     * A summon starts only on the server, and only when the held item is a WonderlandChallenge not
     * on cooldown, the spawn rules pass for the player, and no summon is running. Otherwise the
     * base interaction handles it.
     */
    public InteractionResult m_7111_(Player player, Vec3 vec3, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        if(m_9236_() instanceof ServerLevel && itemStack.m_41720_() instanceof WonderlandChallenge wonderlandChallenge) {
            if (!player.m_36335_().m_41519_(wonderlandChallenge) && m_9236_() instanceof ServerLevel && SpawnRules.BossSpawnFind(BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM.get(), player) && this.getSummonTick() <= 0) {
                // Swings the main hand even when the item is held in the off hand.
                player.m_6674_(InteractionHand.MAIN_HAND);
                if(!m_9236_().m_5776_()) {
                    this.setSummonTick(1);
                }
                // Applies a cooldown of 1800 ticks to the item, which is 90 seconds at 20 ticks
                // per second.
                player.m_36335_().m_41524_(wonderlandChallenge, 1800);
                BossSpawnEvent.TyrantOfTheMountainRealm(player);
                // Creative players keep the item; everyone else uses one.
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_7111_(player, vec3, interactionHand);
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public Iterable<ItemStack> m_6167_() {
        return this.handItems;
    }

    public Iterable<ItemStack> m_6168_() {
        return this.armorItems;
    }

    /**
     * Slots of any other type return the empty stack.
     */
    public ItemStack m_6844_(EquipmentSlot equipmentSlot) {
        switch (equipmentSlot.m_20743_()) {
            case HAND:
                return this.handItems.get(equipmentSlot.m_20749_());
            case ARMOR:
                return this.armorItems.get(equipmentSlot.m_20749_());
            default:
                return ItemStack.f_41583_;
        }
    }

    /**
     * The old stack returned by set is passed on along with the new one, so the equip hook sees
     * both. Slots of other types are ignored.
     */
    public void m_8061_(EquipmentSlot equipmentSlot, ItemStack itemStack) {
        this.m_181122_(itemStack);
        switch (equipmentSlot.m_20743_()) {
            case HAND:
                this.m_238392_(equipmentSlot, this.handItems.set(equipmentSlot.m_20749_(), itemStack), itemStack);
                break;
            case ARMOR:
                this.m_238392_(equipmentSlot, this.armorItems.set(equipmentSlot.m_20749_(), itemStack), itemStack);
        }

    }

    public int getSummonTick() {
        return this.m_20088_().m_135370_(SUMMON_TICK);
    }

    public void setSummonTick(int value) {
        this.m_20088_().m_135381_(SUMMON_TICK, value);
    }

    public long getLastHit() {
        return this.m_20088_().m_135370_(LAST_HIT);
    }

    public void setLastHit(long value) {
        this.m_20088_().m_135381_(LAST_HIT, value);
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_5829_() {
        return this.m_6084_();
    }

    /**
     * Saves the base position, grace counter, facing and both synced values, so a statue saved
     * mid-summon goes on counting after loading.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Start", this.start);
        compoundTag.m_128405_("MainX", this.mainx);
        compoundTag.m_128405_("MainY", this.mainy);
        compoundTag.m_128405_("MainZ", this.mainz);
        compoundTag.m_128350_("Facing", this.facing);
        compoundTag.m_128405_("SummonTick", this.getSummonTick());
        compoundTag.m_128356_("LastHit", this.getLastHit());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.start = compoundTag.m_128451_("Start");
        this.mainx = compoundTag.m_128451_("MainX");
        this.mainy = compoundTag.m_128451_("MainY");
        this.mainz = compoundTag.m_128451_("MainZ");
        this.facing = compoundTag.m_128457_("Facing");
        this.setSummonTick(compoundTag.m_128451_("SummonTick"));
        this.setLastHit(compoundTag.m_128454_("LastHit"));
    }

    /**
     * Both synced values start at zero, so a new statue is idle and has no recorded hit.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SUMMON_TICK, 0);
        this.m_20088_().m_135372_(LAST_HIT, 0L);
    }

    protected void m_7324_(Entity entity) {
    }

    protected void m_6138_() {
    }

    /**
     * Before the 40-tick grace period ends, only the requested velocity is applied.
     */
    public void m_20334_(double x, double y, double z) {
        if(this.start >= 40)
            super.m_20334_(0.0,0.0,0.0);
        super.m_20334_(x, y, z);
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }

    /**
     * Every tick puts out fire and clears any freeze, so neither state stays on the statue.
     */
    public void m_8107_() {
        super.m_8107_();
        this.m_20095_();
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
    }

    /**
     * Removes the statue as killed and sends a game event. Items and the base block only drop
     * through brokenByAnything, which callers run first.
     */
    public void m_6074_() {
        this.m_142687_(RemovalReason.KILLED);
        this.m_146850_(GameEvent.f_223707_);
    }

    public boolean m_142065_() {
        return true;
    }

    public boolean m_142066_() {
        return false;
    }

    /**
     * Zero movement speed and 10 health. The health matters only for causeDamage, since most
     * damage never reaches it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 10);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        return builder;
    }

    /**
     * Checks run in order. Invulnerable sources go to the base class, and the client side or an
     * already removed statue returns false. One tag kills without drops, and any running summon
     * blocks everything after that. Another tag breaks the statue with drops, fire-tagged damage
     * only sets a timer that the tick clears, and one tag removes 4 health per hit. Only player or
     * mob hits carrying the breakable tags are left at the end.
     */
    public boolean m_6469_(DamageSource source, float value) {
        if (this.m_6673_(source))
            return super.m_6469_(source, value);
        if (!this.m_9236_().f_46443_ && !this.m_213877_()) {
            if (source.m_269533_(DamageTypeTags.f_268738_)) {
                this.m_6074_();
                return false;
            }
            if (this.m_6673_(source) || this.getSummonTick() > 0)
                return false;
            if (source.m_269533_(DamageTypeTags.f_268415_)) {
                this.brokenByAnything(source);
                this.m_6074_();
                return false;
            }
            if(source.m_269533_(DamageTypeTags.f_268727_)) {
                if(this.m_6060_()) {
                    this.causeDamage(source, 0.15F);
                }
                else {
                    this.m_20254_(5);
                }
                return false;
            }
            // With 10 health, hits leave 6, then 2, and the third brings it to -2, which is at
            // most 0.5, so the statue breaks.
            if(source.m_269533_(DamageTypeTags.f_268711_) && this.m_21223_() > 0.5F) {
                this.causeDamage(source, 4.0F);
                return false;
            }
            boolean breakable = source.m_269533_(DamageTypeTags.f_303155_);
            boolean instantBreak = source.m_269533_(DamageTypeTags.f_301787_);
            if (!(breakable || instantBreak)) {
                return false;
            }
            else {
                Entity entity2 = source.m_7639_();
                // A player without the build ability can't break it.
                if (entity2 instanceof Player && !((Player) entity2).m_150110_().f_35938_)
                    return false;
                else {
                    // Example: a hit at game time 100 records 100. A hit at 104 gives 4, which is
                    // within 5, so the statue breaks. A hit at 106 gives 6, so it only records
                    // 106.
                    long i = this.m_9236_().m_46467_();
                    // A second hit within 5 ticks (or an instant-break source) destroys the statue
                    if (i - this.getLastHit() > 5L && !instantBreak) {
                        this.m_146852_(GameEvent.f_223706_, source.m_7639_());
                        if(!m_9236_().m_5776_()) {
                            this.setLastHit(i);
                        }
                    }
                    else {
                        this.brokenByPlayer(source);
                        this.showBreakingParticles();
                        this.m_6074_();
                    }
                    return true;
                }
            }
        }
        else {
            return false;
        }
    }

    /**
     * Ten wood particles spread over a quarter of the statue's width and height, at two thirds of
     * its height.
     */
    private void showBreakingParticles() {
        if(this.m_9236_() instanceof ServerLevel) {
            ((ServerLevel)this.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.WONDERLAND_WOOD.get().m_49966_()), this.m_20185_(), this.m_20227_(0.6666666666666666D), this.m_20189_(), 10, (double)(this.m_20205_() / 4.0F), (double)(this.m_20206_() / 4.0F), (double)(this.m_20205_() / 4.0F), 0.05D);
        }
    }

    /**
     * Health at or below 0.5 counts as broken, so the statue drops its items before it can reach
     * zero. Otherwise the lower health is stored and a damage game event is sent.
     */
    private void causeDamage(DamageSource source, float amount) {
        float f = this.m_21223_();
        f = f - amount;
        if (f <= 0.5F) {
            this.brokenByAnything(source);
            this.m_6074_();
        } else {
            this.m_21153_(f);
            this.m_146852_(GameEvent.f_223706_, source.m_7639_());
        }

    }

    private void brokenByPlayer(DamageSource source) {
        this.brokenByAnything(source);
    }

    /**
     * Drops death loot, then each non-empty equipment stack one block above the statue. Each slot
     * is then emptied so a second call drops nothing. Last, the base block is destroyed with drops
     * on the server.
     */
    private void brokenByAnything(DamageSource source) {
        this.m_6668_(source);

        for(int i = 0; i < this.handItems.size(); ++i) {
            ItemStack itemstack = this.handItems.get(i);
            if (!itemstack.m_41619_()) {
                Block.m_49840_(this.m_9236_(), this.m_20183_().m_7494_(), itemstack);
                this.handItems.set(i, ItemStack.f_41583_);
            }
        }

        for(int j = 0; j < this.armorItems.size(); ++j) {
            ItemStack itemstack1 = this.armorItems.get(j);
            if (!itemstack1.m_41619_()) {
                Block.m_49840_(this.m_9236_(), this.m_20183_().m_7494_(), itemstack1);
                this.armorItems.set(j, ItemStack.f_41583_);
            }
        }

        if(m_9236_() instanceof ServerLevel) {
            BlockPos base = new BlockPos(mainx, mainy, mainz);
            if(m_9236_().m_8055_(base).m_60734_() instanceof TyrantOfTheMountainRealmStatue) {
                ((ServerLevel) m_9236_()).m_46953_(base, true, this);
            }
        }
    }

    /**
     * Both rotation setters write the same four rotation fields, so the statue's body and head
     * always share one angle with no turn between them.
     */
    public void m_5618_(float rotation) {
        this.f_19859_ = rotation;
        this.f_20884_ = rotation;
        this.f_20885_ = rotation;
        this.f_20886_ = rotation;
    }

    public void m_5616_(float rotation) {
        this.f_19859_ = rotation;
        this.f_20884_ = rotation;
        this.f_20885_ = rotation;
        this.f_20886_ = rotation;
    }
}
