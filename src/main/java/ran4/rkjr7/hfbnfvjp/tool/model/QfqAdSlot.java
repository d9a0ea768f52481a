/*
 * Describes an ad request slot, assembled through the nested Builder, which copies its ten
 * collected values into a fresh slot on each build call. After building, only errChannel, param
 * and the other-splash flag can be changed, through their setters; every other field is fixed once
 * built. QfqEventReporter.create reads the action id, task id and ad code from a slot.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

public class QfqAdSlot {

    /**
     * Never assigned in the shown code, so it keeps Java's default of 0, distinct from the
     * horizontal value of 1 set in the static block.
     */
    public static int VIDEO_ORIENTATION_VERTICAL;
    public static int VIDEO_ORIENTATION_HORIZONTAL;

    private String adCode;
    private int adWidth;
    private int adHeight;
    private String userId;
    private String actionId;
    private String taskId;
    private String channel;
    private int orientation;
    private int interactionType;
    private String errChannel;
    /**
     * The Builder does not fill this field, so it is 0 until setParam is called; errChannel
     * likewise stays null until setErrChannel is called.
     */
    private int param;
    private boolean isOtherSplash;

    public String getActionId() {
        return actionId;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getParam() {
        return param;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
    }

    public void setParam(int param) {
        this.param = param;
    }

    static {
        VIDEO_ORIENTATION_HORIZONTAL = 1;
    }

    /**
     * Every setter returns this same builder so calls can be chained, and any value left unset
     * reaches the slot as null, 0 or false.
     */
    public static class Builder {
        private String adCode;
        private int adWidth;
        private int adHeight;
        private int orientation;
        private int interactionType;
        private boolean isOtherSplash;
        private String userId;
        private String actionId;
        private String taskId;
        private String channel;

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        /**
         * Width and height are always set as a pair here, so the builder cannot give a slot one
         * without the other.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            this.adWidth = width;
            this.adHeight = height;
            return this;
        }

        /**
         * Each call creates a new slot from the current builder values. One builder can therefore
         * produce several slots, and later builder changes do not affect slots already built.
         */
        public QfqAdSlot build() {
            QfqAdSlot slot = new QfqAdSlot();
            slot.adCode = this.adCode;
            slot.adWidth = this.adWidth;
            slot.adHeight = this.adHeight;
            slot.userId = this.userId;
            slot.actionId = this.actionId;
            slot.taskId = this.taskId;
            slot.channel = this.channel;
            slot.orientation = this.orientation;
            slot.interactionType = this.interactionType;
            slot.isOtherSplash = this.isOtherSplash;
            return slot;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder interactionType(int type) {
            this.interactionType = type;
            return this;
        }

        public Builder isOtherSplash(boolean isOther) {
            this.isOtherSplash = isOther;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
