// Stand-in for ViewBindingKTX's ViewBindingUtil (com.dylanc.viewbinding.base): inflates the
// ViewBinding class that an activity or fragment names as the type argument of its generic
// superclass (e.g. BaseVBActivity<ActivityMainBinding>) by calling that class's static inflate.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Any cause that is not a RuntimeException is wrapped in a RuntimeException in this stub, whereas
 * the real ViewBindingUtil, written in Kotlin, rethrows the cause itself.
 */
public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater) {
        return invokeInflate(genericOwner, new Class<?>[]{LayoutInflater.class}, layoutInflater);
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        return invokeInflate(genericOwner, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                layoutInflater, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invokeInflate(Object genericOwner, Class<?>[] parameterTypes, Object... arguments) {
        Class<?> owner = genericOwner.getClass();
        while (owner != null) {
            Type superType = owner.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            Method inflate = ((Class<?>) argument).getMethod("inflate", parameterTypes);
                            return (VB) inflate.invoke(null, arguments);
                        } catch (NoSuchMethodException | IllegalAccessException e) {
                            // not a generated binding: look further up
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                        }
                    }
                }
            }
            owner = owner.getSuperclass();
        }
        throw new IllegalArgumentException("There is no generic of ViewBinding.");
    }
}
