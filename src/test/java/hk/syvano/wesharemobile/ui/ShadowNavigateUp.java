package hk.syvano.wesharemobile.ui;

import android.app.IActivityClientController;
import android.content.Intent;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The activity manager's part of going up, which Robolectric's stand-in for it ignores: it keeps
 * the intent an activity went up to.
 */
@Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
public class ShadowNavigateUp {
    /**
     * The last intent given to navigateUpTo. It is static, so tests clear it before use.
     */
    static Intent upIntent;

    @Implementation
    protected static IActivityClientController getActivityClientController() {
        // The deep proxy answers every call it gets with default values.
        final IActivityClientController system = ReflectionHelpers.createDeepProxy(IActivityClientController.class);
        return (IActivityClientController) Proxy.newProxyInstance(IActivityClientController.class.getClassLoader(),
                new Class<?>[]{IActivityClientController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("navigateUpTo")) {
                        // The code takes navigateUpTo's second argument as the target intent.
                        // Returning true reports the navigation as done.
                        upIntent = (Intent) args[1];
                        return true;
                    }
                    // Every other call goes on to the deep proxy.
                    return method.invoke(system, args);
                });
    }
}
