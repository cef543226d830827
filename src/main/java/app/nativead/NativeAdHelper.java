/*
 * Shows native ads inside a volume panel screen and keeps up to two loaded ads in static slots for
 * later shows. Each show method first binds a ready ad from preloadedAd, then from cachedAd, and
 * clears the slot it used; when both are empty it inflates a fresh view and loads an ad straight
 * into it, primary unit first and backup unit on failure. After that it tops up the slots through
 * preloadFirstAd and preloadSecondAd, whose load callbacks write the slots and reset their
 * counters. Both show methods share the same slots, counters and firstLoad flag, so an ad
 * preloaded during one can be bound by the other.
 */
package app.nativead;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderBase;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.ClientFactory;
import com.google.android.gms.ads.internal.client.ClientHolder;
import com.google.android.gms.ads.internal.client.FlagReader;
import com.google.android.gms.ads.internal.client.LoadAdTask;
import com.google.android.gms.ads.internal.client.RemoteAdLoader;
import com.google.android.gms.ads.internal.client.RequestBuilder;
import com.google.android.gms.ads.internal.client.RequestData;
import com.google.android.gms.ads.internal.client.RequestParcelMaker;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ExecutorFlags;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.cyrozo.customizevolumepanel.OtherHelp.ModelAppVolume;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import java.util.Objects;

import startup.AdStartup;



/**
 * Shows native ads on the volume panel screen and keeps up to two loaded ads ready.
 *
 * {@code preloadedAd} is filled from the primary native ad unit and {@code cachedAd} from the
 * backup one. A shown ad is taken from {@code preloadedAd} first, then from {@code cachedAd};
 * when neither is ready an ad is loaded straight into the view. While a slot stays empty its
 * counter grows on every show, and a new load for that slot starts when it reaches 6.
 */
public class NativeAdHelper {
    /**
     * Ready ad from the backup unit, written by the preloadSecondAd load callback and set back to
     * null by a show method right after it is bound, so one ad is never bound twice.
     */
    public static NativeAd cachedAd;
    /**
     * Ready ad from the primary unit, written by the preloadFirstAd load callback and set back to
     * null by a show method right after binding; it is the first slot each show method checks.
     */
    public static NativeAd preloadedAd;

    // shows while preloadedAd is empty; reset when it is used, filled or reloaded
    public static int preloadedAdRetryCount = 0;
    // shows while cachedAd is empty; reset when it is used, filled or reloaded
    public static int cachedAdRetryCount = 0;

    /**
     * True until the first show that finds both slots empty; that show preloads the primary unit
     * at once instead of counting toward 6. Nothing in this class sets it back to true.
     */
    public static boolean firstLoad = true;


