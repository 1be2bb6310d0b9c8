// Stand-in for Realm Java 3.x/4.x (io.realm.annotations.Ignore): fields the in-memory Realm does
// not store (they keep their default value in stored and copied objects).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
