/*
 * A player-skinned mob whose skin comes from a name kept in the synced SKIN_NAME entry. Setting
 * that name, whether at spawn from ViewerNameManager, on load or through m_6593_, clears the
 * cached GameProfile. getProfile then rebuilds it lazily and hands the entity to
 * PlayerSkin.ProfileUpdater, and texture results come back through getSkinCallback. The server
 * counts ANIM_TICK down and resets ANIM_STATE to 0 when it hits zero, while the client reacts to
 * ANIM_STATE changes in m_7350_ by starting one clap animation and stopping the other. Each
 * m_8119_ call keeps the wide or slim arm animation in line with the profile's skin type.
 */
package com.braviren.jerotesvillage.entity.Other.Other;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Interface.PlayerSkinEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.braviren.util.PlayerName;
import com.braviren.braviren.util.PlayerSkin;
import com.braviren.jerotesvillage.goal.ViewerLookGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.ViewerNameManager;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.resources.SkinManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;

public class ViewerEntity extends PathfinderMob implements BravirenEntity, SkinEntity, PlayerSkinEntity {

    /**
     * m_8119_ keeps exactly one of these two arm-scale states running, chosen by the skin type of
     * the current profile.
     */
    public AnimationState armWideScaleAnimationState = new AnimationState();
    public AnimationState armSlimScaleAnimationState = new AnimationState();

    /**
     * Driven only on the client from ANIM_STATE values 1 and 2. getAllAnimations lists just these
     * two, so stopAllAnimation and stopMostAnimation never touch the arm-scale states.
     */
    public AnimationState clap1AnimationState = new AnimationState();
    public AnimationState clap2AnimationState = new AnimationState();

    /**
     * m_8097_ sets the defaults: SKIN_NAME "ExampleViewer", ANIM_STATE 0 and ANIM_TICK 0. A change
     * to SKIN_NAME or ANIM_STATE is handled in m_7350_.
     */
    private static final EntityDataAccessor<String> SKIN_NAME = SynchedEntityData.m_135353_(ViewerEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ViewerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ViewerEntity.class, EntityDataSerializers.f_135028_);


    public ViewerEntity(EntityType<? extends ViewerEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8099_() {
        // ViewerLookGoal is the only goal this class adds.
        this.f_21345_.m_25352_(0, new ViewerLookGoal(this, Player.class, 256.0F, 10.0F, false));
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.VIEWER_DEATH;
    }

    @Override
    protected float m_6121_() {
        return 40.0F;
    }

    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions entityDimensions, float f) {
        return new Vector3f(0.0F, entityDimensions.f_20378_ + 0.0625F * f, 0.0F);
    }

    protected float ridingOffset(Entity e) {
        return -0.7F;
    }

    public double m_6049_() {
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    @Override
    public int m_8085_() {
        return 360;
    }
    @Override
    public int m_8132_() {
        return 360;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Builds on Mob.m_21552_ and overrides four attributes, giving 1.0 to f_22276_ and 0.0 to the
     * other three.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 1.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0);
        return builder;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // getProfile can create and cache the profile here, so the first tick after a name change
        // runs the lazy profile setup.
        boolean isSlim = PlayerSkin.getPlayerSkinType(getProfile()) == PlayerSkin.SkinType.SLIM;
        // The other arm state is stopped in the same call, so only one stays running when the skin
        // type flips between ticks.
        if (!isSlim) {
            armSlimScaleAnimationState.m_216973_();
            armWideScaleAnimationState.m_216982_(f_19797_);
        }else {
            armWideScaleAnimationState.m_216973_();
            armSlimScaleAnimationState.m_216982_(f_19797_);
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Drops the target by passing null to m_6710_ when it fails m_6084_, or when it is a
        // Player for which m_7500_ or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }

        if (!this.m_9236_().m_5776_()){
            // The countdown runs only where m_5776_ is false, and the synced value carries it to
            // the client. It is floored at -1: after setAnimTick(20), twenty calls bring it to 0
            // and the state resets once. The next call parks it at -1, so the reset is not
            // repeated.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0){
            if (!this.m_9236_().m_5776_()){
                this.setAnimationState(0);
            }
        }
    }

    public void setSkinName(String s){
        this.f_19804_.m_135381_(SKIN_NAME, s);
    }
    public String getSkinName(){
        return this.f_19804_.m_135370_(SKIN_NAME);
    }

    /**
     * Keeps the skin in step with the display name. On the server, a non-null name copies
     * m_5446_().getString() into SKIN_NAME, and m_7350_ answers that change by clearing the cached
     * profile. A null name leaves the skin name as it was.
     */
    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        if (!this.m_9236_().m_5776_()) {
            if (name != null){
                this.setSkinName(this.m_5446_().getString());
            }

        }
    }

    public void setAnimTick(int i){
        this.f_19804_.m_135381_(ANIM_TICK, i);
    }
    public int getAnimTick(){
        return this.f_19804_.m_135370_(ANIM_TICK);
    }
    /**
     * The string form maps through getAnimationState, so any name other than "clap1" or "clap2",
     * null included, sends state 0.
     */
    public void setAnimationState(String str){
        setAnimationState(this.getAnimationState(str));
    }
    public void setAnimationState(int i){
        this.f_19804_.m_135381_(ANIM_STATE, i);
    }

