// Stand-in for an obfuscated InMobi SDK class that is only handed to a task.
package com.inmobi.media;

public class j0_2 {
}
