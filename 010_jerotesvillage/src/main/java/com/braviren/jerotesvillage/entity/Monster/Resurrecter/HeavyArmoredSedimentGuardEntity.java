/*
 * Defines an elite resurrecter melee mob that spawns in a full heavy armor set, carries a
 * greatsword, battle axe or warhammer, and has shield level 2. Its hits also strike nearby living
 * entities. A blue boss bar is created along with the entity and is used only when the village
 * elite boss-bar game rule is on and this entity type's id is in the config list. Tracking adds
 * and removes players from the bar, the server AI step sets its progress from health, and the AI
 * step refreshes it and may hide it outside combat. Blocking can wear down and break the shield,
 * and death ends after 20 ticks.
 */
package com.braviren.jerotesvillage.entity.Monster.Resurrecter;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ToolActions;

public class HeavyArmoredSedimentGuardEntity extends ResurrecterEntity implements EliteEntity {

    /**
     * Built during field initialization with the UUID the entity has at construction; a loaded
     * entity only gets its saved UUID later, so the read-data override resets the bar's id.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_6, false);


    public HeavyArmoredSedimentGuardEntity(EntityType type, Level world) {
        super(type, world);
        // Experience reward, twice the 10 given by the plain sediment guard.
        this.f_21364_ = 20;
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayerEntity) {
        super.m_6457_(serverPlayerEntity);
        // Every boss-bar call in this class sits behind this pair of checks. The rule key is
        // null-checked before the game-rule lookup, and the encoded entity type id must appear in
        // the configured list, or the player is not added.
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                this.bossEvent.m_6543_(serverPlayerEntity);
            }
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayerEntity) {
        super.m_6452_(serverPlayerEntity);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                // Removal uses the same two conditions as adding, so a player added when tracking
                // began is dropped when it ends.
                this.bossEvent.m_6539_(serverPlayerEntity);
            }
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                // Progress is current health over max health; for example, 20 of the base 40
                // health gives 0.5.
                this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
            }
        }
    }

    @Override
    protected void m_213945_(RandomSource r, DifficultyInstance d) {
        // Every slot gets its piece: maybeWearArmor forwards straight to the slot setter, so the
        // random source does not change the outcome.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_HELMET.get()), r);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_CHESTPLATE.get()), r);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_LEGGINGS.get()), r);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_BOOTS.get()), r);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource r) {
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // Base stats are speed 0.25, health 40, armor 5, attack 5 and follow range 35, plus 0.5
        // knockback resistance, which the plain sediment guard does not set.
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 40.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
        return builder;
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        // Uses the display name rather than the given component, so clearing the custom name still
        // leaves a readable name on the bar.
        this.bossEvent.m_6456_(this.m_5446_());
    } // 更改命名

    @Override
    public void m_7380_(CompoundTag compound) {
        // Nothing extra is written; on load the bar takes its name from the custom name and its id
        // from the UUID.
        super.m_7380_(compound);
    } // 存档

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The bar name is copied only when a custom name exists; otherwise it keeps whatever name
        // it already had.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        // Must run after super, so the UUID read from the save, not the one assigned at
        // construction, becomes the bar's id.
        this.bossEvent.setId(this.m_20148_());
    } // 读档

    public void m_8107_() {
        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            if (OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                this.bossEvent.update();
                // With EliteBossBarOnlyCombat set, the bar is visible only while the mob has a
                // target, checked again on every AI step; with it unset, visibility is left alone.
                if (OtherMainConfig.EliteBossBarOnlyCombat) {
                    this.bossEvent.m_8321_(this.m_5448_() != null);
                }
            }
        }
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // Entity event 4 is broadcast before the hit is resolved, so it goes out even when the
        // attack fails.
        this.m_9236_().m_7605_(this, (byte) 4);
        boolean b = super.m_7327_(entityIn);
        if (b) {
            // Candidates are living entities in the target's bounding box, grown by 1 block on
            // each horizontal side and 0.25 vertically; the list can include the main target
            // itself.
            List<LivingEntity> victims = this.m_9236_().m_45976_(LivingEntity.class, entityIn.m_20191_().m_82377_(1.0D, 0.25D, 1.0D));
            ItemStack itemInHand = this.m_21120_(InteractionHand.MAIN_HAND);
            // The splash happens only with an item in the main hand; bare-handed, the normal hit
            // is all that lands.
            if (!itemInHand.m_41619_()) {
                for (LivingEntity cur : victims) {
                    // A candidate takes the follow-up hit only if it passes both AttackFind checks
                    // (one of them also given the main target) and is in line of sight.
                    if (cur != null && !AttackFind.FindCanNotAttack(this, cur, entityIn) && !AttackFind.FindCanNotAttack(this, cur) && this.m_142582_(cur)) {
                        AttackFind.attackBegin(this, cur);
                        AttackFind.attackAfter(this, cur, 0.5f, 0.5f, false, 0f);
                    }
                }
                // Runs once per landed armed hit, after the splash loop, even when no candidate
                // qualified.
                Main.sweepAttack(this);
            }
        }
        return b;
    }

    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
            // Only an in-use item that can block as a shield, hit for at least 3 damage, takes
            // wear.
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                // Durability loss is one plus the floored damage; for example, 4.7 damage costs 5
                // points.
                int i = 1 + Mth.m_14143_(damage);
                InteractionHand interactionhand = this.m_7655_();
                this.f_20935_.m_41622_(i, this, (player) -> {
                    player.m_21190_(interactionhand);
                });
                // Once the stack is used up, both the hand slot and the in-use stack are cleared
                // so nothing still refers to the broken shield. The break sound then plays at a
                // pitch between 0.8 and 1.2.
                if (this.f_20935_.m_41619_()) {
                    if (interactionhand == InteractionHand.MAIN_HAND) {
                        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                    } else {
                        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                    }

                    this.f_20935_ = ItemStack.f_41583_;
                    this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                }
            }
        }

    } // 盾牌减耐久

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Shield level is set before the parent finalizes the spawn, so anything the parent
        // derives from it during finalization sees level 2.
        this.setShieldLevel(2);
        return super.m_6518_(world, difficulty, reason, spawnDataIn, dataTag);
    } // 刷怪时

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // Three bands: above 0.65 gives the greatsword, above 0.35 up to 0.65 the battle axe, and
        // anything else the warhammer. For example, 0.5 gives the battle axe, and exactly 0.65
        // also falls to the axe.
        if (weaponRandom > 0.65) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_GREATSWORD.get());
        } else if (weaponRandom > 0.35) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BATTLE_AXE.get());
        }
        return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WARHAMMER.get());
    }

    @Override
    public void m_6153_() {
        // Replaces the parent death handling without calling it. The death tick counts up, and on
        // the server at tick 20 entity event 60 is broadcast and the entity is removed; the
        // removed check keeps this from repeating.
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }
}
