// Stand-in for ObjectBox's io.objectbox.annotation.Id (objectbox-java-api 2.9.1), used where no native
// ObjectBox library loads: only the members this app uses.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the long key field of an entity.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /**
     * True when the caller may choose the id; an id of 0 still asks the store for a new one.
     */
    boolean assignable() default false;
}
