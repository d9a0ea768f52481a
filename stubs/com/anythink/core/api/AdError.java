// Stand-in for the TopOn (AnyThink) ad error.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    /**
     * The stub's text holds only the code and message, while the SDK's full error info also adds
     * the network's platform code and message.
     */
    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + message;
    }
}
