package state.model;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

// Maps LoadState ordinals to the case indices used by switches over LoadState.
final public class StateSwitchMap {

    /**
     * Sized by LoadState.values(), so every ordinal has a slot. Unlisted states stay 0, the
     * default case. Values 1 to 4 must match the switch cases.
     */
    public static final int[] $SwitchMap$state$model$LoadState = new int[LoadMoreStatus.values().length];

    static {
        $SwitchMap$state$model$LoadState[LoadMoreStatus.Complete.ordinal()] = 1;
        $SwitchMap$state$model$LoadState[LoadMoreStatus.Loading.ordinal()] = 2;
        $SwitchMap$state$model$LoadState[LoadMoreStatus.Fail.ordinal()] = 3;
        $SwitchMap$state$model$LoadState[LoadMoreStatus.End.ordinal()] = 4;
    }
}
