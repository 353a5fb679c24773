/*
 * Holds fixed build-time constants for this SDK: a debug flag, the build type, an empty flavor
 * suffix, a probe limit and the version name.
 */
package app.config2;

public final class SdkConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.alibaba.sdk.android.oss_android_sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_SUFFIX = "";
    public static final int PROBE_LIMIT = 40;
    public static final String VERSION_NAME = "2.9.5";
}
