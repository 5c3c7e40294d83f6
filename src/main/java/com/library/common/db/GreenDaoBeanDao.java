/*
 * Maps GreenDaoBean objects to and from the one-column GREEN_DAO_BEAN table through greenDAO's
 * AbstractDao. Writes go through bindValues, which puts the result text into parameter 1, and
 * reads go through readEntity, which takes it from the cursor column at the given offset. The
 * table has no primary key, so every key hook returns null or false. createTable and dropTable are
 * static and take the database directly, so they can run before any DAO instance exists.
 */
package com.library.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GreenDaoBeanDao extends AbstractDao<GreenDaoBean, Void> {

    public static final String TABLENAME = "GREEN_DAO_BEAN";

    /**
     * Properties of entity GreenDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to bind index 1 and cursor offset + 0 below; the false flag
         * marks it as not a primary key.
         */
        public final static Property Result = new Property(0, String.class, "result", false, "RESULT");
    }

    public GreenDaoBeanDao(DaoConfig config) {
        super(config);
    }

    public GreenDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final Void updateKeyAfterInsert(GreenDaoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GreenDaoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GreenDaoBean entity) {
        return false;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GREEN_DAO_BEAN"
        // ("RESULT" TEXT); so repeated calls on an existing table don't fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_DAO_BEAN\" (" +
                "\"RESULT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenDaoBean entity) {
        // Clearing first matters because statements are reused: when result is null nothing is
        // bound, and the cleared parameter is written as SQL NULL instead of the previous entity's
        // text.
        stmt.clearBindings();
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(1, result);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenDaoBean entity) {
        stmt.clearBindings();
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(1, result);
        }
    }

    @Override
    public GreenDaoBean readEntity(Cursor cursor, int offset) {
        GreenDaoBean entity = new GreenDaoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // result
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GreenDaoBean entity, int offset) {
        entity.setResult(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }
}
