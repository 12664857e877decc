// Robolectric shadow of com.google.firebase.iid.FirebaseInstanceId, standing in for the device's
// messaging service, which hands out the push token (the real one needs a configured FirebaseApp and
// Google's servers). getToken gives one token per install: made at the first call and kept in the
// app's own preferences, so a fresh install gets a new one.
package com.brilalin.stubs.device;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.UUID;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {

    /** The instance is made without its constructor, which needs a configured FirebaseApp. */
    @Implementation
    protected static FirebaseInstanceId getInstance() throws Exception {
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object id = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(FirebaseInstanceId.class);
        ReflectionHelpers.callInstanceMethod(id, "$$robo$init");
        return (FirebaseInstanceId) id;
    }

    @Implementation
    protected String getToken(String senderId, String scope) {
        // The senderId and scope are ignored, so every caller gets one token, whereas the real
        // call keeps a token per sender and scope.
        SharedPreferences install = RuntimeEnvironment.getApplication().getSharedPreferences("device_messaging", 0);
        if (!install.contains("token")) install.edit().putString("token", UUID.randomUUID().toString()).commit();
        return install.getString("token", null);
    }
}
