/*
 * An Identified type that exposes its entries as a raw ArrayList through getItems.
 */
package app.search.model;

import java.util.ArrayList;

public interface ListRegistry extends Identified{
    ArrayList getItems();

}
