/*
 * A statue entity bound to a block position (mainx, mainy, mainz) that runs a boss summoning
 * countdown kept in the synced SUMMON_TICK value. Using a WonderlandChallenge item on it (m_7111_)
 * passes biome, ChallengeMiddleBoss and BossSpawnFind checks, then sets the countdown to 1.
 * m_8119_ raises the countdown once per call while emitting particles, and calls summonBoss at 60,
 * which sets up the TYRANT_OF_THE_MOUNTAIN_REALM entity at the base and resets the countdown.
 * m_6469_ sorts damage by tag into instant breaks, health wear or a two-hit break timed through
 * LAST_HIT. brokenByAnything drops stored equipment and acts on the statue block at the base.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.block.HarmoniousWonderland.TyrantOfTheMountainRealmStatue;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.WonderlandChallenge;
import com.braviren.jerotesvillage.util.SpawnRules;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
     * Two hand slots and four armor slots, all starting as ItemStack.f_41583_; m_6844_ and m_8061_
     * index them with the slot's m_20749_ value.
     */
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /**
     * Countdown value: 0 or below means idle, 1 is set by a successful challenge, and 60 triggers
     * summonBoss. While it is positive, the m_146870_ paths in m_8119_ and most of m_6469_ are
     * skipped.
     */
    private static final EntityDataAccessor<Integer> SUMMON_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmStatueEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Game time of the last hit that did not break the statue, compared in m_6469_ against a
     * 5-unit window.
     */
    private static final EntityDataAccessor<Long> LAST_HIT = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmStatueEntity.class, EntityDataSerializers.f_244073_);

    /**
     * Grace counter that rises from 0 and stops at 40. Until it reaches 40, m_8119_ skips the
     * base-block and distance check. It is saved under "Start", so a reloaded statue does not get
     * the grace period again.
     */
    private int start;
    /**
     * Position of the statue block this entity belongs to. It is public and set from outside, and
     * it is read by m_8119_, summonBoss and brokenByAnything; if never set, all three coordinates
     * stay 0.
     */
    public int mainx;
    public int mainy;
    public int mainz;
    public float facing;

    public TyrantOfTheMountainRealmStatueEntity(EntityType<? extends TyrantOfTheMountainRealmStatueEntity> type, Level world) {
        super(type, world);
        this.m_274367_(0);
    }

    /**
     * Runs the lifecycle: grace counting, detaching from a missing or distant base, removing
     * duplicates, advancing the countdown, and finally summoning.
     */
    public void m_8119_(){
        super.m_8119_();
        BlockPos base = new BlockPos(mainx, mainy, mainz);
        if(this.start < 40) this.start++;
        if(!this.m_9236_().m_5776_()){
            // After the grace period, m_146870_ is called when the base block is no longer a
            // TyrantOfTheMountainRealmStatue or when m_20238_ of the base's m_252807_ point
            // exceeds 2. A running countdown keeps the statue alive so the summon can finish.
            if(this.start >= 40 && (!(this.m_9236_().m_8055_(base).m_60734_() instanceof TyrantOfTheMountainRealmStatue) || this.m_20238_(base.m_252807_()) > 2) && getSummonTick() <= 0){
                this.m_146870_();
            }
        }
        // The query box is this entity's own box grown by 2, so the list holds this statue too; a
        // size above 1 means another statue overlaps. Each idle statue in that cluster runs this
        // same check against the others.
        List<TyrantOfTheMountainRealmStatueEntity> listShow = m_9236_().m_45976_(TyrantOfTheMountainRealmStatueEntity.class, this.m_20191_().m_82406_(2.0D));
        if(listShow.size() > 1 && getSummonTick() <= 0){
            this.m_146870_();
        }
        // Once started, the countdown rises by one per call on the non-m_5776_ side. From 1, it
        // takes 59 calls to reach 60, and the check below fires on that same call.
        if(getSummonTick() > 0 && !this.m_9236_().m_5776_()){
            setSummonTick(getSummonTick() + 1);
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                // Emits 64 WONDERLAND_WOOD block particles per call, each with a count argument of
                // 0, at positions taken from m_20208_, m_20187_ and m_20262_.
                for(int i = 0; i < 64; i++){
                    double findX = this.m_20208_(0.5D);
                    double findY = this.m_20187_();
                    double findZ = this.m_20262_(0.5D);
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.WONDERLAND_WOOD.get().m_49966_()), findX, findY, findZ, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
        // This check is not side-gated, but summonBoss only acts when the level is a ServerLevel.
        if(getSummonTick() >= 60){
            summonBoss();
        }
    }

    /**
     * Every outcome resets the countdown to 0: a refused spawn rule, a null boss and a successful
     * summon. This stops summonBoss from being retried on each call while the countdown stays at
     * 60 or above.
     */
    public void summonBoss(){
        if(this.m_9236_() instanceof ServerLevel serverLevel){
            // The spawn rule is checked again here against this statue, because conditions may
            // have changed since the interaction checked them against the player.
            if(SpawnRules.BossSpawnFind(BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM.get(), this)){
                TyrantOfTheMountainRealmEntity boss = BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM.get().m_262496_(serverLevel, this.m_20097_(), MobSpawnType.EVENT);
                if(boss != null){
                    serverLevel.m_255391_(boss, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 2.0F, false, Level.ExplosionInteraction.NONE);
                    // The boss is placed at the centre of the base block. Because 1/16F is float
                    // division, the y offset is 0.0625 + 0.1 = 0.1625 above mainy.
                    boss.m_20343_(mainx + 0.5D, mainy + 1/16F + 0.1F, mainz + 0.5D);
                    // The statue's pitch and yaw are copied to the boss, so it faces the way the
                    // statue faced.
                    boss.m_146926_(this.m_146909_());
                    boss.m_146922_(this.m_146908_());
                    boss.m_5616_(this.m_146908_());
                    boss.m_5618_(this.m_146908_());
                    boss.m_20334_(0,0,0);
                    // Volume is 20.0. If m_188501_ yields r in [0,1), the pitch is
                    // 1/(0.4r+1.2)+0.5, ranging from about 1.333 at r=0 down to 1.125 as r nears
                    // 1.
                    serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (serverLevel.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
                    if(!boss.m_9236_().m_5776_()){
                        boss.setUseSword(true);
                    }
                    if(!this.m_9236_().m_5776_()){
                        setSummonTick(0);
                    }
                    BlockPos base = new BlockPos(mainx, mainy, mainz);
                    // The base block and this entity are handed to m_46953_ and m_146870_ only
                    // while the statue block still stands; otherwise the statue stays with its
                    // countdown reset to 0.
                    if(this.m_9236_().m_8055_(base).m_60734_() instanceof TyrantOfTheMountainRealmStatue){
                        serverLevel.m_46953_(base, true, this);
                        this.m_146870_();
                    }
                }else{
                    if(!this.m_9236_().m_5776_()){
                        setSummonTick(0);
                    }
                }
            }else{
                if(!this.m_9236_().m_5776_()){
                    setSummonTick(0);
                }
            }
        }
    }

    /**
     * Only a ServerPlayer holding a WonderlandChallenge in a ServerLevel, with no item cooldown
     * running, gets past the first two checks. A wrong biome or a failed ChallengeMiddleBoss sends
     * a red action-bar message and returns SUCCESS; any other failure falls through to super.
     */
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if(this.m_9236_() instanceof ServerLevel &&
                player instanceof ServerPlayer serverPlayer &&
                itemStack.m_41720_() instanceof WonderlandChallenge wonderlandChallenge){
            if(!player.m_36335_().m_41519_(wonderlandChallenge)) {
                if(this.m_9236_() instanceof ServerLevel){
                    // The biome is sampled at the block coordinates of m_20097_ and must be
                    // HARMONIOUS_WONDERLAND.
                    if(!this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20097_().m_123341_(), this.m_20097_().m_123342_(), this.m_20097_().m_123343_())).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)){
                        player.m_5661_(Component.m_237115_("message.jerotesvillage.use_wonderland_challenge").m_130940_(ChatFormatting.RED), true);
                        return InteractionResult.SUCCESS;
                    }
                    if(!BossSpawnEvent.ChallengeMiddleBoss(serverPlayer)){
                        player.m_5661_(Component.m_237115_("message.jerotesvillage.challenge_middle_boss_fail").m_130940_(ChatFormatting.RED), true);
                        return InteractionResult.SUCCESS;
                    }
                    // Requiring an idle countdown stops a running summon from being restarted and
                    // stops a second item from being spent on it.
                    if(SpawnRules.BossSpawnFind(BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM.get(), player) && getSummonTick() <= 0){
                        player.m_6674_(InteractionHand.MAIN_HAND);
                        if(!this.m_9236_().m_5776_()){
                            setSummonTick(1);
                        }
                        // The 1800 cooldown is applied to the item type, which blocks every
                        // WonderlandChallenge stack for that player. One item is taken unless the
                        // player's m_150110_().f_35937_ flag is set.
                        player.m_36335_().m_41524_(wonderlandChallenge, 1800);
                        BossSpawnEvent.TyrantOfTheMountainRealm(player);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        return super.m_7111_(player, vec, hand);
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
     * Slots of any type other than HAND or ARMOR read as the empty stack.
     */
    public ItemStack m_6844_(EquipmentSlot slot) {
        switch(slot.m_20743_()) {
            case HAND:
                return this.handItems.get(slot.m_20749_());
            case ARMOR:
                return this.armorItems.get(slot.m_20749_());
            default:
                return ItemStack.f_41583_;
        }
    }

    /**
     * NonNullList.set returns the stack it replaces, so m_238392_ receives the old stack and the
     * new one for the same slot.
     */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        this.m_181122_(stack);
        switch(slot.m_20743_()) {
            case HAND:
                this.m_238392_(slot, this.handItems.set(slot.m_20749_(), stack), stack);
                break;
            case ARMOR:
                this.m_238392_(slot, this.armorItems.set(slot.m_20749_(), stack), stack);
                break;
        }
    }

    public int getSummonTick(){
        return this.m_20088_().m_135370_(SUMMON_TICK);
    }

    public void setSummonTick(int summonTick){
        this.m_20088_().m_135381_(SUMMON_TICK, summonTick);
    }

    public long getLastHit(){
        return this.m_20088_().m_135370_(LAST_HIT);
    }

    public void setLastHit(long lastHit){
        this.m_20088_().m_135381_(LAST_HIT, lastHit);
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

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Start", this.start);
        tag.m_128405_("MainX", this.mainx);
        tag.m_128405_("MainY", this.mainy);
        tag.m_128405_("MainZ", this.mainz);
        tag.m_128350_("Facing", this.facing);
        tag.m_128405_("SummonTick", this.getSummonTick());
        tag.m_128356_("LastHit", this.getLastHit());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.start = tag.m_128451_("Start");
        this.mainx = tag.m_128451_("MainX");
        this.mainy = tag.m_128451_("MainY");
        this.mainz = tag.m_128451_("MainZ");
        this.facing = tag.m_128457_("Facing");
        this.setSummonTick(tag.m_128451_("SummonTick"));
        this.setLastHit(tag.m_128454_("LastHit"));
    }

    /**
     * Both synced values must be defined here with defaults 0 and 0L, because the getters and
     * setters above, and m_7378_, rely on them existing.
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
     * Only after the grace period is super first called with zero before the given values are
     * applied.
     */
    public void m_20334_(double x, double y, double z) {
        if (this.start >= 40) {
            super.m_20334_(0.0D, 0.0D, 0.0D);
        }
        super.m_20334_(x, y, z);
    }

    public boolean m_6162_(){
        return false;
    }

    public boolean m_142079_(){
        return false;
    }

    public boolean m_203117_(){
        return false;
    }

    public boolean m_6060_(){
        return false;
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_20095_();
        if(this.m_146888_() > 0){
            this.m_146917_(0);
        }
    }

    /**
     * Every break path in m_6469_ and causeDamage ends here: m_142687_ with RemovalReason.KILLED,
     * then m_146850_ with f_223707_.
     */
    public void m_6074_() {
        this.m_142687_(Entity.RemovalReason.KILLED);
        this.m_146850_(GameEvent.f_223707_);
    }

    public boolean m_142065_() {
        return true;
    }

    public boolean m_142066_() {
        return false;
    }

    /**
     * f_22276_ is set to 10.0 and f_22278_ to 1.0; the other three listed attributes are 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22276_, (double)10.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22278_, (double)1.0F);
        return builder;
    }

    /**
     * Tag order matters. f_268738_ sources end the statue even mid-countdown, and while the
     * countdown runs every other source is ignored. After that, f_268415_ breaks with drops,
     * f_268727_ sets fire for 5 (m_6060_ is always false here), and f_268711_ wears 4.0 health.
     * Any remaining source must carry one of the two break tags.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else if (!this.m_9236_().f_46443_ && !this.m_213877_()) {
            if (source.m_269533_(DamageTypeTags.f_268738_)) {
                this.m_6074_();
                return false;
            } else if (!this.m_6673_(source) && this.getSummonTick() <= 0) {
                if (source.m_269533_(DamageTypeTags.f_268415_)) {
                    this.brokenByAnything(source);
                    this.m_6074_();
                    return false;
                } else if (source.m_269533_(DamageTypeTags.f_268727_)) {
                    if (this.m_6060_()) {
                        causeDamage(source, 0.15F);
                    } else {
                        this.m_20254_(5);
                    }
                    return false;
                } else if (source.m_269533_(DamageTypeTags.f_268711_) && this.m_21223_() > 0.5f) {
                    causeDamage(source, 4.0F);
                    return false;
                } else {
                    boolean canBreak = source.m_269533_(DamageTypeTags.f_303155_);
                    boolean alwaysBreaks = source.m_269533_(DamageTypeTags.f_301787_);
                    if (!canBreak && !alwaysBreaks) {
                        return false;
                    } else {
                        Entity entity = source.m_7639_();
                        if (entity instanceof Player) {
                            Player player = (Player)entity;
                            // A player source needs the m_150110_().f_35938_ flag to count;
                            // otherwise the hit is ignored.
                            if (!player.m_150110_().f_35938_) {
                                return false;
                            }
                        }

                        // A second hit within 5 ticks breaks the statue
                        long gameTime = this.m_9236_().m_46467_();
                        // Example: a hit at game time 1000 stores 1000. A hit at 1004 (difference
                        // 4) breaks the statue, while one at 1006 (difference 6) only stores 1006.
                        // Because LAST_HIT starts at 0, the first hit after game time 5 always
                        // just records, and alwaysBreaks sources skip the window entirely.
                        if (gameTime - this.getLastHit() > 5L && !alwaysBreaks) {
                            this.m_146852_(GameEvent.f_223706_, source.m_7639_());
                            if (!this.m_9236_().m_5776_()) {
                                this.setLastHit(gameTime);
                            }
                        } else {
                            this.brokenByPlayer(source);
                            this.showBreakingParticles();
                            this.m_6074_();
                        }

                        // True is returned both for a recorded first hit and for a break.
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Ten WONDERLAND_WOOD particles at two thirds of the height, spread by a quarter of m_20205_
     * and m_20206_, with speed 0.05.
     */
    private void showBreakingParticles() {
        if (this.m_9236_() instanceof ServerLevel) {
            ((ServerLevel)this.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.WONDERLAND_WOOD.get().m_49966_()), this.m_20185_(), this.m_20227_(0.6666666666666666D), this.m_20189_(), 10, (double)(this.m_20205_() / 4.0F), (double)(this.m_20206_() / 4.0F), (double)(this.m_20205_() / 4.0F), 0.05D);
        }

    }

    /**
     * Health is reduced by amount, and at 0.5 or below the statue breaks instead. Example with 10
     * health and 4.0 per hit: 10 to 6, then 6 to 2, and the third hit reaches -2 and breaks it.
     */
    private void causeDamage(DamageSource source, float amount) {
        float f = this.m_21223_();
        f -= amount;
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
     * m_6668_ is called with the source, then each non-empty hand and armor stack is passed to
     * Block.m_49840_ at m_20183_().m_7494_(). Each slot is cleared afterwards, so a repeated call
     * drops nothing.
     */
    private void brokenByAnything(DamageSource source) {
        this.m_6668_(source);
        int i;
        ItemStack itemStack;
        for(i = 0; i < this.handItems.size(); ++i) {
            itemStack = this.handItems.get(i);
            if (!itemStack.m_41619_()) {
                Block.m_49840_(this.m_9236_(), this.m_20183_().m_7494_(), itemStack);
                this.handItems.set(i, ItemStack.f_41583_);
            }
        }
        for(i = 0; i < this.armorItems.size(); ++i) {
            itemStack = this.armorItems.get(i);
            if (!itemStack.m_41619_()) {
                Block.m_49840_(this.m_9236_(), this.m_20183_().m_7494_(), itemStack);
                this.armorItems.set(i, ItemStack.f_41583_);
            }
        }
        // The statue block at the base goes to m_46953_ with true only if it is still a
        // TyrantOfTheMountainRealmStatue.
        if(this.m_9236_() instanceof ServerLevel serverLevel){
            BlockPos base = new BlockPos(mainx, mainy, mainz);
            if(this.m_9236_().m_8055_(base).m_60734_() instanceof TyrantOfTheMountainRealmStatue){
                serverLevel.m_46953_(base, true, this);
            }
        }
    }

    /**
     * m_5618_ and m_5616_ write the same four rotation fields, keeping them equal to f.
     */
    public void m_5618_(float f) {
        this.f_19859_ = f;
        this.f_20884_ = f;
        this.f_20885_ = f;
        this.f_20886_ = f;
    }

    public void m_5616_(float f) {
        this.f_19859_ = f;
        this.f_20884_ = f;
        this.f_20885_ = f;
        this.f_20886_ = f;
    }
}
