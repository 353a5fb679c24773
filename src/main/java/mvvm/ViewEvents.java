package mvvm;

import com.ralbevex.module.base.model.event.SingleLiveEvent;

import java.util.Map;

/**
 * The start and finish requests a SimpleVM posts to its page (maps keyed by SimpleVM.ExtraKeys).
 */
public class ViewEvents {
    private SingleLiveEvent<Map<String, Object>> startActivityEvent;
    private SingleLiveEvent<Map<String, Object>> finishEvent;

    public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
        if (startActivityEvent == null) {
            startActivityEvent = new SingleLiveEvent<>();
        }
        return startActivityEvent;
    }

    public SingleLiveEvent<Map<String, Object>> getFinishEvent() {
        if (finishEvent == null) {
            finishEvent = new SingleLiveEvent<>();
        }
        return finishEvent;
    }
}
