// Stand-in for Realm Java 3.x/4.x (io.realm.RealmObjectSchema): the fields of one schema class,
// which the committed proxies fill in.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    void add(Property property) {
        properties.put(property.getName(), property);
    }
}
