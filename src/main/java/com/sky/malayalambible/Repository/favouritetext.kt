/*
 * Thin repository that forwards each call straight to the textfavourite_dao. It exposes saved
 * textfavourite rows two ways: as LiveData for observers, and as a plain list read on demand.
 */
package com.sky.malayalambible.Repository

import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.dao.textfavourite_dao

class favouritetext(var Dao: textfavourite_dao) {

    /**
     * Fetched once at construction. The `as` cast throws ClassCastException if the DAO result is
     * not a LiveData.
     */
    val readAlltext: LiveData<List<textfavourite>> = Dao.getallimages() as LiveData<List<textfavourite>>

    fun readAllAfterDeletetext(): List<textfavourite> {
        return Dao.ALLAfterDeletetext()
    }
    fun insertdata(textfavourite:textfavourite){
        Dao.insertimage(textfavourite)
    }
    fun checkfaver(text_id:String):Boolean{
        return Dao.checkfavertext(text_id)
    }
    fun deleteimageid(text_id:String){
        Dao.deletefavtext(text_id)
    }
}
