/*
 * Tracks which Bible chapters are marked as read. In init, the constructor builds a repository
 * from the database's mark DAO and keeps its readAllData LiveData. The other methods add, find,
 * delete or count marks by book and chapter number through that repository, synchronously on the
 * caller's thread.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.MarkAsReadEntity
import com.sky.malayalambible.dao.markDao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.MarkRep

class mark_viewModel(application: Application): AndroidViewModel(application) {


    /**
     * Kept only to build markRep; every method after init goes through markRep instead.
     */
    private lateinit var markasread: markDao
    private lateinit var markRep: MarkRep
    private lateinit var displayAllData: LiveData<List<MarkAsReadEntity>>


    init {

        markasread = bibleDatabase.getInstance(application).markDao()
        markRep = MarkRep(markasread)
        displayAllData = markRep.readAllData
    }

    fun getDisplayAllData(): LiveData<List<MarkAsReadEntity>> {
        return displayAllData
    }

    fun setDisplayAllData(displayAllData: LiveData<List<MarkAsReadEntity>>) {
        this.displayAllData = displayAllData
    }


    fun insertnewmark(markAsReadEntity: MarkAsReadEntity) {

        markRep.insertIntoMark(markAsReadEntity)
    }


    fun finder(booknumber: Int, chapternumber: Int): Boolean {

        return markRep.finder(booknumber, chapternumber)
    }

    fun getQvalue(booknumber: Int): Boolean {

        return markRep.getQvalue(booknumber)
    }

    /**
     * Returns Unit; the return simply passes on the repository's Unit result.
     */
    fun deleter(booknumber: Int, chapternumber: Int) {

        return markRep.deleter(booknumber, chapternumber)
    }


    /**
     * Forwards to the repository's counter method for the given book and returns its Int
     * unchanged.
     */
    fun getCount(booknumber: Int): Int {

        return markRep.counter(booknumber)
    }





}
