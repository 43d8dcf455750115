/*
 * Callback type held by OptionsDialog's listener field; it takes an option string.
 */
package app.adapter;

public interface OptionListener {
   void onOptionSelected(String option);
}
