/*
 * Takes over rod retrieval only in SECOND_ROUND_WORLD, rolling catches from the mod's FISHING loot
 * table. In any other dimension the injection sets nothing and vanilla runs. Inside that dimension
 * it always cancels and supplies the returned rod damage itself. It uses the shadowed fields and
 * the shadowed m_37168_, m_37136_ and m_150155_ methods. Catches are posted as a Forge
 * ItemFishedEvent, whose listeners can cancel the drop or change the damage.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageBuiltInLootTable;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collections;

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

    @Shadow private Entity f_37094_;

    @Shadow private int f_37089_;
    @Final
    @Shadow private int f_37096_;

    protected FishHookMixin(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }


    @Shadow public abstract Player m_37168_();

    @Shadow protected abstract boolean m_37136_(Player player);

    @Shadow protected abstract void m_150155_(Entity entity);

    // Fishing in the second round world uses the mod's own loot table
    @Inject(method = "retrieve", at = @At(value = "HEAD"), cancellable = true)
    private void retrieve(ItemStack itemStack, CallbackInfoReturnable<Integer> cir) {
        ServerLevel serverLevel = (ServerLevel) (this.m_9236_());
        // Only this dimension key leads into the replacement; elsewhere the method returns without
        // touching cir.
        if(serverLevel.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD){
            Player player = this.m_37168_();
            // A client level, a null owner or m_37136_ returning true all skip catching and return
            // 0 in the else branch.
            if (!(this.m_9236_().f_46443_ || player == null || this.m_37136_(player))) {
                int i = 0;
                ItemFishedEvent event = null;
                // With f_37094_ set, that entity is pulled and damage is 3 for an ItemEntity or 5
                // for anything else; no loot is rolled and no event is posted.
                if (this.f_37094_ != null) {
                    this.m_150155_(this.f_37094_);
                    CriteriaTriggers.f_10553_.m_40416_((ServerPlayer) player, itemStack, (FishingHook) (Object) this, Collections.emptyList());
                    this.m_9236_().m_7605_(this, (byte) 31);
                    i = this.f_37094_ instanceof ItemEntity ? 3 : 5;
                } else if (this.f_37089_ > 0) {
                    // Luck for the roll is f_37096_ plus the player's m_36336_(), e.g. 1 + 2.0
                    // gives 3.0.
                    LootParams lootparams = new LootParams.Builder((ServerLevel) this.m_9236_()).m_287286_(LootContextParams.f_81460_, this.m_20182_()).m_287286_(LootContextParams.f_81463_, itemStack).m_287286_(LootContextParams.f_81455_, this).m_287286_(LootContextParams.f_81458_, this.m_19749_()).m_287286_(LootContextParams.f_81455_, this).m_287239_((float) this.f_37096_ + player.m_36336_()).m_287235_(LootContextParamSets.f_81414_);
                    LootTable loottable = this.m_9236_().m_7654_().m_278653_().m_278676_(BravirenVillageBuiltInLootTable.FISHING);
                    ObjectArrayList<ItemStack> list = loottable.m_287195_(lootparams);
                    // Suggested rod damage is 2 when m_20096_() is true, else 1; listeners may
                    // change it.
                    event = new ItemFishedEvent(list, this.m_20096_() ? 2 : 1, (FishingHook)(Object)this);
                    MinecraftForge.EVENT_BUS.post(event);
                    // A cancelled event discards the hook and returns the event's damage, with no
                    // items dropped and no criterion fired.
                    if (event.isCanceled()) {
                        this.m_146870_();
                        cir.setReturnValue(event.getRodDamage());
                        return;
                    }

                    CriteriaTriggers.f_10553_.m_40416_((ServerPlayer)player, itemStack, (FishingHook)(Object)this, list);

                    // Each stack spawns at the hook and moves toward the player at 0.1 of the
                    // offset per axis, plus 0.08 times the fourth root of the distance upward; for
                    // a player 16 blocks straight above, y velocity is 1.6 + 0.08·2 = 1.76. Each
                    // stack also gets an experience orb worth 1 to 6.
                    for(ItemStack itemstack : list) {
                        ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), itemstack);
                        double d0 = player.m_20185_() - this.m_20185_();
                        double d1 = player.m_20186_() - this.m_20186_();
                        double d2 = player.m_20189_() - this.m_20189_();
                        double d3 = 0.1;
                        itementity.m_20334_(d0 * 0.1, d1 * 0.1 + Math.sqrt(Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2)) * 0.08, d2 * 0.1);
                        this.m_9236_().m_7967_(itementity);
                        player.m_9236_().m_7967_(new ExperienceOrb(player.m_9236_(), player.m_20185_(), player.m_20186_() + (double)0.5F, player.m_20189_() + (double)0.5F, this.f_19796_.m_188503_(6) + 1));
                        // Stacks in the ItemTags.f_13156_ tag add 1 to the player's f_12939_ stat.
                        if (itemstack.m_204117_(ItemTags.f_13156_)) {
                            player.m_36222_(Stats.f_12939_, 1);
                        }
                    }

                    i = 1;
                }

                // This overrides both earlier values, so a pull that set 3 or 5 reports 2 when
                // m_20096_() holds.
                if (this.m_20096_()) {
                    i = 2;
                }

                this.m_146870_();
                // When an event was posted, its damage wins over i, so the override above only
                // affects the pull and empty paths.
                cir.setReturnValue(event == null ? i : event.getRodDamage());
            } else {
                cir.setReturnValue(0);
            }
            // Cancelling after the value is set keeps vanilla retrieve from also running in this
            // dimension.
            cir.cancel();
        }
    }
}
