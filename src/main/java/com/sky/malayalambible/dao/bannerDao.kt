/*
 * Reads and writes home banners. The list queries filter by end time and start, or by platform.
 * checkBannerId reports whether a bannerid is already stored, insertBanner skips conflicting rows,
 * and updatebanner rewrites an existing one.
 */
package com.sky.malayalambible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sky.malayalambible.model.homebannerData

@Dao
interface bannerDao {


    /**
     * AND binds tighter than OR. A row is returned when it is both unexpired and started, or
     * whenever its platform equals verse, whatever its times.
     */
    @Query("SELECT * FROM banner WHERE endTimestamp >= :timeInMillis AND start <= :subcription OR platform =:verse ORDER BY id DESC")
    fun displayAllBaner(timeInMillis: Long,subcription:String,verse:String): List<homebannerData>

    @Query("SELECT * FROM banner WHERE start <= :subcription OR platform =:verse ORDER BY id DESC")
    fun displayAllBaners(subcription:String,verse:String): List<homebannerData>

    /**
     * The same precedence applies here, so a row whose platform equals verse matches even with a
     * different bannerid. Room returns the first matching row, or null when none match.
     */
    @Query("SELECT * FROM banner WHERE endTimestamp >= :timeInMillis AND bannerid = :bannerId AND start <= :subcription OR platform =:verse ")
    fun displaySingleBaner(timeInMillis: Long,subcription:String,verse:String,bannerId:String): homebannerData?

    @Query("select * from banner where bannerid = :bannerid")
    fun getSingleBannerId(bannerid: String): homebannerData?

    @Query("SELECT EXISTS (SELECT 1 FROM banner WHERE bannerid = :bannerid )")
    fun checkBannerId(bannerid: String):Boolean

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updatebanner(homebannerDatas: homebannerData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBanner(homebannerDatas: homebannerData)

}
