// Stand-in for the Audience Network SDK (no registry here serves it): test devices are not kept.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
