// Stand-in for the game's launcher: not the game. It loads the mods on its classpath the way
// Forge does, prints what they registered, then takes commands as a player would type them.
package net.minecraftforge.launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Commands, one a line, as a player types them in the game: {@code summon <id>},
 * {@code effect <id>}, {@code use <item id> [ticks]}, {@code interact <item id>},
 * {@code attack <item id> [<enchantment id> [level]]}, {@code place <block id>}, {@code click <item id> [x y z]}, a line starting
 * with {@code /} (a command of the player: the game's /weather and /gamerule, the mods' commands), {@code tick <n>}, {@code sneak on|off}, {@code sprint on|off}, {@code jump}, {@code name <text>}, {@code move <x> <y> <z>}, {@code biome} (where the player
 * stands), {@code save} (save and load again), {@code quit}. A wrong id or a failing command
 * prints an error and the launcher goes on. When the player changes level, where it went is
 * printed; messages sent to it are printed too. On a client a menu opened for the player opens
 * its screen, and {@code press <n>} presses its nth button.
 */
public final class Launcher {
    private final PrintStream out;
    private final ServerLevel level = new ServerLevel();
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final List<Entity> summoned = new ArrayList<>();
    /** On a client: its player (null without a client), the screen open on it and the server's menu under it. */
    private final net.minecraft.client.player.LocalPlayer clientPlayer;
    private net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> screen;
    private net.minecraft.world.inventory.AbstractContainerMenu screenMenu;

    /**
     * Starts the server (its overworld and its commands) and puts the player, an op, in the
     * overworld at (-4, 64, 0), looking along +x at the summoned entities.
     */
    public Launcher(PrintStream out) {
        this(out, false);
    }

