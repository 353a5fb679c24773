package swiperefresh;

import androidx.databinding.InverseBindingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import command.BindingCommand;

/**
 * SwipeRefreshLayout bindings: a pull tells the inverse listener (so the bound refreshing flag
 * turns true) and executes the command.
 */
public class SwipeRefreshBindings {

    public static boolean isRefreshing(SwipeRefreshLayout layout) {
        return layout.isRefreshing();
    }

    public static void setOnRefreshCommand(SwipeRefreshLayout layout, BindingCommand onRefreshCommand, InverseBindingListener refreshingChanged) {
        layout.setOnRefreshListener(() -> {
            if (refreshingChanged != null) refreshingChanged.onChange();
            if (onRefreshCommand != null) onRefreshCommand.execute();
        });
    }
}
