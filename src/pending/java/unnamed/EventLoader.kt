package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * Each constructor fixes owner and key for one role, and each method casts them to that role's
 * types. Only the method matching the constructor used may be called; others throw
 * ClassCastException.
 */
class EventLoader : SyncGuard.GuardedWork<Any?>, EventDatabase.Operation<SQLiteDatabase, List<StoredEvent>>,
	Preference.OnPreferenceChangeListener {
	@JvmField
	val owner: Any

	@JvmField
	val key: Any

	/**
	 * Reads the stored events of the transport target and attaches their metadata
	 */
	override fun apply(input: SQLiteDatabase): List<StoredEvent> {
		val store = owner as EventDatabase
		val target = key as TransportTarget
		val events = ArrayList<StoredEvent>()
		val contextId = store.findContextId(input, target)
		// Without a context id no events are read, and the list stays empty.
		if (contextId != null) {
			EventDatabase.tryWithCursor(
				input.query(
					"events",
					arrayOf(
						"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
						"code", "inline"
					),
					"context_id = ?", arrayOf(contextId.toString()), null, null, null,
					store.config.loadBatchSize().toString()
				),
				EventRowReader(store, events, target)
			)
		}
		val metadata = HashMap<Long, Set<EventDatabase.Metadata>>()
		// Builds e.g. "event_id IN (4,7,9)"; with no events it becomes "event_id IN ()".
		val builder = StringBuilder("event_id IN (")
		for (i in 0 until events.size) {
			builder.append(events[i].id())
			if (i < events.size - 1) {
				builder.append(',')
			}
		}
		builder.append(')')
		EventDatabase.tryWithCursor(
			input.query("event_metadata", arrayOf("event_id", "name", "value"), builder.toString(), null,
				null, null, null),
			MultiCallback(metadata)
		)
		val iterator = events.listIterator()
		while (iterator.hasNext()) {
			val event = iterator.next()
			// Events without metadata are kept unchanged.
			if (!metadata.containsKey(event.id())) {
				continue
			}
			val recordBuilder = event.record().toBuilder()
			for (entry in metadata[event.id()]!!) {
				recordBuilder.addMetadata(entry.key, entry.value)
			}
			// Replaced in place through the iterator, so the event order is kept.
			iterator.set(StoredEventValue(event.id(), event.target(), recordBuilder.build()))
		}
		return events
	}

	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		val seekBar = owner as SeekBarPreference
		val fragment = key as SettingsActivity.SettingsFragment
		seekBar.F("$newValue mins")
		// Minutes to milliseconds, e.g. 25 gives 1,500,000.
		val millis = (newValue as Int) * 60000L
		val activity = fragment.i()
		// The view model is updated only when the fragment's activity is a SettingsActivity; the
		// preference is written either way.
		val breakDuration = (activity as? SettingsActivity)?.getViewModel()?.breakDuration
		breakDuration?.update(millis)
		PrefWriter.put("break_duration", millis)
		return true
	}

	fun onComplete(e: Exception?) {
		val source = owner as TaskSource
		val result = key as TaskValue
		// An error wins. The result is set only when e is null.
		if (e != null) {
			source.setError(e)
		} else {
			source.setResult(result)
		}
	}

	override fun run(): Any? {
		val uploader = owner as EventUploader
		val target = key as TransportTarget
		return uploader.eventStore.loadEvents(target)
	}

	constructor(source: TaskSource, result: TaskValue) {
		owner = source
		key = result
	}

	constructor(seekBar: SeekBarPreference, fragment: SettingsActivity.SettingsFragment) {
		owner = seekBar
		key = fragment
	}

	constructor(store: EventDatabase, target: TransportTarget) {
		owner = store
		key = target
	}

	constructor(uploader: EventUploader, target: TransportTarget) {
		owner = uploader
		key = target
	}
}
