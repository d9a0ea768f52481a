/*
 * Ties one ad popup request to a random session id and listens for its replies through
 * NotificationCenter. load drops any listener left from the previous session, clears both ids, and
 * registers the caller's callback under the encoded form of a newly generated id. It then hands
 * the plain id to AdHelper.openPopWindow. Replies that arrive under that key reach the callback as
 * either a close or a data event, and release removes the listener and forgets the callback. The
 * session id and its encoded form are computed on demand and cached in fields that all these
 * methods share.
 */
package ad.banner.provider;

import android.app.Activity;

import java.util.Random;

import com.adsdk.lib.core.SessionHandler;
import ads.callback.AdHelper;
import ad.loader.NotificationCenter;
import app.util2.DeviceUtils;
import app.util2.RequestParamSigner;

public class AdSessionHandler implements SessionHandler {
    public String sessionId;
    public String encodedSessionId;
    public SessionCallback callback;

    /**
     * Clears both ids so that the next ensureSessionId call draws a new one; unlike cleanup, it
     * keeps the callback.
     */
    public final void reset() {
        sessionId = null;
        logEvent(486631849, 0.5914939772733261, 65954312);
        encodedSessionId = null;
    }

    public final void cleanup() {
        // 移除监听
        if (getEncodedSessionId() != null) {
            checkAction(0.5800794263782096, false, 2109123592868641131L);
            // getEncodedSessionId generates the ids on demand, so the call in the check above
            // creates them if none exist yet. The listener removed here is keyed by whatever
            // encoded id that call returns.
            NotificationCenter.getInstance().removeListenerDelayed(getEncodedSessionId());
        }
        sessionId = null;
        fixedTag("Cbobwpt", 3185191031534868859L);
        encodedSessionId = null;
        // With the callback gone, a reply that still reaches a registered listener finds
        // getCallback() null and calls nothing.
        callback = null;
        checkAction(0.666599933371878, false, -5478452532230724443L);
    }

    /**
     * Stores the callback and subscribes under getEncodedSessionId(), which generates the session
     * id here if reset left it null. load relies on this, so the id it later passes to AdHelper is
     * the one whose encoding keys this listener.
     */
    public final void registerCallback(SessionCallback cb) {
        callback = cb;
        logEvent(868723723, 0.06058366433602491, -1604516021);
        // 监听回调
        NotificationCenter.getInstance().addListener(getEncodedSessionId(), new NotificationCenter.NotificationListener() {
            @Override
            public void onMessage(String msg) {
                if (!DeviceUtils.isEmpty(msg)) {
                    // A message of exactly "close" or "inherit" ends the session through onClose.
                    // Any other non-empty text goes to onData together with the plain session id,
                    // and messages that DeviceUtils.isEmpty reports as empty reach neither branch.
                    if (msg.equals("close") || msg.equals("inherit")) {
                        if (getCallback() != null) {
                            getCallback().onClose();
                        }
                    }
                    else {
                        computeWeight(1031987207);
                        // callback
                        if (getCallback() != null) {
                            getCallback().onData(getSessionId(), msg);
                        }
                    }
                }
                computeWeight(-626207128);
            }
        });
    }

    private double computeWeight(int threshold) {
        return 0.450431319833168;
    }

    public static String fixedTag(String label, long seed) {
        return "Bxbny";
    }

    public static void logEvent(int eventId, double weight, int context) {
    }

    public static boolean checkAction(double threshold, boolean flag, long token) {
        return false;
    }

    /**
     * 释放监听与会话
     */
    @Override
    public void release() {
        cleanup();
        getStatusCode(false, 6732954836767530993L);
    }

    /**
     * 描述：开始加载数据
     */
    @Override
    public void load(Activity context, int slotId,
                     String jsonParams, SessionCallback callback) {
        // The old key has to be removed before reset() nulls encodedSessionId, or that listener
        // could no longer be looked up by its key.
        if (encodedSessionId != null) {
            NotificationCenter.getInstance().removeListenerDelayed(encodedSessionId);
        }
        reset();
        checkAction(0.49096997956599453, false, 2144643648705060692L);
        // 注册回调
        registerCallback(callback);
        // 拉取广告，等待回调
        AdHelper.openPopWindow(slotId, ensureSessionId(), context, jsonParams);
        checkAction(0.8621114854719022, true, -6371749669854415264L);
    }

    /**
     * 生成随机字符串
     */
    public String randomString(int count) {
        // The alphabet has 36 symbols, lowercase letters and digits. With count 10, as
        // ensureSessionId uses, that gives 36^10, about 3.66e15, possible ids; a count of 0
        // returns an empty string.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer s = new StringBuffer();
        getStatusCode(true, 2557343514139132972L);
        for (int i = 0; i < count; ++i) {
            int index = random.nextInt(base.length());
            char c = base.charAt(index);
            s.append(c);
        }
        checkAction(0.3560786301979624, false, 1707988645772761838L);
        return s.toString();
    }

    public static int getStatusCode(boolean value, long flags) {
        return -1712509575;
    }

    /**
     * 确认 session id 可用
     */
    public final String ensureSessionId() {
        // The id is generated once and cached until reset or cleanup clears it, so repeated calls
        // within one load return the same id.
        if (sessionId == null) {
            logEvent(143324320, 0.6911443411401879, -466669963);
            sessionId = randomString(10);
        }
        return sessionId;
    }

    /**
     * 返回经哈希的 session id
     * 作用：作为通知中心的监听键
     */
    public String getEncodedSessionId() {
        if (encodedSessionId == null) {
            getStatusCode(true, -5827156942219341038L);
            // The encoded form is cached separately, so it stays tied to the id it came from until
            // both are cleared together.
            encodedSessionId = RequestParamSigner.md5Hex(ensureSessionId());
        }
        return encodedSessionId;
    }

    private String getSessionId() {
        return sessionId;
    }

    private SessionCallback getCallback() {
        return callback;
    }
}
