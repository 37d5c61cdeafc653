// Stand-in for the ad service's request: no ads are fetched or drawn here (see README).
package com.google.android.gms.ads;

/** A request for an ad. The stand-in needs nothing from it. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
