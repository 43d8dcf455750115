// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport). A model that has
// been saved or read from the database knows its row id (baseObjId); save() inserts a new row or
// writes every field of the known row. The row id is transient so that Gson, which the app uses to
// write models into subscriptions, leaves it out.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {
    transient long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = "\"" + Rows.tableName(getClass()) + "\"";
            ContentValues values = Rows.values(this);
            if (isSaved()) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                Rows.assignId(this, db.insertOrThrow(table, null, values));
            }
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Updates the rows the conditions match with this model's fields, or saves it when none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<?> found = LitePal.where(conditions).find(getClass());
        if (found.isEmpty()) {
            return save();
        }
        // LitePal runs these updates in one transaction; here each save stands alone, so a failure
        // leaves the earlier rows updated.
        for (Object row : found) {
            baseObjId = ((LitePalSupport) row).baseObjId;
            if (!save()) {
                return false;
            }
        }
        return true;
    }

    /** Deletes this model's row; the model is unsaved afterwards. */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePal.getDatabase().delete("\"" + Rows.tableName(getClass()) + "\"", "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
