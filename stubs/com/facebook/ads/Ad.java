// Stand-in for the Audience Network SDK (no registry here serves it).
package com.facebook.ads;

public interface Ad {
}
