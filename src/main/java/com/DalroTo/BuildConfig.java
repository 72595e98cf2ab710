package com.DalroTo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
