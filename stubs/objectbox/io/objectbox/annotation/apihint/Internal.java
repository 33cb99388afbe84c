// Stand-in for ObjectBox's io.objectbox.annotation.apihint.Internal (objectbox-java-api 2.9.1), used where no
// native ObjectBox library loads: only the members this app uses.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks generated code that only the store itself calls.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
