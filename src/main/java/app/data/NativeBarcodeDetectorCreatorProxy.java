/*
 * Client-side binder proxy that asks a remote creator service, named by its interface descriptor,
 * for a native barcode detector and returns it as a FetchErrorDialogListener.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.remote.RequestContext;

public final class NativeBarcodeDetectorCreatorProxy extends LogoutClickListener implements LogoutClickListener2 {
    public NativeBarcodeDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }

    @Override
    public final FetchErrorDialogListener createNativeBarcodeDetector(RequestContext requestContext, DatePickerHandler datePickerHandler) throws RemoteException {
        Parcel request = obtainRequest();
        int token = ParcelHelper.token;
        request.writeStrongBinder(requestContext);
        // The 1 marks the following parcelable as present, and then datePickerHandler writes
        // itself with flags 0.
        request.writeInt(1);
        datePickerHandler.writeToParcel(request, 0);
        Parcel reply = transactAndRead(request, 1);
        IBinder strongBinder = reply.readStrongBinder();
        FetchErrorDialogListener detector = null;
        // A null binder yields null. A binder whose local interface has the expected type is used
        // directly, and any other binder is wrapped in a new FetchErrorDialogListener.
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (localInterface instanceof FetchErrorDialogListener) {
                detector = (FetchErrorDialogListener) localInterface;
            } else {
                detector = new FetchErrorDialogListener(strongBinder);
            }
        }
        // The reply parcel is recycled once the binder has been read from it.
        reply.recycle();
        return detector;
    }
}
