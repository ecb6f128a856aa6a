/*
 * Robolectric tests that drive MainActivity through its real widgets and simulated touches, then
 * check the status text and each rod's disk array. Each test builds a fresh activity, moves disks
 * with drag, which sends a press then a release, and reads the state from the game the activity
 * holds. The arrays show disk sizes from the bottom up, with one more slot than disks and zeros
 * for empty slots.
 */
package nu.daldevex.towerofhanoi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    HanoiView view;
    HanoiGame game;

    @Before
    public void start() {
        // setup() takes the activity through creation to a visible window, so the view has a size
        // before touch() reads it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.findViewById(R.id.hanoiView);
        game = activity.hanoiGame;
    }

    /** Touches at x (in sixths of the view's width) and releases at x2: rods stand at 1, 3 and 5. */
    void drag(int x, int x2) {
        touch(MotionEvent.ACTION_DOWN, x);
        touch(MotionEvent.ACTION_UP, x2);
    }

    void touch(int action, int x) {
        long t = SystemClock.uptimeMillis();
        // Press and release share one timestamp and the view's vertical middle; with a width of
        // 600, x = 5 lands at 500.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() * x / 6f, view.getHeight() / 2f, 0));
    }

    String status() {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void dragsTopDiskFromLeftToRightRod() {
        assertEquals("Drag a disk from one rod to another", status());
        assertArrayEquals(new int[] {4, 3, 2, 1, 0}, game.pin[0].brickor);
        drag(1, 5);
        assertEquals("No of moves: 1. Now move disk from...", status());
        assertArrayEquals(new int[] {4, 3, 2, 0, 0}, game.pin[0].brickor);
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, game.pin[2].brickor);
    }

    @Test
    public void movesFollowTheRules() {
        drag(5, 1); // the right rod is empty
        assertEquals("Not a valid selection. Try again.", status());
        drag(1, 2); // dropped between rods: the disk goes back, no move counted
        assertEquals("You didn't drop close enough to a rod. Please try again.", status());
        assertArrayEquals(new int[] {4, 3, 2, 1, 0}, game.pin[0].brickor);
        drag(1, 3);
        drag(1, 3); // disk 2 onto disk 1: refused, the disk goes back
        assertEquals("No of moves: 1. Not a valid move. Try again.", status());
        assertArrayEquals(new int[] {4, 3, 2, 0, 0}, game.pin[0].brickor);
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, game.pin[1].brickor);
        drag(5, 5); // nothing is lifted after the refused move, so nothing moves
        assertEquals("No of moves: 1. Not a valid selection. Try again.", status());
    }

    @Test
    public void allDisksOnTheRightRodWin() {
        // Four disks need 2^4 - 1 = 15 drags, which is the move count the status must show.
        solve(4, 1, 5, 3);
        assertEquals("No of moves: 15. Mission accomplished! Congrats!", status());
        assertArrayEquals(new int[] {4, 3, 2, 1, 0}, game.pin[2].brickor);
    }

    @Test
    public void choosingSixDisksStartsOver() {
        drag(1, 5);
        ((Spinner) activity.findViewById(R.id.disks)).setSelection(3);
        // Running the main looper's pending work delivers the spinner's selection callback, which
        // calls setN and so reset; position 3 is 3 + 3 = 6 disks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Drag a disk from one rod to another", status());
        assertArrayEquals(new int[] {6, 5, 4, 3, 2, 1, 0}, game.pin[0].brickor);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 0}, game.pin[2].brickor);
    }

    @Test
    public void restartPutsEveryDiskBack() {
        drag(1, 5);
        // The button's onClick reaches MainActivity.restart, which calls reset.
        activity.findViewById(R.id.restart).performClick();
        assertEquals("Drag a disk from one rod to another", status());
        assertArrayEquals(new int[] {4, 3, 2, 1, 0}, game.pin[0].brickor);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, game.pin[2].brickor);
    }

    /**
     * Moves n - 1 disks out of the way onto via, moves the largest onto to, then stacks the n - 1
     * back on top of it; n == 0 ends the recursion.
     */
    void solve(int n, int from, int to, int via) {
        if (n == 0) return;
        solve(n - 1, from, via, to);
        drag(from, to);
        solve(n - 1, via, to, from);
    }
}
