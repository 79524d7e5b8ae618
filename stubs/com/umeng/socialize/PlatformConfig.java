// Stand-in for Umeng share's PlatformConfig (not served on Maven Central): keeps the platforms' keys.
// No sign-in or share service is rebuilt, so nothing sends them anywhere.
package com.umeng.socialize;

public final class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String qqZoneId;
    private static String qqZoneKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
