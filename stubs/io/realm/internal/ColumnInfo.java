// Stand-in for Realm Java 3.x/4.x (io.realm.internal.ColumnInfo): the column indices of one model
// class in its table, looked up by column name.
package io.realm.internal;

import java.util.Collections;
import java.util.Map;

import io.realm.exceptions.RealmMigrationNeededException;

public abstract class ColumnInfo implements Cloneable {

    private Map<String, Long> indicesMap = Collections.emptyMap();

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    public void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = Collections.unmodifiableMap(indicesMap);
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    public ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }
}
