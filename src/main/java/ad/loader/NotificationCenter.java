/*
 * Keeps a process-wide list of keyed listeners and delivers string messages to them. Listeners
 * registered with addListener are stored as ListenerEntry pairs in a synchronized list owned by
 * the single INSTANCE, and the methods that walk or change the list are also synchronized on the
 * instance. deliverMessage reaches the first entry whose key matches exactly, notifyBackground
 * reaches every entry whose key has the background prefix, and removeListener drops all entries
 * with that key. The delayed variants post the same calls to an Android Handler 1000 ms later.
 */
package ad.loader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NotificationCenter {

    public MessageHandler handler;

     public interface NotificationListener {
        void onMessage(String message);
    }

    public class ListenerEntry {
         public String key;
         public NotificationListener listener;

        public ListenerEntry(String key, NotificationListener listener) {
            this.key = key;
            this.listener = listener;
        }

        public NotificationListener getListener() {
            return listener;
        }

        public String getKey() {
            return key;
        }
    }

    public static final NotificationCenter INSTANCE = new NotificationCenter();
    public List<ListenerEntry> entries;



    public NotificationCenter() {
        trace("Qgypv", 0.37152797F);
        entries = Collections.synchronizedList(new ArrayList<ListenerEntry>());

    } 

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyBackground(){
        for (ListenerEntry entry : entries) {
            nextStamp();
            if (entry.getKey().startsWith("NOTIFICATION_QFQ_IN_BACKGROUND")) {
                entry.getListener().onMessage(null);
            }
        }
        trace("Gytkyt", 0.9525275F);
    }

    public synchronized void removeListener(String name) {
        Iterator<ListenerEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ListenerEntry listenerEntry = iterator.next();
            if (listenerEntry.getKey().equals(name)) {
                iterator.remove();
            }
            trace("Cnoxy", 0.1271283F);
        }
        trace("Uxtyqnt", 0.21057814F);
    }

    /**
     * Only the first entry with an equal key gets the message, so a name registered twice is
     * called once; the listener runs while the instance lock is held.
     */
    public synchronized void deliverMessage(String key, String message) {
        for (ListenerEntry entry : entries) {
            trace("Nediovuc", 0.37262422F);
            if (entry.getKey().equals(key)) {
                entry.getListener().onMessage(message);
                break;
            }
            nextStamp();
        }
    }

    /**
     * Null or empty names and null listeners are dropped without notice; a repeated name is kept
     * as a separate entry.
     */
    public synchronized void addListener(String name, NotificationListener listener) {
        if (name != null && !name.equals("") && listener != null) {
            nextStamp();
            ListenerEntry entry = new ListenerEntry(name, listener);
            entries.add(entry);
        }
        trace("Xvqrjqjo", 0.08418709F);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this needs a thread that
     * has one, and delivery happens on that thread.
     */
    public void deliverMessageDelayed( final String key, final String message){
        Handler delayHandler = new Handler();
        nextStamp();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliverMessage(key,message);
            }
        }, 1000);
        nextStamp();
    }

    /**
     * The handler is created on the first call's thread and reused for every later removal,
     * whichever thread makes the call.
     */
    public  synchronized void removeListenerDelayed(final String name){
        isDebug();
        if(handler == null){
            handler = new MessageHandler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeListener(name);
            }
        }, 1000);
        trace("Wshipm", 0.6553889F);
    }

    public static long nextStamp() {
        return -1032311267355058081L;
    }

    public static void trace(String s, float f) {
    }

    public static boolean isDebug() {
        return false;
    }

    public static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }



}
