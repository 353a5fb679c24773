/*
 * Runs a short survey in a bottom popup through up to three stages, tracked by stage. Stage 0 asks
 * for a score, and stages 1 and 2 each ask for reason labels from a question chosen by that score.
 * setSurvey and setAnchor must be called before show, because building the view reads the survey
 * and placing the popup needs the anchor. Each confirm tap checks the current stage, reports to
 * the listener, and then either advances stage and redraws through updateView or dismisses. The
 * stage-0 score is kept in score and shared by the title hint, the question lookup and both
 * onAnswer calls.
 */
package com.ralbevex.eConnect.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopQuesBinding;
import com.ralbevex.eConnect.module.repository.local.result.SurveyQuesBean;
import com.ralbevex.eConnect.module.repository.local.result.SurveyResult;
import com.ralbevex.eConnect.widget.view.LabelsView;
import com.ralbevex.module.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuesPop {
    public interface AnswerListener {
        void onScore(int score);

        void onAnswer(int score, SurveyQuesBean ques, String reason, String other);
    }

    private final Context context;

    private AnswerListener listener;

    public QuesPop(Context context) {
        this.context = context;
    }

    /**
     * Adapter for the row of ten score cells. selectedScore holds the position of the chosen cell,
     * with -1 meaning none, so the score is that position plus one.
     */
    public class NPSAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        private int selectedScore = -1;

        public NPSAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String text) {
            // A cell is highlighted when its own position equals selectedScore. For example, the
            // cell at position 6 shows "7".
            holder.setText(R.id.text,text)
                    .setBackgroundResource(R.id.text, selectedScore == getItemPosition(text) ? R.drawable.bg_score : R.drawable.bg_score_off)
                    .setTextColorRes(R.id.text, selectedScore == getItemPosition(text) ? R.color.white : R.color.colorTextTheme);
        }

        public int getSelectedScore() {
            return selectedScore;
        }

        public void setSelectedScore(int score) {
            selectedScore = score;
            // Redraws every cell so the old highlight clears while the new one is drawn.
            this.notifyDataSetChanged();
        }
    }

    private PopupWindow popupWindow;
    private PopQuesBinding binding;

    private SurveyResult surveyResult;

    private final List<SurveyQuesBean> questions = new ArrayList<>();

    private int stage = 0;

    private NPSAdapter npsAdapter;

    /**
     * Replaces the stored questions with those from the new survey. This must run before show,
     * because updateView reads surveyResult.
     */
    public QuesPop setSurvey(SurveyResult result) {
        this.surveyResult = result;
        questions.clear();
        questions.addAll(surveyResult.getSurveyQuestionVOList());
        return this;
    }

    public QuesPop setListener(AnswerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stage 0 gets a fixed title. Later stages describe the bracket of score, and any score above
     * 8 gets the top-bracket text.
     */
    private String scoreHint() {
        if (stage == 0) {
            return "应用评价";
        }
        if (score >= 0 && score <= 6) {
            return "您选择 0-6 分（不太可能推荐）";
        } else if (7 <= score && score <= 8) {
            return "您选择 7-8 分（有一定可能推荐）";
        } else {
            return "您选择 9-10 分（非常可能推荐）";
        }
    }

    private final LabelsView.LabelTextProvider<String> tagClickListener = (label, i, text) -> text;

    /**
     * Finds the question for the current stage by matching order and level. Order is "1" at stage
     * 1 and "2" at stage 2, and level comes from the bracket of score. The first match in list
     * order wins, and null means none. For example, a score of 8 at stage 2 looks for order "2"
     * with level "1".
     */
    private SurveyQuesBean findQuestion() {
        if (stage == 0) {
            return null;
        }
        String order = 1 == stage ? "1" : "2";
        // question level by score: 0-6 -> "0", 7-8 -> "1", otherwise "2"
        String level = "1";
        if (score >= 0 && score <= 6) {
            level = "0";
        } else if (7 <= score && score <= 8) {
            level = "1";
        } else {
            level = "2";
        }
        for (int i = 0; i < questions.size(); i++) {
            SurveyQuesBean bean = questions.get(i);
            if (bean.getQuestionOrder().equals(order) && bean.getQuestionLevel().equals(level)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Shows only the section that matches stage and fills it from the survey.
     */
    private void updateView() {
        binding.titleText.setText(scoreHint());
        binding.scoreLayout.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
        binding.quesLayout1.setVisibility(1 == stage ? View.VISIBLE : View.GONE);
        binding.quesLayout2.setVisibility(2 == stage ? View.VISIBLE : View.GONE);
        if (stage == 0) {
            // At stage 0, survey type "1" uses the rating bar and every other type shows the score
            // row, but only type "2" fills that row with cells.
            binding.quesRatingBar.setVisibility("1".equals(surveyResult.getSurveyType()) ? View.VISIBLE : View.GONE);
            binding.npsList.setVisibility("1".equals(surveyResult.getSurveyType()) ? View.GONE : View.VISIBLE);

            if ("2".equals(surveyResult.getSurveyType())) {
                binding.npsList.setVisibility(View.VISIBLE);
                binding.npsList.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
                // The adapter is created once per QuesPop and kept for later calls, along with its
                // selectedScore.
                if (npsAdapter == null) {
                    npsAdapter = new NPSAdapter(R.layout.item_ques);
                }
                npsAdapter.setOnItemClickListener(this::onNpsItemClick);
                binding.npsList.setAdapter(npsAdapter);
                List<String> scores = new ArrayList<>();
                // Produces the labels "1" through "10", so the cell at position i stands for score
                // i + 1.
                for (int i = 0; i < 10; i++) {
                    scores.add(String.valueOf(i + 1));
                }
                npsAdapter.setList(scores);
            }
        } else if (1 == stage) {
            SurveyQuesBean ques = findQuestion();
            // If no question fits this score bracket, the survey ends here.
            if (ques == null) {
                popupWindow.dismiss();
                return;
            }
            binding.ques1LabelsTitle.setText(ques.getQuestionTitle());
            // Tags are stored as one string separated by "|". split takes a regex, so the bar is
            // escaped, and "A|B|C" becomes three labels.
            String[] tags = ques.getTags().split("\\|");
            binding.ques1Labels.setLabels(Arrays.asList(tags), tagClickListener);
            binding.ques1Labels.setOnLabelClickListener(QuesPop::onScoreLabelClick);
            binding.ques1Edit.setVisibility("1".equals(ques.getTextEnabled()) ? View.VISIBLE : View.GONE);
        } else if (2 == stage) {
            SurveyQuesBean ques = findQuestion();
            if (ques == null) {
                popupWindow.dismiss();
                return;
            }
            binding.ques2LabelsTitle.setText(ques.getQuestionTitle());
            String[] tags = ques.getTags().split("\\|");
            binding.ques2Labels.setLabels(Arrays.asList(tags), tagClickListener);
            binding.ques2Labels.setOnLabelClickListener(QuesPop::onReasonLabelClick);
            binding.ques2Edit.setVisibility("1".equals(ques.getTextEnabled()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates a fresh binding and a fixed-width popup that wraps its content height, then draws
     * whatever stage is current. stage is not reset here.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_ques, null, false);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.BottomPopAnim);

        binding.cancelBtn.setOnClickListener(this::onCancelClick);
        binding.confirmBtn.setOnClickListener(this::onConfirmClick);
        updateView();
    }

    /**
     * Turns the tapped position into a score and shows its bracket text. For example, tapping
     * position 8 gives score 9, which is in the top bracket.
     */
    private void onNpsItemClick(BaseQuickAdapter adapter, View view, int position) {
        npsAdapter.setSelectedScore(position);
        String result = "";
        int score = npsAdapter.getSelectedScore() + 1;
        if (score >= 0 && score <= 6) {
            result = "不太可能推荐";
        } else if (7 <= score && score <= 8) {
            result = "有一定可能推荐";
        } else if (9 <= score && score <= 10) {
            result = "非常可能推荐";
        }
        binding.quesResult.setText(result);
    }

    private void onCancelClick(View view) {
        popupWindow.dismiss();
    }

    private int score = 0;

    /**
     * Each stage must pass its own checks before anything is reported. A failed check leaves the
     * stage unchanged.
     */
    private void onConfirmClick(View view) {
        if (stage == 0) {
            if ("2".equals(surveyResult.getSurveyType())) {
                // The score row requires a selection. The rating-bar path accepts any rating and
                // truncates it to an int, so 3.5 becomes 3.
                if (-1 == npsAdapter.getSelectedScore()) {
                    ToastUtils.show("请选择评分");
                    return;
                }
                score = npsAdapter.getSelectedScore() + 1;
            } else {
                score = (int) binding.quesRatingBar.getRating();
            }
            if (listener != null) {
                listener.onScore(score);
            }
            // Moves to stage 1 only when the survey reports at least one question and the list is
            // not empty. Otherwise the popup closes after the score is reported.
            if (surveyResult.getQuestionCount() > 0 && !questions.isEmpty()) {
                stage++;
                updateView();
            } else {
                popupWindow.dismiss();
            }
        } else if (1 == stage) {
            SurveyQuesBean ques = findQuestion();
            // When no question matches, the confirm tap is ignored and nothing is reported.
            if (ques == null) {
                return;
            }
            List<String> labels = binding.ques1Labels.getSelectLabelDatas();
            if (labels.isEmpty()) {
                ToastUtils.show("请选择原因标签");
                return;
            }
            // Joins the chosen labels with "|", so ["A","B"] becomes "A|B". This is the same
            // separator updateView splits tags on.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < labels.size(); i++) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(labels.get(i));
            }
            if (listener != null) {
                listener.onAnswer(score, ques, builder.toString(), binding.ques1Edit.getText().toString());
            }
            // The second question is offered only when the survey reports more than one question.
            if (surveyResult.getQuestionCount() > 1 && !questions.isEmpty()) {
                stage++;
                updateView();
            } else {
                popupWindow.dismiss();
            }
        } else if (2 == stage) {
            SurveyQuesBean ques = findQuestion();
            if (ques == null) {
                return;
            }
            List<String> labels = binding.ques2Labels.getSelectLabelDatas();
            if (labels.isEmpty()) {
                ToastUtils.show("请选择原因标签");
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < labels.size(); i++) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(labels.get(i));
            }
            if (listener != null) {
                listener.onAnswer(score, ques, builder.toString(), binding.ques2Edit.getText().toString());
            }
            // The last stage always closes the popup after reporting its answer.
            popupWindow.dismiss();
        }
    }

    private View anchor;

    private void restoreAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * Dims or restores the host Activity window. The context must be an Activity for this cast to
     * work.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }


    private static void onScoreLabelClick(View label, Object data, int position) {
    }

    private static void onReasonLabelClick(View label, Object data, int position) {
    }

    public QuesPop setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * initView must run first because it creates popupWindow. The window is dimmed only after the
     * popup is placed against the anchor.
     */
    public void show() {
        initView();
        popupWindow.setOnDismissListener(this::restoreAlpha);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.4f);
    }
}
