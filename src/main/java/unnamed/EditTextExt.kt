@file:JvmName("EditTextExt")

package unnamed

import android.widget.EditText

/** The trimmed text of an EditText. */
val EditText.value: String
    get() = text.toString().trim()
