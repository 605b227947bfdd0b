/*
 * Replaces the fishing hook's retrieve step while the level's dimension key is SECOND_ROUND_WORLD.
 * In any other dimension the hook does nothing and the vanilla method runs. Inside that dimension,
 * either the field entity is pulled or, when f_37089_ is positive, the mod's FISHING loot table is
 * rolled. The roll is followed by a Forge ItemFishedEvent, and the drops fly toward the player
 * with experience orbs. Each path through that dimension sets a return value, which cancels the
 * vanilla body and yields the rod damage.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageBuiltInLootTable;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingHook.class)
public abstract class FishHookMixin extends Projectile {
    /**
     * When non-null, retrieving takes the entity branch instead of rolling loot.
     */
    @Shadow
    private Entity f_37094_;
    /**
     * A positive value selects the loot branch; at zero or below, neither branch runs and the
     * damage stays 0.
     */
    @Shadow
    private int f_37089_;
    /**
     * Added to the player's m_36336_() value to form the float passed to the loot builder's
     * m_287239_.
     */
    @Final
    @Shadow
    private int f_37096_;

    protected FishHookMixin(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Shadow
    public abstract Player m_37168_();

    /**
     * A true result here skips all retrieval, and the method returns 0.
     */
    @Shadow
    protected abstract boolean m_37136_(Player player);

    @Shadow
    protected abstract void m_150155_(Entity pEntity);

    // In the Second Round world, fishing uses the mod's own loot table.
    @Inject(method = {"retrieve"}, at = {@At("HEAD")}, cancellable = true)
    private void retrieve(ItemStack pStack, CallbackInfoReturnable<Integer> cir) {
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        if (serverLevel.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
            // Rod damage: 0 if neither branch runs, 3 for an ItemEntity, 5 for any other entity,
            // and 1 after a loot roll. A grounded hook gives 2, which overrides all of these.
            int i = 0;
            Player player = this.m_37168_();
            // Retrieval only goes ahead when f_46443_ is false, a player is present and m_37136_
            // rejects that player. Every other case returns 0, which still cancels the vanilla
            // method.
            if (!((FishingHook) (Object) this).m_9236_().f_46443_ && player != null && !this.m_37136_(player)) {
                // Stays null in the entity branch, so the final return uses i there. After a loot
                // roll, the event's rod damage is returned instead.
                ItemFishedEvent event = null;
                if (this.f_37094_ != null) {
                    this.m_150155_(this.f_37094_);
                    // Fires the trigger with an empty collection, because no loot is rolled when
                    // an entity is pulled.
                    CriteriaTriggers.f_10553_.m_40416_((ServerPlayer) player, pStack, (FishingHook) (Object) this, Collections.emptyList());
                    this.m_9236_().m_7605_((FishingHook) (Object) this, (byte) 31);
                    i = this.f_37094_ instanceof ItemEntity ? 3 : 5;
                } else if (this.f_37089_ > 0) {
                    // Loot parameters hold the hook's position from m_20182_, the rod stack, the
                    // hook itself and m_19749_(). They also hold the float from f_37096_ plus the
                    // player's m_36336_(), all under the f_81414_ parameter set.
                    LootParams lootparams = new LootParams.Builder((ServerLevel) this.m_9236_()).m_287286_(LootContextParams.f_81460_, this.m_20182_()).m_287286_(LootContextParams.f_81463_, pStack).m_287286_(LootContextParams.f_81455_, (FishingHook) (Object) this).m_287286_(LootContextParams.f_81458_, this.m_19749_()).m_287286_(LootContextParams.f_81455_, (FishingHook) (Object) this).m_287239_((float) this.f_37096_ + player.m_36336_()).m_287235_(LootContextParamSets.f_81414_);
                    // Looks up the mod's own FISHING table key, not a vanilla table. Each call to
                    // m_287195_ rolls it again.
                    LootTable loottable = this.m_9236_().m_7654_().m_278653_().m_278676_(BravirenVillageBuiltInLootTable.FISHING);
                    ObjectArrayList list = loottable.m_287195_(lootparams);
                    // The event starts with damage 2 when m_20096_() holds and 1 otherwise.
                    // Listeners may change it, and the final return reads it back from the event.
                    event = new ItemFishedEvent((List) list, this.m_20096_() ? 2 : 1, (FishingHook) (Object) this);
                    MinecraftForge.EVENT_BUS.post(event);
                    // If cancelled, the hook is discarded and the event's damage is returned. No
                    // items, trigger or experience are given.
                    if (event.isCanceled()) {
                        this.m_146870_();
                        cir.setReturnValue(event.getRodDamage());
                        return;
                    }
                    // Fires the trigger with the rolled list, only once the event has not been
                    // cancelled.
                    CriteriaTriggers.f_10553_.m_40416_((ServerPlayer) player, pStack, (FishingHook) (Object) this, (Collection) list);
                    Iterator iterator = ((List) list).iterator();

                    // For each rolled stack, this spawns it at the hook and gives it a velocity
                    // toward the player. It also spawns one experience orb worth one more than
                    // f_19796_.m_188503_(6), and adds a stat when the stack is in the f_13156_
                    // tag.
                    while (iterator.hasNext()) {
                        ItemStack itemstack = (ItemStack) iterator.next();
                        ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), itemstack);
                        double d0 = player.m_20185_() - this.m_20185_();
                        double d1 = player.m_20186_() - this.m_20186_();
                        double d2 = player.m_20189_() - this.m_20189_();
                        double d3 = 0.1;
                        // Velocity is a tenth of the offset to the player on each axis, plus an
                        // upward 0.08 times the square root of the distance. For example, a player
                        // 16 blocks straight up gives y = 1.6 + 4 × 0.08 = 1.92.
                        itementity.m_20334_(d0 * 0.1, d1 * 0.1 + Math.sqrt(Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2)) * 0.08, d2 * 0.1);
                        this.m_9236_().m_7967_(itementity);
                        player.m_9236_().m_7967_(new ExperienceOrb(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_() + 0.5, this.f_19796_.m_188503_(6) + 1));
                        if (itemstack.m_204117_(ItemTags.f_13156_)) {
                            player.m_36222_(Stats.f_12939_, 1);
                        }
                    }

                    i = 1;
                }

                // Checked after both branches, so a grounded hook returns 2 even after an entity
                // pull set 3 or 5.
                if (this.m_20096_()) {
                    i = 2;
                }

                // The hook is discarded before the return value is set. Setting that value skips
                // the vanilla retrieve body.
                this.m_146870_();
                cir.setReturnValue(event == null ? i : event.getRodDamage());
            } else {
                cir.setReturnValue(0);
            }
        }
    }
}
