package vip.qqf.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Statistics event builder: create(name).params(k, v).send() hands the event to the sender set by
 * init. Events sent before init are dropped.
 */
public class QfqStatistics {

    public interface Sender {
        void send(String event, Map<String, Object> params);
    }

    private static Sender sender;

    private final String event;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private QfqStatistics(String event) {
        this.event = event;
    }

    public static void init(Sender statisticsSender) {
        sender = statisticsSender;
    }

    public static QfqStatistics create(String event) {
        return new QfqStatistics(event);
    }

    public QfqStatistics params(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        if (sender != null) {
            sender.send(event, params);
        }
    }
}
