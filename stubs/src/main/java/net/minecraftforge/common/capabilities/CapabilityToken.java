/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Made as an anonymous subclass, new CapabilityToken<Type>(){}, so that its type can be read. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        java.lang.reflect.Type t = getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType p) return p.getActualTypeArguments()[0].getTypeName();
        return getClass().getName();
    }
}
