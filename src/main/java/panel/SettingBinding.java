/*
 * Holds the settings screen's views.
 */
package panel;

import android.view.View;

/**
 * View binding of the settings screen (layout activity_setting); settingActivity fills the fields.
 */
public final class SettingBinding {
    /**
     * The fields are neither final nor set here, so each one is null until the screen assigns it.
     */
    public View autoCheckSwitch;
    public View blockSwitch;
    public View showFabSwitch;
    public View noPicSwitch;
    public View toolbar;
    public View versionText;
}
