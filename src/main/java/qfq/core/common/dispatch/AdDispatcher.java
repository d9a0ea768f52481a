package qfq.core.common.dispatch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Publishes the result of binding the WeChat profile (true = bound) to whoever observes it.
 */
public class AdDispatcher {

    private static final AdDispatcher INSTANCE = new AdDispatcher();

    private final MutableLiveData<Boolean> result = new MutableLiveData<>();

    public static AdDispatcher getInstance() {
        return INSTANCE;
    }

    public void notifyResult(boolean success) {
        result.postValue(success);
    }

    public LiveData<Boolean> getResult() {
        return result;
    }
}
