package nu.daldevex.towerofhanoi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class MainActivity extends Activity {

    HanoiGame hanoiGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // HanoiGame hands itself to the view, so the view's size, draw and touch callbacks reach it.
        hanoiGame = new HanoiGame(findViewById(R.id.status), findViewById(R.id.hanoiView));

        Spinner disks = findViewById(R.id.disks);
        disks.setSelection(hanoiGame.N-3); // the counts start at 3; its first selection calls setN and so reset()
        disks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hanoiGame.setN(Integer.parseInt(parent.getItemAtPosition(position).toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The Restart button's onClick. */
    public void restart(View button) {
        hanoiGame.reset();
    }
}
