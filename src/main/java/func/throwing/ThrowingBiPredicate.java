/*
 * A two-argument test that may throw any Throwable; either argument may be null.
 */
package func.throwing;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {

	boolean test(@Nullable T1 t1, @Nullable T2 t2) throws Throwable;
}
