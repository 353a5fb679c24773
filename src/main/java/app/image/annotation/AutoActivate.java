/*
 * Runtime-retained annotation for methods, carrying one boolean flag, autoActivate, that is false
 * unless set.
 */
package app.image.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface AutoActivate {
    boolean autoActivate() default false;
}
