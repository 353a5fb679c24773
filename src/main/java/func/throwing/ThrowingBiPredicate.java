package func.throwing;

import annotations.Nullable2;

@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {

	/**
	 * Two-argument test that may throw any Throwable; either argument may be null.
	 */
	boolean test(@Nullable2 T1 t1, @Nullable2 T2 t2) throws Throwable;
}
