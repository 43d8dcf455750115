// Stand-in for AndroidX lifecycle CreationExtras: the extras handed to a view model factory.
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class CreationExtras {
    public final Map map = new LinkedHashMap();
}
