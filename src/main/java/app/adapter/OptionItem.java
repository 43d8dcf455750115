/*
 * Row model for OptionsDialog: the option text and the drawable shown beside it.
 */
package app.adapter;

public final class OptionItem {
   public String label;
   public int iconRes;
}
