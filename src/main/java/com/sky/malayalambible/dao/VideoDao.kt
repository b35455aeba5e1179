/*
 * Saved videos. ALLvideo observes them and ALLAfterDeletevideo reads the same list once; both put
 * the highest id first. Insertvideo skips conflicting rows.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.VideoEntity

@Dao
interface VideoDao{

    @Query("SELECT * FROM videos ORDER BY id DESC")
    fun ALLvideo(): LiveData<List<VideoEntity>>

    @Query("SELECT * FROM videos ORDER BY id DESC")
    fun ALLAfterDeletevideo(): List<VideoEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun Insertvideo(videoEntity: VideoEntity)

    /**
     * Matches on the videoid column, the same one checkvideo tests, not on the id used for
     * ordering.
     */
    @Query("DELETE FROM videos WHERE videoid = :id")
    fun Deletevideo(id: String)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM videos")
    fun Delete()

    @Query("SELECT EXISTS (SELECT 1 FROM videos WHERE videoid = :id )")
    fun checkvideo(id: String): Boolean

}
