/*
 * Models one rod as an array whose slots 0 to N-1 hold disk sizes from the bottom up, with 0
 * meaning empty. Slot N holds a lifted disk. The class finds the top disk, lifts and lowers it,
 * checks for a complete stack and draws the rod and its disks.
 */
package nu.daldevex.towerofhanoi;

import android.graphics.Canvas;
import android.graphics.Paint;

public class HanoiPinne {

    class Rectangle {
        int x, y, width, height;
        Rectangle(int x, int y, int width, int height) {
            this.x=x; this.y=y; this.width=width; this.height=height;
        }
    }

    /* Rect. contains coordinates for the peg drawn as part of the game */
    Rectangle r;

    /**
     * All rods share these values, which HanoiGame sets before it builds or resizes them.
     */
    static int N, brW, brH;

    int[] brickor = new int[N+1];

    HanoiPinne(int x, int y, int width, int height) {
        r = new Rectangle(x, y, width, height);
    }

    HanoiPinne() {
    }

    void setDimension(int x, int y, int width, int height) {
        r = new Rectangle(x, y, width, height);
    }

    void setN(int N) {
        brickor = new int[N+1];
    }


    int toppVarde() {
        return brickor[toppNiva()];
    }

    int toppNiva() {
        int m=N-1;
        // For [4,3,0,0,0] the scan stops at index 1 and returns it. An empty rod returns 0, so
        // toppVarde gives 0.
        for (; m>0 && brickor[m]<1; m--);
        return m;
    }


    void lyftTopp() {
        int m=toppNiva();
        brickor[N]=brickor[m];
        brickor[m]=0;
    }

    void sankTopp() {
        int m=toppNiva();
        // If the top slot is occupied, the disk goes into the slot above it; on an empty rod it
        // goes into slot 0.
        if (brickor[m]>0) m++;
        brickor[m]=brickor[N];
        brickor[N]=0;
    }

    boolean isFinished() {
        boolean fin=true;
        for (int m=0; m<N; m++) {
            // Each slot must be larger than the next one, including slot N, and the top level must
            // be N-1. For N=3, [3,2,1,0] passes.
            if (fin && brickor[m]>brickor[m+1]) fin=true;
            else fin=false;
        }
        return fin && toppNiva()==N-1;
    }

    void drawPin(Canvas c, Paint pPaint, Paint dPaint) {
        c.drawRect(r.x, r.y, r.x+r.width, r.y+r.height, pPaint);
        int x, y;
        for (int m=0; m<N+1; m++) {
            if(brickor[m]>0) {
                // Each disk is centred on the rod, stacked from the bottom edge and 2 pixels short
                // of a full row. A lifted disk in slot N is drawn one row above a full stack.
                x=r.x+r.width/2-brW*brickor[m]/2;
                y=r.y+r.height - (m+1)*brH;
                c.drawRect(x, y, x+brW*brickor[m], y+brH-2, dPaint);
            }
        }
    }


}
