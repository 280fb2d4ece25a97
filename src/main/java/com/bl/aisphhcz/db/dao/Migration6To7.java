/*
 * Moves the schema from version 6 to 7 by adding a nullable text column bgmTemplate to WorkInfo;
 * existing rows get NULL in it.
 */
package com.bl.aisphhcz.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration6To7 extends Migration {
    public Migration6To7() {
        super(6, 7);
    }
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN bgmTemplate TEXT");
    }
}
