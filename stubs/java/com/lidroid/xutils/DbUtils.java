/*
 * Stand-in for xUtils 2's DbUtils (com.lidroid.xutils), which no registry serves. It keeps objects in
 * the app's SQLite database "xUtils.db": one table a class (@Table's name, else the class name), one
 * column a field (@Column's or @Id's name, else the field's), the @Id field (or a field "id") the key,
 * filled in by SQLite when it is an int or long that is still 0.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static DbUtils create(Context context) {
		return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
	}

	public void createTableIfNotExist(Class<?> entityType) throws DbException {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + tableName(entityType) + "\" (");
		Field id = idField(entityType);
		for (Field field : fields(entityType)) {
			sql.append('"').append(columnName(field)).append('"');
			if (field.equals(id)) {
				sql.append(isAutoId(field) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
			sql.append(',');
		}
		sql.setCharAt(sql.length() - 1, ')');
		execute(sql.toString());
	}

	public void dropTable(Class<?> entityType) throws DbException {
		execute("DROP TABLE IF EXISTS \"" + tableName(entityType) + "\"");
	}

	/**
	 * Writes the key that SQLite generates back into an int or long id that is still 0. In xUtils
	 * 2, save leaves the id field as it is, and saveBindingId is the call that fills it.
	 */
	public void save(Object entity) throws DbException {
		createTableIfNotExist(entity.getClass());
		ContentValues values = values(entity);
		Field id = idField(entity.getClass());
		if (id != null && isAutoId(id) && ((Number) get(id, entity)).longValue() == 0) {
			values.remove(columnName(id));
			set(id, entity, database.insert(tableName(entity.getClass()), null, values));
		} else {
			database.insert(tableName(entity.getClass()), null, values);
		}
	}

	public void saveOrUpdate(Object entity) throws DbException {
		Field id = idField(entity.getClass());
		if (id != null && !(isAutoId(id) && ((Number) get(id, entity)).longValue() == 0)) {
			createTableIfNotExist(entity.getClass());
			database.replace(tableName(entity.getClass()), null, values(entity));
		} else {
			save(entity);
		}
	}

	/**
	 * Creates a missing table and returns an empty list in this stub. xUtils 2 returns null for a
	 * class whose table does not exist yet.
	 */
	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		createTableIfNotExist(entityType);
		List<T> list = new ArrayList<T>();
		Cursor cursor = database.query(tableName(entityType), null, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				T entity = entityType.newInstance();
				for (Field field : fields(entityType)) {
					int index = cursor.getColumnIndex(columnName(field));
					if (index >= 0 && !cursor.isNull(index)) {
						set(field, entity, read(cursor, index, field.getType()));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new DbException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	private void execute(String sql) throws DbException {
		try {
			database.execSQL(sql);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) return cursor.getString(index);
		if (type == int.class || type == Integer.class) return cursor.getInt(index);
		if (type == long.class || type == Long.class) return cursor.getLong(index);
		if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
		if (type == double.class || type == Double.class) return cursor.getDouble(index);
		return cursor.getFloat(index);
	}

	private static ContentValues values(Object entity) throws DbException {
		ContentValues values = new ContentValues();
		for (Field field : fields(entity.getClass())) {
			Object value = get(field, entity);
			String column = columnName(field);
			if (value == null) values.putNull(column);
			else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
			else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
			else if (value instanceof Number) values.put(column, ((Number) value).longValue());
			else values.put(column, value.toString());
		}
		return values;
	}

	private static String tableName(Class<?> entityType) {
		Table table = entityType.getAnnotation(Table.class);
		return table != null ? table.name() : entityType.getName().replace('.', '_');
	}

	private static String columnName(Field field) {
		Column column = field.getAnnotation(Column.class);
		Id id = field.getAnnotation(Id.class);
		if (column != null && column.column().length() > 0) return column.column();
		if (id != null && id.column().length() > 0) return id.column();
		return field.getName();
	}

	private static Field idField(Class<?> entityType) {
		Field named = null;
		for (Field field : fields(entityType)) {
			if (field.isAnnotationPresent(Id.class)) return field;
			if (field.getName().equals("id") || field.getName().equals("_id")) named = field;
		}
		return named;
	}

	private static boolean isAutoId(Field id) {
		Class<?> type = id.getType();
		return type == int.class || type == long.class || type == Integer.class || type == Long.class;
	}

	/** The stored fields: not static, not transient, of a type that a column holds. */
	private static List<Field> fields(Class<?> entityType) {
		// Fields of type char, byte, short, Date or byte[] are skipped here. xUtils 2 has column
		// converters that store those types.
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				Class<?> type = field.getType();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
				if (type.isPrimitive() && type != char.class && type != byte.class && type != short.class
						|| type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static Object get(Field field, Object entity) throws DbException {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private static void set(Field field, Object entity, Object value) throws DbException {
		try {
			Class<?> type = field.getType();
			if (value instanceof Long && (type == int.class || type == Integer.class)) {
				value = ((Long) value).intValue();
			}
			field.set(entity, value);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}
}
