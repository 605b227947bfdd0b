/*
 * A spear item that, while held in use, launches two MerorFireEntity projectiles on every server
 * tick and wears its own durability as it goes. m_7203_ starts the use only when the stack has
 * more than one durability point left. m_5929_ then runs once per use tick, and m_5551_ plays the
 * closing sounds and records the stat when the use stops. BravirenThrownSpear and the two anim
 * methods supply the projectile and arm pose for the base spear's throw handling. Three extra
 * tooltip lines come from translation keys built from m_5524_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Other.MerorFireEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MerorFireSpear extends ItemToolBaseSpear {


    public MerorFireSpear() {
        // The stack size is 1 and durability is 8800, the same use count as the drill's tier. The
        // 14 and 1.1f go to ItemToolBaseSpear unchanged.
        super(new Item.Properties().m_41487_(1).m_41503_(8800).m_41486_().m_41497_(Rarity.EPIC),14,1.1f);
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repair)
    {
        // The refined meror ingot is always accepted as repair material; any other item is left to
        // the base class's rule.
        return repair.m_150930_(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()) || super.m_6832_(stack, repair);
    }

    public UseAnim m_6164_(ItemStack itemstack)
    {
        return UseAnim.BLOCK;
    }

    /**
     * The code does nothing for non-players, so a mob using the spear gets neither the sounds nor
     * the stat.
     */
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int timeleft){
        if (!(entity instanceof Player player)) {return;}

        world.m_6269_(null, entity, SoundEvents.f_11937_, SoundSource.NEUTRAL, 1, 1);
        world.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1, 1);

        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    @Override
    public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int count) {
        if (world instanceof ServerLevel projectileLevel) {
            // With count%30, durability is charged 2 points only on counts divisible by 30. At one
            // call per tick, that is 2 points every 30 ticks rather than every tick. The m_6084_
            // check skips the charge for a holder that fails it.
            if (count%30==0&&entity instanceof Player player&&entity.m_6084_()){
                itemstack.m_41622_(2,player,(livingEntity)->{livingEntity.m_21166_(EquipmentSlot.MAINHAND);});
            }
            // Mob holders have no player aim, so their head is turned toward the current target
            // with 360/360 limits. The projectiles fired below take their rotation from the
            // entity, so this makes them head at the target.
            if (entity instanceof Mob mob&& mob.m_5448_()!=null){
                mob.m_21563_().m_24960_(mob.m_5448_(),360,360);
            }
            // Two fresh entities are built on every server tick of use; nothing limits the count
            // apart from the tick rate.
            Projectile arrow = new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(), projectileLevel);
            Projectile arrow1 = new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(), projectileLevel);
            arrow.m_5602_(entity);
            arrow1.m_5602_(entity);
            // Both spawn 0.2 below the holder's eye height, which is m_20188_.
            arrow.m_6034_(entity.m_20185_(), entity.m_20188_()-0.2, entity.m_20189_());
            arrow1.m_6034_(entity.m_20185_(), entity.m_20188_()-0.2, entity.m_20189_());
            // The pair is split by pitch: +3 and -3 degrees around the holder's own pitch. At
            // pitch 10 the two rotations are 13 and 7.
            arrow.m_37251_(entity, entity.m_146909_()+3, entity.m_146908_(), 5, 1.5F, 1);
            arrow1.m_37251_(entity, entity.m_146909_()-3, entity.m_146908_(), 5, 1.5F, 1);
            // Only the first projectile gets this second call, made after its rotation-based call
            // and built from the look vector with 2 and 0, so the two projectiles are not launched
            // the same way.
            arrow.m_6686_(entity.m_20154_().f_82479_,entity.m_20154_().f_82480_,entity.m_20154_().f_82481_,2,0);

            projectileLevel.m_7967_(arrow);
            projectileLevel.m_7967_(arrow1);

            // Silent entities skip all of these sounds. The five identical calls stack in the same
            // tick, and the last sound plays at volume 10 in the holder's own m_5720_ source.
            if(!entity.m_20067_()) {
                world.m_6269_(null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1, 1);
                world.m_6269_(null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1, 1);
                world.m_6269_(null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1, 1);
                world.m_6269_(null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1, 1);
                world.m_6269_(null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1, 1);
                entity.m_9236_().m_6263_(null,entity.m_20185_(),entity.m_20186_(),entity.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, entity.m_5720_(), 10, 1);
            }
        }
        // The base class still runs on both client and server, after the server-only work above.
        super.m_5929_(world, entity, itemstack, count);
    }

    @Override
    public Projectile BravirenThrownSpear(LivingEntity livingEntity, ItemStack itemStack) {
        // Only the owner is set here. Position and motion keep the new entity's defaults, for the
        // caller to fill in.
        Projectile projectile = new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(),livingEntity.m_9236_());
        projectile.m_5602_(livingEntity);

        return projectile;
    }

    @Override
    public void BravirenNormalThrownSpearAnim(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean isRightArm) {
        // The arm's current xRot is halved and 0.9424779 rad (54°) is taken off. Head pitch is
        // then added, clamped to about -80°..25°. Example: prior xRot 0 and head pitch 0 give
        // -0.942.
        rightArm.f_104203_ = rightArm.f_104203_*0.5f-0.9424779F+ Mth.m_14036_(head.f_104203_,-1.3962634F,0.43633232F);
        // The arm's yaw is offset by ±30° (30 × 0.017453292 ≈ 0.524 rad), negative for the right
        // arm. Head yaw is added, clamped to ±30°.
        rightArm.f_104204_=(isRightArm? -30f:30f)*0.017453292F+
                Mth.m_14036_(head.f_104204_,-0.5235988F,0.5235988F);
    }

    @Override
    public boolean BravirenUseSpecialThrownSpearAnim() {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand){
        ItemStack itemStack = player.m_21120_(interactionHand);

        //防止没充能
        if (itemStack.m_41773_()>=itemStack.m_41776_()-1){
            // Example: with max 8800, damage 8799 or higher is refused, so the use never starts on
            // the stack's last point.
            return InteractionResultHolder.m_19100_(itemStack);
        }
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public int m_6473_() {
        // Returns 28, the same figure as the drill tier's m_6601_.
        return 28;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0(){
        // Each key is the m_5524_ string plus ".desc_N"; the three getters differ only in N, from
        // 0 to 2.
        return Component.m_237115_(this.m_5524_()+".desc_0");
    }
    public MutableComponent getDisplayName_1(){
        return Component.m_237115_(this.m_5524_()+".desc_1");
    }
    public MutableComponent getDisplayName_2(){
        return Component.m_237115_(this.m_5524_()+".desc_2");
    }
}
