// Stand-in for Realm Java 3.x/4.x (io.realm.Property): one field of a schema class, as the committed
// proxies describe it.
package io.realm;

/**
 * Only the name can be read back; the type, the flags and the linked schema are kept but unused.
 */
class Property {

    private final String name;
    private final RealmFieldType type;
    private final boolean primary;
    private final boolean indexed;
    private final boolean required;
    private final RealmObjectSchema linkedSchema;

    Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        this.name = name;
        this.type = type;
        this.primary = isPrimary;
        this.indexed = isIndexed;
        this.required = isRequired;
        this.linkedSchema = null;
    }

    Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
        this.name = name;
        this.type = type;
        this.primary = false;
        this.indexed = false;
        this.required = false;
        this.linkedSchema = linkedTo;
    }

    String getName() {
        return name;
    }
}
