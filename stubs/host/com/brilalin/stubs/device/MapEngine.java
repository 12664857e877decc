// Stand-in for the maps engine that Google Play services runs behind a GoogleMap (not on this host):
// it answers each call of the engine's interfaces with nothing (false, 0, null), or, where the
// engine hands back another engine object (a marker, the UI settings, ...), with another such
// stand-in, and keeps a line per call ("addMarker", "animateCamera", "remove", ...) in calls. The
// real GoogleMap, Marker and UiSettings classes run on top of it unchanged.
package com.brilalin.stubs.device;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public final class MapEngine implements InvocationHandler {

    private final List<String> calls;

    private MapEngine(List<String> calls) {
        this.calls = calls;
    }

    /** A map on a new engine; its calls, and those of the objects it hands out, go to calls. */
    public static GoogleMap newMap(List<String> calls) {
        return new GoogleMap(part(IGoogleMapDelegate.class, calls));
    }

    private static <T> T part(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                new MapEngine(calls)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "MapEngine";
            }
        }
        calls.add(method.getName());
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == long.class) {
            return 0L;
        } else if (type.isInterface()) {
            return part(type, calls);
        }
        // Other returned objects are null here, so map.getCameraPosition() and
        // marker.getPosition() give null, whereas a real map gives its camera and a real marker
        // gives the position it was set to.
        return null;
    }
}
