/*
 * Declares the operations on stored ColumnId rows: add one, remove one or many, change one, and
 * read them all.
 */
package cn.elleRo.cloudmeet.dao;

import java.util.List;

public interface ColumnIdDao {
    public void insert(ColumnId columnId);

    public void delete(ColumnId columnId);

    public void deleteAll(List<ColumnId> columnIds);

    public void update(ColumnId columnId);

    public List<ColumnId> getAllColumnId();
}
