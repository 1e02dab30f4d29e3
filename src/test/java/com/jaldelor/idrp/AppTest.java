package com.jaldelor.idrp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Base of the app's tests: the app runs in Robolectric against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = AppDriver.server();
    }

    @After
    public void endApp() {
        AppDriver.reset();
    }
}
