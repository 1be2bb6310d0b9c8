// Stand-in for Realm Java 3.x/4.x (io.realm.annotations.PrimaryKey): the in-memory Realm finds the
// annotated field by reflection and updates stored objects by its value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
