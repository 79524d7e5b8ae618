package com.valrovex.common.base;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model named by a screen's generic type arguments.
 */
final class TypeArguments {
    private TypeArguments() {
    }

    /**
     * Instance of the index-th type argument given to {@code base} somewhere above {@code owner}'s
     * class; null for a raw subclass or a type that has no public no-arg constructor.
     */
    @SuppressWarnings("unchecked")
    static <T> T create(Object owner, Class<?> base, int index) {
        Class<?> c = owner.getClass();
        while (c != null && c != base) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (!(arg instanceof Class)) {
                    return null;
                }
                Class<?> cls = (Class<?>) arg;
                if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                    return null;
                }
                try {
                    return (T) cls.newInstance();
                } catch (Exception e) {
                    return null;
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
