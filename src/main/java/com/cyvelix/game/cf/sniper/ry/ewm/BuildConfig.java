package com.cyvelix.game.cf.sniper.ry.ewm;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
