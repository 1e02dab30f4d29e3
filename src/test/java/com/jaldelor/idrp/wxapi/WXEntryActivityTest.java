/*
 * Checks that the WeChat callback screen closes itself as soon as it starts.
 */
package com.jaldelor.idrp.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The WeChat callback screen. */
public class WXEntryActivityTest extends AppTest {

    @Test
    public void itStartsAndFinishes() {
        // isFinishing is already true when start returns.
        assertTrue(AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).isFinishing());
    }
}
