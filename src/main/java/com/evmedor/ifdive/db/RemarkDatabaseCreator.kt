/*
 * Room database with one RemarkInfo table, stored in remark.db and reached through a lazily built
 * process-wide instance. getInstance builds it on first use with the application context. clear
 * closes and drops it, so the next getInstance call builds a fresh one.
 */
package com.evmedor.ifdive.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import com.evmedor.ifdive.App
import com.evmedor.ifdive.db.dao.RemarkDao
import com.evmedor.ifdive.db.model.RemarkInfo

// 数据库
@Database(entities = arrayOf(RemarkInfo::class), version = 1)
abstract class RemarkDatabaseCreator : RoomDatabase() {

    abstract val remarkDao: RemarkDao?

    companion object DatabaseHolder {
        // Volatile lets the unlocked null check in getInstance see an instance written by another
        // thread.
        @Volatile
        private var localDatabase: RemarkDatabaseCreator? = null

        // 单例模式
        fun getInstance(): RemarkDatabaseCreator? {
            if (localDatabase == null) {
                synchronized(RemarkDatabaseCreator::class.java) {
                    // The second check under the lock stops two threads that both saw null from
                    // building two databases.
                    if (localDatabase == null) {
                        localDatabase = Room.databaseBuilder(
                            App.getAppContext(),
                            RemarkDatabaseCreator::class.java,
                            "remark.db"
                        ).build()
                    }
                }
            }
            return localDatabase
        }

        fun clear() {
            synchronized(RemarkDatabaseCreator::class.java) {
                if (localDatabase != null && localDatabase!!.isOpen) {
                    localDatabase!!.close()
                }
                // Nulled even when already closed; callers still holding the old reference keep a
                // closed database.
                localDatabase = null
            }
        }
    }
}
