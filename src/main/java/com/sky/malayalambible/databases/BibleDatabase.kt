package com.sky.malayalambible.databases

import androidx.sqlite.db.SupportSQLiteDatabase

private fun doesColumnExistInTable(db: SupportSQLiteDatabase, tableName: String, columnToCheck: String): Boolean {
    return try {
        // Query the table to get column info
        val cursor = db.query("SELECT * FROM $tableName LIMIT 0", null)
        cursor.use {
            // Get the index of the column, returns -1 if not found
            val index = it.getColumnIndex(columnToCheck)
            index != -1
        }
    } catch (e: Exception) {
        // Handle potential SQL errors (e.g., table does not exist)
        false
    }
}
