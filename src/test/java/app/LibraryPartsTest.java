/*
 * Exercises small view, parcel and state helpers, each test against a fresh AppCompatActivity.
 * Parcels are rewound before reading, views get real key and motion events, and the popup test
 * moves the paused main looper forward by exact milliseconds.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;

import app.model.SourceState;
import app.parcel.LabeledCodeParcelable;
import app.state.StateInfo;
import app.view.DialogContentLayout;
import app.view.DialogController;
import app.view.KeyListenerAdapter;
import app.view.ViewInflater;
import app.web.TintManager;
import app.web.TouchDispatcher;
import app.widget.ParcelableState;
import app.widget.PopupList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private AppCompatActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static final class State extends ParcelableState {
        State(Parcelable superState) {
            super(superState);
        }

        State(Parcel in) {
            super(in, State.class.getClassLoader());
        }
    }

    private static Parcel written(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelableStateKeepsItsSuperStateAndEmptyStateReadsBack() {
        Bundle superState = new Bundle();
        superState.putString("song", "one");
        // Round trip: a State holding a Bundle is written and read back through the Parcel
        // constructor, and the Bundle's entry must survive.
        assertEquals("one", ((Bundle) new State(written(new State(superState))).superState).getString("song"));
        // The empty case is stored as a null superState but read back, whether by constructor or
        // by CREATOR, as the shared EMPTY_STATE instance itself.
        State empty = new State(ParcelableState.EMPTY_STATE);
        assertNull(empty.superState);
        assertSame(ParcelableState.EMPTY_STATE, new State(written(empty)).superState);
        assertSame(ParcelableState.EMPTY_STATE, ParcelableState.CREATOR.createFromParcel(written(empty)));
    }

    @Test
    public void labeledCodeParcelableWritesTaggedFieldsAndReadsThemBack() {
        Parcel parcel = written(new LabeledCodeParcelable("queue", 42));
        // Only the low 16 bits of the first int, the outer header's id, are checked against 20293;
        // the size in the high bits is ignored.
        assertEquals(20293, parcel.readInt() & 0xFFFF);
        parcel.setDataPosition(0);
        LabeledCodeParcelable back = LabeledCodeParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("queue", back.label);
        assertEquals(42, back.code);
    }

    @Test
    public void stateInfoFromState() {
        SourceState state = new SourceState();
        state.length = 10;
        state.offset = 4;
        // With no flags set the mode is 1 and length and offset, 10 and 4, are copied across.
        StateInfo running = StateInfo.fromState(state);
        assertEquals(1, running.mode);
        assertEquals(10, running.length);
        assertEquals(4, running.offset);
        state.idle = true;
        assertEquals(0, StateInfo.fromState(state).mode);
        // pending is set while idle is still true and the mode becomes 2, so pending takes
        // precedence over idle.
        state.pending = true;
        assertEquals(2, StateInfo.fromState(state).mode);
        // Once done is set the info reports isDone and a length of 0, not the 10 still held in the
        // state.
        state.done = true;
        assertTrue(StateInfo.fromState(state).isDone());
        assertEquals(0, StateInfo.fromState(state).length);
    }

    @Test
    public void tintManagerGivesAppCompatsTints() {
        TintManager tints = new TintManager();
        // Pins the literal below to appcompat's edit-text tint color.
        assertEquals(2131034133, androidx.appcompat.R.color.abc_tint_edittext);
        // assertSame: the tint list for this drawable id must be the very instance
        // AppCompatResources returns for that color.
        assertSame(AppCompatResources.getColorStateList(activity, 2131034133), tints.getTintList(activity, 2131165244));
        assertNull(tints.getTintList(activity, android.R.drawable.ic_menu_add));
        // Other tints are built from theme attributes: one defaults to colorAccent, another uses
        // colorControlActivated for the enabled and activated state.
        assertEquals(ThemeUtils.getThemeAttrColor(activity, androidx.appcompat.R.attr.colorAccent),
                tints.getTintList(activity, 2131165231).getDefaultColor());
        assertEquals(ThemeUtils.getThemeAttrColor(activity, androidx.appcompat.R.attr.colorControlActivated),
                tints.getTintList(activity, 2131165289).getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_activated}, 0));

        // The progress drawable must have three layers, the third tagged with
        // android.R.id.progress.
        LayerDrawable progress = TintManager.createProgressDrawable(ResourceManagerInternal.get(), activity, androidx.appcompat.R.dimen.abc_action_bar_stacked_max_height);
        assertEquals(3, progress.getNumberOfLayers());
        assertEquals(android.R.id.progress, progress.getId(2));
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        TintManager.applyTint(drawable, Color.RED, null);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());

        // The two-argument constructor sets tintIds to the package name plus -1.0; the id argument
        // does not appear in it.
        assertEquals(activity.getPackageName() + "-1.0", new TintManager(activity, "id").tintIds);
        Set<String> ids = new HashSet<>();
        // ids is added to after construction yet shows up in primaryIds, so primaryIds must
        // reflect the caller's set, while neutralIds does not see the change.
        TintManager fromSet = new TintManager(ids, "type", "shake");
        ids.add("later");
        assertTrue(((Set<?>) fromSet.primaryIds).contains("later"));
        assertFalse(((Set<?>) fromSet.neutralIds).contains("later"));
    }

    @Test
    public void viewInflaterMakesAppCompatWidgetsAndViewsByName() {
        ViewInflater inflater = new ViewInflater();
        assertTrue(inflater.createButton(activity, null) instanceof AppCompatButton);
        assertEquals(2130903222, androidx.appcompat.R.attr.checkboxStyle);
        inflater.constructorArgs[0] = activity;
        assertTrue(inflater.createView(activity, "TextView", "android.widget.") instanceof TextView);
        // The constructor found is kept in the static constructorCache under the short name, so it
        // outlives this inflater.
        assertTrue(ViewInflater.constructorCache.containsKey("TextView"));
        // An unknown class and a class that is not a View both give null instead of throwing.
        assertNull(inflater.createView(activity, "NoSuchView", "android.widget."));
        assertNull(inflater.createView(activity, "String", "java.lang."));
    }

    @Test
    public void dialogContentLayoutLetsItsControllerSeeKeysAndCloseThePanel() {
        List<Object> closed = new ArrayList<>();
        // The controller consumes only BACK, names each panel state after its feature id and
        // records every closePanel call.
        DialogContentLayout layout = new DialogContentLayout(new DialogController() {
            public boolean interceptKey(KeyEvent event) {
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }

            public Object getPanelState(int featureId) {
                return "panel " + featureId;
            }

            public void closePanel(Object panelState, boolean animate) {
                closed.add(panelState);
            }
        }, new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        // A BACK down is reported handled, the controller's interceptKey having returned true for
        // it.
        assertTrue(layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        layout.layout(0, 0, 100, 100);
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        assertTrue(closed.isEmpty());
        // A down at x 110, past the 100-wide bounds, is intercepted and closes the state for
        // feature 0, while the earlier inside down closed nothing.
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110, 50, 0)));
        assertEquals("panel 0", closed.get(0));
        layout.setBackgroundResource(androidx.appcompat.R.drawable.abc_edit_text_material);
        assertNotNull(layout.getBackground());
    }

    @Test
    public void keyListenerAdapterForwardsToItsHandler() {
        // The adapter returns whatever its handler returns: ENTER gives true, A gives false.
        KeyListenerAdapter adapter = new KeyListenerAdapter(event -> event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        assertTrue(adapter.dispatchKey(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertFalse(adapter.dispatchKey(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void popupTouchRunsItsTaskOnlyForAHeldPressInside() {
        int[] runs = {0};
        PopupWindow popup = new PopupWindow(new View(activity), 100, 100);
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        // Runs are timed by the main looper, which Robolectric keeps paused until idleFor moves
        // its clock.
        TouchDispatcher touches = new TouchDispatcher(new PopupList(popup, new Handler(Looper.getMainLooper()), () -> runs[0]++), 1);
        View view = popup.getContentView();
        // After a down inside the view the task has not run at 249 ms and runs at 250 ms, so the
        // delay is exactly 250 ms.
        touches.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249));
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs[0]);
        // A down then an up cancels the pending run, and a down at x 150, outside the popup,
        // schedules none.
        touches.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        touches.onTouch(view, MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        touches.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, runs[0]);
    }
}
