// Stand-in for ObjectBox's io.objectbox.annotation.Entity (objectbox-java-api 2.9.1), used where no native
// ObjectBox library loads: only the members this app uses.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose objects a box stores.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
