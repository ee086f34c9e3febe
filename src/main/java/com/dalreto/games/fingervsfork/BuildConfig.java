package com.dalreto.games.fingervsfork;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
