package cn.elleRo.cloudmeet.dao;

/**
 * One column picked for a new meeting, kept in the in-memory ColumnId table. columnid is the
 * primary key (NOT NULL); the generated dao reads and writes both fields directly.
 */
public class ColumnId {
    public String columnid;
    public String columnname;

    public ColumnId() {
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getColumnname() {
        return columnname;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }
}
