/*
 * Logs the demo user in before every test of a subclass, so each test starts with a live session.
 */
package cn.ralrotra.client3350328;

import org.junit.Before;

/** A test of the stand-in's user demo, logged in before each test. */
public abstract class LoggedInTest extends AppTest {
    @Before
    public void logIn() throws Exception {
        loginDemo();
    }
}
