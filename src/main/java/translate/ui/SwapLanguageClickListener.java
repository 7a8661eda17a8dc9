package translate.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.translateutil.TranMianactivity;

/**
 * Swaps source and target languages together with their texts.
 */
public class SwapLanguageClickListener implements View.OnClickListener {

    public SwapLanguageClickListener(final TranMianactivity translateActivity) {
        this.translateActivity = translateActivity;
    }


    /**
     * The stored indices, the spinner selections and the two texts are swapped separately and must
     * stay in step. Swapping only some of them would leave the labels out of line with the text.
     */
    @Override
    public void onClick(View v) {

        //交换语言
        int savedFromIndex = TranMianactivity.getFromIndex(translateActivity);
        // The from index is saved in savedFromIndex before being overwritten. Without that copy, both
        // indices would end up equal to the old to index.
        TranMianactivity.setFromIndex(translateActivity, TranMianactivity.getToIndex(translateActivity));
        TranMianactivity.setToIndex(translateActivity, savedFromIndex);

        //改变Spinner语言
        int fromIndex = TranMianactivity.getFromSpinner(translateActivity).getSelectedIndex();
        int toIndex = TranMianactivity.getToSpinner(translateActivity).getSelectedIndex();
        TranMianactivity.getFromSpinner(translateActivity).setSelectedIndex(toIndex);
        TranMianactivity.getToSpinner(translateActivity).setSelectedIndex(fromIndex);

        //翻译文本交换
        final String input = TranMianactivity.getInputText(translateActivity).getText().toString();
        final String output = TranMianactivity.getOutputText(translateActivity).getText().toString();
        TranMianactivity.getInputText(translateActivity).setText(output);
        TranMianactivity.getOutputText(translateActivity).setText(input);
    }


    public final TranMianactivity translateActivity;

}
