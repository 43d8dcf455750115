// Stand-in for an AndroidX map builder: the values collected so far.
package compat;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    public final Map values = new HashMap();
}
