package com.bririvo.zhiting;

public final class BuildConfig {
}
