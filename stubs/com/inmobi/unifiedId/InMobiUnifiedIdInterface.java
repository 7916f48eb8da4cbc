// Stand-in for InMobi's unified-id listener, only handed to InMobiUnifiedIdService here.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
