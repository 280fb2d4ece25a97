/*
 * Declares a class with only a private constructor and a volatile static instance field.
 */
package com.bl.app.manager;

public class SingletonHolder {

    private volatile static SingletonHolder instance;

    private SingletonHolder() {

    }
}
