/*
 * Shows a read-only review of a user's answers to the over questions, one numbered row per
 * question. Each row compares the given answer with the correct answer to pick a colour and to
 * decide whether the correct answer and points are shown; an empty given answer is shown as "-".
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.Overs.PreviewQuestionsGetSet;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class previewQuestionsAdapter extends RecyclerView.Adapter<previewQuestionsAdapter.QuestionsViewHolder> {

    Context context;
    ArrayList<PreviewQuestionsGetSet> list;

    public previewQuestionsAdapter(Context context, ArrayList<PreviewQuestionsGetSet> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public QuestionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_question_single,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionsViewHolder holder, int position) {

        // Numbering is 1-based, so position 0 shows "Question 1".
        holder.questionNumber.setText("Question " + (position + 1));
        holder.question.setText(list.get(position).getQuestion());
        holder.givenAnswer.setText(list.get(position).getGiven_answer());
        holder.result.setText(list.get(position).getCorrect_answer());
        holder.points.setText(list.get(position).getActual_point() + " Pts");

        // An empty correct answer shows the given answer in blue and hides the correct answer and
        // the points. A given answer that matches the correct one is green with points shown. Any
        // other answer is red and shows both the correct answer and the points.
        if (list.get(position).getCorrect_answer().equals("")) {
            holder.givenAnswer.setTextColor(context.getColor(R.color.blue_text_color));
            holder.title_correct_answer.setVisibility(View.GONE);
            holder.result.setVisibility(View.GONE);
            holder.points.setVisibility(View.GONE);
        } else if (list.get(position).getGiven_answer().equals(list.get(position).getCorrect_answer())) {
            holder.givenAnswer.setTextColor(context.getColor(R.color.green_color));
            holder.title_correct_answer.setVisibility(View.GONE);
            holder.result.setVisibility(View.GONE);
            holder.points.setVisibility(View.VISIBLE);
        }else {
            holder.givenAnswer.setTextColor(context.getColor(R.color.red));
            holder.title_correct_answer.setVisibility(View.VISIBLE);
            holder.result.setVisibility(View.VISIBLE);
            holder.points.setVisibility(View.VISIBLE);
        }


        // This runs after the colour is chosen, so an empty given answer against a non-empty
        // correct answer is shown as a red "-" together with the correct answer.
        if (list.get(position).getGiven_answer().equals("")){
            holder.givenAnswer.setText("-");
        } else {
            holder.givenAnswer.setText(list.get(position).getGiven_answer());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class QuestionsViewHolder extends RecyclerView.ViewHolder{

    TextView questionNumber,question,result,points,title_correct_answer,givenAnswer;
        public QuestionsViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNumber =itemView.findViewById(R.id.questionNumber);
            question =itemView.findViewById(R.id.question);
            givenAnswer =itemView.findViewById(R.id.givenAnswer);
            result =itemView.findViewById(R.id.result);
            points =itemView.findViewById(R.id.points);
            title_correct_answer = itemView.findViewById(R.id.title_correct_answer);
        }
    }
}
