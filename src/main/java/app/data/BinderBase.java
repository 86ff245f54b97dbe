/*
 * A Binder that is also its own IInterface, so asBinder hands back this same object.
 */
package app.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
