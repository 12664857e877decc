/*
 * Builds a survey form at runtime from stored question rows, adds one input view per question to a
 * single vertical layout, and saves the answers when the user presses back. onCreate reads the
 * request type, question category and planogram flag from the intent, then loadDataFromQuestion
 * picks which question list to load and asks DynamicLoader for a matching widget per question
 * type. Picking an option in a single-selection spinner shows that option's conditional question,
 * hides the one an earlier option revealed, and may start the camera, after which onActivityResult
 * checks that the expected image file exists. On back, checkAndSaveData validates the fields,
 * replaces earlier answers, then either finishes or opens a follow-up question screen.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.brilalin.main.bo.AttemptedQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DynamicLoader;
import com.brilalin.main.utils.MultiSelectSpinner;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

public class HotspotQuestionLoadingScreen extends BaseActivity {
    /**
     * Request code for the camera activity; it is also sent as the image type extra and checked
     * again in onActivityResult.
     */
    private static final int QUESTION_IMAGE_REQUEST_CODE = 30;
    private LinearLayout mainLayout;
    /**
     * 1 loads questions by the selected category; any other value, including -1 when the extras
     * cannot be read, loads them by questionCategoryId.
     */
    private int requestType;
    private int questionCategoryId;
    private int categoryId;
    private String hasPlanogram;
    private Button planoGramButton;
    /**
     * Question and option whose picture was last requested; onTakePicture sets them, and loadFile
     * and the alerts in onActivityResult read them after the camera returns.
     */
    private int selectedQuestionId;
    private int selectedOptionId;
    private boolean isEmptyTextField = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_question_loading_screen);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        planoGramButton = (Button) findViewById(R.id.planogram_button);
        // Read before the intent extras, so categoryId comes from the shared data container even
        // when the extras below fail.
        categoryId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
        // If the intent has no extras, getExtras returns null and the exception lands in the
        // catch, which sets both ids to -1; hasPlanogram then stays null and the button is hidden.
        try {
            requestType = getIntent().getExtras().getInt(getString(R.string.request_type));
            questionCategoryId = getIntent().getExtras().getInt(getString(R.string.question_category_id));
            hasPlanogram = getIntent().getExtras().getString(getString(R.string.has_plangram));
        } catch (Exception e) {
            requestType = -1;
            questionCategoryId = -1;
        }
        // Only the string Y, in any case, shows the planogram button; null or any other value
        // hides it.
        if ("Y".equalsIgnoreCase(hasPlanogram)) {
            planoGramButton.setVisibility(View.VISIBLE);
        } else {
            planoGramButton.setVisibility(View.GONE);
        }
        // The form is built only after requestType and questionCategoryId are set, because both
        // choose which questions are loaded.
        loadDataFromQuestion();
    }


    /*
           loading  data from questions table
     */
    private void loadDataFromQuestion() {
        ArrayList<Question> questionList;
        // Category mode queries by the selected category; otherwise the literal 1 and
        // questionCategoryId are passed.
        if (requestType == 1) {
            questionList = LoadDataDao.getQuestionList(Utils.parseInteger
                    (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        } else {
            questionList = LoadDataDao.getQuestionListByCategoryQuestion(1, questionCategoryId);
        }
        // Views are added in the order the DAO returns questions, so that order is the screen
        // order; a question type other than the five handled here gets no view.
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getQuestionType().equalsIgnoreCase("text_field")) {
                TextInputLayout editText = DynamicLoader.getLoader().myEditTextLay(questionList.get(i).getId(), questionList.get(i).getTitle(),
                        questionList.get(i).getLength(), questionList.get(i).getDataType(), this, questionList.get(i).getIsRequired());
                mainLayout.addView(editText);
                // matches tests the whole string, so only a value of exactly child hides the view;
                // such a field appears only when an option pointing to it is chosen in
                // CustomItemClick.
                if (questionList.get(i).getIsSubQuestion().matches("child")) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }
            } else if (questionList.get(i).getQuestionType().equalsIgnoreCase("phone_field")) {
                TextInputLayout editText = DynamicLoader.getLoader().phoneTextFieldLayout(questionList.get(i).getId(), questionList.get(i).getTitle(),
                        questionList.get(i).getLength(), questionList.get(i).getDataType(), this, questionList.get(i).getIsRequired());
                mainLayout.addView(editText);
                if (questionList.get(i).getIsSubQuestion().matches("child")) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }
            } else if (questionList.get(i).getQuestionType().equalsIgnoreCase("id_card_field")) {
                TextInputLayout editText = DynamicLoader.getLoader().idCardTextFieldLayout(questionList.get(i).getId(), questionList.get(i).getTitle(),
                        questionList.get(i).getLength(), questionList.get(i).getDataType(), this, questionList.get(i).getIsRequired());
                mainLayout.addView(editText);
                if (questionList.get(i).getIsSubQuestion().matches("child")) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }
            } else if (questionList.get(i).getQuestionType().equalsIgnoreCase("single_selection")) {
                /*Getting options of a particular question. */
                ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionList.get(i).getId());
                Spinner spinner = DynamicLoader.getLoader().singleSelectSpinner(questionList.get(i).getId(),
                        fieldValues, questionList.get(i).getTitle(), this, questionList.get(i).getIsRequired());
                spinner.setTag(questionList.get(i).getTitle());
                mainLayout.addView(spinner);
                // Each single-selection spinner gets its own listener holding its question id, so
                // the revealed-field tracking in CustomItemClick is kept per question.
                CustomItemClick customItemClick = new CustomItemClick(questionList.get(i).getId());
                spinner.setOnItemSelectedListener(customItemClick);
                if (questionList.get(i).getIsSubQuestion().matches("child")) {
                    spinner.setVisibility(View.GONE);
                } else {
                    spinner.setVisibility(View.VISIBLE);
                }
            } else if (questionList.get(i).getQuestionType().equalsIgnoreCase("multi_selection")) {
                ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionList.get(i).getId());
                // Options are turned into plain strings and no selection listener is attached, so
                // multi-selection questions never reveal conditional fields or ask for pictures.
                MultiSelectSpinner multiSelectSpinner = DynamicLoader.getLoader().multiSelectSpinner(questionList.get(i).getId(),
                        Utils.getStringFieldsList(fieldValues), questionList.get(i).getTitle(), this, questionList.get(i).getIsRequired());
                multiSelectSpinner.setTag(questionList.get(i).getTitle());
                mainLayout.addView(multiSelectSpinner);
                if (questionList.get(i).getIsSubQuestion().matches("child")) {
                    multiSelectSpinner.setVisibility(View.GONE);
                } else {
                    multiSelectSpinner.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reacts to selection changes on one single-selection question: shows the chosen option's
     * conditional field, hides the field an earlier option revealed, and starts the camera when
     * the option asks for a picture.
     */
    class CustomItemClick implements AdapterView.OnItemSelectedListener {
        private int questionId;
        /**
         * False until the first onItemSelected call, such as the one a spinner makes for its
         * initial selection; that call only sets the flag, so building the form neither reveals
         * fields nor opens the camera.
         */
        private boolean isLoaded = false;
        /**
         * Remembers which conditional question this question last revealed, so a later selection
         * can hide it again.
         */
        private ArrayList<AttemptedQuestion> attemptedQuestions = new ArrayList<>();

        CustomItemClick(int questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
            // Options are reloaded on every selection and position is used as an index into this
            // list, so it relies on the spinner listing options in the same order.
            ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionId);
            if (isLoaded) {
                // A conditional field id above zero means the chosen option reveals another
                // question.
                if (fieldValues.get(position).getConditionalFieldId() > 0) {
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        for (int j = 0; j < attemptedQuestions.size(); j++) {
                            if (attemptedQuestions != null && attemptedQuestions.size() > 0 && attemptedQuestions.get(j).getQuestionId() == questionId) {
                                // The earlier field is hidden only when it differs from the new
                                // one; if option A revealed question 12 and option B also points
                                // to 12, nothing is hidden and 12 is shown again.
                                if (attemptedQuestions.get(j).getConditionalQuestionId() != fieldValues.get(position).getConditionalFieldId()) {
                                    DynamicLoader.getLoader().hideDisplayFiled(mainLayout, attemptedQuestions.get(j).getConditionalQuestionId());
                                }
                            }
                        }
                    }

                    // Shown after the old field is hidden, so a field that both the old and new
                    // option point to ends up visible.
                    DynamicLoader.getLoader().displayHideFiled(mainLayout, fieldValues.get(position).getConditionalFieldId());
                    AttemptedQuestion attemptedQuestion = new AttemptedQuestion();
                    attemptedQuestion.setQuestionId(questionId);
                    attemptedQuestion.setConditionalQuestionId(fieldValues.get(position).getConditionalFieldId());

                    // Drops the earlier entry for this question before adding the new one, so the
                    // list holds the latest revealed field.
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        for (int j = 0; j < attemptedQuestions.size(); j++) {
                            if (attemptedQuestions.get(j).getQuestionId() == (questionId)) {
                                attemptedQuestions.remove(j);
                            }
                        }
                    }
                    attemptedQuestions.add(attemptedQuestion);

                } else {
                    // An option with no conditional field hides whatever an earlier option of this
                    // question revealed; the remembered entry is not removed here.
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        for (int j = 0; j < attemptedQuestions.size(); j++) {
                            if (attemptedQuestions != null && attemptedQuestions.size() > 0 && attemptedQuestions.get(j).getQuestionId() == questionId) {
                                if (attemptedQuestions.get(j).getConditionalQuestionId() != fieldValues.get(position).getConditionalFieldId()) {
                                    DynamicLoader.getLoader().hideDisplayFiled(mainLayout, attemptedQuestions.get(j).getConditionalQuestionId());
                                }
                            }
                        }
                    }
                }
                // Checked after the first call for any option, whether or not it has a conditional
                // field.
                if (fieldValues.get(position).getTakePicture().equalsIgnoreCase("Y")) {
                    onTakePicture(questionId, fieldValues.get(position).getId());
                }
            }
            isLoaded = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }


    /**
     * Stores the question and option so loadFile can rebuild the image name after the camera
     * returns, and passes an image id such as 7_3 for question 7 and option 3.
     */
    public void onTakePicture(int questionId, int selectedOptionId) {
        this.selectedQuestionId = questionId;
        this.selectedOptionId = selectedOptionId;
        Intent cameraIntent = new Intent(HotspotQuestionLoadingScreen.this, CameraActivity.class);
        cameraIntent.putExtra(getString(R.string.image_type), QUESTION_IMAGE_REQUEST_CODE);
        cameraIntent.putExtra(getString(R.string.image_id), questionId + "_" + selectedOptionId);
        // Only one of category id and question category id carries a real value; the other is -1,
        // the same layout loadFile uses for the file name.
        if (requestType == 1) {
            cameraIntent.putExtra("category_id", categoryId);
            cameraIntent.putExtra("question_category_id", -1);
        } else {
            cameraIntent.putExtra("category_id", -1);
            cameraIntent.putExtra("question_category_id", questionCategoryId);
        }
        startActivityForResult(cameraIntent, QUESTION_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful camera result still shows the alert when no image file is found; any other
        // result or request code shows it, with the same question and option.
        if (resultCode == Activity.RESULT_OK && requestCode == QUESTION_IMAGE_REQUEST_CODE) {
            if ((loadFile() == null || !loadFile().exists())) {
                Resources.getResources().showTakePictureAlert(this, getString(R.string.alert_title)
                        , getString(R.string.take_picture_first), selectedQuestionId, selectedOptionId);
            }
        } else {
            Resources.getResources().
                    showTakePictureAlert(this, getString(R.string.alert_title)
                            , getString(R.string.take_picture_first), selectedQuestionId, selectedOptionId);
        }
    }

    /**
     * Reads the values of all fields in mainLayout through DynamicLoader, passing requestType and
     * questionCategoryId along with them.
     */
    public void saveData() {
        DynamicLoader.getLoader().getDataFromFields(mainLayout, HotspotQuestionLoadingScreen.this, requestType, questionCategoryId);
    }

    /**
     * Runs on back press, so the screen stays open and shows an alert while dataChecks reports an
     * empty field.
     */
    private void checkAndSaveData() {
        isEmptyTextField = DynamicLoader.getLoader().dataChecks(mainLayout);
        if (isEmptyTextField) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.enter_all_values));
        } else {
            {
                {
                    // Earlier answers for this shop or question category are deleted before saveData
                    // writes the current ones, so a repeated save does not duplicate rows.
                    MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(this)
                            , requestType == 1 ? categoryId : -1, requestType == 1 ? -1 : questionCategoryId);
                    saveData();
                    // When hotspotCheck returns true for the layout, this screen closes and
                    // DynamicQuestionLoadingScreen opens with request type 2, the same question
                    // category and planogram flag N; otherwise the screen just closes.
                    if (DynamicLoader.getLoader().hotspotCheck(mainLayout)) {
                        finish();
                        Intent intent = new Intent(this, DynamicQuestionLoadingScreen.class);
                        intent.putExtra("RequestType", 2);
                        intent.putExtra("QuestionCategoryId", questionCategoryId);
                        intent.putExtra("hotspotCategory", 1);
                        intent.putExtra(getString(R.string.has_plangram), "N");
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the image name from shop, root id, category, question category, question and
     * option, with -1 in whichever category slot the mode does not use; shop 5, root 2, category
     * 9, question 7, option 3 in category mode give questionImage_5_2_9_-1_7_3.
     */
    public File loadFile() {
        File filelocation = null;
        if (requestType == 1) {
            filelocation = Utils.loadImageFileObject(this, "questionImage_" + UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
                    + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId()
                    + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()
                    + "_" + "-1" + "_" + selectedQuestionId + "_" + selectedOptionId);
        } else {
            filelocation = Utils.loadImageFileObject(this, "questionImage_" + UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
                    + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId()
                    + "_" + "-1" + "_" + questionCategoryId + "_" + selectedQuestionId + "_" + selectedOptionId);
        }
        return filelocation;
    }

    /**
     * Uses the current survey and the selected category in every case, even when the screen was
     * opened by question category.
     */
    public void updateMerchandiserQuestionDetails(int type) {
        MerchandiserDataDao.updateMerchandiserQuestionDetail(UserPreferences.getPreferences().getSurveyId(this),
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), type);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through the finish calls in
        // checkAndSaveData.
        checkAndSaveData();
    }
}
