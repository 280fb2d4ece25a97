package com.bl.aisphhcz.db.dao;

import androidx.annotation.NonNull;
import app.net.RangeTask;

/**
 * Schema step that upgrades WorkInfo from version 5 to 6.
 */
public class Migration5To6 extends RangeTask {
    public Migration5To6() {
        super(5, 6);
    }
    @Override
    public void apply(@NonNull sqlite.SqlDatabase database) {
        // The new column is nullable TEXT, so existing rows read null.
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN error TEXT");
    }
}
