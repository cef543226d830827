// Stand-in for the Google Mobile Ads SDK settings manager: initialisation completes at once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public final Remote remote = new Remote();
    public boolean initializing;
    public boolean initialized;
    public final Object requestConfiguration = new Object();

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    /**
     * This stub ignores context, appId and the listener argument. It marks initialisation done at
     * once and notifies only listeners already queued in the list, unlike the SDK, which reports
     * completion to the listener it is given.
     */
    public void initialize(Context context, String appId, OnInitializationCompleteListener listener) {
        initializing = false;
        initialized = true;
        for (OnInitializationCompleteListener l : listeners) {
            l.onInitializationComplete(getInitializationStatus());
        }
        listeners.clear();
    }

    public void connect(Context context) throws RemoteException {
    }

    public static class Remote {
        public void setInitializationListener(InitializationListener listener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }
    }
}
