/*
 * Builds Handlers on a given Looper, optionally asynchronous so that their messages are not held
 * by synchronization barriers. On API 28 and later it calls Handler.createAsync through
 * reflection. Earlier versions look up the hidden Handler constructor that takes an async flag.
 * The companion's init tries this once for the main looper and catches any Throwable.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

class HandlerFactory private constructor() {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // dispatcher on an async main-looper handler; null when creation failed
            val result: Any = try {
                ev(createHandler(Looper.getMainLooper(), true), null, false)
            } catch (e: Throwable) {
                jb0.a(e)
            }
            val attemptedHandler: fv? = if (result is pe0.a) {
                null
            } else {
                result as fv
            }
        }

        @JvmStatic
        fun createHandler(looper: Looper, async: Boolean): Handler {
            return if (async) {
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                } else {
                    val constructor: Constructor<Handler> = try {
                        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    } catch (e: NoSuchMethodException) {
                        // A missing constructor ends the method early with a plain synchronous
                        // Handler.
                        return Handler(looper)
                    }
                    constructor.newInstance(looper, null, true)
                }
            } else {
                Handler(looper)
            }
        }
    }
}
