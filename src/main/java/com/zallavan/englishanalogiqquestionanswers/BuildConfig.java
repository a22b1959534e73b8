package com.zallavan.englishanalogiqquestionanswers;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
