// Stand-in for the Audience Network SDK: the stand-in ad never fails.
package com.facebook.ads;

public class AdError {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
