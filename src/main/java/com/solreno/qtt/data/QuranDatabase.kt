/*
 * Builds the Room database over the same bundled file that QuranDB uses. getInstance lazily
 * creates one shared instance with double-checked locking. Creation first lets SQLiteAssetHelper
 * copy or force-replace the asset database, then hands the file to Room with a no-op migration
 * from version 11 to 12.
 */
package com.solreno.qtt.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solreno.qtt.dao.AyahDetailedDao
import com.solreno.qtt.dao.AyahMarkerDao
import com.solreno.qtt.dao.IndexDao
import com.solreno.qtt.dao.SurahDao
import com.solreno.qtt.dao.SurahHeaderDao
import com.solreno.qtt.data.Constants.DB_NAME
import com.solreno.qtt.data.Constants.DB_VERSION
import com.solreno.qtt.model.AyahDetailed
import com.solreno.qtt.model.AyahMarker
import com.solreno.qtt.model.IndexCategory
import com.solreno.qtt.model.Surah
import com.solreno.qtt.model.SurahHeader
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

@Database(
    entities = [
    IndexCategory::class,
    Surah::class,
    AyahDetailed::class,
    SurahHeader::class,
    AyahMarker::class
    ],
    version = DB_VERSION,
    exportSchema = false
)
abstract class QuranDatabase : RoomDatabase() {
    abstract fun indexDao(): IndexDao

    abstract fun surahDao(): SurahDao

    abstract fun ayahDao(): AyahDetailedDao

    abstract fun surahHeaderDao(): SurahHeaderDao

    abstract fun ayahMarkerDao(): AyahMarkerDao

    companion object {

        /**
         * Volatile so that a thread which skips the lock still sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: QuranDatabase? = null

        fun getInstance(context: Context): QuranDatabase? {
            if (INSTANCE == null) {
                synchronized(QuranDatabase::class) {
                    if (INSTANCE == null) INSTANCE = create(context)
                }
            }
            return INSTANCE
        }

        private fun create(context: Context): QuranDatabase {
            // Copy the bundled database from assets before Room opens it
            val helper = SQLiteAssetHelper(context.applicationContext, DB_NAME, null, DB_VERSION)
            helper.setForcedUpgrade()
            // Opening and closing once makes the asset copy happen now and frees the file before
            // Room opens it.
            helper.writableDatabase.close()

            return Room.databaseBuilder(context.applicationContext, QuranDatabase::class.java, DB_NAME)
                .addMigrations(object : Migration(11, 12) {
                    override fun migrate(database: SupportSQLiteDatabase) {}
                })
                .build()
        }

        /**
         * Only clears the reference; the next getInstance call builds a new database.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
