/*
 * Draws the game and feeds touches to it. Size changes go to setDimensions, and each draw passes
 * the canvas with the opaque green rod paint and opaque blue disk paint to drawGame. A touch down
 * lifts a disk and a touch up drops it, each followed by a redraw.
 */
package nu.daldevex.towerofhanoi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

class HanoiView extends View {

    Paint mRodPaint;	//paint-objekt för pinnarna
    Paint mDiskPaint;   //paint-objekt för brickorna
    HanoiGame hanoiGame;

    public HanoiView(Context context, AttributeSet attrs){
        super(context, attrs); 			// General Constructor
        init();
    }

    private void init() {
        mRodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRodPaint.setColor(0xff009900);
        mRodPaint.setStyle(Paint.Style.FILL);
        mDiskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDiskPaint.setColor(0xff000099);
        mDiskPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // hanoiGame is set by the HanoiGame constructor, and until then layout and drawing are
        // skipped.
        if (hanoiGame != null) hanoiGame.setDimensions(w,h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hanoiGame != null) hanoiGame.drawGame(canvas, mRodPaint, mDiskPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // hanoiGame is called here without a null check, so a game must be attached before any
        // touch arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hanoiGame.moveDiskDown(event.getX(), event.getY());
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hanoiGame.moveDiskUp(event.getX(), event.getY());
            invalidate();
        }
        // Returning true for ACTION_DOWN keeps the later events of the gesture, including
        // ACTION_UP, coming to this view.
        return true;
    }


}
