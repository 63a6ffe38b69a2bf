// Stand-in for the ads SDK's remote ad listener (ads services are not rebuilt here): its calls
// cross a process boundary, so each may throw RemoteException.
package app.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.If;

public interface AdEventListener {

    void onLoadFailed(If error) throws RemoteException;

    void onLoadFailedCode(int code) throws RemoteException;

    void onAdResized() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;
}
