/*
 * Tracks which chapters are marked as read, passing each insert, lookup, count and delete call
 * through to markDao, and exposes every stored mark as LiveData.
 */
package com.sky.malayalambible.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.MarkAsReadEntity
import com.sky.malayalambible.dao.markDao

class MarkRep(private val mmarkDao:markDao) {

    var readAllData = mmarkDao.displayAllReads() as LiveData<List<MarkAsReadEntity>>



    @WorkerThread
    fun insertIntoMark(markAsReadEntity: MarkAsReadEntity){
        mmarkDao.insertintomark(markAsReadEntity)
    }

    @WorkerThread
    fun finder(booknumber:Int,chapternumber:Int):Boolean{
        return mmarkDao.finder(booknumber,chapternumber)
    }

    @WorkerThread
    fun getQvalue(booknumber: Int): Boolean {
        return mmarkDao.getQvalue(booknumber)
    }

    /**
     * There are two delete paths: this one hands the whole entity to deletechker, while deleter
     * below passes only the book and chapter numbers, for callers that hold no entity.
     */
    @WorkerThread
    fun deleteDet(markAsReadEntity: MarkAsReadEntity){
        mmarkDao.deletechker(markAsReadEntity)
    }

    @WorkerThread
    fun deleter(booknumber: Int,chapternumber: Int){
        mmarkDao.deleter(booknumber,chapternumber)
    }

    @WorkerThread
    fun counter(booknumber: Int):Int{
        return mmarkDao.getCounter(booknumber)
    }




}
