// Stand-in for IronSource's ErrorBuilder: an init-failed error whose message holds both arguments.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    public static IronSourceError buildInitFailedError(String reason, String adUnit) {
        return new IronSourceError(508, adUnit + " - " + reason);
    }
}
