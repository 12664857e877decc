/*
 * Shows the questions of the category held in UploadAbleDataConteiner and lets the user leave only
 * once each question has a stored detail row for the current survey. The survey id comes from
 * UserPreferences, and both the answer count and the detail lookup are keyed by that id and the
 * parsed category id. updateMerchandiserQuestionDetails writes a utilization value back and
 * refreshes the list.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.QuestionOptionsAdapter;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class QuestionsListScreen extends BaseActivity {

    private QuestionOptionsAdapter questionOptionsAdapter;
    private ArrayList<Question> questionArrayList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_list_screen);

        final ListView questionListView = (ListView) findViewById(R.id.questions_list);
        questionArrayList = LoadDataDao.getQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        questionOptionsAdapter = new QuestionOptionsAdapter(QuestionsListScreen.this, questionArrayList);
        questionListView.setAdapter(questionOptionsAdapter);
    }

    public void updateMerchandiserQuestionDetails(final int utilization) {
        MerchandiserDataDao.updateMerchandiserQuestionDetail(UserPreferences.getPreferences().getSurveyId(QuestionsListScreen.this), Utils.parseInteger(
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), utilization);
        // Invalidating makes the list rebuild its rows from the adapter after the stored detail
        // changes.
        questionOptionsAdapter.notifyDataSetInvalidated();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a RESULT_OK for request code 29 brings up the utilization prompt; any other result
        // is ignored here.
        if (resultCode == RESULT_OK && requestCode == 29) {
            Resources.getResources().showUtilizationAlert(QuestionsListScreen.this, null);


        }
    }

    @Override
    public void onBackPressed() {

        // Completion needs the stored detail count to equal the question count exactly; a count
        // above or below the list size shows the alert.
        if (LoadDataDao.getMerchandiserQuestionDetailsDataCount(UserPreferences.getPreferences().getSurveyId(QuestionsListScreen.this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory()
                .getCategoryId())) == questionArrayList.size()) {

            MerchandiserQuestionDetail merchandiserQuestionDetail = LoadDataDao.getMerchandiserQuestionDetailsData(1, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()),
                    UserPreferences.getPreferences().getSurveyId(QuestionsListScreen.this));
            // When the stored option id is 1 and no end cap image time is set, back opens the
            // camera instead of leaving; any other state leaves normally.
            if (merchandiserQuestionDetail.getOptionId() == 1) {
                if (merchandiserQuestionDetail.getEndCapImage().getTime() == null) {

                    // No end cap image taken yet, open the camera.
                    questionOptionsAdapter.loadCamera();

                } else {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }

        } else {
            Resources.getResources().showAlert(QuestionsListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        }
    }
}
