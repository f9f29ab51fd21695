/*
 * Checks McUIManager's helpers on a game activity reached through the splash. A runnable handed
 * over from a worker thread runs on the main looper's thread, and a toast carries the given text.
 * An added view ends up in the activity's window. showDialogView opens at most one dialog at a
 * time, and Closedialogview dismisses it and clears dialogLibaoShow.
 */
package com.zalratix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zalratix.f.AdLayerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The UI helpers, once the game's activity has called McUIManager.init. */
public class McUIManagerTest extends AdLayerTest {
    @Test
    public void runsOnTheUiThreadToastsAndAddsViewsOverTheActivity() throws Exception {
        Activity game = launchGame().get();
        McUIManager ui = McUIManager.getInstance();
        // A one-slot array, because the lambda can only capture effectively final locals; it
        // carries the running thread out of the posted runnable.
        Thread[] ranOn = new Thread[1];
        Thread worker = new Thread(() -> ui.runUiThead(() -> ranOn[0] = Thread.currentThread()));
        worker.start();
        worker.join();
        // join only waits for the worker to hand the runnable over; idle(0) then runs it on the
        // main looper before the check.
        idle(0);
        assertSame(getMainLooper().getThread(), ranOn[0]);

        ui.toastShow("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        TextView button = new TextView(game);
        ui.addViewButton(button);
        // The root view is the activity's decor view only when the button was attached inside that
        // window's hierarchy.
        assertSame(game.getWindow().getDecorView(), button.getRootView());
    }

    @Test
    public void showsOneDialogWithTheViewAndClosesIt() throws Exception {
        Activity game = launchGame().get();
        McUIManager ui = McUIManager.getInstance();
        TextView content = new TextView(game);
        ui.showDialogView(content);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow().getDecorView(), content.getRootView());

        ui.showDialogView(new TextView(game));
        // The second call is refused while the first dialog shows, so the shown count stays at
        // one.
        assertEquals("no second dialog while one shows", 1, ShadowDialog.getShownDialogs().size());

        ui.Closedialogview();
        // Runs whatever Closedialogview left on the main looper before the dialog's state is
        // checked.
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(ui.dialogLibaoShow);
    }
}
