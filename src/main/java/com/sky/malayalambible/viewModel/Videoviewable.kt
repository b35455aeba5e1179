/*
 * Exposes the stored videos to the UI through a repository built on the shared database's video
 * DAO. Reads come back as LiveData or a plain list. Inserts and deletes run as coroutines in
 * viewModelScope.
 */
package com.sky.malayalambible.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.dao.VideoDao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.Video_Reprosity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class Videoviewable(application: Application) : AndroidViewModel(application) {
    /**
     * Built at construction so the repository below can wrap it.
     */
    var dao: VideoDao = bibleDatabase.getInstance(application).videoDao()
    var videoReprosity=Video_Reprosity(dao)
    var Allvideo: LiveData<List<VideoEntity>> =videoReprosity.readAllVideo
    /**
     * Runs on the caller's thread and returns a plain list instead of LiveData.
     */
    fun AllvideoAfterDelete():List<VideoEntity> = videoReprosity.readAllAfterDeleteVideo()
    fun Allvideo():LiveData<List<VideoEntity>> = videoReprosity.readAllVideo
    fun Insertvideo(videoEntity: VideoEntity){
        // The job is cancelled if the view model is cleared before it finishes.
        viewModelScope.launch {
            videoReprosity.insertvideo(videoEntity)
        }
    }

    fun deletevideo(Id:String){
        viewModelScope.launch {
            videoReprosity.deletevideo(Id)
        }
    }

    // Blocks the calling thread until the lookup finishes.
    fun checkvideo(videoid:String): Boolean {
        return runBlocking {
            videoReprosity.checkvideo(videoid)
        }
    }

    fun Delete(){
        viewModelScope.launch {

            videoReprosity.Delete()

        }
    }
}
