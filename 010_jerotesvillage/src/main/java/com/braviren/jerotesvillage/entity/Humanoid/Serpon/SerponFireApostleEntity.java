/*
 * Sets up an elite Serpon with its own boss bar. It reports 60 from FireAbsorptionPercentage,
 * forwards zeros in two movement overrides, and uses an enlarged attack box. Hits that land also
 * apply m_20254_(16) and splash around the target. Four methods gate the bar on the same three
 * checks: rule key non-null, rule enabled, and m_20078_() listed in
 * OtherMainConfig.EliteCanHasBossBar. These cover adding a player, removing a player, progress and
 * the per-call update. Spawning sets shield level 3 and all four fire-apostle pieces, and m_6153_
 * removes the entity once f_20919_ reaches 20.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class SerponFireApostleEntity extends SerponEntity implements FireAbsorptionEntity, EliteEntity {

    /**
     * The bar is built with the m_20148_() value at construction time. m_7378_ later calls setId
     * with the value that holds after loading.
     */
    private final BravirenBossEvent bossEvent = (BravirenBossEvent)(new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6, false));

    public SerponFireApostleEntity(EntityType<? extends SerponFireApostleEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 40;
    }

    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // The null check comes first, so m_46207_ is never asked about a missing rule key. All
        // three conditions must hold before the player is added to the bar.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        this.bossEvent.m_6543_(serverPlayer);
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        // This is the same gate as m_6457_, and it hands the player to the bar's m_6539_ after
        // super has run.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        this.bossEvent.m_6539_(serverPlayer);
    }

    public void m_8024_() {
        super.m_8024_();
        // Progress is m_21223_() divided by m_21233_(). For example, 35 and 70 give 0.5.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // maybeWearArmor in this class makes no random roll, so all four fire-apostle pieces are
        // set on every call, whatever randomSource holds.
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_HELMET.get()), randomSource);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get()), randomSource);
        maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get()), randomSource);
        maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
            this.m_8061_(equipmentSlot, itemStack);

    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.45D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.55D);
        builder = builder.m_22268_(Attributes.f_22276_, 70.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22278_, 1D);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);
        builder = builder.m_22268_(Attributes.f_22284_, 5);
        return builder;
    }

    @Override
    public double FireAbsorptionPercentage() {
        // A constant 60, independent of any state.
        return 60;
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
        // The given strength and direction are dropped, but super is still called with zeros
        // rather than skipped, so its zero-input path still runs.
        super.m_147240_(0, 0, 0);
    }
    public void m_5997_(double x, double y, double z) {
        // This follows the same pattern: x, y and z are discarded and zeros are forwarded to
        // super.
        super.m_5997_(0, 0, 0);
    }

    @Override
    protected AABB m_292684_() {
        // m_20202_() may be null. When it is set, this entity's box is merged with that entity's
        // m_20191_() box.
        Entity entity = this.m_20202_();
        AABB averageAABB;
        if (entity != null) {
            AABB aabb = entity.m_20191_();
            AABB aabb1 = this.m_20191_();
            // Math.min is taken on the first and third fields and Math.max on the fourth and
            // sixth, while the second and fifth fields stay this entity's own.
            averageAABB =new AABB(Math.min(aabb1.f_82288_, aabb.f_82288_), aabb1.f_82289_, Math.min(aabb1.f_82290_, aabb.f_82290_), Math.max(aabb1.f_82291_, aabb.f_82291_), aabb1.f_82292_, Math.max(aabb1.f_82293_, aabb.f_82293_));
        }
        else {
            averageAABB = this.m_20191_();
        }
        // sqrt(2.04F) - 0.6F comes to about 1.428 - 0.6 = 0.828. It is passed for the first and
        // third arguments, with 0 for the second.
        averageAABB = averageAABB.m_82377_(Math.sqrt(2.04F) - 0.6F,0,Math.sqrt(2.04F) - 0.6F);
        // When the m_21205_() stack is not m_41619_, 0.85 is added on all three axes, otherwise
        // 0.5. With the earlier 0.828, the first and third axes gain about 1.68 versus 1.33.
        if(!this.m_21205_().m_41619_()) {
            return averageAABB.m_82377_(0.85, 0.85, 0.85);
        }
        else {
            return averageAABB.m_82377_(0.5, 0.5, 0.5);
        }
    }

    @Override
    public boolean m_217066_(LivingEntity entity) {
        // The test goes through m_292684_, so both the m_20202_ merge and the held-stack padding
        // shape the intersection with the entity's box.
        return this.m_292684_().m_82381_(entity.m_20191_());
    }

    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        // The bar's name is refreshed from m_5446_() after every m_6593_ call, including when a
        // null component is passed to super.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // The name is copied only when m_8077_() holds. setId runs in every case, because the
        // field was built with the m_20148_() value from before loading.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.bossEvent.setId(this.m_20148_());
    }

    public void m_8107_() {
        super.m_8107_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.update();
            if(OtherMainConfig.EliteBossBarOnlyCombat) {
                // With EliteBossBarOnlyCombat set, m_8321_ gets true only while m_5448_() is
                // non-null. Without it, the flag is left as it stands.
                this.bossEvent.m_8321_(m_5448_() != null);
            }
        }
    }

    public boolean m_7327_(Entity target) {
        // The byte 4 event goes out through m_7605_ before super resolves the hit, so it is sent
        // even when hurt turns out false.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean hurt = super.m_7327_(target);
        if(hurt){
            // Everything from here runs only when super reports that the hit landed.
            target.m_20254_(16);
            List<LivingEntity> entities =  m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82377_(1.5,1,1.5));
            // Splash hits, the sweep and the particles all need a main-hand stack that is not
            // m_41619_. With an empty hand, only the target gets m_20254_(16).
            if(!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                for(LivingEntity entity33 : entities){
                    if(entity33 != null){
                        // Each nearby entity must pass both FindCanNotAttack forms (with and
                        // without the target) and the m_142582_ check before attackBegin and
                        // attackAfter run. Only a true attackAfter result applies m_20254_(16) to
                        // it.
                        if(!AttackFind.FindCanNotAttack(this, entity33, target)){
                            if(!AttackFind.FindCanNotAttack(this, entity33)){
                                if(this.m_142582_(entity33)){
                                    AttackFind.attackBegin(this, entity33);
                                    boolean attack = AttackFind.attackAfter(this, entity33, 0.5F, 0.5F, false, 0);
                                    if(attack){
                                        entity33.m_20254_(16);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs once per landed hit after the loop, whether or not any nearby entity was
                // struck.
                Main.sweepAttack(this);

                // d0 and d1 are the negated m_14031_ and the m_14089_ of m_146908_() after
                // multiplying by PI/180. They push each particle out along the same direction.
                double d0 = (double) (-Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F)));
                double d1 = (double) Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                if (this.m_9236_() instanceof ServerLevel) {
                    // Fifteen calls to m_8767_, each with count 0 and d0, 0, d1 as the three
                    // offset arguments.
                    for (int i = 0; i < 15; i++) {
                        // Subtracting half of (own minus target) centres the spread midway between
                        // the two entities. Own 0 and target 2 give 1, then d0 and a jitter of
                        // plus or minus 1 are added.
                        double d2 = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - target.m_20185_()) / 2;
                        // The second coordinate starts from m_20227_(0.5), with a jitter of only
                        // plus or minus 0.5 before the same halfway shift.
                        double d3 = this.m_20227_(0.5) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - target.m_20186_()) / 2;
                        double d4 = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - target.m_20189_()) / 2;
                        ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123744_, d2, d3, d4, 0, d0, 0.0D, d1, 0.0D);
                    }
                }
            }
        }
        return hurt;
    }

    @Override
    public void disableShield() {
        float f = this.f_19796_.m_188501_();
            // A draw below 0.66 disables the shield. shieldCoolDown is only raised to 100, never
            // lowered, so a longer existing cooldown is kept.
            if(f < 0.66){
            if(shieldCoolDown < 100){
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            // m_5810_() is called only when the item of the m_21211_() stack is a ShieldItem.
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    @Override
    public void disableShieldTry(){
        float f = this.f_19796_.m_188501_();
            // These are the same steps as disableShield, but with a 0.05 threshold, so this path
            // only rarely disables the shield.
            if(f < 0.05){
            if(shieldCoolDown < 100){
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // This is set before super.m_6518_ runs, so the shield level is already 3 while the
        // inherited spawn logic executes.
        this.setShieldLevel(3);
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public ItemStack createSpawnWeapon(float f) {
        // f is ignored, and every call returns the fire apostle sword.
        return new ItemStack(BravirenVillageItems.FIRE_APOSTLE_SWORD.get());
    }

    @Override
    public void m_6153_() {
        // f_20919_ goes up by one per call. Starting from 0, the 20th call is the first to pass
        // the check.
        ++this.f_20919_;
        // The m_213877_() check keeps the particle and m_142687_ from repeating on later calls,
        // and nothing happens while m_5776_() is true.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            if (this.m_9236_() instanceof ServerLevel) {
                ((ServerLevel) this.m_9236_()).m_8767_(BravirenVillageParticleTypes.SERPON_PORTAL.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            this.m_142687_(RemovalReason.CHANGED_DIMENSION);
        }
    }
}
