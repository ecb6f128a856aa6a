package nu.daldevex.towerofhanoi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

    HanoiGame hanoiGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // HanoiGame hands itself to the view, so the view's size, draw and touch callbacks reach it.
        hanoiGame = new HanoiGame((TextView) findViewById(R.id.status), (HanoiView) findViewById(R.id.hanoiView));
        hanoiGame.reset();
    }
}
