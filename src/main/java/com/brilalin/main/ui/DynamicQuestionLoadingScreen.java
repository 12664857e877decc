/*
 * Builds a questionnaire form at runtime from question rows loaded through LoadDataDao. It adds
 * one DynamicLoader-made view per question to mainLayout, created with that question's id.
 * onCreate reads the intent extras, and requestType then decides whether questions come from the
 * selected category or from a question category. Radio and spinner listeners can open
 * CameraActivity for options flagged for a picture. selectedQuestionId and selectedOptionId carry
 * that choice from onTakePicture to onActivityResult and loadFile, which rebuilds the image file
 * name. Back press validates the fields, saves them, records hotzone or secondary visits, and
 * closes only once any required planogram has been opened.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.brilalin.main.utils.Constants;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class DynamicQuestionLoadingScreen extends AppCompatActivity {

    /**
     * 1 means questions come from the selected category; any other value uses questionCategoryId.
     * It is -1 when reading the extras fails.
     */
    private int requestType;
    private LinearLayout mainLayout;
    private boolean isEmptyTextField = false;
    private TextView title;
    private int questionCategoryId;
    private Button planoGramButton;
    private String hasPlanogram;
    /**
     * Set only in onPlanogramClick and never reset. It gates finish() when hasPlanogram is "Y".
     */
    boolean isPlanogramVisited=false;
    /**
     * A value above zero selects the query that excludes hotspot questions.
     */
    private int questionHotspotRequest;
    private int planogramQuestionCategoryId;
    private String questionRequestType;
    /**
     * Used both as the request code and as the image type extra sent to CameraActivity.
     */
    private static final int QUESTION_IMAGE_REQUEST_CODE = 30;
    /**
     * Both ids start at 0 and are set only in onTakePicture, just before the camera starts.
     * onActivityResult and loadFile read them to find the view and the file.
     */
    private int selectedQuestionId;
    private String questionTitle;
    private int selectedOptionId;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_question_loading_screen);
        mainLayout = findViewById(R.id.main_layout);
        // getSelectedCategory() is dereferenced here, so a category must already be selected in
        // the container before this screen starts.
        categoryId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
        planoGramButton = findViewById(R.id.planogram_button);
        title = findViewById(R.id.question_title);
        // getExtras() returns null when the intent has no extras, which lands in the catch. Only
        // requestType and questionCategoryId are reset there; the others keep their defaults (0 or
        // null), so the title is empty. A missing int key makes getInt return 0 without throwing.
        try {
            requestType = getIntent().getExtras().getInt(getString(R.string.request_type));
            questionCategoryId = getIntent().getExtras().getInt(getString(R.string.question_category_id));
            questionHotspotRequest = getIntent().getExtras().getInt(getString(R.string.question_hotspot_category));
            hasPlanogram = getIntent().getExtras().getString(getString(R.string.has_plangram));
            planogramQuestionCategoryId = getIntent().getExtras().getInt(getString(R.string.plano_category_id));
            questionRequestType = getIntent().getExtras().getString("question_request_type");
            questionTitle = getIntent().getExtras().getString("question_title");
        } catch (Exception e) {
            requestType = -1;
            questionCategoryId = -1;
        }
        title.setText(questionTitle);
        // The planogram button shows only for "Y", in any case; null or any other value hides it.
        if (hasPlanogram != null && hasPlanogram.equalsIgnoreCase("Y")) {
            planoGramButton.setVisibility(View.VISIBLE);
        } else {
            planoGramButton.setVisibility(View.GONE);
        }


        loadDataFromQuestion();

    }

    private void loadDataFromQuestion() {
        ArrayList<Question> questionList;
        // Example: with requestType 2 and questionHotspotRequest 1, the list comes from
        // getQuestionListByCategoryExcludingHotspot(1, questionCategoryId).
        if (requestType == 1) {
            questionList = LoadDataDao.getQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        } else {
            if (questionHotspotRequest > 0) {
                questionList = LoadDataDao.getQuestionListByCategoryExcludingHotspot(1, questionCategoryId);
            } else {
                questionList = LoadDataDao.getQuestionListByCategory(questionCategoryId);
            }
        }

        // Each question type is matched ignoring case. A type that matches no branch adds no view.
        for (int j = 0; j < questionList.size(); j++) {
            if (questionList.get(j).getQuestionType().equalsIgnoreCase("text_field")) {
                TextInputLayout editText = DynamicLoader.getLoader().myEditTextLay(questionList.get(j).getId(), questionList.get(j).getTitle(), questionList.get(j).getLength(), questionList.get(j).getDataType(), this, questionList.get(j).getIsRequired());
                mainLayout.addView(editText);
                // matches() tests the whole string as a regex, so only exactly "child" hides the
                // field. Hidden fields are shown later only by a spinner's conditional option.
                if (questionList.get(j).getIsSubQuestion().matches("child")) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }


            } else if (questionList.get(j).getQuestionType().equalsIgnoreCase("phone_field")) {
                TextInputLayout editText = DynamicLoader.getLoader().phoneTextFieldLayout(questionList.get(j).getId(), questionList.get(j).getTitle(), questionList.get(j).getLength(), questionList.get(j).getDataType(), this, questionList.get(j).getIsRequired());
                mainLayout.addView(editText);
                if (questionList.get(j).getIsSubQuestion().matches("child")) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }


            } else if (questionList.get(j).getQuestionType().equalsIgnoreCase("cnic_field")) {
                TextInputLayout editText = DynamicLoader.getLoader().idCardTextFieldLayout(questionList.get(j).getId(), questionList.get(j).getTitle(), questionList.get(j).getLength(), questionList.get(j).getDataType(), this, questionList.get(j).getIsRequired());
                mainLayout.addView(editText);
                if (questionList.get(j).getIsSubQuestion().matches("child")) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }


            } else if (questionList.get(j).getQuestionType().equalsIgnoreCase("radio_group")) {
                ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionList.get(j).getId());
                LinearLayout linearLayout = DynamicLoader.getLoader().getRadioGroupView(this, questionList.get(j).getId(), questionList.get(j).getTitle(), fieldValues, questionList.get(j).getIsRequired());
                // The tag joins the question title and its required flag with "_".
                linearLayout.setTag(questionList.get(j).getTitle() + "_" + questionList.get(j).getIsRequired());
                mainLayout.addView(linearLayout);
                // The checked-change listener is attached only when child index 1 is a RadioGroup.
                // Otherwise this question never triggers the camera.
                if (linearLayout.getChildAt(1) != null && linearLayout.getChildAt(1) instanceof RadioGroup) {
                    RadioGroup radioGroup = (RadioGroup) (linearLayout.getChildAt(1));

                    radioGroup.setOnCheckedChangeListener(new RadioClick(questionList.get(j).getId()));
                }

                if (questionList.get(j).getIsSubQuestion().matches("child")) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }


            } else if (questionList.get(j).getQuestionType().equalsIgnoreCase("image")) {
                // Image questions are never hidden by the child flag. Tapping the whole layout
                // opens the camera with option id -1. onActivityResult later finds this layout
                // with findViewById(questionId) and expects an ImageView at child index 1.
                LinearLayout linearLayoutView = DynamicLoader.getLoader().getImageView(this, questionList.get(j).getId(), questionCategoryId, questionList.get(j).getTitle(), questionList.get(j).getIsRequired());
                linearLayoutView.setOnClickListener(new ImageClick(questionList.get(j).getId(), -1));
                mainLayout.addView(linearLayoutView);

            } else if (questionList.get(j).getQuestionType().equalsIgnoreCase("single_selection")) {
                ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionList.get(j).getId());
                Spinner spinner = DynamicLoader.getLoader().singleSelectSpinner(questionList.get(j).getId(), fieldValues, questionList.get(j).getTitle(), this, questionList.get(j).getIsRequired());
                mainLayout.addView(spinner);
                // Each spinner gets its own listener instance, so isLoaded and attemptedQuestions
                // are tracked per question.
                CustomItemClick customItemClick = new CustomItemClick(questionList.get(j).getId());
                spinner.setOnItemSelectedListener(customItemClick);
                if (questionList.get(j).getIsSubQuestion().matches("child")) {
                    spinner.setVisibility(View.GONE);
                } else {
                    spinner.setVisibility(View.VISIBLE);
                }
            } else if (questionList.get(j).getQuestionType().equalsIgnoreCase("multi_selection")) {
                // Multi-selection gets only the option labels and no listener, so it never reveals
                // child questions or opens the camera.
                ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionList.get(j).getId());
                MultiSelectSpinner multiSelectSpinner = DynamicLoader.getLoader().multiSelectSpinner(questionList.get(j).getId(), Utils.getStringFieldsList(fieldValues), questionList.get(j).getTitle(), this, questionList.get(j).getIsRequired());
                mainLayout.addView(multiSelectSpinner);
                if (questionList.get(j).getIsSubQuestion().matches("child")) {
                    multiSelectSpinner.setVisibility(View.GONE);
                } else {
                    multiSelectSpinner.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    class ImageClick implements View.OnClickListener {
        private int questionId;
        private int optionId;

        ImageClick(int questionId, int optionId) {
            this.questionId = questionId;
            this.optionId = optionId;
        }

        @Override
        public void onClick(View view) {
            onTakePicture(questionId, optionId);
        }
    }

    class RadioClick implements RadioGroup.OnCheckedChangeListener {
        private int questionId;

        RadioClick(int questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each check change goes through all options of the question and opens the camera only
            // for the checked option when it is flagged "Y".
            ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionId);
            // The checked id is compared with option ids below, so a match needs each radio
            // button's view id to equal its option id. -1, after a clear, matches no option.
            int radioButtonId = radioGroup.getCheckedRadioButtonId();
            for (Option option : fieldValues) {
                if (option.getId() == radioButtonId && option.getTakePicture().equalsIgnoreCase("Y")) {
                    onTakePicture(questionId, option.getId());
                }

            }
        }
    }

    /**
     * The image_id extra is "questionId_optionId", for example "12_-1" for image question 12. When
     * requestType is 1 the category id is sent; otherwise the question category id is sent. The
     * other value is -1, the same split loadFile uses in the file name.
     */
    public void onTakePicture(int questionId, int optionId) {
        selectedQuestionId = questionId;
        selectedOptionId = optionId;

        Intent cameraIntent = new Intent(this, CameraActivity.class);
        cameraIntent.putExtra(getString(R.string.image_type), QUESTION_IMAGE_REQUEST_CODE);
        cameraIntent.putExtra(getString(R.string.image_id), questionId+"_"+optionId);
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

        // On success, the photo is shown only if the file exists and the view with the selected
        // question id is a LinearLayout. Both caches are bypassed because a retake for the same
        // question and option reuses the same file name, so a cached bitmap would show the old
        // photo.
        if (resultCode == Activity.RESULT_OK && requestCode == QUESTION_IMAGE_REQUEST_CODE) {
            // Each loadFile() call builds a new File object from the current selected ids.
            if (loadFile() != null && loadFile().exists()) {
                if (loadFile().exists() && (mainLayout.findViewById(selectedQuestionId) instanceof LinearLayout)) {
                    LinearLayout linearLayout = (LinearLayout) mainLayout.findViewById(selectedQuestionId);
                    View view1 = linearLayout.getChildAt(1);
                    ImageView imageView = (ImageView) view1;
                    Transformation transformation = new MaskTransformation(this, R.drawable.image_rectangle);
                    Picasso.with(this).load(loadFile()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.image_rectangle)
                            .transform(transformation).transform(new RoundedCornersTransformation(8, 0)).into(imageView);
                }

            } else {
                Resources.getResources().showTakePictureAlert(this, getString(R.string.alert_title), getString(R.string.take_picture_first), selectedQuestionId, selectedOptionId);
            }
        }else{
            // A cancelled camera, or any other result, also shows the take-picture alert with the
            // selected ids.
            Resources.getResources().showTakePictureAlert(this, getString(R.string.alert_title), getString(R.string.take_picture_first), selectedQuestionId, selectedOptionId);
        }

    }

    public void saveData() {
        // All values are read back from the views in mainLayout, along with requestType and
        // questionCategoryId.
        DynamicLoader.getLoader().getDataFromFields(mainLayout, this, requestType, questionCategoryId);
    }

    private void checkAndSaveData() {
        // When dataChecks returns true, only the alert is shown and nothing is saved.
        isEmptyTextField = DynamicLoader.getLoader().dataChecks(mainLayout);
        if (isEmptyTextField) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.enter_all_values));
        } else {
            // Saving and the visit markers happen before the planogram gate. A back press with the
            // planogram not yet opened has already saved, and each later passing back press calls
            // saveData again.
            saveData();
            if (questionRequestType != null && questionRequestType.equals("question_request_hotzone")) {
                // Hotzone requests use the marker "-25" and secondary requests use "-26". Each is
                // inserted for this shop and root only when isShopAssetVisited reports it absent.
                if (!MerchandiserDataDao.isShopAssetVisited("-25", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-25", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }
            } else if (questionRequestType != null && questionRequestType.equals("question_request_secandary")) {

                if (!MerchandiserDataDao.isShopAssetVisited("-26", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-26", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }

            }
            if (hasPlanogram != null && hasPlanogram.equalsIgnoreCase("Y")) {
                    if(isPlanogramVisited) {
                        finish();
                    }else{
                        Resources.getResources().showAlert(this,"Alert",getResources().getString(R.string.visit_planogram));
                    }
            } else {
                finish();
            }

        }
    }

    /**
     * Example: shop 7, root 3, category 5, question 12 and option -1 with requestType 1 gives
     * "questionImage_7_3_5_-1_12_-1". Otherwise the category part is -1 and questionCategoryId
     * follows it, matching the extras sent in onTakePicture.
     */
    public File loadFile() {
        File file;
        if (requestType == 1) {
            file = Utils.loadImageFileObject(this, "questionImage_" + UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId() + "_-1_" + selectedQuestionId+"_"+selectedOptionId);
        } else {
            file = Utils.loadImageFileObject(this, "questionImage_" + UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_-1_" + questionCategoryId + "_" + selectedQuestionId+"_"+selectedOptionId);
        }


        return file;
    }

    /**
     * Reveals or hides the child question tied to the chosen option and opens the camera for
     * options flagged "Y". attemptedQuestions records which child this spinner last revealed.
     */
    class CustomItemClick implements AdapterView.OnItemSelectedListener {
        private boolean isLoaded = false;
        private int questionId;
        private ArrayList<AttemptedQuestion> attemptedQuestions = new ArrayList<>();

        CustomItemClick(int questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // pos indexes the option list directly, so the spinner entries must follow the same
            // order with no extra entries.
            ArrayList<Option> fieldValues = LoadDataDao.getOptionList(questionId);
            // A Spinner reports its default selection once after layout. The first call only sets
            // isLoaded, so it neither reveals a child nor opens the camera.
            if (isLoaded) {
                // Example: option A reveals question 40 and then option B reveals 41. Question 40
                // is hidden, 41 is shown, and the record becomes (questionId, 41).
                if (fieldValues.get(pos).getConditionalFieldId().intValue() > 0) {
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        for (int i = 0; i < attemptedQuestions.size(); i++) {
                            if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                                if (attemptedQuestions.get(i).getQuestionId() == questionId && attemptedQuestions.get(i).getConditionalQuestionId() != fieldValues.get(pos).getConditionalFieldId().intValue()) {
                                    DynamicLoader.getLoader().hideDisplayFiled(mainLayout, attemptedQuestions.get(i).getConditionalQuestionId());
                                }
                            }
                        }
                    }
                    DynamicLoader.getLoader().displayHideFiled(mainLayout, fieldValues.get(pos).getConditionalFieldId());
                    AttemptedQuestion attemptedQuestion = new AttemptedQuestion();
                    attemptedQuestion.setQuestionId(questionId);
                    attemptedQuestion.setConditionalQuestionId(fieldValues.get(pos).getConditionalFieldId());
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        // The previous record is removed before the new one is added. The list
                        // starts empty and only this question adds to it, so it holds at most one
                        // entry.
                        for (int i = 0; i < attemptedQuestions.size(); i++) {
                            if (attemptedQuestions.get(i).getQuestionId() == questionId) {
                                attemptedQuestions.remove(i);
                            }
                        }
                    }
                    attemptedQuestions.add(attemptedQuestion);
                } else {
                    // An option without a conditional question hides whatever this spinner
                    // revealed before. The record itself stays in the list.
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        for (int i = 0; i < attemptedQuestions.size(); i++) {
                            if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                                if (attemptedQuestions.get(i).getQuestionId() == questionId && attemptedQuestions.get(i).getConditionalQuestionId() != fieldValues.get(pos).getConditionalFieldId().intValue()) {
                                    DynamicLoader.getLoader().hideDisplayFiled(mainLayout, attemptedQuestions.get(i).getConditionalQuestionId());
                                }
                            }
                        }
                    }
                }
                // The camera opens for flagged options whether or not they reveal a child
                // question.
                if (fieldValues.get(pos).getTakePicture().equalsIgnoreCase("Y")) {
                    onTakePicture(questionId, fieldValues.get(pos).getId());
                }
            }
            isLoaded = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    public void updateMerchandiserQuestionDetails(int utilization) {
        // Stores the given utilization against the survey id from UserPreferences and the selected
        // category id.
        MerchandiserDataDao.updateMerchandiserQuestionDetail(UserPreferences.getPreferences().getSurveyId(this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), utilization);
    }

    public void onPlanogramClick(View view) {
        // The flag is set before launching, so opening the planogram counts as visited even if the
        // user comes straight back.
        isPlanogramVisited=true;
        Intent intent = new Intent(DynamicQuestionLoadingScreen.this, PlanogramScreen.class);
        intent.putExtra("screenType", Constants.SCREEN_TYPE_QUESTION);
        intent.putExtra(getString(R.string.question_category_id), planogramQuestionCategoryId);
        startActivity(intent);
    }


    /**
     * super is never called, so back closes the screen only through the finish() calls in
     * checkAndSaveData.
     */
    @Override
    public void onBackPressed() {
        checkAndSaveData();
    }
}
