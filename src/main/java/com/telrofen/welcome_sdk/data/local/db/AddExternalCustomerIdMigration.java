/*
 * Room migration from schema version 1 to 2 that adds a nullable external_customer_id text column
 * to session_config, so existing rows get NULL, while stepping the static counters before and
 * after the ALTER.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddExternalCustomerIdMigration extends Migration {
    // Counters updated on every migrate call; an odd second step ends in an ArithmeticException.
    private static int guardState = 1;
    private static int guardValue;

    public AddExternalCustomerIdMigration() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        int i = 2 % 2;
        int i2 = guardValue + 45;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        database.execSQL("ALTER TABLE `session_config` ADD COLUMN `external_customer_id` TEXT DEFAULT NULL");
        int i4 = guardState + 5;
        guardValue = i4 % 128;
        // Worked: guardValue starts at 0, so i2 = 45, guardState = 45 and i4 = 50; guardValue
        // stays even on each call, so this branch is not taken.
        if (i4 % 2 != 0) {
            int i5 = 75 / 0;
        }
    }
}
