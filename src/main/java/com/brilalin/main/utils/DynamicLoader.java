/*
 * Creates the question views for the dynamic forms and later walks the same layout to validate and
 * save them, so the kind of each child decides how it is read. Text questions are
 * TextInputLayouts. A MultiSelectSpinner is tested before a plain Spinner so that it is not read
 * as a single select. Radio and image questions are LinearLayouts whose second child is a
 * RadioGroup or an ImageView. The question id and the required flag are recovered from the view
 * itself, and picture answers from UploadAbleDataConteiner's question-image map, keyed
 * "questionId_optionId". Only visible children take part, so showing or hiding a conditional
 * question decides whether it is checked and saved; each answer row is written through
 * MerchandiserDataDao.
 */
package com.brilalin.main.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.adapters.CustomSpinnerAdapter;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the views of the dynamic question screens, one view per question added to the screen's
 * main layout, and reads the answers back from them.
 * <p>
 * Every view carries its question id as view id, except the radio question, whose id is the tag
 * of its RadioGroup (the screens take the second child of the layout found under a question id as
 * the picture of an image question). The tag "title_isRequired" marks required questions
 * (isRequired "Y"); the multi-select spinner keeps the flag itself because a screen overwrites its
 * tag. Radio buttons carry their option ids.
 */
public class DynamicLoader {

    /**
     * Data type of a text field that takes digits only; any other type takes free text.
     */
    private static final int NUMBER_DATA_TYPE = 2;

    /**
     * Created on first use; the class has no instance fields, so the single shared instance
     * carries no state from one screen to another.
     */
    private static DynamicLoader loader;

    public static DynamicLoader getLoader() {
        if (loader == null) {
            loader = new DynamicLoader();
        }
        return loader;
    }

    public TextInputLayout myEditTextLay(int id, String title, int length, int dataType, Context context, String isRequired) {
        // A dataType of 2 gives a numeric keyboard; 0, 1 or any other value gives plain text.
        return getTextFieldLayout(id, title, length, dataType == NUMBER_DATA_TYPE ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT, context, isRequired);
    }

    public TextInputLayout phoneTextFieldLayout(int id, String title, int length, int dataType, Context context, String isRequired) {
        // The phone and ID-card variants take dataType but always use their own fixed input type,
        // phone or number.
        return getTextFieldLayout(id, title, length, InputType.TYPE_CLASS_PHONE, context, isRequired);
    }

    public TextInputLayout idCardTextFieldLayout(int id, String title, int length, int dataType, Context context, String isRequired) {
        return getTextFieldLayout(id, title, length, InputType.TYPE_CLASS_NUMBER, context, isRequired);
    }

    private TextInputLayout getTextFieldLayout(int id, String title, int length, int inputType, Context context, String isRequired) {
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setId(id);
        // The tag is the title, "_" and the raw flag, as in "Name_Y". isRequired tests only the
        // ending, so "y" also counts, and a null flag gives "Name_null", which is not required.
        textInputLayout.setTag(title + "_" + isRequired);
        textInputLayout.setHint(title);
        TextInputEditText editText = new TextInputEditText(context);
        editText.setInputType(inputType);
        // A length of 0 or less sets no limit.
        if (length > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        textInputLayout.addView(editText);
        return textInputLayout;
    }

    /**
     * Title first and the RadioGroup second, as the screens expect when they attach their
     * listener.
     */
    public LinearLayout getRadioGroupView(Context context, int id, String title, ArrayList<Option> options, String isRequired) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setTag(title + "_" + isRequired);
        linearLayout.addView(getTitleView(context, title));
        RadioGroup radioGroup = new RadioGroup(context);
        // The question id goes into the group's tag, not its view id, and it must be an Integer
        // because getQuestionId casts it back; the outer layout gets no id.
        radioGroup.setTag(id);
        for (Option option : options) {
            RadioButton rb = new RadioButton(context);
            // Option ids become button ids, so getCheckedRadioButtonId returns the chosen option's
            // id directly, and getDataFromFields saves that as the option. Two options with the
            // same id in one question could not be told apart.
            rb.setId(option.getId());
            rb.setText(option.getTitle());
            radioGroup.addView(rb);
        }
        linearLayout.addView(radioGroup);
        return linearLayout;
    }

