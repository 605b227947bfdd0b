/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    /** The game's players' entity type, minecraft:player. */
    public static final net.minecraft.world.entity.EntityType<Player> TYPE = net.minecraft.world.entity.EntityType.register("player", net.minecraft.world.entity.EntityType.Builder.<Player>m_20704_((type, level) -> new Player(), net.minecraft.world.entity.MobCategory.MISC));
    /** A player hits with its bare hand for 1 (what it holds adds to that) and walks 0.1 a tick. */
    public Player() { super(TYPE, null); this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_).m_22100_(1.0D); this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_).m_22100_(0.1D); }
    /** Its standing eye height: 1.62 (the stand-in's poses hold no values, so it always stands). */
    @Override
    protected float m_6431_(net.minecraft.world.entity.Pose pose, net.minecraft.world.entity.EntityDimensions dimensions) { return 1.62F; }
    /** The ground under a player: the top of the solid block at or below its feet, not above the height it was put at, which holds where there is none or while it rides (so it falls off a placed floor onto a lower one, as an item entity does). */
    @Override
    public double standInFloorY() {
        double put = super.standInFloorY();
        if (this.m_9236_() == null || this.m_20159_()) return put;
        for (int y = (int) Math.floor(this.m_20186_()); y >= this.m_9236_().m_141937_(); y--)
            if (this.m_9236_().m_8055_(net.minecraft.core.BlockPos.m_274561_(this.m_20185_(), y, this.m_20189_())).m_280555_()) return Math.min(put, y + 1);
        return put;
    }
    /** A player is not saved with the entities: no id to save it under. */
    @Override
    public java.lang.String m_20078_() { return null; }
    /** The AI step at the speed of its movement speed attribute; then, on a server, a live player touches each entity near its box (m_6123_: it picks up a landed arrow). */
    @Override
    public void m_8107_() {
        this.m_7910_((float) this.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_));
        super.m_8107_();
        if (this.m_9236_() != null && !this.m_9236_().f_46443_ && this.m_6084_())
            for (net.minecraft.world.entity.Entity e : this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(1.0D, 0.5D, 1.0D), e -> !e.m_213877_())) e.m_6123_(this);
    }
    /** A riding player's tick: on the server, holding its shift key down it gets off (and lets the key go). */
    @Override
    public void m_6083_() {
        if (this.m_9236_() != null && !this.m_9236_().f_46443_ && this.m_6144_()) {
            this.m_8127_();
            this.m_20260_(false);
        } else super.m_6083_();
    }
    /** One tick of the player: PlayerTickEvent (start), the living tick, its item cooldowns, its carried items' inventoryTick, PlayerTickEvent (end). */
    @Override
    public void m_8119_() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
        super.m_8119_();
        this.cooldowns.m_41518_();
        // every stack it carries ticks: its inventory's, then what it holds (the main hand's is the selected one) and wears
        for (int i = 0; i < this.inventory.items.size(); i++) { net.minecraft.world.item.ItemStack s = this.inventory.items.get(i); if (s != null && !s.m_41619_()) s.m_41720_().m_6883_(s, this.m_9236_(), this, i, false); }
        for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) { net.minecraft.world.item.ItemStack s = this.m_6844_(slot); if (!s.m_41619_()) s.m_41720_().m_6883_(s, this.m_9236_(), this, slot.m_20749_(), slot == net.minecraft.world.entity.EquipmentSlot.MAINHAND); }
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
    }
    public void m_36222_(java.lang.Object a0, int a1) { }
    public float m_36336_() { return 0.0F; }
    /** Whether the player may use the item on the block at the position from that side: a player who may build may. */
    public boolean m_36204_(net.minecraft.core.BlockPos a0, java.lang.Object a1, java.lang.Object a2) { return this.m_150110_().f_35938_; }
    public void m_36346_() { }
    public void m_204079_(int a0) { }
    public void m_36334_() { }
    /**
     * Hits the entity with what it holds: its attack damage (with the held item's modifiers) plus
     * the enchantments' bonus against the target's kind, as player damage; fire aspect and
     * knockback enchantments; then the enchantments' after-hit effects and the item's hurtEnemy.
     */
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        if (target == null || !target.m_6084_()) return;
        net.minecraft.world.item.ItemStack held = this.m_21205_();
        float damage = (float) this.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
        float bonus = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44833_(held, target instanceof net.minecraft.world.entity.LivingEntity l ? l.m_6336_() : net.minecraft.world.entity.MobType.UNDEFINED_STAND_IN);
        // Unlike the game, no attack strength, critical hit, sweep, sprint knockback or Forge
        // AttackEntityEvent applies here.
        if (damage <= 0.0F && bonus <= 0.0F) return;
        int knockback = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44894_(this);
        int fire = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44914_(this);
        boolean lit = fire > 0 && !target.m_6060_();
        if (lit) target.m_20254_(1);
        boolean hurt = target.m_6469_(this.m_269291_().m_269075_(this), damage + bonus);
        if (!hurt) {
            if (lit) target.m_20095_();
            return;
        }
        if (knockback > 0 && target instanceof net.minecraft.world.entity.LivingEntity l) {
            double yaw = Math.toRadians(this.m_146908_());
            l.m_147240_(knockback * 0.5D, Math.sin(yaw), -Math.cos(yaw));
        }
        if (fire > 0) target.m_20254_(fire * 4);
        this.m_21335_(target);
        if (target instanceof net.minecraft.world.entity.LivingEntity l) {
            net.minecraft.world.item.enchantment.EnchantmentHelper.m_44823_(l, this);
            net.minecraft.world.item.enchantment.EnchantmentHelper.m_44896_(this, l);
            held.m_41640_(l, this);
            if (held.m_41619_()) this.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, net.minecraft.world.item.ItemStack.f_41583_);
        }
    }
    /**
     * Right-clicks the entity with the hand: Forge's EntityInteract event (cancelling ends it),
     * then the entity's interact (a mob's mobInteract); a stack used up empties the hand.
     */
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity target, net.minecraft.world.InteractionHand hand) {
        net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, target);
        // Forge gives the event's cancellation result when cancelled; this stub always gives PASS.
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return net.minecraft.world.InteractionResult.PASS;
        net.minecraft.world.InteractionResult result = target.m_6096_(this, hand);
        if (result == null) result = net.minecraft.world.InteractionResult.PASS;
        if (!result.m_19077_() && target instanceof net.minecraft.world.entity.LivingEntity living) result = this.m_21120_(hand).m_41647_(this, living, hand);
        if (result.m_19077_() && this.m_21120_(hand).m_41619_()) this.m_21008_(hand, net.minecraft.world.item.ItemStack.f_41583_);
        return result;
    }
    public void m_36246_(java.lang.Object a0) { }
    /**
     * Forge gives an empty LazyOptional, never null; this stub always gives null.
     */
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
    public net.minecraft.world.item.ItemCooldowns m_36335_() { return cooldowns; }
    /** Drops the stack a little below its eyes as an item entity in its level, picked up after 40 ticks, the player as its thrower when asked (null when empty). */
    public net.minecraft.world.entity.item.ItemEntity m_36176_(net.minecraft.world.item.ItemStack stack, boolean thrower) {
        if (stack == null || stack.m_41619_() || this.m_9236_() == null || this.m_9236_().f_46443_) return null;
        // The game throws the item forward with a little random spread; here it starts still.
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
        item.m_32010_(40);
        if (thrower) item.m_32052_(this);
        this.m_9236_().m_7967_(item);
        return item;
    }
    private final net.minecraft.world.entity.player.Inventory inventory = new net.minecraft.world.entity.player.Inventory();
    /** The player's inventory. */
    public net.minecraft.world.entity.player.Inventory m_150109_() { inventory.f_35978_ = this; return inventory; }
    /**
     * The game's players answer this by game mode; here no player is ever creative.
     */
    public boolean m_7500_() { return false; }
    /** Closes the menu it has open: the menu is told (removed, m_6877_), and none is open. */
    public void m_6915_() {
        if (this.f_36096_ instanceof net.minecraft.world.inventory.AbstractContainerMenu menu && this.f_36096_ != this.f_36095_) menu.m_6877_(this);
        this.f_36096_ = this.f_36095_;
    }
    /** Its shield is knocked down: the item in use goes on cooldown for 100 ticks (the game's 5 seconds) and is lowered. */
    public void m_36384_(boolean a0) { if (this.m_6117_()) { this.m_36335_().m_41524_(this.m_21211_().m_41720_(), 100); this.m_5810_(); } }
    /** Seen as an enemy unless it is invulnerable (creative). */
    @Override
    public boolean m_142066_() { return !this.m_150110_().f_35934_; }
    /** Whether its secondary use is on: while it sneaks. */
    public boolean m_36341_() { return this.m_6144_(); }
    public boolean m_6047_() { return false; }
    private net.minecraft.nbt.CompoundTag shoulderLeft = new net.minecraft.nbt.CompoundTag(), shoulderRight = new net.minecraft.nbt.CompoundTag();
    /**
     * Puts the saved entity on its free shoulder, the left one first, when it stands on the ground,
     * out of water and rides nothing; whether it took it.
     */
    public boolean m_36360_(net.minecraft.nbt.CompoundTag entity) {
        if (this.m_20159_() || !this.m_20096_() || this.m_20069_()) return false;
        if (this.shoulderLeft.m_128456_()) this.shoulderLeft = entity;
        else if (this.shoulderRight.m_128456_()) this.shoulderRight = entity;
        else return false;
        return true;
    }
    /** The entity on its right shoulder, as a tag (empty: none). */
    public net.minecraft.nbt.CompoundTag m_36332_() { return shoulderRight; }
    /** The entity on its left shoulder, as a tag (empty: none). */
    public net.minecraft.nbt.CompoundTag m_36331_() { return shoulderLeft; }
    public void m_5661_(java.lang.Object a0, boolean a1) { }
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    /** The player's hunger. */
    public net.minecraft.world.food.FoodData m_36324_() { return foodData; }
    /** Whether it may eat: when hungry, invulnerable, or for a food eaten at any time. */
    public boolean m_36391_(boolean a0) { return this.m_150110_().f_35934_ || a0 || this.foodData.m_38721_(); }
    private final net.minecraft.world.entity.player.Abilities abilities = new net.minecraft.world.entity.player.Abilities();
    public net.minecraft.world.entity.player.Abilities m_150110_() { return abilities; }
    public void m_36220_(java.lang.Object a0) { }
    private int containerCounter;
    /** Opens the provider's menu for the player: its window id, or empty when none opened. */
    public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider a0) {
        net.minecraft.world.inventory.AbstractContainerMenu menu = standInMakeMenu(a0);
        if (menu == null) return java.util.OptionalInt.empty();
        standInOpened(menu);
        return java.util.OptionalInt.of(menu.f_38840_);
    }
    /** Stand-in helper: the menu it has open is closed, then the provider's menu for the player under the next window id (null: none). */
    public net.minecraft.world.inventory.AbstractContainerMenu standInMakeMenu(net.minecraft.world.MenuProvider provider) {
        if (provider == null) return null;
        if (this.f_36096_ != this.f_36095_) this.m_6915_();
        this.containerCounter = this.containerCounter % 100 + 1;
        return provider.m_7208_(this.containerCounter, this.m_150109_(), this);
    }
    /** Stand-in helper: the menu is now the one the player has open. */
    public void standInOpened(net.minecraft.world.inventory.AbstractContainerMenu menu) { this.f_36096_ = menu; }
    public java.lang.Object f_36095_;
    public java.lang.Object f_36096_;
    public boolean m_150108_() { return false; }
    public <R> R m_21573_() { return null; }
    public boolean f_20911_;
    /** Whether it swims: it sprints in water, riding nothing. */
    public boolean m_6069_() { return this.m_20142_() && this.m_20069_() && !this.m_20159_(); }
    public boolean m_7099_(net.minecraft.world.entity.player.Player a0) { return false; }
}
