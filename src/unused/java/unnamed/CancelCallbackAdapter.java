/*
 * Turns a dialog cancel into a call on one of two targets, chosen by the constructor used: type 0
 * cancels a CancelableOperation, and type 1 notifies a CancelCallback.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelCallbackAdapter implements DialogInterface.OnCancelListener {

    public final int type;
    public final Object target;

    public CancelCallbackAdapter(CancelCallback target) {
        this.type = 1;
        this.target = target;
    }
    public CancelCallbackAdapter(CancelableOperation target) {
        this.type = 0;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                ((CancelableOperation) this.target).cancel();
                return;
            default: {
                CancelCallback callback = (CancelCallback) this.target;
                // With a null callback, cancelling does nothing.
                if (callback != null) {
                    callback.onCancelled();
                }
                return;
            }
        }
    }
}
