package ad.loader;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wraps each posted runnable in a TaskRunnable and remembers the pair in a linked list, so
 * removeCallbacks can find the wrapper that was actually handed to the handler.
 */
public class MainThreadPoster {

    @VisibleForTesting
    public final TaskNode taskHead; // virtual head
    public final MainHandler handler;
    public Lock lock;

    public MainThreadPoster() {
        lock = new ReentrantLock();
        // The head is a sentinel with no runnable; searches start at head.next, so it is never
        // matched or unlinked.
        taskHead = new TaskNode(lock, null); // virtual head task
        // The no-arg Handler binds to the Looper of the constructing thread, so the poster must be
        // built on a thread that has one.
        handler = new MainHandler();
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrapTask(runnable), delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        // Matches by identity and removes one node per call. Since new nodes go right after the
        // head, the most recent post of that runnable is cancelled first.
        TaskRunnable taskRunnable = taskHead.removeTask(runnable);
        if (taskRunnable != null) {
            handler.removeCallbacks(taskRunnable);
        }
    }

    public final TaskRunnable wrapTask(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }

        TaskNode node = new TaskNode(lock, runnable);
        // insert right after the head
        taskHead.link(node);

        return node.task;
    }

    // a double-linked task node with head and tail pointer so that we can keep track of the
    // TaskRunnable created by runnable passed in. it's useful when removing the task, at that
    // time we can find out the bound TaskRunnable by the passed-in runnable
    public static class TaskNode {
        @NonNull
        public final Runnable runnable;// actual runnable passed in
        @NonNull
        public final TaskRunnable task;// wrapped TaskRunnable created for passed in runnable

        @Nullable
        public TaskNode next;
        @Nullable
        public TaskNode prev;
        // lock shared by all nodes of the list, guarding every change to the links
        @NonNull
        public Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper holds only weak references. The runnable stays reachable through this
            // node, and the node through the list, until it is unlinked.
            task = new TaskRunnable(new WeakReference<>(runnable), new WeakReference<TaskNode>(this));
        }

        @Nullable
        public TaskRunnable removeTask(Runnable runnable) {
            // The lock is reentrant, which lets removeTask call unlink while already holding it.
            lock.lock();
            try {
                TaskNode next = this.next;
                while (next != null) {
                    if (next.runnable == runnable) {
                        return next.unlink();
                    } else {
                        next = next.next;
                    }
                }
            } finally {
                lock.unlock();
            }
            return null;
        }

        // unlink itself from the list; called when the task runs or is removed
        public TaskRunnable unlink() {
            lock.lock();
            try {
                // Clearing prev and next makes a second unlink of the same node a no-op.
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }

                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return task;
        }

        // insert the target node right after this one
        public void link(@NonNull TaskNode targetNode) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = targetNode;
                }

                targetNode.next = next;
                next = targetNode;
                targetNode.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    // TaskRunnable integrate two things: Runnable and the TaskNode where this Runnable sits
    public static class TaskRunnable implements Runnable {

        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<TaskNode> nodeRef;

        public TaskRunnable(WeakReference<Runnable> runnableRef,
                     WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // Both references are read into locals before unlinking, because unlinking drops the
            // list's strong path to them.
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();
            // Unlinking before running means a removeCallbacks issued from inside the runnable
            // finds nothing to remove.
            if (node != null) {
                node.unlink();
            }

            if (runnable != null) {
                runnable.run();
            }
        }
    }

    // Handler that forwards messages to an optional callback, which is never set here
    public static class MainHandler extends Handler {

        public final WeakReference<Callback> callbackRef;

        public MainHandler() {
            callbackRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // callbackRef is always null, so plain messages are dropped. Posted runnables still
            // run, because Handler dispatches a message's callback before handleMessage.
            if (callbackRef == null) {
                return;
            }

            Callback target = callbackRef.get();
            if (target == null) {
                return;
            }
            target.handleMessage(msg);
        }
    }


}
