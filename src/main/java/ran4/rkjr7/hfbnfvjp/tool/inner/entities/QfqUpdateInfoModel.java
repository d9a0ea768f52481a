/*
 * Holds one update description: two int flags (must, ignore), a version string, a content string
 * and an apk string, each reached through a plain getter and setter.
 * VallaLinUpdateInfo.jsonObjToJavaBean fills it from a "model" JSON object, and it is Serializable
 * so it can be serialized along with that holder.
 */
package ran4.rkjr7.hfbnfvjp.tool.inner.entities;

import java.io.Serializable;

public class QfqUpdateInfoModel implements Serializable{

    /**
     * Filled with optInt, so a missing or non-numeric "must" key leaves 0 here; the same holds for
     * ignore.
     */
    private int must;
    private String version;
    private String content;
    /**
     * Filled with optString, so a missing key gives an empty string rather than null.
     */
    private String apk;
    private int ignore;

    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }

    public void setMust(int must) {
        this.must = must;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
