// Stand-in for the Kuaishou ad info model: only the package size of the advertised app.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public long packageSize;
    }
}
