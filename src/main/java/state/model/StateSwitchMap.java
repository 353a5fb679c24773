package state.model;

// Maps LoadState ordinals to the case indices used by switches over LoadState.
final public class StateSwitchMap {

    /**
     * Sized by LoadState.values(), so every ordinal has a slot. Unlisted states stay 0, the
     * default case. Values 1 to 4 must match the switch cases.
     */
    public static final int[] $SwitchMap$state$model$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$state$model$LoadState[LoadState.Complete.ordinal()] = 1;
        $SwitchMap$state$model$LoadState[LoadState.Loading.ordinal()] = 2;
        $SwitchMap$state$model$LoadState[LoadState.Fail.ordinal()] = 3;
        $SwitchMap$state$model$LoadState[LoadState.End.ordinal()] = 4;
    }
}