    /**
     * Title first and the picture second; the screen opens the camera on a tap and shows the photo
     * in the second child. The photo is stored by CameraActivity under "questionId_-1".
     */
    public LinearLayout getImageView(Context context, int questionId, int questionCategoryId, String title, String isRequired) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setId(questionId);
        linearLayout.setTag(title + "_" + isRequired);
        linearLayout.addView(getTitleView(context, title));
        ImageView imageView = new ImageView(context);
        // isRequired reads the tag set just above, so the required drawable shows for a flag of
        // "Y" or "y".
        if (isRequired(linearLayout)) {
            imageView.setImageResource(R.drawable.take_picture_required);
        } else {
            imageView.setImageResource(R.drawable.take_picture_grey);
        }
        linearLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A new form starts without a picture, so one kept from an earlier form does not count.
        UploadAbleDataConteiner.getDataContainer().getQuestionImage().remove(questionId + "_-1");
        return linearLayout;
    }

    /**
     * The items are the option titles in list order, so a position indexes the same option list.
     */
    public Spinner singleSelectSpinner(int id, ArrayList<Option> options, String title, Context context, String isRequired) {
        // MODE_DIALOG shows the options in a dialog titled by the prompt.
        Spinner spinner = new Spinner(context, Spinner.MODE_DIALOG);
        spinner.setId(id);
        spinner.setTag(title + "_" + isRequired);
        spinner.setPrompt(title);
        spinner.setAdapter(new CustomSpinnerAdapter(context, Utils.getStringFieldsList(options)));
        return spinner;
    }

    public MultiSelectSpinner multiSelectSpinner(int id, List<String> items, String title, Context context, String isRequired) {
        MultiSelectSpinner spinner = new MultiSelectSpinner(context);
        spinner.setId(id);
        spinner.setTitle(title);
        // Only "Y", in any case, marks the spinner required; a null flag gives false without
        // error, because the constant is the receiver.
        spinner.setRequired("Y".equalsIgnoreCase(isRequired));
        spinner.setItems(items);
        return spinner;
    }

    /**
     * Shows the question with this id (a conditional child question).
     */
    public void displayHideFiled(LinearLayout mainLayout, int questionId) {
        // Does nothing when no child has this id; if several children share the id, only the first
        // one is changed.
        View view = findQuestionView(mainLayout, questionId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the question with this id; hidden questions are neither checked nor saved.
     */
    public void hideDisplayFiled(LinearLayout mainLayout, int questionId) {
        View view = findQuestionView(mainLayout, questionId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True when a shown required question has no answer.
     */
    public boolean dataChecks(LinearLayout mainLayout) {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View view = mainLayout.getChildAt(i);
            // Returns at the first visible required child without an answer. Hidden children are
            // skipped, and views that isAnswered does not recognise count as answered.
            if (view.getVisibility() == View.VISIBLE && isRequired(view) && !isAnswered(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a shown single-select question has "Yes" selected (the hotspot question).
     */
    public boolean hotspotCheck(LinearLayout mainLayout) {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View view = mainLayout.getChildAt(i);
            // Any visible single select showing "Yes", in any case, triggers this, whichever
            // question it belongs to; multi-selects never count.
            if (view.getVisibility() == View.VISIBLE && view instanceof Spinner && !(view instanceof MultiSelectSpinner)) {
                Object item = ((Spinner) view).getSelectedItem();
                if (item != null && item.toString().equalsIgnoreCase("Yes")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inserts one merchandiser_questions_detail row per answer of the shown questions: text with
     * option -1, the chosen option (one row per checked option of a multi-select), and option -1
     * for a taken picture. Unanswered questions add no row. Request type 1 stores the selected
     * category as asset type category and -1 as question category; any other type the reverse,
     * matching the file names of the question pictures.
     */
    public void getDataFromFields(LinearLayout mainLayout, Context context, int requestType, int questionCategoryId) {
        int assetTypeCategoryId = -1;
        // For example, with requestType 1 and selected category "5", rows get asset type category
        // 5 and question category -1; with requestType 0 and questionCategoryId 8, they get -1 and
        // 8.
        if (requestType == 1) {
            assetTypeCategoryId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
            questionCategoryId = -1;
        }
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View view = mainLayout.getChildAt(i);
            // Skipping hidden children means answers left in a question that was later hidden are
            // not saved.
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            int questionId = getQuestionId(view);
            RadioGroup radioGroup = getRadioGroup(view);
            if (view instanceof TextInputLayout) {
                String text = ((TextInputLayout) view).getEditText().getText().toString().trim();
                if (text.length() > 0) {
                    saveAnswer(context, assetTypeCategoryId, questionCategoryId, questionId, -1, text);
                }
            } else if (view instanceof MultiSelectSpinner) {
                ArrayList<Option> options = LoadDataDao.getOptionList(questionId);
                // Each selected index picks from LoadDataDao's option list in its stored order, so
                // the spinner items must have been built in that same order; three checked options
                // give three rows.
                for (int index : ((MultiSelectSpinner) view).getSelectedIndices()) {
                    saveAnswer(context, assetTypeCategoryId, questionCategoryId, questionId, options.get(index).getId(),
                            options.get(index).getTitle());
                }
            } else if (view instanceof Spinner) {
                int position = ((Spinner) view).getSelectedItemPosition();
                ArrayList<Option> options = LoadDataDao.getOptionList(questionId);
                // A spinner with no selection (position -1), or with more items than stored
                // options, writes no row.
                if (position >= 0 && position < options.size()) {
                    saveAnswer(context, assetTypeCategoryId, questionCategoryId, questionId, options.get(position).getId(),
                            options.get(position).getTitle());
                }
            } else if (radioGroup != null) {
                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId != -1) {
                    RadioButton rb = (RadioButton) radioGroup.findViewById(checkedId);
                    // The checked button's id is the option id, and its label is saved as the
                    // value.
                    saveAnswer(context, assetTypeCategoryId, questionCategoryId, questionId, checkedId, rb.getText().toString());
                }
            } else if (isImageView(view) && isAnswered(view)) {
                // An image question yields a row only after a photo has been stored under
                // "questionId_-1", and it saves an empty string as its value.
                saveAnswer(context, assetTypeCategoryId, questionCategoryId, questionId, -1, "");
            }
        }
    }

    private void saveAnswer(Context context, int assetTypeCategoryId, int questionCategoryId, int questionId, int optionId, String value) {
        MerchandiserQuestionDetail merchandiserQuestionDetail = new MerchandiserQuestionDetail();
        merchandiserQuestionDetail.setAsseTypeCategoryId(assetTypeCategoryId);
        merchandiserQuestionDetail.setQuestionCategoryId(questionCategoryId);
        merchandiserQuestionDetail.setQuestionId(questionId);
        merchandiserQuestionDetail.setOptionId(optionId);
        merchandiserQuestionDetail.setOptionValue(value);
        // The picture taken for this question and option, if any, gives the image time.
        merchandiserQuestionDetail.setEndCapImage(UploadAbleDataConteiner.getDataContainer().getQuestionImage()
                .get(questionId + "_" + optionId));
        MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail, context);
    }

    private TextView getTitleView(Context context, String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(context.getResources().getColor(R.color.text_color_general));
        // Padding values are raw pixels, not dp.
        textView.setPadding(0, 8, 0, 8);
        return textView;
    }

    private View findQuestionView(LinearLayout mainLayout, int questionId) {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            if (getQuestionId(mainLayout.getChildAt(i)) == questionId) {
                return mainLayout.getChildAt(i);
            }
        }
        return null;
    }

    private int getQuestionId(View view) {
        RadioGroup radioGroup = getRadioGroup(view);
        if (radioGroup != null) {
            // Radio questions keep their id in the group's tag because the outer layout has none;
            // every other question view carries the id as its view id, and a view without one
            // returns View.NO_ID, which is -1.
            return (Integer) radioGroup.getTag();
        }
        return view.getId();
    }

    private RadioGroup getRadioGroup(View view) {
        // Position matters: the builders add the title first, so the RadioGroup or picture is
        // child 1. A layout with fewer children returns null at index 1 and counts as neither
        // kind.
        if (view instanceof LinearLayout && ((LinearLayout) view).getChildAt(1) instanceof RadioGroup) {
            return (RadioGroup) ((LinearLayout) view).getChildAt(1);
        }
        return null;
    }

    private boolean isImageView(View view) {
        return view instanceof LinearLayout && ((LinearLayout) view).getChildAt(1) instanceof ImageView;
    }

    private boolean isRequired(View view) {
        if (view instanceof MultiSelectSpinner) {
            return ((MultiSelectSpinner) view).isRequired();
        }
        // String.valueOf turns a missing tag into "null", which never counts as required. The
        // comparison ignores case, so "Title_y" counts.
        String tag = String.valueOf(view.getTag());
        return tag.toUpperCase().endsWith("_Y");
    }

    private boolean isAnswered(View view) {
        RadioGroup radioGroup = getRadioGroup(view);
        if (view instanceof TextInputLayout) {
            return ((TextInputLayout) view).getEditText().getText().toString().trim().length() > 0;
        } else if (view instanceof MultiSelectSpinner) {
            return ((MultiSelectSpinner) view).getSelectedIndices().size() > 0;
        } else if (view instanceof Spinner) {
            // Any selected position counts, so a spinner with at least one item, which shows its
            // first item by default, is always answered.
            return ((Spinner) view).getSelectedItemPosition() >= 0;
        } else if (radioGroup != null) {
            return radioGroup.getCheckedRadioButtonId() != -1;
        } else if (isImageView(view)) {
            return UploadAbleDataConteiner.getDataContainer().getQuestionImage().containsKey(view.getId() + "_-1");
        }
        // Views of no known kind count as answered, so dataChecks never blocks on them.
        return true;
    }
}
