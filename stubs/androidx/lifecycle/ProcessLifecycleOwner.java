// Stand-in for androidx.lifecycle ProcessLifecycleOwner: sends ON_START to its observers when the app's first activity starts.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner extends Lifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;

    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private int started;

    public static ProcessLifecycleOwner get() {
        if (instance == null) {
            instance = new ProcessLifecycleOwner();
            ActivityThread.currentApplication().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Unlike the library, an observer added after an activity has started gets no catch-up
        // ON_CREATE or ON_START.
        observers.add(Lifecycling.lifecycleEventObserver(observer));
    }

    /**
     * Does nothing; the library removes the observer.
     */
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return started > 0 ? State.STARTED : State.CREATED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (LifecycleEventObserver observer : observers) {
                observer.onStateChanged(this, Event.ON_START);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // No ON_STOP is sent, unlike the library.
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
