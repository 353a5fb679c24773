package command;

/**
 * A command a layout binds to a view event: either an action without a value (clicks, refresh) or
 * a consumer of the event's value (text, tab index).
 */
public class BindingCommand<T> {
    private Action action;
    private Consumer<T> consumer;

    public BindingCommand(Action action) {
        this.action = action;
    }

    public BindingCommand(Consumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    /**
     * Hands the value to the consumer; a command made from an action runs the action.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }

    public interface Action {
        void call();
    }

    public interface Consumer<T> {
        void call(T t);
    }
}
