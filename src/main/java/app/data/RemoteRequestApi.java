/*
 * Binder interface with one remote call taking a RequestContext and RequestOptions and returning a
 * RemoteResponse.
 */
package app.data;

import android.os.IInterface;
import android.os.RemoteException;
import remote.RequestContext;

public interface RemoteRequestApi extends IInterface {

    RemoteResponse request(RequestContext requestContext, RequestOptions options)
            throws RemoteException;
}
