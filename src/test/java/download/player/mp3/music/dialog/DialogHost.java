/*
 * Shows a dialog on a Robolectric screen and finishes building it by hand once the fragment's own
 * view creation throws. open() queues the show and expects the looper run to throw at the layout
 * lookup. bind() then inflates the dialog's layout under the app theme and builds the generated
 * binding through its (DataBindingComponent, View) constructor. It also writes the root into
 * Fragment.mView, calls onViewCreated and moves the lifecycle to STARTED. bind() is only meant for
 * a dialog that has already stopped this way.
 */
package download.player.mp3.music.dialog;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.robolectric.Robolectric;

import download.player.mp3.music.ioc.ViewInject;

import java.lang.reflect.Field;

import play.music.songs.dl.R;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shows a dialog from a screen the way the app does. BaseDialog.onCreateView stops at the
 * data-binding mapper, whose layout tags are hidden strings (DataBinderMapperImpl); the dialog then
 * gets the view and binding the mapper would have made (its *BindingImpl), then onViewCreated (which
 * runs initView()) and the start of its lifecycle as the fragment would have run them.
 * click() waits out ViewInject's 500 ms guard against double taps (@MultiClick).
 */
public final class DialogHost {

    private DialogHost() {
    }

    public static FragmentActivity screen() {
        // setup() takes the activity through create, start and resume, so fragment transactions
        // committed on it can run.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static <B extends ViewDataBinding> B open(FragmentActivity screen, BaseDialog<B> dialog,
                                                     Class<? extends B> bindingImpl) throws Exception {
        // The class name as tag lets tests look the dialog up later with findFragmentByTag, as the
        // playlist test does for the create dialog.
        dialog.show(screen.getSupportFragmentManager(), dialog.getClass().getName());
        stopsAtTheLayoutTag();
        return bind(screen, dialog, bindingImpl);
    }

    public static void stopsAtTheLayoutTag() {
        try {
            // Idling commits the show transaction, which is where the view creation throws;
            // reaching fail means it ran through instead.
            idle();
            fail("the mapper's layout tag is a hidden string");
        } catch (IllegalArgumentException stop) {
            // Only an IllegalArgumentException whose message starts with "layout/" is accepted;
            // any other exception propagates and fails the calling test.
            assertTrue(stop.getMessage(), stop.getMessage().startsWith("layout/"));
        }
    }

    /** Goes on with a dialog that stopped there. */
    public static <B extends ViewDataBinding> B bind(FragmentActivity screen, BaseDialog<B> dialog,
                                                     Class<? extends B> bindingImpl) throws Exception {
        // Wrapping the screen in R.style.AppTheme lets theme attributes used by the layout resolve
        // when it is inflated outside the dialog.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(screen, R.style.AppTheme));
        // A null parent gives a detached root with no container layout params, the same root the
        // binding constructor receives.
        View root = inflater.inflate(dialog.getLayoutRes(), null);
        // A null DataBindingComponent is passed, so the binding is built without any custom
        // component.
        dialog.mBinding = bindingImpl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        // androidx Fragment.getView() returns mView, so setting it lets dialog code that calls
        // getView() or requireView() see this root.
        Field view = Fragment.class.getDeclaredField("mView");
        view.setAccessible(true);
        view.set(dialog, root);
        dialog.onViewCreated(root, null);
        ((LifecycleRegistry) dialog.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Runs whatever onViewCreated or the start event posted, so callers see a settled binding.
        idle();
        return dialog.mBinding;
    }

    public static void click(View view) throws Exception {
        tap(view);
        idle();
    }

    /** A click whose fragment transactions are left pending. */
    public static void tap(View view) throws Exception {
        // lastClickTime is a static field (set with a null instance), so zeroing it makes the 500
        // ms window count as long past for every view, whatever was tapped before.
        Field last = ViewInject.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // performClick runs the listener synchronously; anything it posts, such as a dismiss,
        // waits until idle().
        view.performClick();
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
