package ran4.rkjr7.hfbnfvjp.tool.model.deliver;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Title/tip teaser shown before a video ad (QfqVideoDialog2Activity), filled from the page's JSON:
 * {adConfig:{adType, adCode, time}, text1, text2, icon:{iconUrl}}.
 */
public class QfqPullVideoDialog2Model implements Serializable {
    public QfqPullVideoDialogModel.AdConfig adConfig = new QfqPullVideoDialogModel.AdConfig();
    public String text1;
    public String text2;
    public QfqPullVideoDialogModel.Icon icon;

    public void jsonToObject(JSONObject json) {
        adConfig = QfqPullVideoDialogModel.AdConfig.from(json.optJSONObject("adConfig"));
        text1 = json.optString("text1");
        text2 = json.optString("text2");
        icon = QfqPullVideoDialogModel.Icon.from(json.optJSONObject("icon"));
    }
}
