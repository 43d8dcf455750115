// Stand-in for LitePal (org.litepal.guolindev:core), an ORM over SQLite that is not served here.
// initialize(Context) sets the context; the first use reads assets/litepal.xml (dbname, version,
// the mapping list), opens the database and creates a table per mapped class from its fields
// (missing columns are added on a version change). Queries bind their "?" arguments as
// parameters.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.Rows;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Sets the context the database lives in; a new context closes the previous database. */
    public static void initialize(Context ctx) {
        synchronized (LitePal.class) {
            Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            // LitePal's initialize only stores the context; this stub also closes and drops the
            // open helper when the application context changes.
            if (app != context) {
                if (helper != null) {
                    helper.close();
                }
                helper = null;
                context = app;
            }
        }
    }

    public static SQLiteDatabase getDatabase() {
        synchronized (LitePal.class) {
            if (context == null) {
                throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(Context) first");
            }
            if (helper == null) {
                helper = openHelper();
            }
            return helper.getWritableDatabase();
        }
    }

    private static SQLiteOpenHelper openHelper() {
        String dbName;
        int version;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            dbName = ((Element) doc.getElementsByTagName("dbname").item(0)).getAttribute("value");
            version = Integer.parseInt(((Element) doc.getElementsByTagName("version").item(0)).getAttribute("value").trim());
            NodeList mappings = doc.getElementsByTagName("mapping");
            for (int i = 0; i < mappings.getLength(); i++) {
                classes.add(Class.forName(((Element) mappings.item(i)).getAttribute("class").trim()));
            }
        } catch (Exception e) {
            throw new RuntimeException("litepal.xml could not be read", e);
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        return new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : classes) {
                    Rows.createOrUpgradeTable(db, c);
                }
            }

            // LitePal's upgrade also drops columns and tables that are no longer mapped; this stub
            // only runs onCreate, which adds what is missing.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Rows.query(getDatabase(), modelClass, null, null, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        // Unlike LitePal, which also deletes rows of associated models, this stub deletes only
        // from the model's own table.
        return getDatabase().delete("\"" + Rows.tableName(modelClass) + "\"", where, Rows.args(conditions));
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return conditions != null && where(conditions).count(modelClass) > 0;
    }
}
