package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that is never null (a marker for readers and tools; not checked).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ParamNotNull {
}
