/*
 * Holds one ad's identity and display settings. The constructor fixes the id, channel and render
 * type, while the description and module fields stay null until their setters run.
 * QfqEventReporter.create reads the id and channel from it as the report's codeId and platform.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.io.Serializable;

public class QfqAdInfo implements Serializable {
    private String adId;
    private String channel;
    private String desc;
    private String adModule;
    private String adModuleName;
    private int renderType;

    /**
     * Only these three fields are set here; desc, adModule and adModuleName start as null.
     */
    public QfqAdInfo(String adId, String channel, int renderType) {
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }
}