    /** As above; with a client, menus opened for the player open their screens on it. */
    public Launcher(PrintStream out, boolean client) {
        this.out = out;
        this.server = new MinecraftServer(this.level);
        for (ServerLevel l : this.server.m_129785_()) {
            l.tickErrors = (entity, e) -> {
                out.println("error: " + entity.getClass().getSimpleName() + " failed its tick: " + e);
                if (Boolean.getBoolean("launcher.trace")) e.printStackTrace(out);
            };
            l.blockTickErrors = (pos, e) -> out.println("error: the block at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " failed its tick: " + e);
        }
        this.player = new ServerPlayer(this.server, this.level, "Player", 4);
        this.player.standInChat = out::println;
        net.minecraftforge.network.SimpleChannel.standInSent = (message, target) -> out.println("sent " + message.getClass().getSimpleName() + " to " + target);
        net.minecraftforge.network.SimpleChannel.standInSender = this.player;
        this.clientPlayer = client ? new net.minecraft.client.player.LocalPlayer() : null;
        if (client) this.player.standInClient = this::openScreen;
        this.player.m_7678_(-4.0D, 64.0D, 0.0D, -90.0F, 0.0F);
        this.level.m_7967_(this.player);
        this.lastLevel = this.level;
    }

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("--client");
        StandInModLoader.load(client);
        StandInModLoader.printRegistries(System.out);
        Launcher launcher = new Launcher(System.out, client);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!launcher.run(line.trim())) break;
        }
    }

    /** The level the player is in now (the overworld at the start). */
    public ServerLevel level() {
        return (ServerLevel) this.player.m_9236_();
    }

    public ServerPlayer player() {
        return this.player;
    }

    /** Runs one command; false once it was quit. */
    public boolean run(String line) {
        if (line.isEmpty()) return true;
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                this.server.m_129892_().m_230957_(this.player.m_20203_(), line.substring(1));
                return true;
            }
            switch (words[0]) {
                case "quit":
                    return false;
                case "summon":
                    Entity made = summon(id(words));
                    // The data is merged after the mob's spawn was finalised, so it can overwrite
                    // what finalising chose; the game's /summon skips finalising when data is
                    // given.
                    if (made != null && line.indexOf('{') > 0) merge(made, line.substring(line.indexOf('{')));
                    break;
                case "effect":
                    effect(id(words));
                    break;
                case "use":
                    use(id(words), words.length > 2 ? Integer.parseInt(words[2]) : -1);
                    break;
                case "interact":
                    interact(id(words));
                    break;
                case "give":
                    give(id(words), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    break;
                case "attack":
                    attack(id(words), words.length > 2 ? new ResourceLocation(words[2]) : null, words.length > 3 ? Integer.parseInt(words[3]) : 1);
                    break;
                case "place":
                    place(id(words), words.length > 4 ? new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])) : front());
                    break;
                case "click":
                    click(words.length > 1 ? new ResourceLocation(words[1]) : null, words.length > 4 ? new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])) : front());
                    break;
                case "break":
                    breakBlock(words.length > 1 ? new ResourceLocation(words[1]) : null, words.length > 4 ? new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])) : front());
                    break;
                case "slot":
                    slot(Integer.parseInt(words[1]), words.length > 2 ? new ResourceLocation(words[2]) : null, words.length > 3 ? Integer.parseInt(words[3]) : 1);
                    break;
                case "take":
                    take(Integer.parseInt(words[1]));
                    break;
                case "press":
                    press(Integer.parseInt(words[1]));
                    break;
                case "tab":
                    tab(id(words));
                    break;
                case "tick":
                    tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    break;
                case "sneak":
                    sneak(words.length > 1 && words[1].equals("on"));
                    break;
                case "sprint":
                    sprint(words.length > 1 && words[1].equals("on"));
                    break;
                case "jump":
                    jump();
                    break;
                case "name":
                    name(line.substring(5).trim());
                    break;
                case "move":
                    move(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    break;
                case "biome":
                    biome();
                    break;
                case "save":
                    save();
                    break;
                default:
                    this.out.println("error: unknown command " + words[0]);
            }
        } catch (RuntimeException e) {
            StackTraceElement[] at = e.getStackTrace();
            this.out.println("error: " + line + ": " + e + (at.length > 0 ? " at " + at[0] : ""));
            if (Boolean.getBoolean("launcher.trace")) e.printStackTrace(this.out);
        } finally {
            reportMove();
        }
        return true;
    }

    /** The level the player was last seen in. */
    private ServerLevel lastLevel;

    /** Prints where the player went when a command took it into another level. */
    private void reportMove() {
        ServerLevel now = level();
        if (this.lastLevel != null && now != this.lastLevel) {
            this.out.println(String.format("player moved to %s at (%.1f, %.1f, %.1f)", now.m_46472_().m_135782_(), this.player.m_20185_(), this.player.m_20186_(), this.player.m_20189_()));
        }
        this.lastLevel = now;
    }

    /** Prints the biome where the player stands, as its level gives it. */
    public void biome() {
        net.minecraft.core.BlockPos pos = this.player.m_20183_();
        String biome = level().m_204166_(pos).m_203543_().map(k -> k.m_135782_().toString()).orElse("(none)");
        this.out.println("biome at (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ") in " + level().m_46472_().m_135782_() + ": " + biome);
    }

    /**
     * Saves and loads again, as leaving and rejoining the world would: each level's saved data is
     * written and read back from what was written; each block entity is written through its own save
     * code and read into a new one made from its type, set in the level in its place; then each entity
     * of the level that is not a player and rides nothing is written with its type id and its passengers,
     * unloaded, made again from what was written (its passengers riding it again) and added back; and so
     * is the player (its saved capabilities too, its open menu closed), riding again the vehicle it rode.
     * Prints what was written.
     */
    public void save() {
        Entity vehicle = this.player.m_20202_();
        java.util.Map<java.util.UUID, Entity> loaded = new java.util.HashMap<>();
        for (ServerLevel l : this.server.m_129785_()) {
            l.m_8895_().m_78151_();
            this.out.println("saved " + l.m_46472_().m_135782_() + ": " + l.m_8895_().savedStandIn());
            l.m_8895_().reloadStandIn();
            List<BlockEntity> blockEntities = l.standInBlockEntities();
            for (BlockEntity old : blockEntities) {
                net.minecraft.nbt.CompoundTag tag = old.m_187480_();
                BlockEntity made = (BlockEntity) old.m_58903_().create(old.m_58899_(), old.m_58900_());
                made.m_142466_(tag);
                l.standInSetBlockEntity(made);
                this.out.println("saved " + tag);
            }
            List<net.minecraft.nbt.CompoundTag> tags = new ArrayList<>();
            List<Entity> saved = new ArrayList<>();
            for (Entity e : l.entities()) {
                net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
                if (e instanceof net.minecraft.world.entity.player.Player || e.m_213877_() || !e.m_20223_(tag)) continue;
                tags.add(tag);
                saved.add(e);
            }
            for (Entity e : saved) unload(l, e);
            for (net.minecraft.nbt.CompoundTag tag : tags) {
                EntityType.m_20645_(tag.m_6426_(), l, e -> {
                    l.m_7967_(e);
                    loaded.put(e.m_20148_(), e);
                    return e;
                });
            }
            this.out.println("saved " + blockEntities.size() + " block entities and " + tags.size() + " entities of " + l.m_46472_().m_135782_());
        }
        this.summoned.replaceAll(e -> e.m_213877_() && loaded.containsKey(e.m_20148_()) ? loaded.get(e.m_20148_()) : e);
        net.minecraft.nbt.CompoundTag tag = this.player.m_20240_(new net.minecraft.nbt.CompoundTag());
        this.out.println("saved player: ForgeCaps=" + tag.m_128469_("ForgeCaps"));
        this.player.m_20258_(tag);
        this.player.f_36096_ = this.player.f_36095_;
        if (vehicle != null && loaded.containsKey(vehicle.m_20148_())) this.player.m_7998_(loaded.get(vehicle.m_20148_()), true);
        this.out.println("loaded the levels' data and the player");
    }

    /** The entity and its passengers (not a player) leave the level, unloaded. */
    private static void unload(ServerLevel level, Entity e) {
        for (Entity passenger : e.m_20197_()) if (!(passenger instanceof net.minecraft.world.entity.player.Player)) unload(level, passenger);
        e.m_142467_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        e.onRemovedFromWorld();
        level.standInMoveOut(e);
    }

    private static ResourceLocation id(String[] words) {
        if (words.length < 2) throw new IllegalArgumentException("an id is needed");
        return new ResourceLocation(words[1]);
    }

    public Entity summon(ResourceLocation id) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            this.out.println("error: no entity type " + id);
            return null;
        }
        ServerLevel level = level();
        Entity entity = type.m_20615_(level);
        if (entity == null) {
            this.out.println("error: " + id + " made no entity");
            return null;
        }
        // Entities line up at x 0, two blocks apart along z in summon order (the third at z 4);
        // the game's /summon puts them where the command runs.
        entity.m_7678_(0.0D, 64.0D, this.summoned.size() * 2.0D, 0.0F, 0.0F);
        // as the game's /summon: a mob's spawn is finalised with the difficulty where it stands
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        level.m_7967_(entity);
        this.summoned.add(entity);
        this.out.println("summoned " + id + "#" + entity.m_19879_() + " " + entity.getClass().getSimpleName());
        return entity;
    }

    /**
     * The data typed after a summon's id (SNBT, as after the game's /summon: {IsCanChangeMeleeOrRange:true,Inventory:[{id:"minecraft:bow",Count:1b}]})
     * put over what the entity saves, and read back through its own load, as /data merge entity does.
     */
    public void merge(Entity entity, String snbt) {
        net.minecraft.nbt.CompoundTag tag = entity.m_20240_(new net.minecraft.nbt.CompoundTag());
        snbt(snbt, new int[] {0}, tag);
        entity.m_20258_(tag);
        this.out.println("merged " + snbt + " into " + describe(entity));
    }

    /**
     * One SNBT value from at[0] on: a compound (keys put into the one given, when given), a list, a quoted string,
     * true or false, a number (1b a byte, 1s a short, 1L a long, 1f a float, 1d or 1.0 a double, 1 an int), else a bare word.
     */
    private static Object snbt(String s, int[] at, net.minecraft.nbt.CompoundTag into) {
        while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        char c = s.charAt(at[0]);
        if (c == '{' || c == '[') {
            net.minecraft.nbt.CompoundTag tag = into != null ? into : new net.minecraft.nbt.CompoundTag();
            net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
            for (at[0]++; ; ) {
                while (Character.isWhitespace(s.charAt(at[0])) || s.charAt(at[0]) == ',') at[0]++;
                if (s.charAt(at[0]) == (c == '{' ? '}' : ']')) { at[0]++; return c == '{' ? tag : list; }
                if (c == '[') { list.add(snbt(s, at, null)); continue; }
                String key = String.valueOf(snbt(s, at, null));
                at[0] = s.indexOf(':', at[0]) + 1;
                tag.m_128365_(key, snbt(s, at, null));
            }
        }
        if (c == '"' || c == '\'') {
            int end = s.indexOf(c, at[0] + 1);
            String text = s.substring(at[0] + 1, end);
            at[0] = end + 1;
            return text;
        }
        int start = at[0];
        while (at[0] < s.length() && ",:]}".indexOf(s.charAt(at[0])) < 0 && !Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        String word = s.substring(start, at[0]);
        if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
        if (!word.matches("-?[0-9]+(\\.[0-9]+)?[bBsSlLfFdD]?")) return word;
        String n = word.replaceAll("[bBsSlLfFdD]$", "");
        switch (Character.toLowerCase(word.charAt(word.length() - 1))) {
            case 'b': return Byte.valueOf(n);
            case 's': return Short.valueOf(n);
            case 'l': return Long.valueOf(n);
            case 'f': return Float.valueOf(n);
            case 'd': return Double.valueOf(n);
            default: return n.contains(".") ? (Object) Double.valueOf(n) : (Object) Integer.valueOf(n);
        }
    }

    public void effect(ResourceLocation id) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null) {
            this.out.println("error: no effect " + id);
            return;
        }
        Entity last = null; // the living entity summoned last
        for (int i = this.summoned.size() - 1; i >= 0 && last == null; i--) {
            if (this.summoned.get(i) instanceof LivingEntity) last = this.summoned.get(i);
        }
        if (!(last instanceof LivingEntity living)) {
            this.out.println("error: no living entity was summoned");
            return;
        }
        // Ten seconds (200 ticks) at level I; the game's /effect give defaults to 30 seconds.
        living.m_7292_(new MobEffectInstance(effect, 200, 0));
        this.out.println("gave " + id + " to " + describe(living));
    }

    /** The item of that id, or null (an error is printed). */
    private Item item(ResourceLocation id) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) this.out.println("error: no item " + id);
        return item;
    }

    /** Names the last summoned mob, as a name tag does (its own m_6593_ takes the name). */
    private void name(String text) {
        if (!(lastSummoned() instanceof net.minecraft.world.entity.PathfinderMob mob)) return;
        mob.m_6593_(net.minecraft.network.chat.Component.m_237113_(text));
        this.out.println("named " + mob.m_7755_().getString());
    }

    /** The entity summoned last that is still in the level, or null (an error is printed). */
    private Entity lastSummoned() {
        for (int i = this.summoned.size() - 1; i >= 0; i--) {
            Entity e = this.summoned.get(i);
            if (!e.m_213877_()) return e;
        }
        this.out.println("error: no summoned entity is left");
        return null;
    }

    /**
     * The player uses the item (the stack in hand if it is of that item, else a new one): its use;
     * if that started a use, the item is held for the given
     * level ticks (its use duration if negative), its onUseTick called each tick, then released
     * (releaseUsing) if still in use, or it was finished (finishUsingItem). Prints the hand.
     */
    public void use(ResourceLocation id, int ticks) {
        Item item = item(id);
        if (item == null) return;
        this.player.m_5810_();
        // the stack in hand stays when it is of that item (a loaded crossbow stays loaded)
        if (!this.player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(item)) this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        ItemStack held = this.player.m_21120_(InteractionHand.MAIN_HAND);
        // the game refuses the use of an item that cools down
        if (this.player.m_36335_().m_41519_(item)) {
            this.out.println(String.format("refused %s: cooling down, %.0f%% left", id, this.player.m_36335_().m_41521_(item, 0.0F) * 100.0F));
            return;
        }
        InteractionResultHolder<ItemStack> result = held.m_41682_(level(), this.player, InteractionHand.MAIN_HAND);
        if (result != null && result.m_19095_() != held && result.m_19095_() != null) this.player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        this.out.println("used " + id + ": " + (result == null ? "no result" : result.m_19089_() + ", in hand " + stack(this.player.m_21120_(InteractionHand.MAIN_HAND))));
        if (!this.player.m_6117_()) return;
        int hold = ticks < 0 ? this.player.m_21212_() : ticks;
        this.out.println("holding " + id + " for " + hold + " ticks (use duration " + this.player.m_21211_().m_41779_() + ")");
        for (int i = 0; i < hold && this.player.m_6117_(); i++) tickLevel();
        if (this.player.m_6117_()) {
            int left = this.player.m_21212_();
            this.player.m_21253_();
            this.out.println("released " + id + " with " + left + " ticks left");
        } else {
            this.out.println("finished using " + id);
        }
        this.out.println("in hand " + stack(this.player.m_21120_(InteractionHand.MAIN_HAND)));
    }

    /** The player shift-clicks the slot of its open menu: what moved (into its inventory) is printed. */
    public void take(int index) {
        if (!(this.player.f_36096_ instanceof net.minecraft.world.inventory.AbstractContainerMenu menu) || index < 0 || index >= menu.f_38839_.size()) {
            this.out.println("error: the player has no open menu with a slot " + index);
            return;
        }
        ItemStack moved = menu.m_7648_(this.player, index);
        this.out.println("took " + stack(moved) + " from slot " + index + "; slot 0 holds " + stack(menu.f_38839_.get(0).m_7993_()));
    }
    /** Gives the player count of the item (arrows for a bow, balls for a slingshot): into its off hand when that is empty, else its inventory; what does not fit is dropped at the player. */
    public void give(ResourceLocation id, int count) {
        Item item = item(id);
        if (item == null) return;
        ItemStack given = new ItemStack(item, count);
        boolean offHand = this.player.m_21120_(InteractionHand.OFF_HAND).m_41619_();
        boolean dropped = false;
        // The off hand comes first when empty; the game's /give puts the stack into the inventory.
        if (offHand) this.player.m_21008_(InteractionHand.OFF_HAND, given);
        else if (!this.player.m_150109_().m_36054_(given)) dropped = this.player.m_36176_(given, false) != null;
        this.out.println("gave " + stack(given) + " to the player" + (offHand ? " (off hand)" : dropped ? " (dropped at it: the inventory is full)" : ""));
    }

    /** The player, holding the item, right-clicks the entity summoned last. */
    public void interact(ResourceLocation id) {
        Item item = item(id);
        Entity target = lastSummoned();
        if (item == null || target == null) return;
        this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        InteractionResult result = this.player.m_36157_(target, InteractionHand.MAIN_HAND);
        this.out.println("interacted with " + describe(target) + " holding " + id + ": " + result + ", in hand " + stack(this.player.m_21120_(InteractionHand.MAIN_HAND)));
    }

    /** The player, holding the item (with the enchantment at that level, when one is named), hits the entity summoned last, then swings its hand. */
    public void attack(ResourceLocation id, ResourceLocation enchantment, int enchantmentLevel) {
        Item item = item(id);
        Entity target = lastSummoned();
        if (item == null || target == null) return;
        ItemStack held = new ItemStack(item);
        if (enchantment != null) held.m_41663_(ForgeRegistries.ENCHANTMENTS.getValue(enchantment), enchantmentLevel);
        this.player.m_21008_(InteractionHand.MAIN_HAND, held);
        this.player.detectEquipmentUpdates(); // the held item's modifiers go on, as the player's tick would before the hit
        float before = target instanceof LivingEntity l ? l.m_21223_() : 0.0F;
        this.player.m_5706_(target);
        this.player.m_6674_(InteractionHand.MAIN_HAND); // the left click swings the hand too
        String lost = target instanceof LivingEntity l ? String.format(" (lost %.1f health)", before - l.m_21223_()) : "";
        this.out.println("attacked " + describe(target) + " with " + id + lost + ", in hand " + stack(this.player.m_21120_(InteractionHand.MAIN_HAND)));
    }

    /** The block position in front of the player, where place and click act. */
    public BlockPos front() {
        double yaw = Math.toRadians(this.player.m_146908_());
        BlockPos at = this.player.m_20183_();
        return new BlockPos(at.m_123341_() + (int) Math.round(-Math.sin(yaw)), at.m_123342_(), at.m_123343_() + (int) Math.round(Math.cos(yaw)));
    }

    /** Sets the block in front of the player (a block with an entity gets its entity), in the state the block gives for the player's placing (getStateForPlacement), placed by the player (setPlacedBy). */
    public void place(ResourceLocation id) { place(id, front()); }

    /** Sets the block at the position in the state it gives for the player's placing, placed by the player. */
    public void place(ResourceLocation id, BlockPos pos) {
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block == null) {
            this.out.println("error: no block " + id);
            return;
        }
        ItemStack placed = new ItemStack(block);
        BlockState state = block.m_5573_(new net.minecraft.world.item.context.BlockPlaceContext(level(), this.player, InteractionHand.MAIN_HAND, placed, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
        if (state == null) {
            this.out.println("error: " + id + " can't be placed at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
            return;
        }
        // Set without the survival and collision checks the game's block item makes before
        // placing, so a block that could not stand here is still set.
        level().m_7731_(pos, state, 3);
        block.m_6402_(level(), pos, level().m_8055_(pos), this.player, placed);
        BlockEntity be = level().m_7702_(pos);
        String job = PoiTypes.m_218075_(level().m_8055_(pos)).map(poi -> ", point of interest " + ForgeRegistries.POI_TYPES.getKey(poi.get()) + ", job site of "
                + ForgeRegistries.VILLAGER_PROFESSIONS.getEntries().stream().filter(e -> e.getValue().heldJobSite.test(poi)).map(e -> e.getKey().m_135782_()).toList()).orElse("");
        this.out.println("placed " + level().m_8055_(pos) + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + (be == null ? "" : " with " + be.getClass().getSimpleName()) + job);
    }

    /**
     * The player right-clicks the block in front of it holding the item (no id: an empty hand;
     * the stack in hand when it is of that item): the block's use, then, if that passed, the
     * item's useOn, then, if that passed too, the item's use with the player looking at the block.
     */
    public void click(ResourceLocation id) { click(id, front()); }

    /**
     * Puts the item in the player's main hand (no id: an empty hand; the stack in hand stays when it is of that item,
     * so a filled bucket keeps what it holds) and gives that stack, or null when there is no such item.
     */
    private ItemStack hold(ResourceLocation id) {
        ItemStack stack = ItemStack.f_41583_;
        if (id != null) {
            Item item = item(id);
            if (item == null) return null;
            stack = this.player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(item) ? this.player.m_21120_(InteractionHand.MAIN_HAND) : new ItemStack(item);
        }
        this.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** As above, on the block at the position (one within the player's reach, as above its head). */
    public void click(ResourceLocation id, BlockPos pos) {
        ItemStack stack = hold(id);
        if (stack == null) return;
        BlockState state = level().m_8055_(pos);
        // Always the west face, the side toward a player looking along +x as it starts; a block
        // item used here places into the block west of pos.
        Direction face = Direction.WEST;
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        BlockState besideBefore = level().m_8055_(pos.m_121945_(face));
        // The block's use runs even when the player sneaks with an item in hand; the game skips
        // the block's use then.
        InteractionResult result = state.m_60795_() ? InteractionResult.PASS : state.m_60734_().m_6227_(state, level(), pos, this.player, InteractionHand.MAIN_HAND, hit);
        if (result == null) result = InteractionResult.PASS;
        String by = "block";
        if (!result.m_19077_() && !stack.m_41619_()) {
            result = stack.m_41661_(new UseOnContext(level(), this.player, InteractionHand.MAIN_HAND, stack, hit));
            if (result == null) result = InteractionResult.PASS;
            by = "item";
            if (result == InteractionResult.PASS) result = useLookingAt(stack, Vec3.m_82512_(pos));
        }
        if (stack.m_41619_() && this.player.m_21120_(InteractionHand.MAIN_HAND) == stack) this.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        BlockState after = level().m_8055_(pos);
        ResourceLocation now = after.m_60795_() ? null : ForgeRegistries.BLOCKS.getKey(after.m_60734_());
        this.out.println("clicked " + (after.m_60795_() ? "air" : now == null ? after.m_60734_() : after) + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " holding " + (id == null ? "nothing" : id) + ": " + result + " (" + by + "), in hand " + stack(this.player.m_21120_(InteractionHand.MAIN_HAND)));
        // a block the click set beside the clicked one, on the clicked face (a block item placed)
        BlockPos beside = pos.m_121945_(face);
        if (level().m_8055_(beside) != besideBefore) this.out.println("placed " + level().m_8055_(beside) + " at " + beside.m_123341_() + " " + beside.m_123342_() + " " + beside.m_123343_());
    }

    /**
     * The player, holding the item (none: an empty hand; the stack in hand when it is of that item), breaks the
     * block at the position as the game's survival mining finishes it: the item's canAttackBlock may refuse (an
     * unbreakable block is never finished); the block is removed (its onRemove), the item's mineBlock runs, and the
     * block drops its drops (Block.m_49892_) when it needs no right tool or the item is one for it.
     */
    public void breakBlock(ResourceLocation id, BlockPos pos) {
        ItemStack stack = hold(id);
        if (stack == null) return;
        BlockState state = level().m_8055_(pos);
        String at = " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " holding " + (id == null ? "nothing" : id);
        if (state.m_60795_() || state.m_60800_(level(), pos) < 0.0F || !stack.m_41720_().m_6777_(state, level(), pos, this.player)) {
            this.out.println("refused " + (state.m_60795_() ? "air" : state) + at);
            return;
        }
        BlockEntity be = level().m_7702_(pos);
        boolean harvest = !state.m_60834_() || stack.m_41720_().m_8096_(state);
        net.minecraft.world.phys.AABB around = new net.minecraft.world.phys.AABB(pos).m_82400_(3.0D);
        List<net.minecraft.world.entity.item.ItemEntity> before = level().m_45976_(net.minecraft.world.entity.item.ItemEntity.class, around);
        level().m_7731_(pos, null, 11);
        stack.m_41720_().m_6813_(stack, level(), state, pos, this.player);
        // Drops are made with no tool and no player, so enchantments such as Fortune or Silk Touch
        // change nothing; the game's playerDestroy passes both.
        if (harvest) Block.m_49892_(state, level(), pos, be);
        java.util.Map<String, Integer> dropped = new java.util.TreeMap<>();
        for (net.minecraft.world.entity.item.ItemEntity e : level().m_45976_(net.minecraft.world.entity.item.ItemEntity.class, around)) if (!before.contains(e)) dropped.merge(e.m_32055_().m_41720_().toString(), e.m_32055_().m_41613_(), Integer::sum);
        ItemStack hand = this.player.m_21120_(InteractionHand.MAIN_HAND);
        this.out.println("broke " + state + at + ": in hand " + stack(hand) + (hand.m_41763_() ? " damage=" + hand.m_41773_() : "") + (dropped.isEmpty() ? "" : ", dropped " + dropped));
    }

    /** As the game's client goes on after a click that passed: the item's use, the player looking at the point (its look is put back after). */
    private InteractionResult useLookingAt(ItemStack stack, Vec3 at) {
        float yRot = this.player.m_146908_(), xRot = this.player.m_146909_();
        Vec3 eye = this.player.m_20299_(1.0F), way = at.m_82546_(eye);
        this.player.m_146922_((float) Math.toDegrees(Math.atan2(way.f_82481_, way.f_82479_)) - 90.0F);
        this.player.m_146926_((float) -Math.toDegrees(Math.atan2(way.f_82480_, Math.sqrt(way.f_82479_ * way.f_82479_ + way.f_82481_ * way.f_82481_))));
        InteractionResultHolder<ItemStack> used = stack.m_41682_(level(), this.player, InteractionHand.MAIN_HAND);
        this.player.m_146922_(yRot);
        this.player.m_146926_(xRot);
        if (used == null) return InteractionResult.PASS;
        if (used.m_19095_() != stack && used.m_19095_() != null) this.player.m_21008_(InteractionHand.MAIN_HAND, used.m_19095_());
        return used.m_19089_();
    }

    /**
     * In the menu the player has open: with an item, the player puts that many of it into the slot
     * (if the slot takes it); then prints what the slot holds.
     */
    public void slot(int index, ResourceLocation id, int count) {
        if (!(this.player.f_36096_ instanceof net.minecraft.world.inventory.AbstractContainerMenu menu) || index < 0 || index >= menu.f_38839_.size()) {
            this.out.println("error: the player has no open menu with a slot " + index);
            return;
        }
        net.minecraft.world.inventory.Slot slot = menu.f_38839_.get(index);
        if (id != null) {
            Item item = item(id);
            if (item == null) return;
            ItemStack stack = new ItemStack(item, count);
            if (slot.m_5857_(stack)) slot.m_5852_(stack);
        }
        ResourceLocation type = menu.m_6772_() == null ? null : ForgeRegistries.MENU_TYPES.getKey(menu.m_6772_());
        this.out.println("slot " + index + " of " + (type == null ? menu.getClass().getSimpleName() : type) + " holds " + stack(slot.m_7993_()));
    }

    /**
     * The client's side of a menu opened for the player: its own menu, made by the menu type from
     * the extra data sent, filled from the server's menu, and the screen registered for the type,
     * shown (its name printed).
     */
    private void openScreen(net.minecraft.world.inventory.AbstractContainerMenu menu, net.minecraft.network.FriendlyByteBuf data) {
        net.minecraft.world.inventory.MenuType<?> type = menu.m_6772_();
        if (type == null) return;
        this.clientPlayer.setLevel(new net.minecraft.client.multiplayer.ClientLevel(level()));
        net.minecraft.world.entity.player.Inventory inventory = this.clientPlayer.m_150109_();
        Object made = data == null ? type.create(menu.f_38840_, inventory) : type.create(menu.f_38840_, inventory, data);
        if (!(made instanceof net.minecraft.world.inventory.AbstractContainerMenu mine)) return;
        mine.standInSyncFrom(menu);
        if (!(net.minecraft.client.gui.screens.MenuScreens.create(type, mine, inventory, net.minecraft.network.chat.Component.m_237113_("")) instanceof net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> shown)) return;
        shown.standInInit(net.minecraft.client.Minecraft.m_91087_(), 427, 240);
        this.screen = shown;
        this.screenMenu = menu;
        this.out.println("screen " + shown.getClass().getSimpleName());
    }

    /**
     * The player presses the nth button of the open screen: the client's menu is filled from the
     * server's, the screen draws a frame (adding its buttons as it does), then the player clicks the
     * middle of the nth button place (the places in the order first added); the screen hands the
     * click to the first of its widgets there.
     */
    public void press(int n) {
        if (this.screen == null || this.player.f_36096_ != this.screenMenu) {
            this.out.println("error: the player has no open screen");
            return;
        }
        this.screen.f_97732_.standInSyncFrom(this.screenMenu);
        this.screen.m_88315_(new net.minecraft.client.gui.GuiGraphics(), -1, -1, 0.0F);
        List<net.minecraft.client.gui.components.AbstractWidget> places = new ArrayList<>();
        for (Object w : this.screen.standInWidgets()) {
            if (w instanceof net.minecraft.client.gui.components.Button b && places.stream().noneMatch(p -> p.x == b.x && p.y == b.y && p.width == b.width && p.height == b.height)) places.add(b);
        }
        if (n < 0 || n >= places.size()) {
            this.out.println("error: " + this.screen.getClass().getSimpleName() + " has " + places.size() + " buttons");
            return;
        }
        net.minecraft.client.gui.components.AbstractWidget b = places.get(n);
        this.out.println("pressed button " + n + " of " + places.size() + " on " + this.screen.getClass().getSimpleName() + " at (" + b.x + ", " + b.y + ")");
        this.screen.m_6375_(b.x + b.width / 2.0D, b.y + b.height / 2.0D, 0);
    }

    /**
     * Lists the creative tab's items as its generator adds them (looking up the registries), one a
     * line: index, count and item, the stack's name and its tag where it has them.
     */
    public void tab(ResourceLocation id) {
        net.minecraft.world.item.CreativeModeTab tab = net.minecraftforge.registries.StandInRegistry.of(net.minecraft.core.registries.Registries.f_279569_).getValue(id);
        if (tab == null) {
            this.out.println("error: no creative tab " + id);
            return;
        }
        net.minecraft.world.item.CreativeModeTab.Output output = new net.minecraft.world.item.CreativeModeTab.Output();
        tab.m_269498_(new net.minecraft.world.item.CreativeModeTab.ItemDisplayParameters(new net.minecraft.core.HolderLookup.Provider() { }), output);
        this.out.println("tab " + id + ": " + output.stacks.size() + " items");
        for (int i = 0; i < output.stacks.size(); i++) {
            ItemStack s = output.stacks.get(i);
            this.out.println(i + ": " + stack(s) + (s.m_41788_() ? " named " + s.m_41786_().getString() : "") + (s.m_41783_() == null ? "" : " " + s.m_41783_()));
        }
    }

    /**
     * Ticks the server n times (ServerTickEvent around each level tick), then prints each entity:
     * its type id, health, position and target.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) tickLevel();
        for (Entity e : level().entities()) {
            this.out.println(describe(e));
        }
        if (this.clientPlayer != null) clientFov();
    }

    /**
     * With a client: its player wears and holds what the server's does (as the game sends it), and
     * its field-of-view modifier is computed as a frame does (ComputeFovModifierEvent from 1),
     * printed when the handlers changed it.
     */
    private void clientFov() {
        for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) this.clientPlayer.m_8061_(slot, this.player.m_6844_(slot).m_41777_());
        net.minecraftforge.client.event.ComputeFovModifierEvent fov = new net.minecraftforge.client.event.ComputeFovModifierEvent(this.clientPlayer, 1.0F);
        MinecraftForge.EVENT_BUS.post(fov);
        if (fov.getNewFovModifier() != 1.0F) this.out.println("client fov modifier " + fov.getNewFovModifier());
    }

    /** The player holds its shift key down (on) or lets it go (off). */
    public void sneak(boolean on) {
        this.player.m_20260_(on);
        this.out.println("player " + (on ? "sneaks" : "stops sneaking"));
    }

    /** The player holds its sprint key down (on) or lets it go (off). */
    public void sprint(boolean on) {
        this.player.m_6858_(on);
        this.out.println("player " + (on ? "sprints" : "stops sprinting"));
    }

    /** The player jumps: it leaves the ground, going up at 0.42 a tick, and falls back over the next ticks; riding a mount that jumps for its rider (when it can), the mount jumps at full power instead. */
    public void jump() {
        if (this.player.m_20202_() instanceof net.minecraft.world.entity.PathfinderMob mount && mount instanceof net.minecraft.world.entity.PlayerRideableJumping && mount.m_7132_()) {
            mount.m_7888_(100);
            mount.m_7199_(100);
            this.out.println("player's mount jumps");
            return;
        }
        // Always 0.42 up: Jump Boost adds nothing here, and sprinting adds no forward push, unlike
        // the game's jumpFromGround.
        this.player.m_20334_(this.player.m_20184_().f_82479_, 0.42D, this.player.m_20184_().f_82481_);
        this.player.m_6853_(false);
        this.out.println("player jumps");
    }

    /**
     * The player walks to the point: it looks toward it and holds its forward key while the
     * server ticks, until it is within half a block across (at most 1200 ticks; the ground keeps
     * its height, a vehicle carries it); prints where it got to.
     */
    public void move(double x, double y, double z) {
        int ticks = 0;
        for (; ticks < 1200; ticks++) {
            double dx = x - this.player.m_20185_(), dz = z - this.player.m_20189_();
            if (dx * dx + dz * dz < 0.25D) break;
            this.player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
            this.player.f_20902_ = 1.0F;
            tickLevel();
        }
        this.player.f_20902_ = 0.0F;
        this.out.println(String.format("player walked %d ticks to (%.1f, %.1f, %.1f)", ticks, this.player.m_20185_(), this.player.m_20186_(), this.player.m_20189_()));
    }

    /** One server tick: ServerTickEvent around the level's tick. */
    private void tickLevel() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // Only ServerTickEvent is posted; Forge also posts a LevelTickEvent around each level's
        // tick, which handlers never get here.
        for (ServerLevel l : this.server.m_129785_()) l.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** A stack as count and item id ("empty" for none). */
    public static String stack(ItemStack s) {
        return s == null || s.m_41619_() ? "empty" : s.m_41613_() + " " + s.m_41720_();
    }

    /** One line about an entity: type id (an item entity's stack), health, position, target (a villager's profession and level; its frozen ticks, when frozen). */
    public static String describe(Entity e) {
        ResourceLocation id = e.m_6095_() == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
        String name = id != null ? id.toString() : e.getClass().getSimpleName();
        if (e instanceof net.minecraft.world.entity.item.ItemEntity item) name += "[" + stack(item.m_32055_()) + "]";
        String health = e instanceof LivingEntity l ? String.format("%.1f/%.1f", l.m_21223_(), l.m_21233_()) : "-";
        LivingEntity t = e instanceof LivingEntity l ? l.m_5448_() : null;
        String target = "-";
        if (t != null) {
            ResourceLocation tid = t.m_6095_() == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(t.m_6095_());
            target = (tid != null ? tid.toString() : t.getClass().getSimpleName()) + "#" + t.m_19879_();
        }
        String baby = e instanceof LivingEntity l && l.m_6162_() ? " baby" : "";
        Entity vehicle = e.m_20202_();
        ResourceLocation vid = vehicle == null || vehicle.m_6095_() == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(vehicle.m_6095_());
        String riding = vehicle == null ? "" : " riding=" + (vid != null ? vid.toString() : vehicle.getClass().getSimpleName()) + "#" + vehicle.m_19879_();
        Entity owner = e instanceof net.minecraft.world.entity.OwnableEntity o ? o.m_269323_() : null;
        String owned = owner == null ? "" : " owner=" + owner.getClass().getSimpleName() + "#" + owner.m_19879_();
        String shoulders = "";
        if (e instanceof net.minecraft.world.entity.player.Player p && !(p.m_36331_().m_128456_() && p.m_36332_().m_128456_())) {
            String left = p.m_36331_().m_128461_("id"), right = p.m_36332_().m_128461_("id");
            shoulders = " shoulders=" + (left.isEmpty() ? "-" : left) + "," + (right.isEmpty() ? "-" : right);
        }
        StringBuilder effects = new StringBuilder();
        if (e instanceof LivingEntity l) for (MobEffectInstance i : l.m_21220_()) {
            ResourceLocation effect = ForgeRegistries.MOB_EFFECTS.getKey(i.m_19544_());
            effects.append(effects.length() == 0 ? " effects=" : ",").append(effect != null ? effect.toString() : "(a game effect)");
        }
        String job = "";
        if (e instanceof net.minecraft.world.entity.npc.Villager v) {
            ResourceLocation profession = ForgeRegistries.VILLAGER_PROFESSIONS.getKey(v.m_7141_().m_35571_());
            job = " profession=" + (profession != null ? profession.toString() : v.m_7141_().m_35571_()) + " level=" + v.m_7141_().m_35576_();
        }
        // a mob's hands (main, off) when it holds something; what a living entity uses, and whether it blocks with it
        String hands = e instanceof Mob m && !(m.m_21205_().m_41619_() && m.m_21206_().m_41619_()) ? " hands=" + itemId(m.m_21205_()) + "," + itemId(m.m_21206_()) : "";
        String variant = e instanceof net.minecraft.world.entity.decoration.Painting p && p.m_28554_() != null ? p.m_28554_().m_203543_().map(k -> " variant=" + k.m_135782_()).orElse("") : "";
        String using = e instanceof LivingEntity l && l.m_6117_() ? " using=" + itemId(l.m_21211_()) + (l.m_21254_() ? " blocking" : "") : "";
        String frozen = e.m_146888_() > 0 ? " frozen=" + e.m_146888_() : "";
        // what a living entity wears (head, chest, legs, feet) and its armour value, when it has any
        String worn = "";
        if (e instanceof LivingEntity l) {
            net.minecraft.world.entity.EquipmentSlot[] slots = {net.minecraft.world.entity.EquipmentSlot.HEAD, net.minecraft.world.entity.EquipmentSlot.CHEST, net.minecraft.world.entity.EquipmentSlot.LEGS, net.minecraft.world.entity.EquipmentSlot.FEET};
            StringBuilder w = new StringBuilder();
            for (net.minecraft.world.entity.EquipmentSlot slot : slots) w.append(w.length() == 0 ? "" : ",").append(itemId(l.m_6844_(slot)));
            if (!w.toString().equals("-,-,-,-")) worn = " worn=" + w;
            if (l.m_21230_() > 0) worn += " armor=" + l.m_21230_();
        }
        return String.format("%s#%d health=%s pos=(%.1f, %.1f, %.1f) target=%s%s%s%s%s%s", name, e.m_19879_(), health, e.m_20185_(), e.m_20186_(), e.m_20189_(), target, baby, job, riding, owned, shoulders) + variant + hands + using + worn + effects + frozen;
    }

    /** A stack's item id ("-" for none). */
    private static String itemId(ItemStack s) {
        if (s == null || s.m_41619_()) return "-";
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(s.m_41720_());
        return id != null ? id.toString() : s.m_41720_().toString();
    }
}
