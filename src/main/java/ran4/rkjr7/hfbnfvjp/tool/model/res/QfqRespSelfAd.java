package ran4.rkjr7.hfbnfvjp.tool.model.res;

import java.util.List;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqBaseInfo;

/**
 * Answer of "Ads/List": the app's own (self-run) ads for one code id, parsed with Gson.
 */
public class QfqRespSelfAd extends QfqBaseInfo {
    private Model model;
    /** Set by the splash loader, not by the server. */
    private int originalityStyle;

    public Model getModel() {
        return model;
    }

    public int getOriginalityStyle() {
        return originalityStyle;
    }

    public void setOriginalityStyle(int originalityStyle) {
        this.originalityStyle = originalityStyle;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject json) {
        return null;
    }

    public static class Model {
        private List<SelfAd> adsList;

        public List<SelfAd> getAdsList() {
            return adsList;
        }
    }

    /** One ad: its picture (banner, width x height), text and the page its click opens (url). */
    public static class SelfAd {
        private String id;
        private int type;
        private String title;
        private String content;
        private String banner;
        private String url;
        private int width;
        private int height;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getBanner() {
            return banner;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
