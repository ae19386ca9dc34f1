package com.lansarix.pro.apps.knock.screen.lock;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
