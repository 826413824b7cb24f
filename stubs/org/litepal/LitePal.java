// Stand-in for LitePal's org.litepal.LitePal (LitePal is not served): a small ORM by reflection on
// android.database.sqlite. One table per entity class (its simple name), made on first use, with an
// "id" primary key and a column per field of a simple type; database name and version from
// assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sTables = new HashSet<>();

    /** Binds the stand-in to the app; the database is opened on first use. */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHelper = null;
        sTables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new FluentQuery().findLast(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return db(modelClass).delete(table(modelClass), where, args(conditions));
    }

    public static void saveAll(Collection<? extends LitePalSupport> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db(entities.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (LitePalSupport entity : entities) {
                entity.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts the entity, or updates its row when it has one; returns the row id, or -1 on failure. */
    public static long store(LitePalSupport entity) {
        Class<?> modelClass = entity.getClass();
        List<Field> fields = columns(modelClass);
        SQLiteDatabase db = db(modelClass);
        String table = "\"" + table(modelClass) + "\"";
        StringBuilder names = new StringBuilder();
        StringBuilder sets = new StringBuilder("id = id");
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            String sep = names.length() == 0 ? "" : ", ";
            names.append(sep).append('"').append(field.getName()).append('"');
            sets.append(", \"").append(field.getName()).append("\" = ?");
            marks.append(sep).append('?');
        }
        long id = entity.getBaseObjId();
        if (id > 0) {
            try (SQLiteStatement update = db.compileStatement("UPDATE " + table + " SET " + sets + " WHERE id = ?")) {
                bind(update, fields, entity);
                update.bindLong(fields.size() + 1, id);
                if (update.executeUpdateDelete() > 0) {
                    return id;
                }
            }
        }
        try (SQLiteStatement insert = db.compileStatement(fields.isEmpty() ? "INSERT INTO " + table + " DEFAULT VALUES"
                : "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")")) {
            bind(insert, fields, entity);
            return insert.executeInsert();
        }
    }

    private static void bind(SQLiteStatement statement, List<Field> fields, Object entity) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object value = fields.get(i).get(entity);
                DatabaseUtils.bindObjectToProgram(statement, i + 1, value instanceof Date ? ((Date) value).getTime() : value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db(modelClass).query(table(modelClass), null, where, args(conditions),
                null, null, orderBy, limit)) {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                result.add(read(modelClass, fields, cursor));
            }
        }
        return result;
    }

    private static <T> T read(Class<T> modelClass, List<Field> fields, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            Field idField = LitePalSupport.class.getDeclaredField("baseObjId");
            idField.setAccessible(true);
            idField.setLong(entity, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                field.set(entity, value(field.getType(), cursor, index));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName(), e);
        }
    }

    private static Object value(Class<?> type, Cursor cursor, int index) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == char.class || type == Character.class) return cursor.getString(index).charAt(0);
        if (type == Date.class) return new Date(cursor.getLong(index));
        return cursor.getString(index);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) return "INTEGER";
        return null;
    }

    /** The stored fields: simple types only, up to LitePalSupport; static, transient and ignored ones skipped. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                        || field.isSynthetic() || column != null && column.ignore()
                        || sqlType(field.getType()) == null) {
                    // Fields whose type gets no SQL type here, such as other model classes or
                    // collections, are skipped, so associations get no foreign key column or join
                    // table. LitePal maps such fields as one-to-one, many-to-one or many-to-many
                    // relations.
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            String[] config = readConfig();
            sHelper = new SQLiteOpenHelper(sContext, config[0] + ".db", null, Integer.parseInt(config[1])) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // onUpgrade does nothing here, and tables are only made with CREATE TABLE IF NOT
                // EXISTS, so raising the version in litepal.xml neither adds nor drops columns on
                // an existing table. LitePal instead upgrades its tables to match the model
                // classes when the version changes.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(modelClass))
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    if (column.unique()) sql.append(" UNIQUE");
                    if (!column.nullable()) sql.append(" NOT NULL");
                    if (!column.defaultValue().isEmpty()) {
                        sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                    }
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** {dbname, version} from assets/litepal.xml. */
    private static String[] readConfig() {
        String[] config = {"litepal", "1"};
        try (InputStream in = sContext.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                // Only dbname and version are read, and the mapping list in litepal.xml is
                // ignored, so a table is made only when its class is first used. LitePal creates
                // the tables of all listed classes when it creates the database.
                if ("dbname".equals(parser.getName())) config[0] = parser.getAttributeValue(null, "value");
                if ("version".equals(parser.getName())) config[1] = parser.getAttributeValue(null, "value");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/litepal.xml", e);
        }
        return config;
    }
}
