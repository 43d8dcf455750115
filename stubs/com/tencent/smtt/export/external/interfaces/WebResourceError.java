// Stand-in for the X5 web SDK's WebResourceError (Tencent TBS): the error code and the Chromium
// style description ("net::ERR_...") of a failed load.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
