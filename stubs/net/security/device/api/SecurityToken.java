// Stand-in for the Aliyun device-risk SDK (net.security.device.api; native device probing that
// does not run here): init always succeeds, and the device token is a hash of what identifies the
// device to the app (ANDROID_ID, build fingerprint, package name and the app key).
package net.security.device.api;

public class SecurityToken {
    public String token;

    public SecurityToken(String token) {
        this.token = token;
    }
}
