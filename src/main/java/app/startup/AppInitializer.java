/*
 * Runs startup components. discover reads the metadata of the app's InitializationProvider entry,
 * collectFromMetadata turns matching keys into Initializer classes, and initialize creates each
 * class after its dependencies. Results are cached per class in initialized, so a class already
 * there is not created again. A per-run set of classes in progress detects dependency cycles.
 * getInstance supplies one process-wide instance, and failures surface wrapped in b0_2 with the
 * code 2.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.b0_2;
import androidx.startup.InitializationProvider;

import app.pellavia.mobile.R;

import app.core3.AppDependencies;
import lifecycle.FlowLifecycleUtils;
import tracing.TraceApi29;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;

    public final HashSet pending;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold a
        // shorter-lived context alive.
        this.appContext = context.getApplicationContext();
        this.pending = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discover() {
        Context context = this.appContext;
        try {
            // Begins a trace section that the finally block closes even when the lookup throws.
            FlowLifecycleUtils.beginTraceSection("Startup");
            ComponentName componentName = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());
            ProviderInfo providerInfo = context.getPackageManager().getProviderInfo(componentName, 128);
            collectFromMetadata(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new b0_2(2, e);
        } finally {
            AppDependencies.endTraceSection();
        }
    }

    public final void collectFromMetadata(Bundle bundle) {
        Context context = this.appContext;
        String string = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    // Only keys whose metadata value equals the androidx_startup string are
                    // treated as class names. Other keys, and classes that do not implement
                    // Initializer, are ignored.
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.pending.add(cls);
                        }
                    }
                }
                // Set order is not dependency order; initialize enforces ordering by creating
                // dependencies first. One in-progress set is shared across the whole loop.
                Iterator it = this.pending.iterator();
                while (it.hasNext()) {
                    initialize((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new b0_2(2, e);
            }
        }
    }

    public final Object initialize(Class type, HashSet hashSet) {
        Object obj;
        int i = Build.VERSION.SDK_INT;
        boolean traceEnabled = i >= 29 ? TraceApi29.isEnabled() : FlowLifecycleUtils.isTraceEnabled();
        try {
            if (traceEnabled) {
                FlowLifecycleUtils.beginTraceSection(type.getSimpleName());
            }
            // A class still in the in-progress set is being created further up the call chain.
            // Example: if A depends on B and B depends on A, initialize(A) adds A, initialize(B)
            // adds B, then initialize(A) throws here, and each enclosing catch wraps the exception
            // again in b0_2.
            if (hashSet.contains(type)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", type.getName()));
            }
            if (!this.initialized.containsKey(type)) {
                hashSet.add(type);
                try {
                    // Requires a no-argument constructor; the class is instantiated before its
                    // dependencies run.
                    Initializer initializer = (Initializer) type.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls = (Class) it.next();
                            if (!this.initialized.containsKey(cls)) {
                                initialize(cls, hashSet);
                            }
                        }
                    }
                    // All dependencies are in initialized by this point. The class leaves the
                    // in-progress set only after create succeeds.
                    obj = initializer.create(this.appContext);
                    hashSet.remove(type);
                    this.initialized.put(type, obj);
                } catch (Throwable th) {
                    throw new b0_2(2, th);
                }
            } else {
                obj = this.initialized.get(type);
            }
            return obj;
        } finally {
            AppDependencies.endTraceSection();
        }
    }
}
