package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX lifecycle CreationExtras: the extras handed to a view model factory.
 */
public class CreationExtras {
    public final Map map = new LinkedHashMap();
}
