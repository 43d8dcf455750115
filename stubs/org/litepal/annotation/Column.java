// Stand-in for LitePal's column annotation (org.litepal.guolindev:core). ignore = true keeps the
// field out of the table, which the stand-in ORM honours.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * ignore is the only attribute here; LitePal's Column also has nullable, unique, defaultValue
     * and index.
     */
    boolean ignore() default false;
}
