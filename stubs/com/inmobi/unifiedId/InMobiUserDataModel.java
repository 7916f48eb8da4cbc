// Stand-in for InMobi's user data model, only handed to InMobiUnifiedIdService here.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
