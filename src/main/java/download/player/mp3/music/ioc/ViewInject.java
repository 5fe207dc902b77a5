/*
 * Reflection-based view binding: a ViewFinder over an activity, a fragment's view or any view
 * resolves ids, then the target's @ViewById fields receive the found views and its @OnClick
 * methods become click listeners. Only members declared on the target's runtime class are scanned,
 * not inherited ones. Methods also marked @MultiClick share one static debounce clock.
 */
package download.player.mp3.music.ioc;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewInject {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time of the last debounced click attempt, accepted or not; every debounced listener shares
     * it, so a tap on one view can suppress a tap on another within 500 ms.
     */
    private static long lastClickTime;

    public static void init(Activity activity) {

        ViewFinder viewFinder = new ViewFinder(activity);
        inject(viewFinder, activity);

    }

    /**
     * Ids are looked up under view, but fields and methods are taken from handler, so the two can
     * be different objects.
     */
    public static void init(View view, Object handler) {

        ViewFinder viewFinder = new ViewFinder(view);
        inject(viewFinder, handler);

    }

    private static void inject(ViewFinder viewFinder, Object object) {

        injectField(viewFinder, object);
        injectEvent(viewFinder, object);
    }

    private static void injectEvent(ViewFinder viewFinder, Object object) {

        Class<?> clazz = object.getClass();
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            int[] viewIds = onClick.value();
            // Each id gets its own listener; an id not found in the view tree is skipped silently
            // and that view stays unbound.
            for (int i = 0; i < viewIds.length; i++) {
                int viewId = viewIds[i];
                View value = viewFinder.findViewById(viewId);
                if (value == null) {
                    continue;
                }
                MultiClick multiClick = method.getAnnotation(MultiClick.class);
                boolean isMultiClick = multiClick != null;
                value.setOnClickListener(new ViewOnClickListener(method, object, isMultiClick));
            }
        }
    }

    public static class ViewOnClickListener implements View.OnClickListener {

        public Method method;
        public Object obj;
        public boolean isMultiClick;

        public ViewOnClickListener(Method method, Object object, boolean isMultiClick) {

            this.obj = object;
            this.method = method;
            this.isMultiClick = isMultiClick;
        }

        @Override
        public void onClick(View view) {
            // A debounced listener drops the click when fewer than MIN_CLICK_DELAY_TIME ms have
            // passed since the previous debounced click.
            if (isMultiClick) {
                if (!isFastClick()) {
                    return;
                }
            }
            method.setAccessible(true);
            try {
                // The target method is called with the clicked view as its only argument, so it
                // must take exactly one View parameter; any exception is printed and swallowed.
                method.invoke(obj, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void injectField(ViewFinder finder, Object source) {

        Class<?> clazz = source.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            ViewById viewById = field.getAnnotation(ViewById.class);
            if (viewById == null) {
                continue;
            }
            int value = viewById.value();
            View view = finder.findViewById(value);
            // A view that is not found leaves the field at its current value.
            if (view == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                field.set(source, view);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * records the current time either way; after a quiet period, taps at 0, 300 and 600 ms let
     * only the first through, because 600 minus 300 is still under 500.
     */
    private static boolean isFastClick() {
        boolean flag = true;

        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {

            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static void init(Fragment fragment) {

        // The fragment's view must already exist, since every lookup goes through it.
        View view = fragment.getView();
        ViewFinder finder = new ViewFinder(view);
        inject(finder, fragment);
    }
}
