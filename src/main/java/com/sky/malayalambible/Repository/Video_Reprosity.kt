/*
 * Saves, checks and deletes video entries by video id through VideoDao, and exposes the stored
 * list both as LiveData and as a plain list fetched on demand.
 */
package com.sky.malayalambible.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.dao.VideoDao

class Video_Reprosity(dao: VideoDao) {
    var Dao:VideoDao = dao;
    val readAllVideo : LiveData<List<VideoEntity>> = Dao.ALLvideo()

    /**
     * Queries a new plain list on each call, for callers that cannot observe readAllVideo.
     */
    fun readAllAfterDeleteVideo() : List<VideoEntity> {
        return Dao.ALLAfterDeletevideo()
    }



    @WorkerThread
    fun insertvideo(videoEntity: VideoEntity){
        Dao.Insertvideo(videoEntity)
    }

    @WorkerThread
    fun checkvideo(videoid:String):Boolean{
        return Dao.checkvideo(videoid)
    }

    @WorkerThread
    fun deletevideo(videoid: String){

        Dao.Deletevideo(videoid)
    }
    @WorkerThread
    fun Delete(){

        Dao.Delete()
    }



}
