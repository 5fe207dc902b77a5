package app.startup;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The stack BaseActivity keeps: push in onCreate, pop in onDestroy, the newest open one on top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityStackTest {

    @Test
    public void pushPopTop() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ActivityStack stack = ActivityStack.getInstance();
        stack.push(first);
        stack.push(second);
        assertSame(second, stack.getTopActivity());

        stack.pop(second);
        assertSame(first, stack.getTopActivity());
        ActivityStack.clear();
        assertEquals(1, ActivityStack.getActivities().size());
        assertSame(first, ActivityStack.getActivities().get(0));

        stack.pop(first);
        assertEquals(null, stack.getTopActivity());
    }
}
