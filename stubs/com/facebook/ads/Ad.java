// Stand-in for the Audience Network SDK.
package com.facebook.ads;

public interface Ad {
}
