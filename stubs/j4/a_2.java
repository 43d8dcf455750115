// Stand-in for org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil under its
// obfuscated name j4.a_2 (AndroidX WebKit boundary): f is castToSuppLibClass.
package j4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a_2 {
    private a_2() {
    }

    /** castToSuppLibClass: a proxy of the interface over the given invocation handler. */
    public static Object f(Class<?> clazz, Object invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[] {clazz}, (InvocationHandler) invocationHandler);
    }
}
