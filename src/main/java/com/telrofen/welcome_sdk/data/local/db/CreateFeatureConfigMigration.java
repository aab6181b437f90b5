/*
 * Room migration from schema version 2 to 3 that creates the feature_config table, with an
 * auto-increment id, a feature name and an enabled flag stored as INTEGER, while updating the
 * static guardState counter.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class CreateFeatureConfigMigration extends Migration {
    // Counters updated on every migrate call; an even second step ends in a NullPointerException.
    private static int guardState = 1;
    private static int guardValue;

    public CreateFeatureConfigMigration() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        int i = 2 % 2;
        int i1 = guardValue + 61;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        // IF NOT EXISTS makes the statement do nothing when the table is already there, instead of
        // failing.
        database.execSQL("CREATE TABLE IF NOT EXISTS `feature_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT NOT NULL, `enabled` INTEGER NOT NULL)");
        int i3 = guardValue + 73;
        guardState = i3 % 128;
        // guardValue is never written in this class, so it stays 0: i3 = 73, which is odd, and
        // this branch is not taken.
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}
