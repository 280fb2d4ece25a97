/*
 * Holds one static helper that hands an Object back as whatever type the caller expects.
 */
package com.taldenex.sdk.core;

public final class TypeCasts {

    private TypeCasts() {
    }

    /**
     * 未检查的类型转换：按调用处需要的类型返回 obj，类型不符时在使用处抛出 ClassCastException
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }
}
