// Stand-in for LitePal's FluentQuery: where(...).order(...).limit(...) followed by
// find, findFirst or count. The first condition is the WHERE text, the others its "?" arguments.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Rows;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String orderBy;
    String limit;

    FluentQuery() {
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Rows.query(LitePal.getDatabase(), modelClass, conditions, Rows.args(conditions), orderBy, limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        String saved = limit;
        limit = "1";
        List<T> list = find(modelClass);
        limit = saved;
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        StringBuilder sql = new StringBuilder("select count(1) from \"").append(Rows.tableName(modelClass)).append('"');
        if (where != null) {
            sql.append(" where ").append(where);
        }
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql.toString(), Rows.args(conditions))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
