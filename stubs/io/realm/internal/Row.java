// Stand-in for Realm Java 3.x/4.x (io.realm.internal.Row): one row of a Table, read and written by
// column index.
package io.realm.internal;

/**
 * In this stub Row is a final class over one fixed table and row index; in Realm, Row is an
 * interface whose implementations read and write native rows.
 */
public final class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long columnIndex) {
        return (String) table.getValue(columnIndex, index);
    }

    public long getLong(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value == null ? 0L : (Long) value;
    }

    public boolean getBoolean(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value != null && (Boolean) value;
    }

    public double getDouble(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value == null ? 0d : (Double) value;
    }

    public LinkView getLinkList(long columnIndex) {
        return table.getLinkView(columnIndex, index);
    }

    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }

    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, index, value, false);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.setBoolean(columnIndex, index, value, false);
    }

    public void setDouble(long columnIndex, double value) {
        table.setDouble(columnIndex, index, value, false);
    }

    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }
}
