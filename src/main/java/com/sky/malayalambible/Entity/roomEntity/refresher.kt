/*
 * Room table "refresher" rows, keyed uniquely by id, with name and age columns.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "refresher")
data class refresher(
    @PrimaryKey
    var id: Int,

    @NonNull
    @ColumnInfo
    var name: String,
    val age: Int,
)
