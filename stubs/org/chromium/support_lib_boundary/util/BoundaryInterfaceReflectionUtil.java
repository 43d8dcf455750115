// Stand-in for org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil (AndroidX
// WebKit boundary).
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    /** A proxy of the interface over the given invocation handler. */
    public static Object castToSuppLibClass(Class<?> clazz, Object invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[] {clazz}, (InvocationHandler) invocationHandler);
    }
}
