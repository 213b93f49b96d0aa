/*
 * Static helpers with no shared state: API-gated flag masking, opening an e-mail composer, char
 * matching, motion-event source and blank-char tests, showing the rating dialog, boxing primitive
 * classes and summing set hashes. Each is @JvmStatic, so Java callers reach them as plain static
 * methods.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

object AndroidUtils {
	/**
	 * Appends immutable flag to [flags] if API supports it.
	 */
	@JvmStatic
	fun withImmutableFlag(flags: Int): Int {
		// From API 23 the fixed bit is ORed in, so flags that already hold it are unchanged; below
		// 23 flags pass through untouched, e.g. 0 stays 0.
		return if (Build.VERSION.SDK_INT >= 23) flags or 0x4000000
		else flags
	}
	
        /**
         * Opens an e-mail app addressed to [to]; returns false when no app can handle it
         */
        @JvmStatic
        fun sendEmail(context: Context, to: String, subject: String, text: String): Boolean {
                val intent = Intent(Intent.ACTION_SENDTO)
                // The URI holds no address; the recipient goes in EXTRA_EMAIL instead.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                if (subject.length > 0)
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                if (text.length > 0)
                        intent.putExtra(Intent.EXTRA_TEXT, text)

                // startActivity is only reached when some activity resolves, so a device with no
                // matching app yields false instead of an exception.
                return if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        true
                } else
                        false
        }
        
        /**
         * Compares two chars, optionally ignoring case
         */
	@JvmStatic
	fun charsEqualIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
                if (c1 == c2)
                        return true
                if (!ignoreCase)
                        return false

                // Upper-casing alone can miss pairs whose case mappings are not symmetric, so the
                // upper-cased chars are lowered and compared again.
                val upperCase1 = Character.toUpperCase(c1)
                val upperCase2 = Character.toUpperCase(c2)
                return (upperCase1 == upperCase2) || (Character.toLowerCase(upperCase1)
                        == Character.toLowerCase(upperCase2))
        }
	
	@JvmStatic
	fun MotionEvent.hasSource(s: Int): Boolean {
		// Every bit of s must be set: source 0b0110 with s 0b0100 gives true, with s 0b1100 false.
		return (source and s) == s
	}
	
	@JvmStatic
	fun Char.isBlankChar(): Boolean {
                // isWhitespace excludes no-break spaces, which isSpaceChar covers.
                return Character.isWhitespace(this) || Character.isSpaceChar(this)
        }
	
	@JvmStatic
	fun showRatingDialog(context: Context, fullRating: Boolean, cancelable: Boolean) {
		AppRatingDialog(context, AppRatingDialog.Builder(context).also {
				it.threshold = 5.0f
				it.title = context.getString(R.string.app_rating_title)
				it.feedbackHint = context.getString(R.string.feedback_hint)
				it.ratingListener = MultiCallback(context)
				// sessionCount is set only for a partial rating; a full rating keeps the builder's
				// own value.
				if (!fullRating)
					it.sessionCount = 5
			}).apply {
				setCanceledOnTouchOutside(cancelable)
			}.show()
	}
	
	@JvmStatic
	@Suppress("UNCHECKED_CAST")
	fun <T> Class<T>.toBoxedClass(): Class<T> {
		// Primitive classes map to their wrappers, e.g. int to Integer and void to Void; any other
		// class is returned as is.
		return when {
			this == Int::class.javaPrimitiveType -> Int::class.javaObjectType as Class<T>
			this == Float::class.javaPrimitiveType -> Float::class.javaObjectType as Class<T>
			this == Byte::class.javaPrimitiveType -> Byte::class.javaObjectType as Class<T>
			this == Double::class.javaPrimitiveType -> Double::class.javaObjectType as Class<T>
			this == Long::class.javaPrimitiveType -> Long::class.javaObjectType as Class<T>
			this == Char::class.javaPrimitiveType -> Char::class.javaObjectType as Class<T>
			this == Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType as Class<T>
			this == Short::class.javaPrimitiveType -> Short::class.javaObjectType as Class<T>
			this == Void.TYPE -> Void::class.java as Class<T>
			else -> this
		}
	}
	
	@JvmStatic
	fun Set<*>.calculateHashCode(): Int {
		// Sums element hashes with wrapping Int addition; a null element adds 0, so {1, 2} gives
		// 3.
		var hashCode = 0
		for (i in this)
			hashCode += i.hashCode()
		return hashCode
	}
}
