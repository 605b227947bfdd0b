/*
 * Defines a bell item that, when used, plays a sound at the player and, on a ServerLevel, makes
 * nearby FrostYetiEntity mobs run off through the static YetiAway. YetiAway scans a box around the
 * user, skips yetis linked to the user or busy with another target, and for each remaining one
 * sounds a cry while its runaway tick is low, resets that tick to 120 with a mob effect, nudges it
 * when m_20096_ holds, and gives its navigation a point from LandRandomPos based on the user's
 * position. The tooltip adds four gray lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Monster.Elite.FrostYetiEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BitterColdBell extends Item {
    public BitterColdBell() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BRUSH;
    }
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // The sound plays on every use, before the server check, at volume 20; with r from
        // m_188501_(), pitch is 1 / (r * 0.4 + 1.2) + 0.5, so r = 0 gives about 1.333 and r = 1
        // gives 1.125.
        level.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11699_, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
        // Only the ServerLevel branch moves yetis; on any other level a use just plays the sound.
        if(player.m_9236_() instanceof ServerLevel){
            YetiAway(player);
        }
        return InteractionResultHolder.m_19096_(itemStack);
    }
    public static void YetiAway(LivingEntity user){
        // The search box is the user's m_20191_() box grown through m_82377_ with 64, 32 and 64.
        List<FrostYetiEntity> list = user.m_9236_().m_45976_(FrostYetiEntity.class,user.m_20191_().m_82377_(64,32,64));
        // maxDistanceSqr is never changed, so the distance test below skips a yeti only if its
        // squared distance exceeds Double.MAX_VALUE; any real skip there comes from m_7307_(user).
        double maxDistanceSqr = Double.MAX_VALUE;
        for (FrostYetiEntity shock : list){
            if (shock == null) continue;
            if(user.m_20280_(shock) > maxDistanceSqr || shock.m_7307_(user)) continue;
            // skip yetis already busy fighting someone other than the user or the user's owner
            if(shock.m_5448_() != user
                    && shock.m_5448_() != null
                    && (!(user instanceof OwnableEntity ownableEntity) || shock.m_5448_() != ownableEntity.m_269323_())
                    && shock.m_5912_()) continue;
            // Yetis whose m_21188_() is the user are left alone, as are those whose m_21188_() is
            // the owner from m_269323_() when the user is an ownable Mob; the owner check above
            // needs only OwnableEntity.
            if(shock.m_21188_() == user ) continue;
            if(user instanceof Mob mob && mob instanceof OwnableEntity ownableEntity && shock.m_21188_() == ownableEntity.m_269323_() ) continue;
            // The cry plays only below 110; since the tick is set to 120 right after, ringing
            // again stays silent for that yeti until its tick is back under 110.
            if(shock.getRunawayTick() < 110){
                shock.m_9236_().m_6263_((Player)null, shock.m_20185_(), shock.m_20186_(), shock.m_20189_(), SoundEvents.f_11700_, SoundSource.NEUTRAL, 20.0F, 1.0F / (shock.m_9236_().m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
            }
            if(!shock.m_9236_().m_5776_()){
                // The effect lasts 120 ticks at amplifier 1, the same 120 written to the runaway
                // tick.
                shock.m_7292_(new MobEffectInstance(MobEffects.f_19597_,120,1));
                shock.setRunawayTick(120);
            }
            // Current motion is kept vertically and scaled by 0.7 horizontally, then each
            // horizontal axis gets (r - 0.5) * 0.1, so r = 0.8 adds 0.03; the long literals are
            // the float values 0.1 and 0.7 held as doubles.
            if (shock.m_20096_()) {
                Vec3 vec3 = (new Vec3(shock.m_217043_().m_188501_() - 0.5F, 0.0, shock.m_217043_().m_188501_() - 0.5F));
                vec3 = vec3.m_82490_(0.10000000149011612);
                shock.m_20256_(shock.m_20184_().m_82542_(0.699999988079071, 1.0, 0.699999988079071).m_82549_(vec3));
            }
            // m_148521_ takes the yeti, 64, 24 and the user's position and can return null; then
            // the yeti's navigation is not changed, otherwise m_21573_() receives the point's
            // three coordinates and 1.0.
            Vec3 vec = LandRandomPos.m_148521_(shock, 64, 24, user.m_20182_());
            if (vec != null) {
                shock.m_21573_().m_26519_(vec.f_82479_, vec.f_82480_, vec.f_82481_, 1.0D);
            }
        }
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag isAdvanced) {
        // Super lines come first, then four gray lines with keys m_5524_() plus ".desc_0" through
        // ".desc_3", in that order.
        super.m_7373_(itemStack, level, components, isAdvanced);
        components.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        components.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        components.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
        components.add(this.getDisplayName_3().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }
    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }
    public MutableComponent getDisplayName_2() {
        return Component.m_237115_(this.m_5524_() + ".desc_2");
    }
    public MutableComponent getDisplayName_3() {
        return Component.m_237115_(this.m_5524_() + ".desc_3");
    }
}
