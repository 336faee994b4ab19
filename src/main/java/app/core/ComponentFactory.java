/*
 * Resolves a component from a container context in one of two ways, chosen by the integer fixed at
 * construction. In kind 0 it builds a NamedValue pairing the stored name with a string describing
 * the app or the device: the target SDK, the minimum SDK, a form-factor label, or a value derived
 * from the installer package name. In every other kind it calls the stored spec's factory inside a
 * named trace section. All three fields are final and set once, so each instance always takes the
 * same path on every call.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import platform.PlatformSpec;

import app.core2.ComponentContext;

import components.ComponentDef;
import components.ComponentSpec;

public final class ComponentFactory implements ComponentDef {
    /**
     * Value 0 selects the value-building branch. Any other value treats payload as a
     * ComponentSpec.
     */
    public final int kind;
    public final String name;
    /**
     * In kind 0 this must be a ValueSource that is also a PlatformSpec; otherwise it must be a
     * ComponentSpec. A payload of the wrong type fails with a ClassCastException inside resolve.
     */
    public final Object payload;

    /**
     * The arguments come in the order name, payload, kind, which differs from the order of the
     * fields.
     */
    public ComponentFactory(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.payload = obj;
    }

    @Override
    public final Object resolve(ComponentContext componentContext) {
        // Fields are copied to locals before the switch; each call reads them again and stores
        // nothing between calls.
        int kind = this.kind;
        Object payload = this.payload;
        String name = this.name;
        switch (kind) {
            case 0:
                {
                    ValueSource source = (ValueSource) payload;
                    Context context = (Context) componentContext.get(Context.class);
                    // The spec's type selects the value: 7, 8 and 9 have their own cases, and any
                    // other type falls to the installer lookup.
                    int type = ((PlatformSpec) source).type;
                    // The value stays unchanged when a lookup finds nothing, so a NamedValue is
                    // returned in every case.
                    String value = "";
                    switch (type) {
                        case 7:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 8:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                // ApplicationInfo.minSdkVersion exists only from API 24, so on
                                // older devices the value is left as it was.
                                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        case 9:
                            {
                                // The checks run in a fixed order and the first feature found
                                // wins. For example, a device reporting both television and
                                // automotive gets "tv".
                                int sdkInt = Build.VERSION.SDK_INT;
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                    value = "tv";
                                    break;
                                }
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    value = "watch";
                                    break;
                                }
                                // The automotive check needs API 23 or higher and the embedded
                                // check needs API 26 or higher, so older devices skip those
                                // features and can end with no label.
                                if (sdkInt >= 23 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.automotive")) {
                                    value = "auto";
                                    break;
                                }
                                if (sdkInt >= 26 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded")) {
                                    value = "embedded";
                                }
                                break;
                            }
                        default:
                            {
                                // getInstallerPackageName returns null when no installer is
                                // recorded. Only a non-null name is passed to
                                // FirebaseCommonRegistrar.a, and its result becomes the value.
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    value = FirebaseCommonRegistrar.a(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new NamedValue(name, value);
                }
            default:
                {
                    ComponentSpec spec = (ComponentSpec) payload;
                    // Wrap creation in a trace section named after the component.
                    try {
                        // endSection sits in the finally block so the section is closed even when
                        // the factory throws. Trace sections must be begun and ended in pairs on
                        // the same thread.
                        Trace.beginSection(name);
                        return spec.factory.resolve(componentContext);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }
}
