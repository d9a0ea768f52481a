/*
 * Wraps an ad response made of a status code, a message, a QTime int and a list of QfqAdInfo
 * items. Each item carries banner, content, title, url, a type, and a width and height. Values are
 * only stored and read back. The static hooks called from setters return fixed values or do
 * nothing, so no setter has a side effect beyond its assignment.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 广告
 */
public class QfqAdEntity {

    public String getMessage() {
        return message;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Held by reference: getModel returns the same list passed to setModel, or null if it was
     * never set.
     */
    private List<QfqAdInfo> model;
    private int status;
    private String message;
    private int QTime;

    public void setMessage(String message) {
        this.message = message;
        // The new message is not passed to the hook, which ignores its argument anyway.
        onMessageChanged("Hkpvc");
    }

    public static int onMessageChanged(String message) {
        return 361507630;
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
    }

    public void setStatus(int status) {
        this.status = status;
        onStatusChanged(0.07148614853889368, 854891430272535558L, "Ruana", 5859307771437506135L);
    }

    /**
     * Returns one constant for any arguments, and setStatus discards it.
     */
    public static int onStatusChanged(double raise, long container, String destruction, long strategist) {
        return 1584801450;
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        onQTimeChanged();
    }

    public static boolean onQTimeChanged() {
        return true;
    }

    /**
     * Returns the same value for every combination of inputs.
     */
    public static float computeScore(boolean expansion, String capitalist, double patriotism, long serendipity) {
        return 0.20679313F;
    }

    /**
     * Returns a fixed string, whatever numbers are passed.
     */
    public static String buildLabel(int investment, float destruction, double sentimental) {
        return "Yaewfp";
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing QfqAdEntity.
     * Unset width, height and type read as 0.
     */
    public class QfqAdInfo implements Serializable {

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        private String banner;
        private String content;
        private int width;
        private int height;
        private String title;
        private int type;
        private String url;

        public void setBanner(String banner) {
            this.banner = banner;
            onInfoChanged(0.21683314787167418, true, 0.5661332294548548, 0.6423128729068878);
        }

        /**
         * Empty body; the setters that call it only assign their field.
         */
        public static void onInfoChanged(double intervals, boolean distribution, double baggage, double pouch) {
        }

        public void setContent(String content) {
            this.content = content;
            onInfoChanged(0.11752512956207062, false, 0.049746069680481564, 0.4478098725510391);
        }

        public void setWidth(int width) {
            this.width = width;
            onInfoChanged(0.1758676453294824, true, 0.6064207345684071, 0.8827687787474521);
        }

        public void setHeight(int height) {
            this.height = height;
            onInfoChanged(0.5731711514935929, true, 0.30372262350505586, 0.15230437732026314);
        }

        public void setTitle(String title) {
            this.title = title;
            onInfoChanged(0.36260575885363167, true, 0.928155847884787, 0.6262031109061716);
        }

        public void setType(int type) {
            // The only setter in this class without a hook call; its effect is the same as the
            // others'.
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
            onInfoChanged(0.4165600363747358, false, 0.9402702985901683, 0.8069027495254962);
        }
    }

}
