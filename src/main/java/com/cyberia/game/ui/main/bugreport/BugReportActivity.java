/*
 * Shows the "bug_info" string extra of the starting intent in a single text view.
 */
package com.cyberia.game.ui.main.bugreport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyberia.game.R;

/** Shows the error report ("bug_info") that a failed request started it with. */
public class BugReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_report);
        TextView info = findViewById(R.id.tv_bug_info);
        // A missing extra gives null, which TextView shows as empty text.
        info.setText(getIntent().getStringExtra("bug_info"));
    }
}
