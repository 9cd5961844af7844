// Stand-in for the Audience Network SDK: test devices are not kept.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
