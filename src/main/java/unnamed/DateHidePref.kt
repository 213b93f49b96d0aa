/*
 * Preference listener that stores the inverse of a switch under "hide_date" and mirrors it into
 * the activity's view model, plus a helper that concatenates cursor blobs.
 */
package unnamed

import android.database.Cursor
import androidx.preference.Preference

class DateHidePref(o: Int) : Preference.OnPreferenceChangeListener {
	/**
	 * Joins the blobs of the first column of all remaining rows
	 */
	fun apply(input: Cursor): ByteArray {
		// Two passes: sizes are totalled first so the result is allocated once; blobs of 3 and 2
		// bytes give 5 bytes, the second copied at offset 3.
		val chunks = ArrayList<ByteArray>()
		var total = 0
		while (input.moveToNext()) {
			val blob = input.getBlob(0)
			chunks.add(blob)
			total += blob.size
		}
		val result = ByteArray(total)
		var offset = 0
		for (i in 0 until chunks.size) {
			val chunk = chunks[i]
			System.arraycopy(chunk, 0, result, offset, chunk.size)
			offset += chunk.size
		}
		return result
	}

	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		// A checked switch means show, so the hide flag is stored negated; a non-Boolean value
		// throws on the cast.
		PrefStore.put("hide_date", !(newValue as Boolean))
		(preference.context as? ClockBaseActivity)?.viewModel?.hideDate?.value = !newValue
		
		// Accepting the change lets the preference persist its own value too.
		return true
	}
	
	companion object {
		@JvmField
		val instanceOne: DateHidePref = DateHidePref(1)
	}
}
