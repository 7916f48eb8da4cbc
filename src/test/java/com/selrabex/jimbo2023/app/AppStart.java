/*
 * Prints the class of the activity the launch chain stops on, after AppRun.launch has printed each
 * activity it opened.
 */
package com.selrabex.jimbo2023.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the manifest's Application, then its launcher activity, each screen
 * that opens printed. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("ended on " + AppRun.launch(true).getClass().getName());
    }
}
