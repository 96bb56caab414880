/*
 * Creates and destroys the engine once, then calls create() again from a new thread. The test
 * fails if that thread is still alive after two seconds.
 */
package com.dravoria.voicechanger;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void createAfterDestroyRunsTheEngineOffTheCallersThread() throws Exception {
        MainActivity engine = new MainActivity(RuntimeEnvironment.getApplication(), "take.wav", 1000, id -> {
        });
        engine.create();
        engine.destroy();
        Thread caller = new Thread(engine::create);
        caller.start();
        caller.join(2000);
        // The thread's state is taken before the final destroy(), so it reflects create() alone.
        boolean stuck = caller.isAlive();
        engine.destroy();
        assertFalse(stuck);
    }
}
