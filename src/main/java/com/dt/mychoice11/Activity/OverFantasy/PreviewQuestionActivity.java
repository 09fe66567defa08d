/*
 * Shows a read-only list of the questions passed by the launching intent under "questionsList",
 * rendered by previewQuestionsAdapter in a vertical RecyclerView.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Adapter.OverFantasy.previewQuestionsAdapter;
import com.dt.mychoice11.Pojo.Overs.PreviewQuestionsGetSet;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class PreviewQuestionActivity extends AppCompatActivity {

    ArrayList<PreviewQuestionsGetSet> questionsList = new ArrayList<>();
    RecyclerView questions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_question);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView)findViewById(R.id.title)).setText("Question Answer");

        // getParcelableArrayListExtra returns null when the extra is absent, which replaces the
        // empty default list. The adapter then receives null.
        questionsList = getIntent().getParcelableArrayListExtra("questionsList");

        questions = findViewById(R.id.questions);
        questions.setLayoutManager(new LinearLayoutManager(this));
        previewQuestionsAdapter adapter = new previewQuestionsAdapter(this, questionsList);
        questions.setAdapter(adapter);
    }
}