    public int getAnimationState(String str){
        if (Objects.equals(str, "clap1")){
            return 1;
        }
        if (Objects.equals(str, "clap2")){
            return 2;
        }
        return 0;
    }
    /**
     * Builds a fresh list on each call and leaves the arm-scale states out.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(clap1AnimationState);
        list.add(clap2AnimationState);

        return list;
    }
    /**
     * Stops every listed animation except the one given, compared by identity.
     */
    public void stopMostAnimation(AnimationState animationState) {
        for (AnimationState a : this.getAllAnimations()) {
            if (a == animationState) {
                continue;
            }
            a.m_216973_();
        }
    }
    public void stopAllAnimation() {
        for (AnimationState a : this.getAllAnimations()) {
            a.m_216973_();
        }
    }

    /**
     * ANIM_STATE is not written, so a loaded viewer starts from the default state 0 while AnimTick
     * resumes its countdown.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128359_("SkinName", this.getSkinName());
    }

    public void m_7378_(CompoundTag compoundTag) {
          super.m_7378_(compoundTag);
          this.setAnimTick(compoundTag.m_128451_("AnimTick"));
          this.setSkinName(compoundTag.m_128461_("SkinName"));

          // setSkinName has already stored this value, so setUsername compares against the same
          // name. An empty SkinName skips the call and leaves SKIN_NAME empty, which makes
          // hasUsername false and getProfile return null.
          String skinName = compoundTag.m_128461_("SkinName");
          if (!StringUtil.m_14408_(skinName)) {
              this.setUsername(skinName);
          }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN_NAME, "ExampleViewer");
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
    }

    /**
     * On either side, a SKIN_NAME change drops the cached profile so the next getProfile rebuilds
     * it from the new name. An ANIM_STATE change acts only where m_5776_ is true: 0 stops both
     * clap states, while 1 or 2 starts that clap with f_19797_ and stops the other. Other values
     * are ignored.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (SKIN_NAME.equals(entityDataAccessor)) {
            this.setProfile(null);
        }
        if (ANIM_STATE.equals(entityDataAccessor)){
            if (this.m_9236_().m_5776_()){
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> {
                        stopAllAnimation();
                    }
                    case 1 -> {
                        clap1AnimationState.m_216982_(f_19797_);
                        stopMostAnimation(clap1AnimationState);
                    }
                    case 2 -> {
                        clap2AnimationState.m_216982_(f_19797_);
                        stopMostAnimation(clap2AnimationState);
                    }
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * The getSkinCallback lambda fills these. Each stays null, with its flag false, until a
     * texture of that type is reported.
     */
    @Nullable
    private ResourceLocation skin;
    @Nullable
    private ResourceLocation cape;
    @Nullable
    private ResourceLocation elytra;
    private boolean skinAvailable;
    private boolean capeAvailable;
    private boolean elytraAvailable;

    @OnlyIn(Dist.CLIENT)
    public SkinManager.SkinTextureCallback getSkinCallback() {
        return (type, location, profileTexture) -> {
            switch (type) {
                case SKIN -> {
                    this.skin = location;
                    this.skinAvailable = true;
                }
                case CAPE -> {
                    this.cape = location;
                    this.capeAvailable = true;
                }
                case ELYTRA -> {
                    this.elytra = location;
                    this.elytraAvailable = true;
                }
            }
        };
    }

    /**
     * Cached profile, cleared by setProfile(null) on name changes and rebuilt on demand by
     * getProfile.
     */
    @Nullable
    private GameProfile profile;

    @Nullable
    public GameProfile getProfile() {
        // Built only when none is cached and SKIN_NAME is non-empty, with a null id and the name
        // from PlayerName.getSkinName. It is stored before ProfileUpdater runs, so a getProfile
        // call made during the update reuses it instead of building another. Without a name the
        // result is null.
        if (this.profile == null && this.hasUsername()) {
            this.profile = new GameProfile(null, this.getUsername().getSkinName());
            PlayerSkin.ProfileUpdater.updateProfile(this);
        }

        return this.profile;
    }
    public void setProfile(@Nullable GameProfile gameProfile) {
        this.profile = gameProfile;
    }


    public boolean hasUsername() {
        return !StringUtil.m_14408_(this.f_19804_.m_135370_(SKIN_NAME));
    }
    public PlayerName getUsername() {
        return new PlayerName(this.f_19804_.m_135370_(SKIN_NAME));
    }

    public void setUsername(String name) {
        PlayerName playerName = new PlayerName(name);
        this.setUsername(playerName);
    }

    /**
     * Stores the name in SKIN_NAME as getCombinedNames. The profile is rebuilt at once only when
     * the old name, null if there was none, differs from the new one by Objects.equals.
     */
    public void setUsername(PlayerName name) {
        PlayerName oldName;
        if (this.hasUsername()) {
            oldName = this.getUsername();
        } else {
            oldName = null;
        }

        this.f_19804_.m_135381_(SKIN_NAME, name.getCombinedNames());
        if (!Objects.equals(oldName, name)) {
            this.setProfile(null);
            this.getProfile();
        }

    }

    @OnlyIn(Dist.CLIENT)
    public boolean isTextureAvailable(MinecraftProfileTexture.Type type) {
        return this.skinAvailable;
    }

    @OnlyIn(Dist.CLIENT)
    public ResourceLocation getTexture(MinecraftProfileTexture.Type type) {
        // SKIN gives skin, ELYTRA gives elytra, and any other type, CAPE included, gives cape.
        // Each may be null before the callback fires.
        if (type == MinecraftProfileTexture.Type.SKIN) {
            return this.skin;
        } else {
            return type == MinecraftProfileTexture.Type.ELYTRA ? this.elytra : this.cape;
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // The random name is set before the superclass call, so the viewer has a skin name and a
        // profile from its first tick.
        String name = ViewerNameManager.getInstance().getRandomName();
        this.setUsername(name);
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

}
