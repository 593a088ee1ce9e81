package com.ixvolin.game.kanas;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
