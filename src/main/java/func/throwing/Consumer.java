package func.throwing;

/**
 * Like Consumer, except accept may throw any Throwable, checked ones included.
 */
@FunctionalInterface
public interface Consumer<T> {

	void accept(T t) throws Throwable;
}
