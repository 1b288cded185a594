package com.norrerio.bo2.huawei;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
