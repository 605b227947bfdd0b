// Stand-in for the game: holds only what this mod calls. Not the game's own code.
package net.minecraft.resources;

import java.util.Objects;

/**
 * An id "namespace:path". A string without a colon has the namespace "minecraft". Namespaces
 * allow a-z 0-9 _ - . and paths also /; anything else is refused.
 */
public class ResourceLocation implements Comparable<ResourceLocation> {
    public static final String DEFAULT_NAMESPACE = "minecraft";

    private final String namespace;
    private final String path;

    public ResourceLocation(String id) {
        this(splitNamespace(id), splitPath(id));
    }

    public ResourceLocation(String namespace, String path) {
        // Invalid text throws IllegalArgumentException in this stub, while the game throws its own
        // ResourceLocationException.
        if (!validNamespace(namespace)) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if (!validPath(path)) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    private static String splitNamespace(String id) {
        int colon = Objects.requireNonNull(id, "id").indexOf(':');
        return colon > 0 ? id.substring(0, colon) : DEFAULT_NAMESPACE;
    }

    private static String splitPath(String id) {
        int colon = id.indexOf(':');
        return colon >= 0 ? id.substring(colon + 1) : id;
    }

    /** Parses "namespace:path" or "path"; null when it is not a valid location. */
    public static ResourceLocation m_135820_(String id) {
        // A null id gives null in this stub, while the game's parser throws a NullPointerException
        // on null.
        if (id == null) {
            return null;
        }
        String ns = splitNamespace(id);
        String p = splitPath(id);
        return validNamespace(ns) && validPath(p) ? new ResourceLocation(ns, p) : null;
    }

    /** The path. */
    public String m_135815_() {
        return path;
    }

    /** The namespace. */
    public String m_135827_() {
        return namespace;
    }

    private static boolean validNamespace(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.')) {
                return false;
            }
        }
        return true;
    }

    private static boolean validPath(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || c == '/')) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
