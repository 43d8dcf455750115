// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX Lifecycle): the extras handed
// to a view model factory.
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class CreationExtras {
    public final Map map = new LinkedHashMap();
}
