// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.StandInRegistry;

/**
 * Loads the mods on the classpath as Forge would, once per JVM. It finds the @Mod classes (the
 * maker's library mod, com.braviren.braviren, first), constructs each with its own mod bus, and
 * registers each @Mod.EventBusSubscriber class on the game bus or its mod's bus (client-only
 * subscribers only on a client). Then it posts, on every mod bus in mod order: a RegisterEvent
 * per registry, EntityAttributeCreationEvent, FMLCommonSetupEvent and, on a client,
 * RegisterLayerDefinitions, RegisterRenderers, RegisterParticleProvidersEvent, the colour
 * events and FMLClientSetupEvent. A load as server followed by load(true) adds the client part.
 * A failure stops the load with an IllegalStateException naming the step; later calls in the
 * same JVM throw again rather than load twice.
 */
public final class StandInModLoader {
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String LIBRARY_PACKAGE = "com.braviren.braviren.";
    /** Packages never scanned: served libraries, the JDK and the stand-ins of the host. */
    private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "META-INF/",
            "com/google/", "org/joml/", "it/unimi/", "org/apache/", "org/slf4j/", "org/jetbrains/", "org/intellij/",
            "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/codehaus/", "org/eclipse/", "kotlin/",
            "net/minecraft/", "net/minecraftforge/", "com/mojang/", "org/spongepowered/");

    /** Run on each EntityAttributeCreationEvent before it is posted: hooks that add attributes. */
    public static final List<Consumer<EntityAttributeCreationEvent>> ATTRIBUTE_HOOKS = new CopyOnWriteArrayList<>();

    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    /** The mod buses events are posted on: each loaded mod's, then those of other subscribers. */
    private static final Set<String> BUS_IDS = new LinkedHashSet<>();
    private static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    private static EntityRenderersEvent.RegisterRenderers renderers;
    private static EntityRenderersEvent.RegisterLayerDefinitions layers;
    private static RegisterParticleProvidersEvent particles;
    private static net.minecraft.client.model.geom.EntityModelSet entityModels = new net.minecraft.client.model.geom.EntityModelSet();
    private static final Map<EntityType<?>, Object> ENTITY_RENDERERS = new LinkedHashMap<>();
    private static final Map<Object, RuntimeException> CLIENT_FAILURES = new LinkedHashMap<>();
    private static final Map<net.minecraft.core.particles.ParticleType<?>, net.minecraft.client.particle.ParticleProvider<?>> PARTICLE_PROVIDERS = new LinkedHashMap<>();
    private static RegisterColorHandlersEvent.Item itemColors;
    private static RegisterColorHandlersEvent.Block blockColors;
    private static boolean serverLoaded;
    private static boolean clientLoaded;
    private static Throwable failure;
    private static ClassLoader loader;
    private static List<Class<?>> modClasses;
    private static List<Class<?>> subscriberClasses;

    private StandInModLoader() {
    }

    /** Loads the mods once per JVM; client also runs the client registrations. */
    public static synchronized void load(boolean client) {
        if (failure != null) {
            throw new IllegalStateException("mod loading failed earlier in this JVM: " + failure.getMessage(), failure);
        }
        try {
            loadOnce(client);
        } catch (RuntimeException | Error e) {
            failure = e;
            throw e;
        }
    }

    private static void loadOnce(boolean client) {
        if (!serverLoaded) {
            loadCommon(client);
            serverLoaded = true;
            if (client) {
                loadClient();
                clientLoaded = true;
            }
        } else if (client && !clientLoaded) {
            String previous = ModLoadingContext.setActiveNamespace(null);
            try {
                for (String modid : MODS.keySet()) {
                    registerSubscribers(modid, true, true);
                }
                registerSubscribers(null, true, true);
            } finally {
                ModLoadingContext.setActiveNamespace(previous);
            }
            loadClient();
            clientLoaded = true;
        }
    }

    private static void loadCommon(boolean client) {
        loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = StandInModLoader.class.getClassLoader();
        }
        init(ForgeRegistries.class); // its registries come first, in its order
        init(net.minecraft.world.item.Items.class); // the game's own items, registered before the mods'
        init(net.minecraft.world.entity.ai.village.poi.PoiTypes.class); // and its lightning rod
        init(net.minecraft.world.entity.npc.VillagerProfession.class); // its professions
        init(net.minecraft.world.entity.EntityType.class); // and its villager
        for (Class<?> c : List.of(net.minecraft.world.entity.AreaEffectCloud.class, net.minecraft.world.entity.projectile.Arrow.class, net.minecraft.world.entity.projectile.LlamaSpit.class, net.minecraft.world.entity.projectile.ThrownPotion.class,
                net.minecraft.world.entity.player.Player.class, net.minecraft.world.entity.item.ItemEntity.class, net.minecraft.world.entity.ExperienceOrb.class, net.minecraft.world.entity.projectile.FireworkRocketEntity.class)) init(c); // and the entity types of its entities that carry their own
        init(net.minecraft.world.level.block.Blocks.class); // and its water
        init(net.minecraft.world.effect.MobEffects.class); // and its mob effects
        init(MinecraftForge.class);

        Set<String> modNames = new TreeSet<>();
        Set<String> subscriberNames = new TreeSet<>();
        scan(modNames, subscriberNames);
        modClasses = new ArrayList<>();
        for (String name : modNames) {
            Class<?> c = loadClass(name);
            if (c != null && c.isAnnotationPresent(Mod.class)) {
                modClasses.add(c);
            }
        }
        // The library goes first, then the rest by class name; Forge orders mods by the
        // dependencies their mods.toml declares.
        modClasses.sort(Comparator.comparing((Class<?> c) -> !c.getName().startsWith(LIBRARY_PACKAGE))
                .thenComparing(Class::getName));
        subscriberClasses = new ArrayList<>();
        for (String name : subscriberNames) {
            Class<?> c = loadClass(name);
            if (c != null && c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                subscriberClasses.add(c);
            }
        }
        for (Class<?> c : modClasses) {
            ModList.get().add(c.getAnnotation(Mod.class).value());
        }

        for (Class<?> c : modClasses) {
            String modid = c.getAnnotation(Mod.class).value();
            FMLJavaModLoadingContext ctx = FMLJavaModLoadingContext.forMod(modid);
            BUS_IDS.add(modid);
            String previous = ModLoadingContext.setActiveNamespace(modid);
            try {
                MODS.put(modid, construct(c, ctx));
                FMLJavaModLoadingContext.markConstructed(ctx);
                registerSubscribers(modid, client, false);
            } finally {
                ModLoadingContext.setActiveNamespace(previous);
            }
        }
        registerSubscribers(null, client, false); // subscribers of no mod found

        List<StandInRegistry<?>> order;
        for (int i = 0; i < (order = registryOrder()).size(); i++) { // a registry made meanwhile comes last
            StandInRegistry<?> registry = order.get(i);
            postToMods("RegisterEvent " + registry.getRegistryName(), new RegisterEvent(registry.getRegistryKey(), registry));
        }
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        // the game's own living types (others take the living base): a horse's health 22 (the game's 15 to 30 per horse), a cave spider's 12
        attributes.put(EntityType.f_20457_, net.minecraft.world.entity.Mob.m_21552_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 22.0D).m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, 0.225D).m_22265_());
        attributes.put(EntityType.f_20554_, net.minecraft.world.entity.monster.Monster.m_33035_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 12.0D).m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, 0.3D).m_22265_());
        step("entity attribute hooks", () -> ATTRIBUTE_HOOKS.forEach(h -> h.accept(attributes)));
        postToMods("EntityAttributeCreationEvent", attributes);
        ATTRIBUTES.putAll(attributes.getAttributes());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        // Posted to one mod bus after another on this thread; Forge dispatches this event to mods
        // in parallel.
        postToMods("FMLCommonSetupEvent", setup);
        step("FMLCommonSetupEvent queued work", setup::runQueuedWork);
    }

    private static void loadClient() {
        layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        postToMods("RegisterLayerDefinitions", layers);
        step("baking the model layers", () -> { // the game's model set: each registered layer's definition
            Map<net.minecraft.client.model.geom.ModelLayerLocation, net.minecraft.client.model.geom.builders.LayerDefinition> roots = new LinkedHashMap<>();
            layers.getLayerDefinitions().forEach((location, definition) -> roots.put(location, definition.get()));
            entityModels = new net.minecraft.client.model.geom.EntityModelSet(roots);
        });
        renderers = new EntityRenderersEvent.RegisterRenderers();
        postToMods("RegisterRenderers", renderers);
        particles = new RegisterParticleProvidersEvent();
        postToMods("RegisterParticleProvidersEvent", particles);
        BlockColors colors = new BlockColors();
        blockColors = new RegisterColorHandlersEvent.Block(colors);
        postToMods("RegisterColorHandlersEvent.Block", blockColors);
        itemColors = new RegisterColorHandlersEvent.Item(colors);
        postToMods("RegisterColorHandlersEvent.Item", itemColors);
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        postToMods("FMLClientSetupEvent", setup);
        step("FMLClientSetupEvent queued work", setup::runQueuedWork);
        makeRenderersAndParticleProviders();
    }

    /**
     * As the client does when its resources load: makes each entity renderer through its provider from one
     * context (whose model set bakes the registered layers), and each particle provider from its sprite set.
     * One that cannot be made is kept as a failure, printed with the registries.
     */
    private static void makeRenderersAndParticleProviders() {
        net.minecraft.client.renderer.entity.EntityRendererProvider.Context context =
                new net.minecraft.client.renderer.entity.EntityRendererProvider.Context(entityModels);
        renderers.getEntityRenderers().forEach((type, provider) -> {
            try {
                ENTITY_RENDERERS.put(type, provider.apply(context));
            } catch (RuntimeException e) {
                CLIENT_FAILURES.put(type, e);
            }
        });
        particles.getSpriteSets().forEach((type, registration) -> {
            try {
                PARTICLE_PROVIDERS.put(type, registration.create(new net.minecraft.client.particle.SpriteSet()));
            } catch (RuntimeException e) {
                CLIENT_FAILURES.put(type, e);
            }
        });
    }

    /** ForgeRegistries' registries in its order, then the rest in the order they were made. */
    private static List<StandInRegistry<?>> registryOrder() {
        return StandInRegistry.all();
    }

    private static Object construct(Class<?> c, FMLJavaModLoadingContext ctx) {
        try {
            for (Constructor<?> k : c.getDeclaredConstructors()) {
                Class<?>[] p = k.getParameterTypes();
                if (p.length == 1 && p[0] == FMLJavaModLoadingContext.class) {
                    k.setAccessible(true);
                    return k.newInstance(ctx);
                }
                if (p.length == 1 && p[0] == IEventBus.class) {
                    k.setAccessible(true);
                    return k.newInstance(ctx.getModEventBus());
                }
            }
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("constructing mod " + c.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException("constructing mod " + c.getName() + " failed", e);
        }
    }

    /**
     * Registers the subscribers that belong to modid, or with modid null those that belong to
     * no loaded mod (on the bus of the modid they name, or "minecraft"). With onlyClientOnes,
     * only those a server load left out.
     */
    private static void registerSubscribers(String modid, boolean client, boolean onlyClientOnes) {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : subscriberClasses) {
            Class<?> owner = ownerOf(c);
            if (modid == null ? owner != null : owner == null || !modid.equals(owner.getAnnotation(Mod.class).value())) {
                continue;
            }
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            boolean serverSide = Arrays.asList(sub.value()).contains(Dist.DEDICATED_SERVER);
            if (!Arrays.asList(sub.value()).contains(dist) || onlyClientOnes && serverSide) {
                continue;
            }
            String ns = modid != null ? modid : ownerNamespace(c);
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS
                    : FMLJavaModLoadingContext.forMod(ns).getModEventBus();
            if (sub.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                BUS_IDS.add(ns);
            }
            String previous = ModLoadingContext.setActiveNamespace(ns);
            try {
                bus.register(c);
            } catch (RuntimeException | LinkageError e) {
                throw new IllegalStateException("registering subscriber " + c.getName() + " failed: " + e, e);
            } finally {
                ModLoadingContext.setActiveNamespace(previous);
            }
            SUBSCRIBERS.add(c);
        }
    }

    /**
     * The @Mod class a subscriber belongs to: the one its modid names, else the one whose
     * package holds it (the deepest), else the one from the same classpath entry.
     */
    private static Class<?> ownerOf(Class<?> c) {
        String declared = c.getAnnotation(Mod.EventBusSubscriber.class).modid();
        if (!declared.isEmpty()) {
            for (Class<?> m : modClasses) {
                if (m.getAnnotation(Mod.class).value().equals(declared)) {
                    return m;
                }
            }
        }
        Class<?> best = null;
        for (Class<?> m : modClasses) {
            String pkg = m.getPackageName() + ".";
            if (c.getName().startsWith(pkg) && (best == null || pkg.length() > best.getPackageName().length() + 1)) {
                best = m;
            }
        }
        if (best != null) {
            return best;
        }
        for (Class<?> m : modClasses) {
            if (sameSource(m, c)) {
                return m;
            }
        }
        return null;
    }

    private static String ownerNamespace(Class<?> c) {
        String declared = c.getAnnotation(Mod.EventBusSubscriber.class).modid();
        return declared.isEmpty() ? "minecraft" : declared;
    }

    private static boolean sameSource(Class<?> a, Class<?> b) {
        try {
            return a.getProtectionDomain().getCodeSource() != null && b.getProtectionDomain().getCodeSource() != null
                    && a.getProtectionDomain().getCodeSource().getLocation().equals(b.getProtectionDomain().getCodeSource().getLocation());
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Posts an event on every mod bus: the loaded mods' in load order, then any other in use. */
    private static void postToMods(String what, Event event) {
        for (String id : List.copyOf(BUS_IDS)) {
            IEventBus bus = FMLJavaModLoadingContext.forMod(id).getModEventBus();
            step(what + " on the mod bus of " + id, () -> bus.post(event));
        }
    }

    private static void step(String what, Runnable r) {
        try {
            r.run();
        } catch (RuntimeException | LinkageError e) {
            throw new IllegalStateException("mod loading failed at " + what + ": " + e, e);
        }
    }

    private static void init(Class<?> c) {
        try {
            Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            System.err.println("[StandInModLoader] cannot load " + name + ": " + e);
            return null;
        }
    }

    // ---- classpath scan -------------------------------------------------------------------

    private static void scan(Set<String> mods, Set<String> subscribers) {
        // A mod here is any class whose bytes hold the @Mod descriptor; Forge finds mods through
        // each mod file's mods.toml.
        byte[] mod = MOD_DESC.getBytes(StandardCharsets.UTF_8);
        byte[] sub = SUBSCRIBER_DESC.getBytes(StandardCharsets.UTF_8);
        for (Path root : classpathRoots()) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path p : (Iterable<Path>) files::iterator) {
                            String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                            if (rel.endsWith(".class") && !skipped(rel)) {
                                check(rel, Files.readAllBytes(p), mod, sub, mods, subscribers);
                            }
                        }
                    }
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            if (e.getName().endsWith(".class") && !skipped(e.getName())) {
                                try (InputStream in = jar.getInputStream(e)) {
                                    check(e.getName(), in.readAllBytes(), mod, sub, mods, subscribers);
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                System.err.println("[StandInModLoader] cannot scan " + root + ": " + e);
            }
        }
    }

    private static boolean skipped(String path) {
        for (String s : SKIPPED) {
            if (path.startsWith(s)) {
                return true;
            }
        }
        return path.equals("module-info.class") || path.endsWith("package-info.class");
    }

    private static void check(String path, byte[] bytes, byte[] mod, byte[] sub, Set<String> mods, Set<String> subscribers) {
        String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        if (contains(bytes, mod)) {
            mods.add(name);
        }
        if (contains(bytes, sub)) {
            subscribers.add(name);
        }
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0, n = hay.length - needle.length; i <= n; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The classpath's directories and jars: java.class.path, surefire's test class path, the
     * URLs of the class loaders in use (exec:java runs in one), jars named by a jar's
     * Class-Path manifest, and the places this class and the loader's roots come from.
     */
    private static Set<Path> classpathRoots() {
        Set<Path> roots = new LinkedHashSet<>();
        for (String prop : new String[]{"java.class.path", "surefire.test.class.path", "jdk.module.path"}) {
            String cp = System.getProperty(prop);
            if (cp != null) {
                for (String s : cp.split(File.pathSeparator)) {
                    if (!s.isBlank()) {
                        roots.add(Paths.get(s).toAbsolutePath().normalize());
                    }
                }
            }
        }
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader u) {
                for (URL url : u.getURLs()) {
                    addUrl(roots, url);
                }
            }
        }
        try {
            for (URL url : Collections.list(loader.getResources(""))) {
                addUrl(roots, url);
            }
        } catch (IOException ignored) {
            // nothing more to add
        }
        try {
            addUrl(roots, StandInModLoader.class.getProtectionDomain().getCodeSource().getLocation());
        } catch (RuntimeException ignored) {
            // no code source
        }
        for (Path p : new ArrayList<>(roots)) {
            if (p.toString().endsWith(".jar") && Files.isRegularFile(p)) {
                try (JarFile jar = new JarFile(p.toFile())) {
                    Manifest mf = jar.getManifest();
                    String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
                    if (cp != null) {
                        for (String s : cp.trim().split("\\s+")) {
                            try {
                                addUrl(roots, new URL(p.toUri().toURL(), s));
                            } catch (IOException ignored) {
                                // not a usable entry
                            }
                        }
                    }
                } catch (IOException ignored) {
                    // not a jar after all
                }
            }
        }
        return roots;
    }

    private static void addUrl(Set<Path> roots, URL url) {
        if (url == null || !"file".equals(url.getProtocol())) {
            return;
        }
        try {
            roots.add(Paths.get(url.toURI()).toAbsolutePath().normalize());
        } catch (Exception ignored) {
            // not a file path
        }
    }

    // ---- what was loaded ------------------------------------------------------------------

    public static synchronized boolean isLoaded() {
        return serverLoaded;
    }

    public static synchronized boolean isClientLoaded() {
        return clientLoaded;
    }

    /** Mod id to mod instance, in load order. */
    public static synchronized Map<String, Object> mods() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(MODS));
    }

    /** The instance of a mod, or null. */
    public static synchronized Object mod(String modid) {
        return MODS.get(modid);
    }

    /** The mod bus of a mod. */
    public static IEventBus modEventBus(String modid) {
        return FMLJavaModLoadingContext.forMod(modid).getModEventBus();
    }

    /** The subscriber classes registered, in order. */
    public static synchronized List<Class<?>> subscribers() {
        return List.copyOf(SUBSCRIBERS);
    }

    /** Every registry, by name, in RegisterEvent order. */
    public static Map<ResourceLocation, StandInRegistry<?>> registries() {
        Map<ResourceLocation, StandInRegistry<?>> out = new LinkedHashMap<>();
        for (StandInRegistry<?> r : registryOrder()) {
            out.put(r.getRegistryName(), r);
        }
        return out;
    }

    /** The entries of one registry ("item", "minecraft:entity_type" ...), id to value; empty if none. */
    public static Map<ResourceLocation, ?> entries(String registryName) {
        StandInRegistry<?> r = StandInRegistry.byName(new ResourceLocation(registryName));
        return r == null ? Map.of() : r.entries();
    }

    /** Entity type to attributes, from EntityAttributeCreationEvent. */
    public static synchronized Map<EntityType<?>, AttributeSupplier> attributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(ATTRIBUTES));
    }

    /** The client events as posted (null before a client load), holding what was registered. */
    public static synchronized EntityRenderersEvent.RegisterRenderers renderers() {
        return renderers;
    }

    public static synchronized EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions() {
        return layers;
    }

    public static synchronized RegisterParticleProvidersEvent particleProviders() {
        return particles;
    }

    /** The client's model set, baked from the registered layer definitions (empty before a client load). */
    public static synchronized net.minecraft.client.model.geom.EntityModelSet entityModels() {
        return entityModels;
    }

    /** The entity renderers made through their providers on a client load, by entity type. */
    public static synchronized Map<EntityType<?>, Object> entityRenderers() {
        return Collections.unmodifiableMap(ENTITY_RENDERERS);
    }

    /** The particle providers made from their sprite sets on a client load, by particle type. */
    public static synchronized Map<net.minecraft.core.particles.ParticleType<?>, net.minecraft.client.particle.ParticleProvider<?>> particleProvidersMade() {
        return Collections.unmodifiableMap(PARTICLE_PROVIDERS);
    }

    public static synchronized RegisterColorHandlersEvent.Item itemColors() {
        return itemColors;
    }

    public static synchronized RegisterColorHandlersEvent.Block blockColors() {
        return blockColors;
    }

    /** Prints each registry's name, entry count and first ids. */
    public static void printRegistries(PrintStream out) {
        for (StandInRegistry<?> r : registryOrder()) {
            List<ResourceLocation> ids = new ArrayList<>(r.getKeys());
            List<ResourceLocation> first = ids.subList(0, Math.min(5, ids.size()));
            out.println(r.getRegistryName() + ": " + ids.size() + (ids.isEmpty() ? "" : " " + first
                    + (ids.size() > first.size() ? " ..." : "")));
        }
        if (clientLoaded) {
            out.println("client: " + entityModels.layers().size() + " model layers, " + ENTITY_RENDERERS.size() + " of "
                    + renderers.getEntityRenderers().size() + " entity renderers made, " + PARTICLE_PROVIDERS.size() + " of "
                    + particles.getSpriteSets().size() + " particle providers made");
            CLIENT_FAILURES.forEach((type, e) -> out.println("error: the client could not make the "
                    + (type instanceof EntityType<?> ? "renderer of " + ForgeRegistries.ENTITY_TYPES.getKey((EntityType<?>) type)
                    : "particle provider of " + ForgeRegistries.PARTICLE_TYPES.getKey((net.minecraft.core.particles.ParticleType<?>) type)) + ": " + e));
        }
    }
}
