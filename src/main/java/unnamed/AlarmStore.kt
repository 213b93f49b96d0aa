/*
 * Keeps alarms in one SQLite table, opened writable as soon as the helper is built, and maps rows
 * to AlertSettings and back. Every read goes through query, ordered by id, and read takes columns
 * by index, so it depends on the column order in CREATE TABLE. values writes every column except
 * id, which AUTOINCREMENT assigns on insert.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The alarms in SQLite, one row per alarm; one shared instance through Context.getAlarmStore().
 */
class AlarmStore(context: Context) : SQLiteOpenHelper(context, "alarms.db", null, 1) {
    @JvmField
    val database: SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE alarms (id INTEGER PRIMARY KEY AUTOINCREMENT, time_in_minutes INTEGER, days INTEGER, " +
                "is_enabled INTEGER, vibrate INTEGER, sound_title TEXT, sound_uri TEXT, label TEXT, " +
                "sound_enabled INTEGER, in_silent_mode INTEGER)"
        )
    }

    /**
     * The version is fixed at 1 in the constructor, so there is no upgrade to run.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private fun values(alarm: AlertSettings) = ContentValues().apply {
        put("time_in_minutes", alarm.timeInMinutes)
        put("days", alarm.days)
        // ContentValues stores booleans as 1 or 0, and read turns them back by comparing with 1.
        put("is_enabled", alarm.isEnabled)
        put("vibrate", alarm.vibrate)
        put("sound_title", alarm.soundTitle)
        put("sound_uri", alarm.soundUri)
        put("label", alarm.label)
        put("sound_enabled", alarm.soundEnabled)
        put("in_silent_mode", alarm.inSilentMode)
    }

    private fun read(cursor: Cursor) = AlertSettings(
        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3) == 1, cursor.getInt(4) == 1,
        cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getInt(8) == 1, cursor.getInt(9) == 1
    )

    private fun query(selection: String?, args: Array<String>?): ArrayList<AlertSettings> {
        val alarms = ArrayList<AlertSettings>()
        // A null column list selects all columns in table order, which is the order the
        // index-based read expects.
        database.query("alarms", null, selection, args, null, null, "id").use {
            while (it.moveToNext()) alarms.add(read(it))
        }
        return alarms
    }

    fun getAlarms() = query(null, null)

    /**
     * When nothing matches the result is null, which callers treat as a deleted alarm.
     */
    fun getAlarm(id: Int) = query("id = ?", arrayOf(id.toString())).firstOrNull()

    /** The new row's id, or -1 when the insert fails. */
    fun insertAlarm(alarm: AlertSettings, db: SQLiteDatabase = database) = db.insert("alarms", null, values(alarm)).toInt()

    fun updateAlarm(alarm: AlertSettings) =
        database.update("alarms", values(alarm), "id = ?", arrayOf(alarm.id.toString())) == 1

    /**
     * Changes only the flag column; the result is true when exactly one row matched.
     */
    fun updateAlarmEnabledState(id: Int, enabled: Boolean) =
        database.update("alarms", ContentValues().apply { put("is_enabled", enabled) }, "id = ?", arrayOf(id.toString())) == 1

    fun deleteAlarms(alarms: List<AlertSettings>) {
        // One delete per alarm; an id that no longer exists just deletes nothing.
        for (alarm in alarms) database.delete("alarms", "id = ?", arrayOf(alarm.id.toString()))
    }

    companion object {
        @JvmField
        var instance: AlarmStore? = null
    }
}
