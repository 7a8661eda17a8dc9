// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): a recognition result.
package app.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class OcrResult {
    public List<OcrWord> words = new ArrayList<>();
}
