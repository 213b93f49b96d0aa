/*
 * All work happens in the constructor, in two remote calls, one to read the context and one to
 * store it, and each call only logs its failure.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * Hands the delegate's context back to it wrapped in a ContextHolder.
 */
 public final class ContextWrapperBinder implements ContextInjectable {
  public final RemoteContextProvider delegate;

  public ContextWrapperBinder(RemoteContextProvider delegate) {
    this.delegate = delegate;

    Context context = null;
    try {
      // A RemoteException or a null delegate leaves context null, so the second call is skipped.
      context = (Context) ObjectWrapper.unwrap(delegate.getContextWrapper());
    } catch (NullPointerException | RemoteException e) {
      LogUtil.error("", e);
    }

    if (context != null) {
      try {
        this.delegate.setWrappedContext(new ObjectWrapper<>(new ContextHolder(context)));
      } catch (RemoteException e) {
        LogUtil.error("", e);
      }
    }
  }
}
