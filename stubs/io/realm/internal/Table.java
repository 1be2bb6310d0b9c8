// Stand-in for Realm Java 3.x/4.x (io.realm.internal.Table): a named table of typed columns and
// rows, kept in memory. The committed proxies describe, check and fill tables through it; the
// "native pointer" of a table is a number this class hands out and looks tables up by.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmFieldType;

public class Table {

    /**
     * Every table lives in these static maps, keyed by name and by handed-out pointer, so every
     * SharedRealm sees the same tables whatever its path, whereas Realm keeps tables per file.
     */
    private static final Map<String, Table> BY_NAME = new LinkedHashMap<String, Table>();
    private static final Map<Long, Table> BY_POINTER = new HashMap<Long, Table>();
    private static long nextPointer = 1;

    private final String name;
    private final long nativePointer;
    private final List<Column> columns = new ArrayList<Column>();
    private final List<Map<Long, Object>> rows = new ArrayList<Map<Long, Object>>();
    private long primaryKeyColumn = -1;

    private Table(String name) {
        this.name = name;
        this.nativePointer = nextPointer++;
    }

    /** The table with this name, made empty when it does not exist yet. */
    public static Table forName(String name) {
        synchronized (BY_NAME) {
            Table table = BY_NAME.get(name);
            if (table == null) {
                table = new Table(name);
                BY_NAME.put(name, table);
                BY_POINTER.put(table.nativePointer, table);
            }
            return table;
        }
    }

    static boolean exists(String name) {
        synchronized (BY_NAME) {
            return BY_NAME.containsKey(name);
        }
    }

    private static Table forPointer(long nativeTablePtr) {
        synchronized (BY_NAME) {
            Table table = BY_POINTER.get(nativeTablePtr);
            if (table == null) {
                throw new IllegalArgumentException("No table at " + nativeTablePtr);
            }
            return table;
        }
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return nativePointer;
    }

    // ---- columns ----

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columns.add(new Column(name, type, isNullable, null));
        return columns.size() - 1;
    }

    public long addColumnLink(RealmFieldType type, String name, Table table) {
        columns.add(new Column(name, type, true, table));
        return columns.size() - 1;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return column(columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return column(columnIndex).type;
    }

    /** The index of the named column, or -1. */
    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isColumnNullable(long columnIndex) {
        return column(columnIndex).nullable;
    }

    public Table getLinkTarget(long columnIndex) {
        return column(columnIndex).linkTarget;
    }

    /** Same column names and types, in the same order. */
    public boolean hasSameSchema(Table other) {
        if (other == null || other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            if (!columns.get(i).name.equals(other.columns.get(i).name) || columns.get(i).type != other.columns.get(i).type) {
                return false;
            }
        }
        return true;
    }

    /** Names the primary key column; an empty name means the table has none. */
    public void setPrimaryKey(String columnName) {
        primaryKeyColumn = columnName == null || columnName.isEmpty() ? -1 : getColumnIndex(columnName);
    }

    public boolean hasPrimaryKey() {
        return primaryKeyColumn >= 0;
    }

    public long getPrimaryKey() {
        return primaryKeyColumn;
    }

    // ---- rows ----

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        if (!column(columnIndex).nullable) {
            throw new IllegalArgumentException("Column '" + column(columnIndex).name + "' is not nullable.");
        }
        setValue(columnIndex, rowIndex, null);
    }

    Object getValue(long columnIndex, long rowIndex) {
        column(columnIndex);
        return row(rowIndex).get(columnIndex);
    }

    LinkView getLinkView(long columnIndex, long rowIndex) {
        if (column(columnIndex).type != RealmFieldType.LIST) {
            throw new IllegalArgumentException("Column '" + column(columnIndex).name + "' is not a list.");
        }
        Map<Long, Object> row = row(rowIndex);
        LinkView linkView = (LinkView) row.get(columnIndex);
        if (linkView == null) {
            linkView = new LinkView();
            row.put(columnIndex, linkView);
        }
        return linkView;
    }

    /**
     * Values are stored without checking them against the column type or against primary key
     * uniqueness, both of which Realm enforces, so a value of the wrong type shows up only as a
     * ClassCastException when a Row getter casts it.
     */
    private void setValue(long columnIndex, long rowIndex, Object value) {
        column(columnIndex);
        row(rowIndex).put(columnIndex, value);
    }

    private Column column(long columnIndex) {
        if (columnIndex < 0 || columnIndex >= columns.size()) {
            throw new IndexOutOfBoundsException("No column " + columnIndex + " in " + name);
        }
        return columns.get((int) columnIndex);
    }

    /**
     * This class has no way to remove rows, so a row index stays valid once nativeAddEmptyRow has
     * added it.
     */
    private Map<Long, Object> row(long rowIndex) {
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            throw new IndexOutOfBoundsException("No row " + rowIndex + " in " + name);
        }
        return rows.get((int) rowIndex);
    }

    // ---- the "native" entry points the proxies call ----

    /** Adds empty rows and returns the index of the first one. */
    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = forPointer(nativeTablePtr);
        long first = table.rows.size();
        for (long i = 0; i < rows; i++) {
            table.rows.add(new HashMap<Long, Object>());
        }
        return first;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        forPointer(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        forPointer(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        forPointer(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        forPointer(nativeTablePtr).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        forPointer(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    /** The "pointer" of the link list of one row's list column. */
    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return forPointer(nativeTablePtr).getLinkView(columnIndex, rowIndex).getNativePointer();
    }

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table linkTarget;

        Column(String name, RealmFieldType type, boolean nullable, Table linkTarget) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
        }
    }
}
