// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): the parameters of a recognition.
package app.ocr.sdk.api.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RecognizeParams {
    public boolean optionFlag;
    public Map<String, File> files = new HashMap<>();

    public void setOptionFlag(boolean optionFlag) {
        this.optionFlag = optionFlag;
    }
}
