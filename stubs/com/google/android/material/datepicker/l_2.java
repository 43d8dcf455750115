// Type-level stand-in for a Material date-picker internal (obfuscated l_2, Material Components),
// named only in ClickAction's unreached kind 5, which calls P() and then throws.
package com.google.android.material.datepicker;

public class l_2 {
    public void P() {
    }
}
