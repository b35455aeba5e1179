package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//TEXT FAVOURITE DATA
@Entity(tableName = "textfavourite") //tableName in database
data class textfavourite(
    @PrimaryKey
    var id:Int,
    @NonNull
    @ColumnInfo
    var categoryid: String,

    @NonNull
    @ColumnInfo
    var text_id:String,

    @NonNull
    @ColumnInfo
    var text: String,

    @NonNull
    @ColumnInfo(name = "Author")
    var author: String,
)
