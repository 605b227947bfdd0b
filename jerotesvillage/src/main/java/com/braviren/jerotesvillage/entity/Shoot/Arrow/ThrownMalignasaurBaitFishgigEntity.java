/*
 * Thrown fishgig spear that, on hitting a block, may summon a GemstoneMalignasaurEntity boss near
 * the player who threw it. On impact it counts the water blocks in a 34-block cube above and
 * around the landing spot. A spawn also needs water at the landing block, no boss already nearby
 * and the ENDLESS_OCEAN biome. For a player thrower it applies an effect, picks a centre near a
 * matching point of interest (or the player's position), finds an underwater spawn point with
 * findSpawnPositionNear, then spawns the boss. It then plays a sound, starts an item cooldown of
 * 30 * 60 = 1800 and fires BossSpawnEvent. The water count is saved and loaded under "Water".
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class ThrownMalignasaurBaitFishgigEntity extends BaseSpearEntity {

    /**
     * Both values are read once, when the class first loads, and shared by all instances. The
     * two-argument constructor uses item and the three-argument constructor uses type.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.MALIGNASAUR_BAIT_FISHGIG.get());
    private static final EntityType<ThrownMalignasaurBaitFishgigEntity> type = BravirenVillageEntityType.THROWN_MALIGNASAUR_BAIT_FISHGIG.get();
    public ThrownMalignasaurBaitFishgigEntity(EntityType<? extends ThrownMalignasaurBaitFishgigEntity> type, Level world) {
        super(type, world, item, 8F);
    }

    @SuppressWarnings("unused")
    public ThrownMalignasaurBaitFishgigEntity(Level world, LivingEntity shooter, ItemStack stack) {
        super(world, shooter, stack, type, 8F);
    }
    /**
     * Not reset between impacts, so each block hit adds to the earlier total, which is also saved
     * under "Water".
     */
    private int water = 0;
    protected void m_8060_(BlockHitResult block) {
        super.m_8060_(block);
        BlockPos pos = m_20183_();
        FluidState fluidstate = m_9236_().m_6425_(pos);
        // Count water blocks in the area around the impact point
        double xx = -16;
        for(int x = 0; x < 34; ++x){
            double yy = 0;
            for(int y = 0; y < 34; ++y){
                double zz = -16;
                for(int z = 0; z < 34; ++z){
                    if(m_9236_().m_6425_(BlockPos.m_274561_(pos.m_123341_() + xx, pos.m_123342_() + yy, pos.m_123343_() + zz)).m_205070_(FluidTags.f_13131_)){
                        water++;
                    }
                    zz++;
                }
                yy++;
            }
            xx++;
        }
        // Any boss inside the bounding box grown by 256 in each direction blocks a new spawn.
        List<GemstoneMalignasaurEntity> list = m_9236_().m_45976_(GemstoneMalignasaurEntity.class, this.m_20191_().m_82377_(256, 256, 256));
        if(list.isEmpty() && water > 20000 && fluidstate.m_205070_(FluidTags.f_13131_)) {
            Holder<Biome> holder = this.m_9236_().m_204166_(BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()));
            if(holder.m_203565_(BravirenVillageBiomes.ENDLESS_OCEAN) && m_19749_() != null){
                if(m_19749_() instanceof Player owner) {
                    // The effect is applied only on the server side, with duration 200 and
                    // amplifier 0.
                    if(!owner.m_9236_().f_46443_) {
                        MobEffectInstance effect = new MobEffectInstance(MobEffects.f_216964_, 200, 0);
                        owner.m_7292_(effect);
                    }
                    if(m_9236_() instanceof ServerLevel serverlevel && owner.m_9236_() instanceof ServerLevel ownerLevel){
                        PoiManager poiManager = ownerLevel.m_8904_();
                        BlockPos ownerpos = owner.m_20183_();
                        // Searches within 24 of the player for a point of interest matching
                        // PoiTypes.f_218061_, with any occupancy; the position filter accepts
                        // every position. If none is found, the player's own position becomes the
                        // search centre.
                        Optional<BlockPos> optionalpos =  poiManager.m_27186_((holder1) -> {
                                    return holder1.m_203565_(PoiTypes.f_218061_);
                                },
                                (blockpos2) -> {
                                    return true;
                                },
                                ownerpos, 24, PoiManager.Occupancy.ANY);
                        BlockPos searchPos = optionalpos.orElse(ownerpos);
                        // When no spot is found, nothing spawns, no cooldown starts and no event
                        // fires, but the spear is still removed below.
                        BlockPos spawnPos = this.findSpawnPositionNear(owner, ownerLevel, searchPos, 24);
                        GemstoneMalignasaurEntity boss = null;
                        if(spawnPos != null){
                            boss = BravirenVillageEntityType.GEMSTONE_MALIGNASAUR.get().m_262496_(ownerLevel, spawnPos, MobSpawnType.EVENT);
                            if(boss != null){
                                // The boss's velocity is set to zero after it spawns.
                                boss.m_20334_(0,0,0);
                            }
                            // Pitch is 1 / (r * 0.4 + 1.2) + 0.5 for the random value r: about
                            // 1.33 at r = 0 and 1.125 at r = 1.
                            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (owner.m_217043_().m_188501_() * 0.4F + 1.2F) + 0.5F);
                            owner.m_36335_().m_41524_(BravirenVillageItems.MALIGNASAUR_BAIT_FISHGIG.get(), 30 * 60);
                            BossSpawnEvent.GemstoneMalignasaur(owner);
                        }
                    }
                    // Removed whenever the thrower is a player in the required biome, even if no
                    // boss spawned; when an earlier check fails, the spear stays in place.
                    this.m_146870_();
                }
            }
        }

    }
    @Nullable
    private BlockPos findSpawnPositionNear(LivingEntity owner, LevelReader world, BlockPos pos, int distance) {
        BlockPos blockpos = null;
        for(int i = 0; i < 10; ++i) {
            // Offset is a random draw bounded by distance * 2, minus distance; with distance 24 it
            // spans roughly -24 to 23.
            int j = pos.m_123341_() + owner.m_217043_().m_188503_(distance * 2) - distance;
            int k = pos.m_123343_() + owner.m_217043_().m_188503_(distance * 2) - distance;
            int l = world.m_6924_(Heightmap.Types.OCEAN_FLOOR, j, k);
            BlockPos blockpos1 = new BlockPos(j, l, k);
            if (NaturalSpawner.m_47051_(SpawnPlacements.Type.IN_WATER, world, blockpos1, BravirenVillageEntityType.GEMSTONE_MALIGNASAUR.get())) {
                blockpos = blockpos1;
                break;
            }
        }
        return blockpos;
    }
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without "Water" reads as 0.
        this.water = tag.m_128451_("Water");
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Water", this.water);
    }
}
