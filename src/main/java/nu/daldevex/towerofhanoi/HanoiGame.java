/*
 * Keeps a Tower of Hanoi game as three rods and turns touch positions into moves. moveDiskUp lifts
 * the top disk of the touched rod into that rod's spare slot. moveDiskDown then places the held
 * disk on the target rod, puts it back, or rejects the move. Status text and the move count go to
 * the TextView, and the view redraws after each touch.
 */
package nu.daldevex.towerofhanoi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.widget.TextView;

public class HanoiGame {

    HanoiPinne[] pin = new HanoiPinne[3];
    boolean markerIsUp=false;
    HanoiView myView;
    public TextView txtView;
    final int defColor;
    /**
     * fran is the index of the rod the held disk came from, and is -1 while no disk is held; count
     * is the number of moves between rods.
     */
    int fran=-1 , count;
    public int N; // N: number of disks to play with
    int theWidth, theHeight;

    public HanoiGame(TextView txtView, HanoiView hanoiView) {
        myView=hanoiView;

        this.txtView=txtView;
        // Linking the view back to this game lets its size, draw and touch callbacks reach the
        // game.
        myView.hanoiGame=this;
        defColor = txtView.getTextColors().getDefaultColor();

        count = 0;

        N=4; //default
        // The static N must be set before the rods are built, because each rod sizes its array
        // from it. N=4 gives 5 slots: 0 to 3 for the stack and 4 for a lifted disk.
        HanoiPinne.N=N;

        pin[0]=new HanoiPinne();
        pin[1]=new HanoiPinne();
        pin[2]=new HanoiPinne();
        // With N=4, rod 0 holds 4,3,2,1 from the bottom up.
        for (int m=0; m<N; m++) {  // Lägg brickorna i ordningsföljd, största först.
            pin[0].brickor[m]=N-m;
        }
    }

    public void reset(){

        count = 0;
        setStatus("Drag a disk from one rod to another");
        for (int m=0; m<N; m++) {  // Lägg brickorna i ordningsföljd, största först.
            pin[0].brickor[m]=N-m;
            pin[1].brickor[m]=0;
            pin[2].brickor[m]=0;
        }
        myView.invalidate();
    }


    public void setN(int N) {
        // The static N is set first, and each rod's array is then rebuilt at N+1 slots; reset
        // refills those new arrays.
        this.N=N;
        HanoiPinne.N=N;
        for (int m=0; m<pin.length; m++) {
            pin[m].setN(N);
        }
        Log.d("mk", "N är nu="+N);
        reset();
    }

    public void setDimensions(int width, int height) {
        theWidth = width;
        theHeight = height;
        // For a width of 600, pDist is 100, the rod width is 10 and each disk size unit is 20
        // wide, so the rods start at x 100, 300 and 500.
        int pDist = width/6;  // Avstånd mellan stavarna
        int pW = pDist/10;
        HanoiPinne.brW			= pW*2;
        HanoiPinne.brH			= (int)(theHeight *.85/9);
        pin[0].setDimension(pDist*1, 0, pW, height);
        pin[1].setDimension(pDist*3, 0, pW, height);
        pin[2].setDimension(pDist*5, 0, pW, height);
    }

    void drawGame(Canvas can, Paint rodPaint, Paint diskPaint) {
        for (int m=0; m<pin.length; m++) {
            pin[m].drawPin(can, rodPaint, diskPaint);
        }
    }

    int getTouchedPin(float mX, float mY) {
        // Only x decides the rod. Each hit zone is a sixth of the width, so a width of 600 gives
        // 50-150, 250-350 and 450-550; anything outside these returns -1.
        int touched=-1, delt=theWidth/12;
        if(mX > delt && mX < delt*3) {			// Muspekaren är på första staven
            touched=0;
        }  else if(mX > delt*5 && mX < delt*7) {	// Muspekaren testas på andra staven
            touched=1;
        }  else if(mX > delt*9 && mX < delt*11) {	// Muspekaren testas på tredje staven
            touched=2;
        }
        return touched;
    }

    void moveDiskUp(float mX, float mY) {
        int hitted =  getTouchedPin(mX,mY);
        if(hitted>=0 && hitted<=2 ) {	// Om muspekaren befinner sig på stav.
            // toppVarde is 0 for an empty rod; lyftTopp moves the top disk into slot N of that
            // rod.
            if(pin[hitted].toppVarde()>0) {	//Tag en bricka, eller lyft denna.
                pin[hitted].lyftTopp();
                fran = hitted;
                markerIsUp=true;
                setStatus("Move to...");

            } else {
                setStatus("Not a valid selection. Try again.", Color.rgb(0, 153, 0));
            }
        }
    }

    void moveDiskDown(float mX, float mY) {
        if (fran<0) return; // no disk is lifted
        int till=getTouchedPin(mX, mY);
        // A drop away from every rod makes the source rod the target, so the held disk goes back
        // where it came from.
        if (till<0||till>2) {
            setStatus("You didn't drop close enough to a rod. Please try again.", Color.rgb(153, 0, 0));
            till=fran;
        }
        // The move is legal when the target is empty or its top disk is larger than the held disk
        // in the source's slot N. On an empty rod the disk lands in slot 0, otherwise in the slot
        // above the top.
        if (pin[till].toppVarde()==0 || pin[till].toppVarde()>pin[fran].brickor[N]) {
            if (pin[till].toppVarde()==0) pin[till].brickor[0]=pin[fran].brickor[N];
            else pin[till].brickor[pin[till].toppNiva()+1]=pin[fran].brickor[N];
            pin[fran].brickor[N]=0;
            // Putting a disk back on its own rod does not count as a move.
            if (fran!=till) {
                count++;
                setStatus("No of moves: "+count);
            }
            // Rod 0 is skipped because the game starts complete there.
            if (till!=0 && pin[till].isFinished()) gameOver();
            else if (till!=fran) setStatus("Now move disk from...");
            fran=-1;
            markerIsUp=false;
        } else {
            // A larger disk dropped onto a smaller one is returned by sankTopp to the source rod.
            markerIsUp=false;
            pin[fran].sankTopp();
            fran=-1;
            setStatus("Not a valid move. Try again.", Color.rgb(153, 0, 0));
        }
    }

    void setStatus(String txt) {
        setStatus(txt, defColor);
    }

    void setStatus(String txt, int color) {
        txtView.setTextColor(color);
        // With count 3, "Move to..." is shown as "No of moves: 3. Move to...".
        if (count>0) txt="No of moves: "+count+". "+txt;
        try {
            txtView.setText(txt);
        } catch (Exception e) {
            Log.e("MK", "setStatus failed "+e.getMessage());
        }
    }

    void gameOver() {
        setStatus("Mission accomplished! Congrats!", Color.rgb(0, 153, 0));
    }



}