    /**
     * Shows a native ad in the custom_native_banner layout and tops up the ready ads.
     *
     * @param volumePanelActivity activity used to inflate the ad view and to load ads
     * @param googleNativeAdIncludedLayout container that receives the ad view
     * @param googleNativeAdLoadingLayout layout made visible once an ad is bound
     */
    public static void showCustomNativeBanner(final Activity volumePanelActivity, FrameLayout googleNativeAdIncludedLayout, final RelativeLayout googleNativeAdLoadingLayout) {
        // Any exception thrown on the calling thread, such as a failed cast or a null from
        // VolumeApplication, ends up in the empty catch at the bottom, so the method returns with
        // whatever visibility the views reached.
        try {
            // The loading layout stays hidden until an ad is actually bound; every path that binds
            // sets it back to VISIBLE.
            googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
            if (NativeAdHelper.preloadedAd == null) {
                if (cachedAd == null) {
                    // Only this branch checks isAppDisabled(); a show that finds a slot filled
                    // binds that ad without checking.
                    if (VolumeApplication.instance.isAppDisabled())
                    {
                        googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                        return;
                    }

                    googleNativeAdIncludedLayout.setVisibility(View.VISIBLE);
                    // A new view is inflated with no parent for every show and replaces whatever
                    // the container held, so an earlier ad view is dropped rather than reused.
                    final NativeAdView nativeAdView = (NativeAdView) volumePanelActivity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                    googleNativeAdIncludedLayout.removeAllViews();
                    googleNativeAdIncludedLayout.addView(nativeAdView);
                    // Read once and captured by the listeners below, so the backup failover later
                    // uses the same details object that chose the primary unit.
                    final ModelAppVolume appDetails = VolumeApplication.instance.getAppDetails();

                    // load from the primary ad unit; when that fails, try the backup ad unit
                    if (appDetails != null && appDetails.getNativeAdUnitId() != null && !TextUtils.isEmpty(appDetails.getNativeAdUnitId())) {
                        final String adId = appDetails.getNativeAdUnitId();
                        ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        // A null factory throws NullPointerException here; the outer catch
                        // swallows it, so no direct load starts, but neither does the preloading
                        // below.
                        Objects.requireNonNull(clientFactory);
                        AdLoaderBuilder builder = new AdLoaderBuilderTask(clientFactory, volumePanelActivity, adId, adapterCreator).create(volumePanelActivity, false);
                        // This ad goes straight into the view that was just inflated and is not
                        // stored in either slot.
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                                NativeAdHelper.bindAdToCustomView(ad, nativeAdView);
                            }
                        };
                        // If the listener cannot be added, the failure is only logged and the load
                        // still runs, but its result is never bound.
                        try {
                            builder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to add google native ad listener", e);
                        }
                        // Runs when the primary unit fails: with a backup unit id it starts
                        // exactly one backup load into the same view; the backup failure listener
                        // only hides the layout, so there is no third attempt.
                        AdListener adListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A null details object, a null id or an empty id all count as no
                                // backup unit, and the screen keeps the inflated but empty ad view
                                // with the loading layout hidden.
                                if ((appDetails == null) || (appDetails.getBackupNativeAdUnitId() == null) || (TextUtils.isEmpty(appDetails.getBackupNativeAdUnitId()))) {
                                    googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    String adID = appDetails.getBackupNativeAdUnitId();
                                    // Throws NullPointerException inside the callback when the
                                    // activity is null; the outer catch of showCustomNativeBanner
                                    // is not active here, since this code runs after that method
                                    // has returned.
                                    Preconditions.checkNotNull(volumePanelActivity, "context cannot be null");
                                    ClientFactory clientFactory2 = ClientHolder.INSTANCE.clientFactory;
                                    AdapterCreator adapterCreator2 = new AdapterCreator();
                                    Objects.requireNonNull(clientFactory2);
                                    AdLoaderBuilder backupBuilder = new AdLoaderBuilderTask(clientFactory2, volumePanelActivity, adID, adapterCreator2).create(volumePanelActivity, false);
                                    NativeAd.OnNativeAdLoadedListener loadedListener2 = new NativeAd.OnNativeAdLoadedListener() {
                                        @Override
                                        public void onNativeAdLoaded(NativeAd ad) {
                                            googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                                            NativeAdHelper.bindAdToCustomView(ad, nativeAdView);
                                        }
                                    };
                                    try {
                                        backupBuilder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener2));
                                    } catch (RemoteException e) {
                                        AdLog.warn("Failed to add google native ad listener", e);
                                    }
                                    // The backup load is the last try, so its failure only hides
                                    // the loading layout.
                                    AdListener backupAdListener = new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                                        }
                                    };
                                    try {
                                        backupBuilder.setAdListener(new AdListenerWrapper(backupAdListener));
                                    } catch (RemoteException e) {
                                        AdLog.warn("Failed to set AdListener.", e);
                                    }
                                    AdLoader adLoader2;
                                    try {
                                        // If building the loader throws RemoteException, a loader
                                        // around a new AdLoaderBuilderBase is used instead. The
                                        // request code below then always has an AdLoader to call.
                                        adLoader2 = new AdLoader(volumePanelActivity, backupBuilder.build(), RequestParcelMaker.INSTANCE);
                                    } catch (RemoteException e) {
                                        AdLog.error("Failed to build AdLoader.", e);
                                        AdLoaderBuilderBase emptyLoader2 = new AdLoaderBuilderBase();
                                        adLoader2 = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader2), RequestParcelMaker.INSTANCE);
                                    }
                                    // Each load builds its own request; a fixed device id string
                                    // is added to its testDevices list before it is wrapped in
                                    // RequestData.
                                    RequestBuilder requestBuilder2 = new RequestBuilder();
                                    requestBuilder2.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                    RequestData adRequest2 = new RequestData(requestBuilder2);
                                    // Runs before the flag checks, with the context of the loader
                                    // that is about to send the request.
                                    Flags.initialize(adLoader2.context);
                                    // When both flags read true, the request runs on the
                                    // AdExecutors.LOADER executor. Otherwise it is sent on the
                                    // calling thread, and a RemoteException there is only logged.
                                    if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                                        AdExecutors.LOADER.execute(new LoadAdTask(adLoader2, adRequest2, 1));
                                    } else {
                                        try {
                                            adLoader2.loader.loadAd(adLoader2.requestMaker.make(adLoader2.context, adRequest2));
                                        } catch (RemoteException e) {
                                            AdLog.error("Failed to load ad.", e);
                                        }
                                    }
                                }
                            }
                        };
                        // The failure listener is set before build(), so the failover above is
                        // part of the loader that the build creates.
                        try {
                            builder.setAdListener(new AdListenerWrapper(adListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to set AdListener.", e);
                        }
                        AdLoader adLoader;
                        try {
                            adLoader = new AdLoader(volumePanelActivity, builder.build(), RequestParcelMaker.INSTANCE);
                        } catch (RemoteException e) {
                            AdLog.error("Failed to build AdLoader.", e);
                            AdLoaderBuilderBase emptyLoader = new AdLoaderBuilderBase();
                            adLoader = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader), RequestParcelMaker.INSTANCE);
                        }
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        RequestData adRequest = new RequestData(requestBuilder);
                        Flags.initialize(adLoader.context);
                        // Same dispatch as in the backup branch: both flags true sends the request
                        // on AdExecutors.LOADER, otherwise it goes out on this thread with
                        // RemoteException logged.
                        if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                            AdExecutors.LOADER.execute(new LoadAdTask(adLoader, adRequest, 1));
                        } else {
                            try {
                                adLoader.loader.loadAd(adLoader.requestMaker.make(adLoader.context, adRequest));
                            } catch (RemoteException e) {
                                AdLog.error("Failed to load ad.", e);
                            }
                        }
                    }else{
                        // With no usable primary id the backup unit is loaded straight away, and
                        // its failure only hides the layout, since nothing follows the backup.
                        if ((appDetails != null) && (appDetails.getBackupNativeAdUnitId() != null) && (!TextUtils.isEmpty(appDetails.getBackupNativeAdUnitId()))) {
                            String adID = appDetails.getBackupNativeAdUnitId();
                            ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                            AdapterCreator adapterCreator = new AdapterCreator();
                            Objects.requireNonNull(clientFactory);
                            AdLoaderBuilder backupBuilder = new AdLoaderBuilderTask(clientFactory, volumePanelActivity, adID, adapterCreator).create(volumePanelActivity, false);
                            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd ad) {
                                    googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                                    NativeAdHelper.bindAdToCustomView(ad, nativeAdView);
                                }
                            };
                            try {
                                backupBuilder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to add google native ad listener", e);
                            }
                            AdListener backupAdListener = new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                                }
                            };
                            try {
                                backupBuilder.setAdListener(new AdListenerWrapper(backupAdListener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to set AdListener.", e);
                            }
                            AdLoader adLoader2;
                            try {
                                adLoader2 = new AdLoader(volumePanelActivity, backupBuilder.build(), RequestParcelMaker.INSTANCE);
                            } catch (RemoteException e) {
                                AdLog.error("Failed to build AdLoader.", e);
                                AdLoaderBuilderBase emptyLoader = new AdLoaderBuilderBase();
                                adLoader2 = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader), RequestParcelMaker.INSTANCE);
                            }
                            RequestBuilder requestBuilder = new RequestBuilder();
                            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                            RequestData adRequest = new RequestData(requestBuilder);
                            Flags.initialize(adLoader2.context);
                            if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                                AdExecutors.LOADER.execute(new LoadAdTask(adLoader2, adRequest, 1));
                            } else {
                                try {
                                    adLoader2.loader.loadAd(adLoader2.requestMaker.make(adLoader2.context, adRequest));
                                } catch (RemoteException e) {
                                    AdLog.error("Failed to load ad.", e);
                                }
                            }
                        } else {
                            // Neither ad unit id is set, so nothing is loaded and the loading
                            // layout stays hidden.
                            googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                    // preload the first ad if it hasn't loaded yet
                    if (NativeAdHelper.preloadedAd == null) {
                        // On the first such show the primary unit is preloaded at once and the
                        // counter is not touched.
                        if (firstLoad) {
                            AdStartup.onFirstLoad();
                            NativeAdHelper.firstLoad = false;
                            NativeAdHelper.preloadFirstAd(volumePanelActivity);
                        } else {
                            // Later shows count instead: from 0, shows one to five raise it to 5
                            // with no load, the sixth makes it 6, resets it to 0 and calls
                            // preloadFirstAd.
                            NativeAdHelper.preloadedAdRetryCount += 1;

                            // reload only after 6 shows without a preloaded ad
                            if (NativeAdHelper.preloadedAdRetryCount >= 6) {
                                NativeAdHelper.preloadedAdRetryCount = 0;

                                // A load callback that fills the slot also resets the counter, so
                                // the count starts again from 0 after each filled slot.
                                if (NativeAdHelper.preloadedAd == null) {
                                    NativeAdHelper.preloadFirstAd(volumePanelActivity);
                                }
                            }

                        }
                    }
                    // preload the second ad if it hasn't loaded yet
                    if (NativeAdHelper.cachedAd == null) {
                        NativeAdHelper.cachedAdRetryCount += 1;
                        if (NativeAdHelper.cachedAdRetryCount >= 6) {
                            NativeAdHelper.cachedAdRetryCount = 0;

                            if (NativeAdHelper.cachedAd == null) {
                                NativeAdHelper.preloadSecondAd(volumePanelActivity);
                            }
                        }
                    }
                } else {
                    // cachedAd is about to be used, so its counter restarts at 0;
                    // preloadedAdRetryCount is left as it is.
                    NativeAdHelper.cachedAdRetryCount = 0;
                    googleNativeAdIncludedLayout.setVisibility(View.VISIBLE);
                    NativeAdView nativeAdView = (NativeAdView) volumePanelActivity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                    googleNativeAdIncludedLayout.removeAllViews();
                    googleNativeAdIncludedLayout.addView(nativeAdView);
                    googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                    // Bound before the slot is cleared, because the binder reads the ad through
                    // the slot field; clearing first would pass null.
                    NativeAdHelper.bindAdToCustomView(NativeAdHelper.cachedAd, nativeAdView);
                    NativeAdHelper.cachedAd = null;

                    // reload the second ad before the first slot is checked
                    NativeAdHelper.preloadSecondAd(volumePanelActivity);

                    // preload the first ad if it hasn't loaded yet
                    if (NativeAdHelper.preloadedAd == null) {
                        NativeAdHelper.preloadedAdRetryCount += 1;
                        if (NativeAdHelper.preloadedAdRetryCount >= 6) {

                            NativeAdHelper.preloadedAdRetryCount = 0;

                            if (NativeAdHelper.preloadedAd == null) {
                                NativeAdHelper.preloadFirstAd(volumePanelActivity);
                            }
                        }
                    }
                }
            } else {
                // preloadedAd is used, so only its counter restarts; cachedAd and its counter are
                // left as they are.
                NativeAdHelper.preloadedAdRetryCount = 0;
                googleNativeAdIncludedLayout.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = (NativeAdView) volumePanelActivity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                googleNativeAdIncludedLayout.removeAllViews();
                googleNativeAdIncludedLayout.addView(nativeAdView);
                googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                // The ad was loaded earlier, so binding happens at once and the loading layout was
                // already made visible on the line above.
                NativeAdHelper.bindAdToCustomView(NativeAdHelper.preloadedAd, nativeAdView);
                NativeAdHelper.preloadedAd = null;

                // refill the slot that was just used
                NativeAdHelper.preloadFirstAd(volumePanelActivity);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Loads an ad from the primary native ad unit into {@code preloadedAd}.
     *
     * @param volumePanelActivity activity used to load the ad
     */
    public static void preloadFirstAd(final Activity volumePanelActivity) {
        // Starts one load from the primary ad unit; it returns at once, and preloadedAd is only
        // written later by the load callback.
        try {
            // Disabled state means no load, so the slot keeps its current value.
            if (VolumeApplication.instance.isAppDisabled()) {
                return;
            }
            final ModelAppVolume appDetails = VolumeApplication.instance.getAppDetails();
            // A null details object, a null id or an empty id skips the load entirely; the slot
            // stays empty and the show methods keep counting.
            if (appDetails != null && appDetails.getNativeAdUnitId() != null && !TextUtils.isEmpty(appDetails.getNativeAdUnitId())) {
                String adId = appDetails.getNativeAdUnitId();
                ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                Objects.requireNonNull(clientFactory);
                AdLoaderBuilder builder = new AdLoaderBuilderTask(clientFactory, volumePanelActivity, adId, adapterCreator).create(volumePanelActivity, false);
                // Overwrites any ad already in the slot and restarts the counter, so a show method
                // that next finds the slot empty counts from 0.
                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        NativeAdHelper.preloadedAd = null;
                        NativeAdHelper.preloadedAd = ad;
                        NativeAdHelper.preloadedAdRetryCount = 0;
                    }
                };
                try {
                    builder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                // A failed load leaves preloadedAd as it was; the only retry comes from the show
                // methods once their counter reaches 6.
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
                try {
                    builder.setAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // If building throws RemoteException, a loader around a new
                    // AdLoaderBuilderBase takes its place so the request code below still runs.
                    adLoader = new AdLoader(volumePanelActivity, builder.build(), RequestParcelMaker.INSTANCE);
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    AdLoaderBuilderBase emptyLoader = new AdLoaderBuilderBase();
                    adLoader = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader), RequestParcelMaker.INSTANCE);
                }
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest = new RequestData(requestBuilder);
                Flags.initialize(adLoader.context);
                // Both flags true hands the request to AdExecutors.LOADER; otherwise it is sent on
                // the calling thread and a RemoteException is only logged.
                if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                    AdExecutors.LOADER.execute(new LoadAdTask(adLoader, adRequest, 1));
                } else {
                    try {
                        adLoader.loader.loadAd(adLoader.requestMaker.make(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Loads an ad from the backup native ad unit into {@code cachedAd}.
     *
     * @param volumePanelActivity activity used to load the ad
     */
    public static void preloadSecondAd(final Activity volumePanelActivity) {
        // Same steps as preloadFirstAd, but for the backup unit and the cachedAd slot.
        try {
            if (VolumeApplication.instance.isAppDisabled()) {
                return;
            }
            final ModelAppVolume appDetails = VolumeApplication.instance.getAppDetails();
            // Reads the backup id; when it is null or empty no load starts and cachedAd keeps its
            // value.
            if (appDetails != null && appDetails.getBackupNativeAdUnitId() != null && !TextUtils.isEmpty(appDetails.getBackupNativeAdUnitId())) {
                String adId = appDetails.getBackupNativeAdUnitId();
                ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                Objects.requireNonNull(clientFactory);
                AdLoaderBuilder builder = new AdLoaderBuilderTask(clientFactory, volumePanelActivity, adId, adapterCreator).create(volumePanelActivity, false);
                // Replaces whatever cachedAd held and restarts cachedAdRetryCount, so the counting
                // in the show methods begins again from 0.
                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        NativeAdHelper.cachedAd = null;
                        NativeAdHelper.cachedAd = ad;
                        NativeAdHelper.cachedAdRetryCount = 0;
                    }
                };
                try {
                    builder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                // Failures are ignored; cachedAd stays empty until a show method calls this method
                // again.
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
                try {
                    builder.setAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(volumePanelActivity, builder.build(), RequestParcelMaker.INSTANCE);
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    AdLoaderBuilderBase emptyLoader = new AdLoaderBuilderBase();
                    adLoader = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader), RequestParcelMaker.INSTANCE);
                }
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData adRequest = new RequestData(requestBuilder);
                Flags.initialize(adLoader.context);
                // Same flag-based dispatch as in preloadFirstAd: the loader executor when both
                // flags read true, the calling thread otherwise.
                if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                    AdExecutors.LOADER.execute(new LoadAdTask(adLoader, adRequest, 1));
                } else {
                    try {
                        adLoader.loader.loadAd(adLoader.requestMaker.make(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Binds a loaded ad's headline, body, call to action and icon into the view, then registers
     * the ad with it. The view must hold ad_headline as a TextView, ad_app_icon as an ImageView
     * and ad_call_to_action as a Button. nativeAd must be a NativeAdImpl, as the casts below require.
     */
    public static void bindAdToCustomView(NativeAd nativeAd, NativeAdView adView) {

        // The child views are registered on the NativeAdView first, so the getters below return
        // them and the ad can track them.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // findViewById returns null when ad_headline is missing; the cast passes, and setText
        // below throws NullPointerException.
        TextView headlineView = (TextView) adView.getHeadlineView();
        // A null ad passes the cast and is stopped by requireNonNull with a NullPointerException.
        NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
        Objects.requireNonNull(adImpl);
        String headline;
        // The headline is read from the ad's assets object; a RemoteException there is logged and
        // leaves headline null.
        try {
            headline = adImpl.assets.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            headline = null;
        }
        // A null headline makes the TextView show empty text.
        headlineView.setText(headline);
        // body, call to action and icon may be missing, so their views are hidden then
        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        // A missing call to action also leaves its space; a view that is not a Button makes the
        // cast below throw ClassCastException.
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        // The icon is read from the NativeAdImpl field; GONE, unlike the INVISIBLE used above,
        // frees the icon's space when an ad has none.
        if (((NativeAdImpl) nativeAd).icon == null) {
            if (adView.getIconView() != null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        // Registering the ad comes last, after every asset view has been set up.
        adView.setNativeAd(nativeAd);
    }

    // Populates a native ad, including its media content, into a NativeAdView.
    // nativeAd  the ad holding the assets
    // adView    the view to be populated
    public static void bindAdToMediaView(NativeAd nativeAd, NativeAdView adView) {

        // Registered first so getMediaView() below returns it; if ad_media is missing,
        // getMediaView() returns null and the media step is skipped.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Unlike bindAdToCustomView, a layout without ad_headline is allowed here, and the
        // headline step is skipped.
        if (adView.getHeadlineView() != null) {
            TextView headlineView = (TextView) adView.getHeadlineView();
            NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
            Objects.requireNonNull(adImpl);
            String headline;
            try {
                // The same assets read as in bindAdToCustomView: a RemoteException is logged and
                // an empty headline is shown.
                headline = adImpl.assets.getHeadline();
            } catch (RemoteException e) {
                AdLog.error("", e);
                headline = null;
            }
            headlineView.setText(headline);
        }

        // Media content is only handed over when both the view and the content exist, so a null
        // from either leaves the media view empty.
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null)
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        // body, call to action and icon may be missing, so their views are hidden then
        if (nativeAd.getBody() == null) {
            // A missing body hides its view but keeps the space, as in bindAdToCustomView.
            if (adView.getBodyView() != null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        // A missing call to action is handled the same way; a present one expects the view to be a
        // Button.
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        // The icon branch casts nativeAd to NativeAdImpl again, so this method also requires that
        // implementation.
        if (((NativeAdImpl) nativeAd).icon == null) {
            if (adView.getIconView() != null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // The ad is registered after its views are filled, the same order as bindAdToCustomView.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows a native ad with media in the layout_native1 layout and tops up the ready ads.
     *
     * @param volumePanelActivity activity used to inflate the ad view and to load ads
     * @param googleNativeAdIncludedLayout container that receives the ad view
     * @param googleNativeAdLoadingLayout layout made visible once an ad is bound
     */
    public static void showLayoutNativeBanner(final Activity volumePanelActivity, FrameLayout googleNativeAdIncludedLayout, final RelativeLayout googleNativeAdLoadingLayout) {
        // Same slot order, failover and refill counting as showCustomNativeBanner, but with the
        // layout_native1 view and bindAdToMediaView; the two methods share one set of slots and
        // counters.
        try {
            // Hidden until an ad is bound; every bind path below shows it again.
            googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
            if (NativeAdHelper.preloadedAd == null) {
                if (cachedAd == null) {
                    // The disabled check, as in the other show method, guards only the path where
                    // both slots are empty.
                    if (VolumeApplication.instance.isAppDisabled())
                    {
                        googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                        return;
                    }

                    googleNativeAdIncludedLayout.setVisibility(View.VISIBLE);
                    // A fresh layout_native1 view per show, which bindAdToMediaView expects to
                    // hold the ad_media view as well as the text and icon views.
                    final NativeAdView nativeAdView = (NativeAdView) volumePanelActivity.getLayoutInflater().inflate(R.layout.layout_native1, null);
                    googleNativeAdIncludedLayout.removeAllViews();
                    googleNativeAdIncludedLayout.addView(nativeAdView);

                    // Captured by the failure listener, so the backup choice uses this same
                    // details object even if the app's details change before the callback runs.
                    final ModelAppVolume appDetails = VolumeApplication.instance.getAppDetails();

                    // load from the primary ad unit; when that fails, try the backup ad unit

                    if (appDetails != null && appDetails.getNativeAdUnitId() != null && !TextUtils.isEmpty(appDetails.getNativeAdUnitId())) {
                        final String adId = appDetails.getNativeAdUnitId();
                        ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                        AdapterCreator adapterCreator = new AdapterCreator();
                        Objects.requireNonNull(clientFactory);
                        AdLoaderBuilder builder = new AdLoaderBuilderTask(clientFactory, volumePanelActivity, adId, adapterCreator).create(volumePanelActivity, false);
                        // The directly loaded ad goes to this inflated view only; neither slot is
                        // written.
                        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                                NativeAdHelper.bindAdToMediaView(ad, nativeAdView);
                            }
                        };
                        try {
                            builder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to add google native ad listener", e);
                        }
                        // On primary failure one backup load is tried when a backup id exists; a
                        // backup failure only hides the loading layout.
                        AdListener adListener = new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                if ((appDetails == null) || (appDetails.getBackupNativeAdUnitId() == null) || (TextUtils.isEmpty(appDetails.getBackupNativeAdUnitId()))) {
                                    googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    String adID = appDetails.getBackupNativeAdUnitId();
                                    // Runs inside the callback, outside the outer try, so a
                                    // NullPointerException here is not swallowed by this method's
                                    // catch.
                                    Preconditions.checkNotNull(volumePanelActivity, "context cannot be null");
                                    ClientFactory clientFactory2 = ClientHolder.INSTANCE.clientFactory;
                                    AdapterCreator adapterCreator2 = new AdapterCreator();
                                    Objects.requireNonNull(clientFactory2);
                                    AdLoaderBuilder backupBuilder = new AdLoaderBuilderTask(clientFactory2, volumePanelActivity, adID, adapterCreator2).create(volumePanelActivity, false);
                                    NativeAd.OnNativeAdLoadedListener loadedListener2 = new NativeAd.OnNativeAdLoadedListener() {
                                        @Override
                                        public void onNativeAdLoaded(NativeAd ad) {
                                            googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                                            NativeAdHelper.bindAdToMediaView(ad, nativeAdView);
                                        }
                                    };
                                    try {
                                        backupBuilder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener2));
                                    } catch (RemoteException e) {
                                        AdLog.warn("Failed to add google native ad listener", e);
                                    }
                                    // The last fallback, so failure just hides the loading layout.
                                    AdListener backupAdListener = new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                                        }
                                    };
                                    try {
                                        backupBuilder.setAdListener(new AdListenerWrapper(backupAdListener));
                                    } catch (RemoteException e) {
                                        AdLog.warn("Failed to set AdListener.", e);
                                    }
                                    AdLoader adLoader2;
                                    try {
                                        // If building fails, a loader around a new AdLoaderBuilderBase keeps the
                                        // request code below running.
                                        adLoader2 = new AdLoader(volumePanelActivity, backupBuilder.build(), RequestParcelMaker.INSTANCE);
                                    } catch (RemoteException e) {
                                        AdLog.error("Failed to build AdLoader.", e);
                                        AdLoaderBuilderBase emptyLoader2 = new AdLoaderBuilderBase();
                                        adLoader2 = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader2), RequestParcelMaker.INSTANCE);
                                    }
                                    RequestBuilder requestBuilder2 = new RequestBuilder();
                                    // A fixed device id string is added to testDevices for the
                                    // backup request, as for every request in this class.
                                    requestBuilder2.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                    RequestData adRequest2 = new RequestData(requestBuilder2);
                                    Flags.initialize(adLoader2.context);
                                    // Both flags true sends the backup request through
                                    // AdExecutors.LOADER; otherwise it runs inside this callback
                                    // with RemoteException logged.
                                    if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                                        AdExecutors.LOADER.execute(new LoadAdTask(adLoader2, adRequest2, 1));
                                    } else {
                                        try {
                                            adLoader2.loader.loadAd(adLoader2.requestMaker.make(adLoader2.context, adRequest2));
                                        } catch (RemoteException e) {
                                            AdLog.error("Failed to load ad.", e);
                                        }
                                    }
                                }
                            }
                        };
                        try {
                            // Set before the build so the primary loader carries the backup
                            // failover above.
                            builder.setAdListener(new AdListenerWrapper(adListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to set AdListener.", e);
                        }
                        AdLoader adLoader;
                        try {
                            // A RemoteException from build() is logged and replaced by a loader
                            // around a new AdLoaderBuilderBase, so the request code below still
                            // runs.
                            adLoader = new AdLoader(volumePanelActivity, builder.build(), RequestParcelMaker.INSTANCE);
                        } catch (RemoteException e) {
                            AdLog.error("Failed to build AdLoader.", e);
                            AdLoaderBuilderBase emptyLoader = new AdLoaderBuilderBase();
                            adLoader = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader), RequestParcelMaker.INSTANCE);
                        }
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        RequestData adRequest = new RequestData(requestBuilder);
                        Flags.initialize(adLoader.context);
                        // The primary request is dispatched by the same two-flag rule as every
                        // other load here.
                        if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                            AdExecutors.LOADER.execute(new LoadAdTask(adLoader, adRequest, 1));
                        } else {
                            try {
                                adLoader.loader.loadAd(adLoader.requestMaker.make(adLoader.context, adRequest));
                            } catch (RemoteException e) {
                                AdLog.error("Failed to load ad.", e);
                            }
                        }
                    }else{
                        // No usable primary id, so the backup unit is loaded directly into the
                        // media view.
                        if ((appDetails != null) && (appDetails.getBackupNativeAdUnitId() != null) && (!TextUtils.isEmpty(appDetails.getBackupNativeAdUnitId()))) {
                            String adID = appDetails.getBackupNativeAdUnitId();
                            ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                            AdapterCreator adapterCreator = new AdapterCreator();
                            Objects.requireNonNull(clientFactory);
                            AdLoaderBuilder backupBuilder = new AdLoaderBuilderTask(clientFactory, volumePanelActivity, adID, adapterCreator).create(volumePanelActivity, false);
                            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd ad) {
                                    googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                                    NativeAdHelper.bindAdToMediaView(ad, nativeAdView);
                                }
                            };
                            try {
                                backupBuilder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to add google native ad listener", e);
                            }
                            AdListener backupAdListener = new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                                }
                            };
                            try {
                                backupBuilder.setAdListener(new AdListenerWrapper(backupAdListener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to set AdListener.", e);
                            }
                            AdLoader adLoader2;
                            try {
                                adLoader2 = new AdLoader(volumePanelActivity, backupBuilder.build(), RequestParcelMaker.INSTANCE);
                            } catch (RemoteException e) {
                                AdLog.error("Failed to build AdLoader.", e);
                                AdLoaderBuilderBase emptyLoader = new AdLoaderBuilderBase();
                                adLoader2 = new AdLoader(volumePanelActivity, new RemoteAdLoader(emptyLoader), RequestParcelMaker.INSTANCE);
                            }
                            RequestBuilder requestBuilder = new RequestBuilder();
                            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                            RequestData adRequest = new RequestData(requestBuilder);
                            Flags.initialize(adLoader2.context);
                            if (ExecutorFlags.LOAD_ON_LOADER.get() && FlagReader.INSTANCE.flags.read(Flags.LOAD_OFF_CALLING_THREAD)) {
                                AdExecutors.LOADER.execute(new LoadAdTask(adLoader2, adRequest, 1));
                            } else {
                                try {
                                    adLoader2.loader.loadAd(adLoader2.requestMaker.make(adLoader2.context, adRequest));
                                } catch (RemoteException e) {
                                    AdLog.error("Failed to load ad.", e);
                                }
                            }
                        } else {
                            // With neither id set nothing loads, and the container keeps an empty
                            // inflated view while the loading layout stays hidden.
                            googleNativeAdLoadingLayout.setVisibility(View.INVISIBLE);
                        }
                    }

                    // preload the first ad if it hasn't loaded yet
                    if (NativeAdHelper.preloadedAd == null) {
                        // Shared with showCustomNativeBanner: whichever method first finds both
                        // slots empty spends the first-load preload.
                        if (NativeAdHelper.firstLoad) {
                            AdStartup.onFirstLoad();
                            NativeAdHelper.firstLoad = false;
                            NativeAdHelper.preloadFirstAd(volumePanelActivity);
                        } else {
                            // Counts shows without a primary ad: reaching 6 on the sixth such show
                            // resets the counter to 0 and starts one preload.
                            NativeAdHelper.preloadedAdRetryCount += 1;

                            // reload only after 6 shows without a preloaded ad
                            if (NativeAdHelper.preloadedAdRetryCount >= 6) {

                                NativeAdHelper.preloadedAdRetryCount = 0;

                                if (NativeAdHelper.preloadedAd == null) {
                                    NativeAdHelper.preloadFirstAd(volumePanelActivity);
                                }
                            }

                        }
                    }
                    // preload the second ad if it hasn't loaded yet
                    if (NativeAdHelper.cachedAd == null) {
                        // From 0, the first empty show makes this 1, so the first backup preload
                        // from this branch starts on the sixth empty show.
                        NativeAdHelper.cachedAdRetryCount += 1;
                        if (NativeAdHelper.cachedAdRetryCount >= 6) {
                            NativeAdHelper.cachedAdRetryCount = 0;

                            if (NativeAdHelper.cachedAd == null) {
                                NativeAdHelper.preloadSecondAd(volumePanelActivity);
                            }
                        }
                    }
                } else {
                    // The backup ad is used, so its counter restarts; the primary counter keeps
                    // its count.
                    NativeAdHelper.cachedAdRetryCount = 0;
                    googleNativeAdIncludedLayout.setVisibility(View.VISIBLE);
                    NativeAdView nativeAdView = (NativeAdView) volumePanelActivity.getLayoutInflater().inflate(R.layout.layout_native1, null);
                    googleNativeAdIncludedLayout.removeAllViews();
                    googleNativeAdIncludedLayout.addView(nativeAdView);

                    googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                    // Bound while still in the slot, then cleared on the next line so no later
                    // show binds it again.
                    NativeAdHelper.bindAdToMediaView(NativeAdHelper.cachedAd, nativeAdView);
                    NativeAdHelper.cachedAd = null;

                    // reload the second ad before the first slot is checked
                    NativeAdHelper.preloadSecondAd(volumePanelActivity);

                    // preload the first ad if it hasn't loaded yet
                    if (NativeAdHelper.preloadedAd == null) {
                        // Counts toward a primary preload, sharing the counter with
                        // showCustomNativeBanner.
                        NativeAdHelper.preloadedAdRetryCount += 1;
                        if (NativeAdHelper.preloadedAdRetryCount >= 6) {

                            NativeAdHelper.preloadedAdRetryCount = 0;

                            if (NativeAdHelper.preloadedAd == null) {
                                NativeAdHelper.preloadFirstAd(volumePanelActivity);
                            }
                        }
                    }
                }
            } else {
                // The primary ad is used, so only its counter restarts; the backup slot is left
                // untouched.
                NativeAdHelper.preloadedAdRetryCount = 0;
                googleNativeAdIncludedLayout.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = (NativeAdView) volumePanelActivity.getLayoutInflater().inflate(R.layout.layout_native1, null);
                googleNativeAdIncludedLayout.removeAllViews();
                googleNativeAdIncludedLayout.addView(nativeAdView);

                googleNativeAdLoadingLayout.setVisibility(View.VISIBLE);
                // Bound straight from the slot, after the loading layout has been made visible.
                NativeAdHelper.bindAdToMediaView(NativeAdHelper.preloadedAd, nativeAdView);
                NativeAdHelper.preloadedAd = null;

                // refill the slot that was just used
                NativeAdHelper.preloadFirstAd(volumePanelActivity);
            }
        }
        catch (Exception e)
        {
        }
    }
}
